/*
 * Supplies a division's results to AbstractListing through getItem and getItemCount. createView
 * writes each result's score into the row and adds any penalty score in brackets.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.Division;
import unnamed.Fixture;
import unnamed.ScoredResult;

/**
 * The results page of a division, latest first, each with its score.
 */
public class ResultsListing extends AbstractListing {
	public ResultsListing(Context context, LayoutInflater inflater, Division division) {
		super(context, inflater, division, R.layout.result_listing, android.R.layout.simple_list_item_1,
				0, R.layout.no_results);
		((TextView) findViewById(R.id.division_listing_top_row)).setText("Results");
	}
	
	@Override
	protected Fixture getItem(int i) {
		return division.getResult(i);
	}
	
	@Override
	protected int getItemCount() {
		return division.getResultCount();
	}
	
	@Override
	public View createView(Fixture fixture, int i, View convertView, ViewGroup parent) {
		// Every item from getResult is cast to ScoredResult, and any other Fixture type would
		// throw ClassCastException here.
		ScoredResult result = (ScoredResult) fixture;
		// An empty penScore shows the score alone. Otherwise score "1-1" with penScore "4-3" gives
		// "1-1 (4-3)".
		setText(convertView, R.id.score, result.penScore.length() == 0 ? result.score : result.score + " (" + result.penScore + ")");
		return convertView;
	}
}
