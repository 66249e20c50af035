/*
 * Shows a spinner's sport ids, held as Integer items, by their names from
 * FinalScoreDataManager.getSportName, both in the closed spinner and in its drop-down rows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;

public final class SportSpinnerAdapter extends ArrayAdapter {

	public SportSpinnerAdapter(AddDivisionActivity activity, List list) {
		
		super(activity.getApplicationContext(), android.R.layout.simple_spinner_item, list);
		this.activity = activity;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter fills in each item's toString, which would be the bare number, so the
		// text is replaced.
		View view = super.getView(position, convertView, parent);
		((TextView)view).setText(FinalScoreDataManager.getSportName((Integer)getItem(position)));
		return view;
	}

	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view;
		// Reuses a recycled row. Otherwise it inflates the platform drop-down layout, whose root
		// is a text view, so the cast holds.
		if(convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
		} else {
			view = convertView;
		}
		((TextView)view).setText(FinalScoreDataManager.getSportName((Integer)getItem(position)));
		return view;
	}

	private AddDivisionActivity activity;
}
