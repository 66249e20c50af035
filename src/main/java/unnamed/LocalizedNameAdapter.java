/*
 * Spinner adapter over season keys that shows each season's name from the activity's data
 * provider, both in the closed spinner and in its dropdown. The items stay keys, so
 * SeasonSpinnerListener reads the key back with getItem.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;

public final class LocalizedNameAdapter extends ArrayAdapter
{
	private AddDivisionActivity activity;

	@SuppressWarnings("unchecked")
	public LocalizedNameAdapter(AddDivisionActivity newActivity, List objects)
	{
		super(newActivity.getApplicationContext(), android.R.layout.simple_spinner_item, objects);
		activity = newActivity;
	}

	public final View getView(int position, View convertView, android.view.ViewGroup parent)
	{
		TextView currentView = (TextView)super.getView(position, convertView, parent);

		// The data provider is read on every bind, so it must be set before the spinner draws any
		// row.
		currentView.setText(AddDivisionActivity.getDataProvider(activity).getSeasonName((String)getItem(position)));

		return currentView;
	}

	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		TextView currentView;

		if(convertView == null)
		{
			// A dropdown row is inflated only when none is offered for reuse. The cast requires
			// any recycled row to be a TextView.
			currentView = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, null);
		}
		else
		{
			currentView = (TextView) convertView;
		}

		currentView.setText(AddDivisionActivity.getDataProvider(activity).getSeasonName((String)getItem(position)));

		return currentView;
	}
}
