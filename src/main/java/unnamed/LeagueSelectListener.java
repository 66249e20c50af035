/*
 * Returns the tapped search result to the calling screen. It puts the league key, name and
 * provider key into the reply, plus the season, division and team keys in team mode. The search
 * screen then closes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torririo.finalscore.R;
import com.torririo.finalscore.SearchLeagueActivity;

import org.json.JSONObject;

public final class LeagueSelectListener implements AdapterView.OnItemClickListener
{
	private SearchLeagueActivity activity;
	
	public LeagueSelectListener(SearchLeagueActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		JSONObject selected = (JSONObject) SearchLeagueActivity.getFilteredLeagues(activity).get(position);

		Intent data = new Intent();

		try
		{
			data.putExtra("selectedLeagueId", selected.getString("leagueKey"));
			data.putExtra("selectedLeagueName", selected.getString("leagueName"));
			data.putExtra("selectedLeagueProviderKey", selected.getString("providerKey"));

			if(!SearchLeagueActivity.isLeagueMode(activity))
			{
				data.putExtra("selectedSeasonKey", selected.getString("seasonKey"));
				data.putExtra("selectedDivisionKey", selected.getString("divisionKey"));
				data.putExtra("selectedTeamKey", selected.getString("teamKey"));
			}
		}
		catch (Exception e)
		{
			// A missing key makes getString throw. The error is reported, but the screen still
			// closes with RESULT_OK, carrying only the extras put before the failure.
			ErrorReporter.getInstance().report(e);
		}

		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
		
		// Set after finish() so that the closing screen slides down.
		activity.overridePendingTransition(0, R.anim.push_down);
	}	
}
