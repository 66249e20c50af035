/*
 * Spinner adapter for the add-division screen whose items are keys shown as team names. Both the
 * closed spinner and each drop-down row ask the activity's division for the team name of the item
 * at that position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;

import java.util.List;

public final class AddDivisionSpinnerAdapter extends ArrayAdapter<String>
{
	private AddDivisionActivity activity;

    public AddDivisionSpinnerAdapter(AddDivisionActivity activity, List<String> list) 
    {
        super(activity.getApplicationContext(), android.R.layout.simple_spinner_item , list);
        
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
    	TextView view = (TextView)super.getView(position, convertView, parent);
    	
    	// The base view would show the raw key string, so its text is replaced with the team name
    	// looked up in the current division.
    	view.setText(AddDivisionActivity.getDivision(activity).getTeamName(getItem(position)));
    	
    	return view;
    } 
    
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
    	TextView view = null;
    	
    	// A recycled row is reused when the list hands one over, so a row is inflated only when
    	// none is given.
    	if(convertView == null)
    	{
    		view = (TextView)activity.getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, null);
    	}
    	else
    	{
    		view = (TextView)convertView;
    	}
    	    	
    	view.setText(AddDivisionActivity.getDivision(activity).getTeamName(getItem(position)));
    	
    	return view;
    }
}
