/*
 * Lets the user search a list of leagues by text, matching either league names or team, league and
 * division names, and shows the results in its own list, since the activity is the list's adapter.
 * Text changes go to a SearchTextWatcher. Static accessors let that watcher and the other listener
 * classes read and replace the leagues, results, search text and no-results flag, call
 * filterLeagues, and refresh the list through notifyDataChanged. Switching mode with the toggle
 * buttons clears all results and re-sets the search field, which fires the text watcher again for
 * the new mode.
 */
package com.torririo.finalscore;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.TwoLineListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter;
import unnamed.LeagueRadioListener;
import unnamed.SearchTextWatcher;
import unnamed.ListFocusTouchListener;
import unnamed.LeagueSelectListener;

/**
 * getView picks one of three row layouts: a no-results message, a one-line league row or a
 * two-line team row.
 */
public class SearchLeagueActivity extends FragmentActivity implements ListAdapter
{
	private EditText searchField;
	private ProgressBar progressBar;
	private ToggleButton leagueToggle;
	private ToggleButton teamToggle;
	private RadioGroup toggleGroup;
	
	/**
	 * Both values are read from the intent extras in onCreate and are only handed out through the
	 * static getters.
	 */
	private String countryCode;
	private Integer sport;

	/**
	 * leagues holds the JSONObject entries searched; filteredLeagues holds the rows the adapter
	 * shows; leagueMap is only cleared here; observers holds the DataSetObservers the ListView
	 * registers.
	 */
	private List leagues = new ArrayList();
	private List filteredLeagues = new ArrayList();
	private Map leagueMap = new HashMap();
	private List observers = new ArrayList();
	
	/**
	 * When true, the list shows one disabled message row instead of filteredLeagues.
	 */
	private boolean noResults = false;
	/**
	 * The current search text, null until set; matchLeagues splits it into terms and the
	 * no-results row quotes it.
	 */
	private String searchText = null;
	/**
	 * True matches on league names; false matches on team, league and division names joined by
	 * spaces.
	 */
	private boolean leagueMode = true;
	
	/**
	 * Static accessors give other classes access to private state; setLeagues and
	 * setFilteredLeagues replace the list objects, so later reads by matchLeagues and getView use
	 * the new lists.
	 */
	public static List getLeagues(SearchLeagueActivity activity)
	{
		return activity.leagues;
	}
	
	public static void setLeagues(SearchLeagueActivity activity, List leagues)
	{
		activity.leagues = leagues;
	}
	
	public static void setFilteredLeagues(SearchLeagueActivity activity, List filteredLeagues)
	{
		activity.filteredLeagues = filteredLeagues;
	}
	
	public static List getFilteredLeagues(SearchLeagueActivity activity)
	{
		return activity.filteredLeagues;
	}
	
	public static Map getLeagueMap(SearchLeagueActivity activity)
	{
		return activity.leagueMap;
	}
	
	public static void setNoResults(SearchLeagueActivity activity, boolean noResults)
	{
		activity.noResults = noResults;
	}
	
	public static void setSearchText(SearchLeagueActivity activity, String searchText)
	{
		activity.searchText = searchText;
	}
	
	public static String getCountryCode(SearchLeagueActivity activity)
	{
		return activity.countryCode;
	}
	
	public static Integer getSport(SearchLeagueActivity activity)
	{
		return activity.sport;
	}
	
	public static boolean isLeagueMode(SearchLeagueActivity activity)
	{
		return activity.leagueMode;
	}
	
	public static RadioGroup getToggleGroup(SearchLeagueActivity activity)
	{
		return activity.toggleGroup;
	}
	
