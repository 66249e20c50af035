/*
 * Shows a division's league table in a ListView and serves as that list's ListAdapter itself. It
 * copies the division's teams into a local list when built and on every onDataChanged callback
 * from the data manager, then notifies the registered observers. Team rows show position, name,
 * points and results on alternating backgrounds, with a blue selected row; a single placeholder
 * row appears when the division has no teams. The static setSelectedPosition lets other classes
 * set the selected row.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Division;
import unnamed.DivisionItemClickListener;
import unnamed.FinalScoreDataManager;
import unnamed.SyncListener;
import unnamed.TeamRecord;

public class DivisionListing extends LinearLayout implements ListAdapter, SyncListener {

private final ViewGroup container;
private ListView listView;
/**
 * Filled by registerDataSetObserver; onDataChanged calls onChanged on each entry.
 */
private List observers = new ArrayList(); 
private final Division division;
/**
 * Local copy of the division's teams, refilled by onDataChanged.
 */
private List teams = new ArrayList();

/**
 * -1 means no row is selected.
 */
private int selectedPosition = -1;
	
	public DivisionListing(Context context, LayoutInflater inflater, Division division) {
		super(context);
		
		this.container = (ViewGroup) inflater.inflate(R.layout.division_listing, null, false);
		addView(container);
		
		this.division = division;
		
		FinalScoreDataManager.getInstance().addListener(this);
		
		View header = container.findViewById(R.id.division_header);
       
        TextView league = (TextView) header.findViewById(R.id.league_name);
        TextView season = (TextView) header.findViewById(R.id.season_name);
        TextView divisionView = (TextView) header.findViewById(R.id.division_name);
        league.setText(division.getLeagueName());
        season.setText(division.getSeasonName());
        divisionView.setText(division.getDivisionName());
        
	    float scale = getResources().getDisplayMetrics().density;
	    // The margins are 17 dp on the sides and 20 dp at the bottom; at density 1.5 they become
	    // 25 and 30 pixels after truncation.
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(container.getLayoutParams());
	    params.addRule(RelativeLayout.BELOW,R.id.division_listing_top_row);
	    params.setMargins((int)(17*scale),0,(int)(17*scale),(int)(20*scale));
		
		listView = new ListView(context);
		container.addView(listView);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setLayoutParams(params);
		// setAdapter registers the ListView's observer here, which is what lets onDataChanged make
		// the list redraw.
		listView.setAdapter(this);
		listView.setClickable(true);
		listView.setOnItemClickListener(new DivisionItemClickListener(this));

		// Calls onDataChanged to do the initial copy of teams, since that callback is the one that
		// reloads rows.
		onDataChanged();
	}

	@Override
	public final void onSyncStart() {
	}
	
	@Override
	public final void onSyncEnd() {
	}

	/**
	 * Reloads rows from the division and notifies every observer so the ListView redraws.
	 * onSyncEnd does not refresh anything.
	 */
	@Override
	public final void onDataChanged() {
		// Clears and refills the same list object, so the list returned by getTeams stays current.
		teams.clear();
		for(int i = 0; i < division.getTeamCount(); i++) {
			teams.add(division.getTeam(i));
		}
		for(DataSetObserver o : (List<DataSetObserver>)observers) {
			o.onChanged();
		}
	}
	
	@Override
	public final void onSubscriptionsChanged() {
	}

	@Override
	public int getCount() {
		// One placeholder row is shown when there are no teams
		if(teams.size() == 0) {
			return 1;
		}
		return teams.size();
	}

	@Override
	public Object getItem(int i) {
		return "SAM";
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Type 1 is the placeholder and type 0 a team row. With getViewTypeCount returning 2, a
	 * recycled view is reused only for a row of the same type.
	 */
	@Override
	public int getItemViewType(int i) {
		if(this.teams.size() == 0) {
			return 1;
		}
		return 0;
	}
	
	private static void setText(View row, int id, String val) { 
		((TextView)row.findViewById(id)).setText(val);
	}

	@Override
	public View getView(final int i, View view, ViewGroup parent) {
		// When there are no teams, the index is ignored and the placeholder layout is inflated
		// once, then reused.
		if(teams.size() == 0) {
			if(view == null) {
				view = inflate(this.getContext(),R.layout.no_teams,null);
			}
		} else {
			if(view == null) {
				view = inflate(this.getContext(), R.layout.division_listing_grid, null);
			}

			// A null entry leaves the recycled row's old texts in place but still sets its
			// background.
			TeamRecord team = (TeamRecord)teams.get(i);
			if(team != null) {
				setText(view,R.id.position,Integer.toString(team.position));
				setText(view,R.id.team_name,team.teamName);
				
				int points = team.points;
				int played = team.played;
				int won = team.getTotalWon();
				int drawn = team.getTotalDrawn();
				int lost = team.getTotalLost();
				int diff = team.getGoalDifference();
				setText(view,R.id.points, Integer.toString(points));
				setText(view,R.id.played,Integer.toString(played));
				setText(view,R.id.won,Integer.toString(won));
				setText(view,R.id.drawn,Integer.toString(drawn));
				setText(view,R.id.lost,Integer.toString(lost));
				setText(view,R.id.goal_diff,Integer.toString(diff));
				
				// The grid layout must contain a MovementIndicatorView with this id.
				MovementIndicatorView movementView = (MovementIndicatorView) view.findViewById(R.id.movementIndicator);
				movementView.setIndicator(team.getPositionChange());
			}
					
			// The selected row's blue overrides the stripes; otherwise even rows use the highlight
			// color and odd rows the background color, so rows 0 and 2 are highlighted.
			if(selectedPosition == i) {
				view.setBackgroundColor(Color.BLUE);
			} else {
				if(i % 2 == 0) {
					view.setBackgroundColor(getResources().getColor(R.color.division_listing_highlight));
				} else {
					view.setBackgroundColor(getResources().getColor(R.color.division_listing_background));
				}
			}
		}
		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEmpty() {
		return getCount() == 0;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}

	/**
	 * With no teams, both methods return false, so the placeholder row cannot be clicked.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return teams.size() != 0;
	}

	@Override
	public boolean isEnabled(int position) {
		return teams.size() != 0;
	}

	/**
	 * Notifies no observer, so the new selection shows only when the rows are next redrawn.
	 */
	public static void setSelectedPosition(DivisionListing aThis, int i) {
		aThis.selectedPosition = i;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public static List getTeams(DivisionListing aThis) {
		return aThis.teams;
	}
}
