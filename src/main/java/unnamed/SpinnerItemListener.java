package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

/**
 * Stores the selected team name in the activity.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    private AddDivisionActivity activity;

    public SpinnerItemListener(AddDivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> a, View v, int i, long l) {

        String item = (String) ((Spinner) a).getAdapter().getItem(i);

        // The item is forwarded only when a team name was already set, so the first selection is
        // skipped.
        if (AddDivisionActivity.getTeamName(activity) != null) {
            FinalScoreDataManager.getInstance().playSound(item);
        }

        // Set after the check so the check sees the previous name.
        AddDivisionActivity.setTeamName(activity, item);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