	public static ProgressBar getProgressBar(SearchLeagueActivity activity)
	{
		return activity.progressBar;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_league);
        getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.color.main_background));
        
        // The launching intent must carry extras, or getExtras() returns null and these lines
        // throw.
        countryCode = (String)getIntent().getExtras().get("countryCode");
        sport = (Integer)getIntent().getExtras().get("sport");
        
        ListView leagueList = (ListView)findViewById(R.id.listview);
        searchField = (EditText)findViewById(R.id.searchText);
        toggleGroup = (RadioGroup)findViewById(R.id.toggleGroup);
        toggleGroup.setOnCheckedChangeListener(new LeagueRadioListener(this));
        leagueToggle = (ToggleButton)findViewById(R.id.leagueSearch);
        teamToggle = (ToggleButton)findViewById(R.id.teamSearch);
        progressBar = (ProgressBar)findViewById(R.id.activity);
		progressBar.setVisibility(View.INVISIBLE);

        searchField.addTextChangedListener(new SearchTextWatcher(this));
        // Setting this activity as the adapter makes the ListView register its observer through
        // registerDataSetObserver, which notifyObservers later calls.
        leagueList.setAdapter(this);
    	leagueList.setOnTouchListener(new ListFocusTouchListener(this, leagueList));
    	leagueList.setOnItemClickListener(new LeagueSelectListener(this));
    }

    /**
     * Static entry point to the private matchLeagues.
     */
    public static boolean filterLeagues(SearchLeagueActivity activity, String searchText, List matchedLeagues)
    {
    	return activity.matchLeagues(searchText, matchedLeagues);
    }

    /**
     * Filter the leagues list by the current search text, using the selected (league or team) mode.
     * @param searchText Text the filter was started for; filtering stops once the current search text has a different length.
     * @param matchedLeagues List to populate with matches.<p/>
     * A league matches when every word of the current search text occurs, in order, in its league name
     * (league mode) or in its team, league and division names (team mode).
     * @return True if filtering completed, false if the search text changed meanwhile.
     */
    private boolean matchLeagues(String searchText, List matchedLeagues)
    {
    	// Split on spaces - we want to match on each word.
    	String[] terms = this.searchText.toLowerCase(Locale.UK).split(" ");

		// The loop runs over a copy, so clearing or replacing leagues while it runs does not
		// disturb the iteration.
		List searchLeagues = new ArrayList(leagues);
	    for (Object leagueObj : searchLeagues)
	    {
	    	// Only lengths are compared, once per league: a run started for "ab" stops if the
	    	// field now holds "abc", but keeps going if it holds "ac". The terms above were split
	    	// from the field, not from this parameter.
	    	if (searchText.length() != this.searchText.length()) return false;
	    	JSONObject league = (JSONObject)leagueObj;
	    	String leagueName = null;
	    	try
	    	{
		    	// A missing key makes getString throw; the catch below skips that league.
		    	if (leagueMode) leagueName = league.getString("leagueName");
		    	else leagueName = league.getString("teamName") + " " + league.getString("leagueName") + " " + league.getString("divisionName");
	    	}
	    	catch (Exception e) { continue; }
    		// Both name and terms are lower-cased with the same locale, so matching ignores case.
    		leagueName = leagueName.toLowerCase(Locale.UK);
	    	// Starting at -1 means the first term is searched from index 0, and each later term
	    	// from one past where the previous match began. For "premier league", the terms "prem
	    	// league" find 0 and then 8, so it matches; "league prem" finds 8 and then searches
	    	// "prem" from 9, which fails.
	    	int lastIndex = -1;
	    	boolean match = true;
	    	for (String term : terms)
	    	{
	    		// split(" ") yields empty strings for leading or repeated spaces, and an empty
	    		// search text gives a single empty term, so every readable league matches.
	    		if (term == null) continue;
	    		if (term.isEmpty()) continue;
	    		++lastIndex;
    			lastIndex = leagueName.indexOf(term, lastIndex);
	    		if (lastIndex == -1)
	    		{
	    			match = false;
	    			break;
	    		}
	    	}
	    	if (match)
	    	{
	    		matchedLeagues.add(league);
	    	}
	    }
	    
	    // True only after the whole copy has been scanned.
	    return true;
    }
    
    public static void notifyDataChanged(SearchLeagueActivity activity)
    {
    	activity.notifyObservers();
    }
    
    /**
     * Each observer's onChanged makes the ListView query getCount and getView again.
     */
    private void notifyObservers()
    {
    	for (Object observerObj : observers)
    	{
    		DataSetObserver observer = (DataSetObserver)observerObj;
    		observer.onChanged();
    	}
    }
    
	public void onLeagueSearch(View v)
	{
		// The click has already toggled the button; if that unchecked the active mode, it is
		// re-checked and nothing else changes, so one mode always stays selected.
		if (!leagueToggle.isChecked()) leagueToggle.setChecked(true);
		else
		{
			teamToggle.setChecked(false);
			leagueMode = true;
			resetSearch();
		}
	}
	
	public void onTeamSearch(View v)
	{
		if (!teamToggle.isChecked()) teamToggle.setChecked(true);
		else
		{
			leagueToggle.setChecked(false);
			leagueMode = false;
			resetSearch();
		}
	}
	
	/**
	 * Clears all results and the no-results state, and empties the list.
	 */
	private void resetSearch()
	{
		noResults = false;
		leagueMap.clear();
		filteredLeagues.clear();
		leagues.clear();
		notifyObservers();
		// Setting the field to its own text fires the text watcher, so the search runs again in
		// the new mode; the next line moves the cursor back to the end.
		searchField.setText(searchField.getText());
		searchField.setSelection(searchField.getText().length());
	}
	
	public void onCancelClicked(View v)
	{
		// Closes without a result and plays the push_down animation on exit.
		this.setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(0, R.anim.push_down);
	}
	
	@Override
	public boolean areAllItemsEnabled()
	{
		// The single no-results row cannot be clicked.
		return !noResults;
	}

	@Override
	public boolean isEnabled(int position)
	{
		return !noResults;
	}

	@Override
	public int getCount()
	{
		// One row for the message, otherwise one row per filtered league.
		if (this.noResults) return 1;
		else return filteredLeagues.size();
	}

	@Override
	public Object getItem(int position)
	{
		// getItem always returns null and every id is 0.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// 2 is the message row, 0 a league row and 1 a team row. Every value must stay below
		// getViewTypeCount's 3, and a recycled convertView always comes from the same type, so the
		// casts in getView match the layout it was inflated from.
		return noResults?2:leagueMode?0:1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (noResults)
		{
			if (convertView == null) convertView = getLayoutInflater().inflate(R.layout.no_search_results, null);
	        TextView emptyText = (TextView)convertView.findViewById(R.id.search_result_text);
	        // With team mode and the text "abc" this reads: Team search using 'abc' produced no
	        // results.
	        emptyText.setText(((leagueMode?"League":"Team") + " search using '" + searchText + "' produced no results."));
		}
		else
		{
			try
			{
		        // position runs from 0 to filteredLeagues.size() - 1, matching getCount.
		        JSONObject league = (JSONObject)filteredLeagues.get(position);
				if (leagueMode)
				{
					if (convertView == null) convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
					TextView leagueRow = (TextView)convertView;
					leagueRow.setText(league.getString("leagueName"));
				}
				else
				{
					if (convertView == null) convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, null);
					TextView leagueBits = ((TwoLineListItem)convertView).getText1();
					TextView leagueFlags = ((TwoLineListItem)convertView).getText2();
					leagueBits.setText(league.getString("teamName"));
					// League and division go on two lines of the second text view, split by "\r\n"
					// and shown with setLines(2).
					leagueFlags.setText(league.getString("leagueName") + "\r\n" + league.getString("divisionName"));
					leagueFlags.setLines(2);
				}
			}
			catch (JSONException e)
			{
				// A missing key is reported and the row keeps whatever text it had, which for a
				// recycled view is an earlier league.
				ErrorReporter.getInstance().report(e);
			}
		}
		
		return convertView;
	}

	@Override
	public int getViewTypeCount()
	{
		return 3;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public boolean isEmpty()
	{
		return this.getCount() == 0;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer)
	{
		// Observers are kept in the order added and are all called by notifyObservers.
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		observers.remove(observer);
	}
}
