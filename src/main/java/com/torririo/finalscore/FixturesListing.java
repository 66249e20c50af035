/*
 * Supplies a division's fixtures to AbstractListing, which gets its rows from getItem and
 * getItemCount and fills each row through createView. Here the row's score slot only holds "v",
 * because a fixture has no score yet.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.Division;
import unnamed.Fixture;

/**
 * The fixtures page of a division, earliest first.
 */
public class FixturesListing extends AbstractListing {
	public FixturesListing(Context context, LayoutInflater inflater, Division division) {
		super(context, inflater, division, R.layout.result_listing, android.R.layout.simple_list_item_1,
				0, R.layout.no_fixtures);
		((TextView) findViewById(R.id.division_listing_top_row)).setText("Fixtures");
	}
	
	@Override
	protected Fixture getItem(int i) {
		// The index is the position among the division's fixtures, counted from 0 up to
		// getItemCount() - 1.
		return division.getFixture(i);
	}
	
	@Override
	protected int getItemCount() {
		return division.getFixtureCount();
	}
	
	@Override
	public View createView(Fixture fixture, int i, View convertView, ViewGroup parent) {
		// Only the score slot is set here, and convertView is returned as it came. MainScreenTest
		// reads these rows as "home v away".
		setText(convertView, R.id.score, "v");
		return convertView;
	}
}
