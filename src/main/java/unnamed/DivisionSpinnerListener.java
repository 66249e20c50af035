/*
 * Handles a division choice. It stores the chosen key in the activity, then calls clearDivision
 * with that division's display name, then calls updateCategory with Category.kDivision. The data
 * provider must exist by then, since it resolves the name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

public final class DivisionSpinnerListener implements AdapterView.OnItemSelectedListener
{
	private AddDivisionActivity activity;

	public DivisionSpinnerListener(AddDivisionActivity newActivity)
	{
		activity = newActivity;
	}

	public final void onItemSelected(AdapterView<?> parent, View currentView, int position, long id)
	{
		// Selections are ignored while the activity loads, and also when the row is the
		// placeholder of a HintAdapter.
		if(AddDivisionActivity.isLoading(activity) || ((Spinner) parent).getAdapter() instanceof HintAdapter)
		{
			return;
		}

		AddDivisionActivity.setDivisionKey(activity, (String)((Spinner) parent).getAdapter().getItem(position));

		// The key has to be stored first, because the name is looked up through getDivisionKey.
		AddDivisionActivity.clearDivision(activity, AddDivisionActivity.getDataProvider(activity).getDivisionName(AddDivisionActivity.getDivisionKey(activity)));

		AddDivisionActivity.updateCategory(activity, Category.kDivision);
	}

    public final void onNothingSelected(AdapterView<?> parent)
    {

    }
}
