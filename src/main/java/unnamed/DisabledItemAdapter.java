/*
 * Spinner adapter over division keys. Each row shows the division name from the activity's data
 * provider. A division whose composite key is already in the activity's division map is disabled,
 * and its dropdown row is greyed. isEnabled reads the provider key, the season key and the data
 * provider. That state must be set before the spinner draws or asks about enablement.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;

public final class DisabledItemAdapter extends ArrayAdapter
{
	private AddDivisionActivity activity;

	@SuppressWarnings("unchecked")
	public DisabledItemAdapter(AddDivisionActivity newActivity, List objects)
	{
		super(newActivity.getApplicationContext(), android.R.layout.simple_spinner_item, objects);
		activity = newActivity;
	}

	public final View getView(int position, View convertView, android.view.ViewGroup parent)
	{
		TextView currentView = (TextView)super.getView(position, convertView, parent);

		currentView.setText(AddDivisionActivity.getDataProvider(activity).getDivisionName((String)getItem(position)));
		// The closed spinner only gets the enabled flag; the grey colour is applied in
		// getDropDownView.
		currentView.setEnabled(isEnabled(position));

		return currentView;
	}

	public final boolean areAllItemsEnabled()
	{
		// Returning false makes the list ask isEnabled for each position rather than treating
		// every row as selectable.
		return false;
	}

	// An item is disabled when its "provider|division" key is already known to the activity
	public final boolean isEnabled(int position)
	{
		String item = (String)getItem(position);

		// For example, provider key P, season key S and item D give "P|" followed by the
		// provider's season-division key for S and D.
		String divisionKey = AddDivisionActivity.getProviderKey(activity) + "|" + AddDivisionActivity.getDataProvider(activity).getSeasonDivisionKey(AddDivisionActivity.getSeasonKey(activity), item);

		// A missing key means the division has not been added yet, so the row stays selectable.
		return !AddDivisionActivity.getDivisionsByKey(activity).containsKey(divisionKey);
	}

	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		TextView currentView;

		if(convertView == null)
		{
			// A row is inflated only when none is offered for reuse; its text and state are
			// rebound either way.
			currentView = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, null);
		}
		else
		{
			currentView = (TextView) convertView;
		}

		currentView.setText(AddDivisionActivity.getDataProvider(activity).getDivisionName((String)getItem(position)));
		currentView.setEnabled(isEnabled(position));

		if(!currentView.isEnabled())
		{
			currentView.setTextColor(Color.LTGRAY);
		}
		else
		{
			// Rows are reused, so an enabled row gets the theme's black text back.
			currentView.setTextColor(Color.BLACK);
		}

		return currentView;
	}
}
