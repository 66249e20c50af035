/*
 * Handles a season choice. It stores the chosen key in the activity, then calls clearSeason with
 * that season's name from the data provider, then calls updateCategory with Category.kSeason.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;

public final class SeasonSpinnerListener implements AdapterView.OnItemSelectedListener
{
	private AddDivisionActivity activity;

	public SeasonSpinnerListener(AddDivisionActivity newActivity)
	{
		activity = newActivity;
	}

	public final void onItemSelected(AdapterView<?> parent, View currentView, int position, long id)
	{
		// Selections are skipped during loading, and also when the row is the placeholder of a
		// HintAdapter.
		if(AddDivisionActivity.isLoading(activity) || ((Spinner) parent).getAdapter() instanceof HintAdapter)
		{
			return;
		}

		AddDivisionActivity.setSeasonKey(activity, (String)((Spinner) parent).getAdapter().getItem(position));

		// The key has to be stored first, since the name is looked up through getSeasonKey.
		AddDivisionActivity.clearSeason(activity, AddDivisionActivity.getDataProvider(activity).getSeasonName(AddDivisionActivity.getSeasonKey(activity)));

		AddDivisionActivity.updateCategory(activity, Category.kSeason);
	}

    public final void onNothingSelected(AdapterView<?> parent)
    {

    }
}
