/*
 * Spinner adapter over sound keys that shows FinalScoreDataManager.getSoundDisplayName for each
 * key, both in the closed spinner and in its dropdown. The items themselves stay keys, so getItem
 * on a selection still returns the key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;

public final class DisplayNameAdapter extends ArrayAdapter
{
	private AddDivisionActivity activity;

	@SuppressWarnings("unchecked")
	public DisplayNameAdapter(AddDivisionActivity newActivity, List objects)
	{
		super(newActivity.getApplicationContext(), android.R.layout.simple_spinner_item, objects);
		activity = newActivity;
	}

	public final View getView(int position, View convertView, android.view.ViewGroup parent)
	{
		TextView currentView = (TextView)super.getView(position, convertView, parent);

		// This replaces the toString text that ArrayAdapter put on the row.
		currentView.setText(FinalScoreDataManager.getSoundDisplayName((String)getItem(position)));

		return currentView;
	}

	public final View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		TextView currentView;

		if(convertView == null)
		{
			// A fresh dropdown row is inflated only when there is none to recycle. The display
			// name is rebound in both cases, so a reused row never keeps an old label.
			currentView = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, null);
		}
		else
		{
			currentView = (TextView) convertView;
		}

		currentView.setText(FinalScoreDataManager.getSoundDisplayName((String)getItem(position)));

		return currentView;
	}
}
