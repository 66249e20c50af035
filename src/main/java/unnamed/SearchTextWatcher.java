/*
 * Reacts to each change in the search text. Text of three or more characters shows the progress
 * bar and starts a new search task. Shorter text at once clears the empty-results flag and both
 * league lists.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torririo.finalscore.SearchLeagueActivity;

public final class SearchTextWatcher implements TextWatcher
{
	SearchLeagueActivity activity;
	
	public SearchTextWatcher(SearchLeagueActivity activity)
	{
		this.activity = activity;
	}	
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		String searchtext = s.toString();

		SearchLeagueActivity.setSearchText(activity, searchtext);
		
		if(searchtext.length() < 3)
		{
			SearchLeagueActivity.setNoResults(activity, false);
			// Clearing the working list makes the next search of 3 or more characters fetch its
			// prefix again instead of refiltering.
			SearchLeagueActivity.getLeagues(activity).clear();
			SearchLeagueActivity.getFilteredLeagues(activity).clear();
			SearchLeagueActivity.notifyDataChanged(activity);
		}
		else
		{					
			SearchLeagueActivity.getProgressBar(activity).setVisibility(View.VISIBLE);

			new LeagueSearchTask(this,searchtext).execute(new Boolean[] {});					
		}	
	}
}
