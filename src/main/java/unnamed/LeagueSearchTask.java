/*
 * Runs a league or team search off the main thread, then shows the matches in the search screen.
 * The background step fetches results for the first three letters once and caches them per
 * lower-cased prefix in the activity's league map. It then filters them by the full text into its
 * own results list. The main-thread step swaps that list into the activity's filtered leagues,
 * hides the progress bar, and shows an error dialog if the search failed.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.torririo.finalscore.SearchLeagueActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class LeagueSearchTask extends AsyncTask<Boolean,Integer,Boolean>
{
	private SearchTextWatcher searchWatcher;
	private final String searchText;
	private List<JSONObject> results = new ArrayList<JSONObject>();

	LeagueSearchTask(SearchTextWatcher watcher,String text)
	{		
		super();
		
		searchWatcher = watcher;
		searchText = text;
	}	
	
	@Override
	protected Boolean doInBackground(Boolean...args)
	{
		return searchInBackground();
	}

	@Override
	protected void onPostExecute(Boolean success)
	{
		SearchLeagueActivity.getProgressBar(searchWatcher.activity).setVisibility(View.INVISIBLE);
		
		SearchLeagueActivity.getFilteredLeagues(searchWatcher.activity).clear();
		SearchLeagueActivity.setFilteredLeagues(searchWatcher.activity, results);
		SearchLeagueActivity.notifyDataChanged(searchWatcher.activity);
		
		if(!success)
		{				
			AlertDialog.Builder builder = new AlertDialog.Builder(searchWatcher.activity);
			builder.setMessage("There was a problem loading data from the server.\r\n Please try again later.")
			.setTitle("Problem")
			.setPositiveButton(android.R.string.ok,new SearchErrorClickListener(this));
			
			final AlertDialog dialog = builder.create();
			
			// No dialog is shown while the activity is closing, and any failure from show() is
			// ignored.
			if(!searchWatcher.activity.isFinishing())
			{
				try
				{
					dialog.show();
				}
				catch(Exception e)
				{
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	private Boolean searchInBackground()
	{
		boolean success = true;

		try
		{
			// The cache or server is consulted only when the working list is empty and the text
			// has at least 3 characters. For example, typing "man" loads the "man" prefix, while
			// "manc" only refilters the list already loaded.
			if(SearchLeagueActivity.getLeagues(searchWatcher.activity).size() == 0 && searchText.length() >= 3)
			{
				String shortened = searchText.substring(0, 3);
				
				List<JSONObject> searchList = (List<JSONObject>) SearchLeagueActivity.getLeagueMap(searchWatcher.activity).get(shortened.toLowerCase(Locale.UK));

				// No cached entry exists for this prefix, so the search goes to the data manager.
				if(searchList == null)
				{	
					Log.i("", String.format("Search text %s not found, searching db", searchText));

					FinalScoreDataManager manager = FinalScoreDataManager.getInstance();

					if(SearchLeagueActivity.isLeagueMode(searchWatcher.activity))
					{
						SearchLeagueActivity.setLeagues(searchWatcher.activity,manager.searchLeagues(shortened, SearchLeagueActivity.getSport(searchWatcher.activity),SearchLeagueActivity.getCountryCode(searchWatcher.activity)));
					}
					else
					{
						SearchLeagueActivity.setLeagues(searchWatcher.activity,manager.searchTeams(shortened, SearchLeagueActivity.getSport(searchWatcher.activity),SearchLeagueActivity.getCountryCode(searchWatcher.activity)));
					}

					// A null reply counts as failure. The working list is reset to empty so the
					// next search retries, and no results are shown.
					if(SearchLeagueActivity.getLeagues(searchWatcher.activity) == null)
					{
						SearchLeagueActivity.setLeagues(searchWatcher.activity, new ArrayList<JSONObject>());
						results.clear();
						return false;
					}

					// A copy is cached, so later changes to the working list leave the cached
					// entry intact.
					SearchLeagueActivity.getLeagueMap(searchWatcher.activity).put(shortened.toLowerCase(Locale.UK), new ArrayList<JSONObject>(SearchLeagueActivity.getLeagues(searchWatcher.activity)));
				}
				else
				{
					Log.i("Re-Using results for %s", searchText);
					// Cached results are appended to the working list, which the check above
					// proved empty.
					SearchLeagueActivity.getLeagues(searchWatcher.activity).addAll(searchList);
				}
			}

			// The empty-results flag changes only when filterLeagues returns true, and then it is
			// set exactly when nothing matched.
			if(SearchLeagueActivity.filterLeagues(searchWatcher.activity, searchText, results))
			{
				SearchLeagueActivity.setNoResults(searchWatcher.activity, false);
				
				if(results.size() == 0)
				{
					SearchLeagueActivity.setNoResults(searchWatcher.activity, true);
				}
			}
		}
		catch(Exception e)
		{
			// Any exception is reported and marks the search as failed, which brings up the error
			// dialog.
			ErrorReporter.getInstance().report(e);
			success = false;
		}

		return success;
	}
}
