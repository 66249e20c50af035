/*
 * Reacts to a team spinner selection by storing the chosen item as the activity's team key,
 * clearing the team with the division's name for that key, and updating the team category.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

/**
 * Stores the selected team key unless the activity is loading or the spinner only shows a hint.
 */
public final class TeamSpinnerListener implements AdapterView.OnItemSelectedListener {
    private AddDivisionActivity activity;

    public TeamSpinnerListener(AddDivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selections are ignored while the activity is loading or while the spinner's adapter is a
        // HintAdapter.
        if ((!AddDivisionActivity.isLoading(activity)) && (!(((Spinner) parent).getAdapter() instanceof HintAdapter))) {
            AddDivisionActivity.setTeamKey(activity, (String) ((Spinner) parent).getAdapter().getItem(position));
            // The key is read back from the activity, so setTeamKey must run first.
            AddDivisionActivity.clearTeam(activity, AddDivisionActivity.getDivision(activity).getTeamName(AddDivisionActivity.getTeamKey(activity)));
            AddDivisionActivity.updateCategory(activity, Category.kTeam);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
