/*
 * Builds a list of fixtures for one division, grouped under date headings, inside an inflated
 * container whose header shows the league, season and division names. Subclasses supply the
 * fixtures through getItemCount and getItem and build each row through createView. The instance
 * registers with the shared data manager, and every onDataChanged or onSubscriptionsChanged call
 * rebuilds the whole adapter from the current items. Static getters expose the observer list and
 * layout ids to other classes.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CompositeAdapter;
import unnamed.Division;
import unnamed.Fixture;
import unnamed.FixtureAdapter;
import unnamed.FinalScoreDataManager;
import unnamed.SyncListener;

public abstract class AbstractListing extends LinearLayout implements SyncListener {

    /**
     * formatDate uses this for section headings unless the fixture's hour of day is 0; the pattern
     * follows the device's default locale.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

    /**
     * Used when the hour of day is 0, so any time from 00:00 to 00:59 shows as a date only.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
	
	/**
	 * Package-visible so subclasses can read the division whose fixtures they list.
	 */
	final Division division;
	
	
	private final ViewGroup container;
	private ListView listView;
	private List observers = new ArrayList();
	/**
	 * headerLayout goes to the CompositeAdapter built for each refresh; gridLayout and emptyLayout
	 * are read only through the static getters.
	 */
	private int headerLayout, gridLayout, emptyLayout;
	
	public AbstractListing(Context context, LayoutInflater inflater, Division division,
			int containerLayout, int headerLayout,
			int listLayout, int emptyLayout) {
		super(context);
		
		// Inflated with no parent and not attached, then added to this LinearLayout by hand.
		this.container = (ViewGroup) inflater.inflate(containerLayout, null, false);
		addView(container);
		
		this.headerLayout = headerLayout;
		this.gridLayout = R.layout.result_listing_grid;
		this.emptyLayout = emptyLayout;
		
		this.division = division;
		
		FinalScoreDataManager.getInstance().addListener(this);
		
		// containerLayout must contain these ids, or findViewById returns null and the setText
		// calls throw.
		View header = container.findViewById(R.id.division_header);
	    
	    TextView league = (TextView) header.findViewById(R.id.league_name);
	    TextView season = (TextView) header.findViewById(R.id.season_name);
	    TextView divisionView = (TextView) header.findViewById(R.id.division_name);
	    league.setText(division.getLeagueName());
	    season.setText(division.getSeasonName());
	    divisionView.setText(division.getDivisionName());
	    
	    // The margins are given in dp and converted with the screen density; at density 2.0, 17
	    // and 20 become 34 and 40 pixels.
	    float scale = getResources().getDisplayMetrics().density;
	    // The BELOW rule only takes effect if the container is a RelativeLayout.
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(container.getLayoutParams());
	    params.addRule(RelativeLayout.BELOW,R.id.division_listing_top_row);
	    params.setMargins((int)(17*scale),0,(int)(17*scale),(int)(20*scale));
	    
	    listView = new ListView(context);
	    listView.setLayoutParams(params);
	    container.addView(listView);
	    
	    // Builds the first adapter right away, so fixtures show without waiting for a data change.
	    onSubscriptionsChanged();
	}

	@Override
	public final void onSyncStart() {
	}
	
	@Override
	public final void onSyncEnd() {
	}

	@Override
	public final void onDataChanged() {
	    onSubscriptionsChanged();
	}
	
	private static String formatDate(Date d) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		String date = dateTimeFormat.format(d);
		if(cal.get(Calendar.HOUR_OF_DAY) == 0) {
			date = dateFormat.format(d);
		}
		return date;
	}
	
	
	@Override
	public final void onSubscriptionsChanged() {
        ListAdapter adapter = new CompositeAdapter(this.getContext(), headerLayout);

        // Group consecutive fixtures sharing the same date into one section
        Date currentDate = null;
		List currentFixtures = new ArrayList();
	    for(int i = 0; i < getItemCount(); i++) {
	    	Fixture fixture = getItem(i);
	    	// A group is flushed only when the date changes and fixtures are pending, so the first
	    	// fixture never flushes an empty group. Equal dates that are not adjacent end up in
	    	// separate sections: dates A, A, B, A give the sections A(2), B(1), A(1).
	    	if((currentDate == null || !currentDate.equals(fixture.date)) && !currentFixtures.isEmpty()) {
	    		((CompositeAdapter)adapter).addSection(formatDate(currentDate),
	    				new FixtureAdapter(this,currentFixtures));
	    		currentFixtures = new ArrayList();
	    	}
	    	currentDate = fixture.date;
	    	currentFixtures.add(fixture);
	    }
	    // Flushes the last group, because the loop only flushes when the date changes.
	    if(!currentFixtures.isEmpty()) {
    		((CompositeAdapter)adapter).addSection(formatDate(currentDate),new FixtureAdapter(this,currentFixtures));
    		currentFixtures = new ArrayList();
	    } else {
	    	// With no items, the list gets a plain FixtureAdapter over the empty list instead of a
	    	// CompositeAdapter with no sections.
	    	adapter = new FixtureAdapter(this,currentFixtures);
	    }

	    listView.setAdapter(adapter);
	}

	protected abstract Fixture getItem(int i);
	
	protected abstract int getItemCount();

	public static void setText(View row, int id, String val) {
		((TextView)row.findViewById(id)).setText(val);
	}
	
	public abstract View createView(final Fixture fixture,final int i, View convertView, ViewGroup parent);

	/**
	 * Returns the live list, so callers who change it change this listing's state.
	 */
	public static List getObservers(AbstractListing listing) {
		return listing.observers;
	}
	
	public static int getGridLayout(AbstractListing listing) {
		return listing.gridLayout;
	}
	
	public static int getEmptyLayout(AbstractListing listing) {
		return listing.emptyLayout;
	}
	
}
