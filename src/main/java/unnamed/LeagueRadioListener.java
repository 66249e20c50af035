/*
 * Makes the toggle buttons in the search screen's group act like radio buttons. On each checked
 * change, only the button whose id equals the checked id stays checked.
 */
package unnamed;

import android.widget.RadioGroup;
import android.widget.ToggleButton;

import com.torririo.finalscore.SearchLeagueActivity;

public final class LeagueRadioListener implements RadioGroup.OnCheckedChangeListener
{
	private SearchLeagueActivity activity;
	
	public LeagueRadioListener(SearchLeagueActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		for(int i =0; i < SearchLeagueActivity.getToggleGroup(activity).getChildCount(); i++)
		{
			// Every child of the group must be a ToggleButton, or this cast fails.
			ToggleButton v = (ToggleButton) SearchLeagueActivity.getToggleGroup(activity).getChildAt(i);
			
			v.setChecked(v.getId() == checkedId);
		}	
	}
}
