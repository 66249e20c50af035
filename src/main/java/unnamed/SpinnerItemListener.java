package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

/**
 * Stores the selected sound key in the activity.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    private AddDivisionActivity activity;

    public SpinnerItemListener(AddDivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String item = (String) ((Spinner) parent).getAdapter().getItem(position);

        // The item is played only when a sound key was already set, so the first selection is
        // skipped.
        if (AddDivisionActivity.getSoundKey(activity) != null) {
            FinalScoreDataManager.getInstance().playSound(item);
        }

        // Set after the check so the check sees the previous key.
        AddDivisionActivity.setSoundKey(activity, item);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
