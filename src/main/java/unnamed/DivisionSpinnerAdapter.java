package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;

/**
 * Items are Integer sport ids, shown by the sport name from FinalScoreDataManager.getSportName in
 * both the closed view and the dropdown.
 */
public final class DivisionSpinnerAdapter extends ArrayAdapter {

	public DivisionSpinnerAdapter(AddDivisionActivity addivisionactivity0, List list) {
		
		super(addivisionactivity0.getApplicationContext(), android.R.layout.simple_spinner_item, list);
		activity = addivisionactivity0;
	}

	public final View getView(int i, View view, ViewGroup viewgroup0) {
		View view0 = super.getView(i, view, viewgroup0);
		((TextView)view0).setText(FinalScoreDataManager.getSportName((Integer)getItem(i)));
		return view0;
	}

	public final View getDropDownView(int i, View view, ViewGroup viewgroup0) {
		View view0;
		// Reuses the recycled view when given one; otherwise inflates the platform dropdown row
		// with the activity's inflater.
		if(view == null) {
			LayoutInflater layoutinflater = activity.getLayoutInflater();
			view0 = layoutinflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);
		} else {
			view0 = view;
		}
		((TextView)view0).setText(FinalScoreDataManager.getSportName((Integer)getItem(i)));
		return view0;
	}

	private AddDivisionActivity activity;
}
