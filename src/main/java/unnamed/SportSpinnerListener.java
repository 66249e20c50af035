/*
 * Stores a newly chosen sport id on the activity and moves the form back to the sport category.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

public final class SportSpinnerListener implements AdapterView.OnItemSelectedListener {

    private AddDivisionActivity activity;

    public SportSpinnerListener(final AddDivisionActivity context) {
        activity = context;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items must be Integers, and equals compares them by value, so reselecting the stored
        // sport changes nothing.
        if (!((Spinner) parent).getAdapter().getItem(position).equals(AddDivisionActivity.getSportId(activity))) {
            AddDivisionActivity.setSportId(activity, (Integer) ((Spinner) parent).getAdapter().getItem(position));
            AddDivisionActivity.updateCategory(activity, Category.kSport);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
