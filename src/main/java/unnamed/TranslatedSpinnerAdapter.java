/*
 * Spinner adapter over calendar keys that shows the name from FinalScoreDataManager's
 * getCalendarName, both in the closed spinner and in its dropdown; the items stay keys.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;

public final class TranslatedSpinnerAdapter extends ArrayAdapter
{
	private AddDivisionActivity activity;

	@SuppressWarnings("unchecked")
	public TranslatedSpinnerAdapter(AddDivisionActivity newActivity, List objects)
	{
		super(newActivity.getApplicationContext(), android.R.layout.simple_spinner_item, objects);
		activity = newActivity;
	}

	public final View getView(int position, View convertView, android.view.ViewGroup parent)
	{
		TextView currentView = (TextView)super.getView(position, convertView, parent);

		// This overwrites the toString text that ArrayAdapter set, so a recycled row never keeps
		// an old name.
		currentView.setText(FinalScoreDataManager.getInstance().getCalendarName((String)getItem(position)));

		return currentView;
	}

	public final View getDropDownView(int position, View convertView, android.view.ViewGroup parent)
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

		currentView.setText(FinalScoreDataManager.getInstance().getCalendarName((String)getItem(position)));

		return currentView;
	}
}
