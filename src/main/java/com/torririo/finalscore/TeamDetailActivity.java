/*
 * Takes the team from the serializable "team" extra, uses its name as the title and lists one text
 * row per entry from getResult. Each row starts with the date as dd/MM/yyyy and the home team. A
 * ScoredResult adds the score, the away team and the team's outcome, and any other fixture adds
 * "v" and the away team.
 */
package com.torririo.finalscore;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Fixture;
import unnamed.ScoredResult;
import unnamed.TeamRecord;

/**
 * One team's results, each with its outcome for the team, and its fixtures to come.
 */
public class TeamDetailActivity extends Activity {
	/**
	 * outcomeFor(team) picks the index: 0 gives Won, 1 Lost, 2 Drawn, and 3 leaves the outcome
	 * blank.
	 */
	private static final String[] OUTCOMES = { "Won", "Lost", "Drawn", "" };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.team_detail);
		
		// The intent has to carry a TeamRecord under "team"; without one, team is null and the
		// next line throws.
		TeamRecord team = (TeamRecord) getIntent().getSerializableExtra("team");
		((TextView) findViewById(R.id.title)).setText(team.teamName);
		
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		List rows = new ArrayList();
		for (int i = 0; i < team.getResultCount(); i++) {
			Fixture fixture = team.getResult(i);
			String row = format.format(fixture.date) + "  " + fixture.homeTeam;
			if (fixture instanceof ScoredResult) {
				ScoredResult result = (ScoredResult) fixture;
				// A finished match reads, for example, "dd/MM/yyyy  Home 2-1 Away  Won", with two
				// spaces around the teams and score.
				row += " " + result.score + " " + fixture.awayTeam + "  " + OUTCOMES[result.outcomeFor(team)];
			} else {
				row += " v " + fixture.awayTeam;
			}
			rows.add(row);
		}
		((ListView) findViewById(R.id.listview)).setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, rows));
	}
}
