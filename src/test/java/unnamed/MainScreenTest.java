/*
 * Robolectric tests of the main screen with native graphics. follow() writes subscriptions
 * straight through the data manager and restarts, then launch() opens FullscreenActivity. page()
 * turns the pager and finds the list inside that page's listing, and rows(), text() and colour()
 * read the rows as strings and colours. The tests cover the three pages of a division, change
 * markers after an edited refresh, deleting a division, the team detail screen, advert stats and
 * an empty pager.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torririo.finalscore.FullscreenActivity;
import com.torririo.finalscore.R;
import com.torririo.finalscore.SetupActivity;
import com.torririo.finalscore.TeamDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends SetupTestBase {

	/** Follows divisions as Setup would, then ends the process. */
	void follow(String... seasonDivisions) throws Exception {
		// The manager is set up on a plain throwaway Activity, so no main screen exists while the
		// subscriptions are written.
		FinalScoreDataManager manager = FinalScoreDataManager.init(Robolectric.buildActivity(Activity.class).setup().get());
		LeagueData league = manager.getLeagueDetails("NSL", "FAFULLTIME");
		Division[] divisions = new Division[seasonDivisions.length];
		for (int i = 0; i < divisions.length; i++) {
			// Each argument is "season:division". For example, "S26:D2" gives season key S26 and
			// division key D2, which the league data maps to names and a season-division key.
			String[] keys = seasonDivisions[i].split(":");
			divisions[i] = new Division("Northern Sunday League", league.getSeasonName(keys[0]), league.getDivisionName(keys[1]),
					"FAFULLTIME", league.getSeasonDivisionKey(keys[0], keys[1]));
			// Every followed division gets the same team and the sound "None".
			divisions[i].setSelectedTeamKey("NSL-T1");
			divisions[i].setSoundKey("None");
		}
		manager.setSubscriptions(Arrays.asList(divisions));
		// settle() lets the save finish before restart() ends the process.
		settle();
		restart();
	}

	/**
	 * Depth-first search that returns the view itself, or the first descendant of the type in
	 * child order, or null when there is none.
	 */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The list on a page of the pager, made current. */
	static ListView page(FullscreenActivity activity, int position, Class<? extends View> listing) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		pager.setCurrentItem(position, false);
		// Idling the main looper lets the pager build the page before the search runs.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return find(find(pager, listing), ListView.class);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static int colour(View row, int id) {
		android.graphics.drawable.Drawable background = row.findViewById(id).getBackground();
		// Both a missing background and a TRANSPARENT one read as 0, so "no marker" is always 0.
		return background == null ? 0 : ((ColorDrawable) background).getColor();
	}

	/** Section headers and rows of a results or fixtures page: "# date" or "home score away". */
	static java.util.List<String> rows(ListView list) {
		java.util.List<String> rows = new java.util.ArrayList<>();
		android.widget.ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// View type 0 is a section header shown as "# " plus its item. Any other type reads
			// the home, score and away text.
			rows.add(adapter.getItemViewType(i) == 0 ? "# " + adapter.getItem(i)
					: text(row, R.id.home) + " " + text(row, R.id.score) + " " + text(row, R.id.away));
		}
		return rows;
	}

	@Test
	public void afterDeletingTheFirstDivisionTheFirstPageIsTheNextOnesTable() throws Exception {
		follow("S26:D2", "S26:D10");
		FullscreenActivity activity = launch();
		// The first division's table has twelve teams.
		assertEquals(12, page(activity, 0, com.torririo.finalscore.DivisionListing.class).getAdapter().getCount());
		SetupActivity setup = setup(activity);
		assertTrue(deleteFirst(setup));
		setup.onDoneClicked(null);
		settle();
		ListView table = page(activity, 0, com.torririo.finalscore.DivisionListing.class);
		// After the delete only one division is left, so the pager has three pages and the table
		// has four teams.
		assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals(4, table.getAdapter().getCount());
		assertEquals("Thornby Reserves", text(table.getAdapter().getView(0, null, table), R.id.team_name));
	}

	@Test
	public void startShowsTheFollowedDivisionsPages() throws Exception {
		follow("S26:D2");
		FullscreenActivity activity = launch();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		// The billing service bound in onCreate has to have been queried for in-app items.
		assertTrue(billing.calls.contains("fetchBundle inapp"));
		Division division = FinalScoreDataManager.getInstance().getSubscription(0);

		ListView table = page(activity, 0, com.torririo.finalscore.DivisionListing.class);
		assertEquals(12, table.getAdapter().getCount());
		View top = table.getAdapter().getView(0, null, table);
		assertEquals("1", text(top, R.id.position));
		assertEquals(division.getTeam(0).teamName, text(top, R.id.team_name));
		assertEquals("6", text(top, R.id.played));
		assertEquals(Integer.toString(division.getTeam(0).points), text(top, R.id.points));
		screenshot(activity, "main.png");

		java.util.List<String> results = rows(page(activity, 1, com.torririo.finalscore.ResultsListing.class));
		// 38 result rows plus 8 section headers. Row 0 is always a header.
		assertEquals(38 + 8, results.size());
		assertTrue(results.get(0).startsWith("# "));
		// A penalty shoot-out appears in brackets after the score, as ResultsListing formats it.
		assertTrue(results.contains("Ashford Athletic 1-1 (4-3) Denby United"));
		ScoredResult latest = division.getResult(0);
		// Row 1 holds getResult(0), the first result under the first header.
		assertEquals(latest.homeTeam + " " + latest.score + " " + latest.awayTeam, results.get(1));

		java.util.List<String> fixtures = rows(page(activity, 2, com.torririo.finalscore.FixturesListing.class));
		assertEquals(19 + 4, fixtures.size());
		assertEquals(division.getFixture(0).homeTeam + " v " + division.getFixture(0).awayTeam, fixtures.get(1));
		// The fixtures header shows the first fixture's date as dd/MM/yyyy HH:mm.
		assertEquals("# " + new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm").format(division.getFixture(0).date), fixtures.get(0));

		// recreate destroys and rebuilds the activity. The removals in onDestroy have to balance
		// the additions in onCreate, or the count would grow.
		int listeners = FinalScoreDataManager.getInstance().listeners.size();
		activity.recreate();
		settle();
		assertEquals(listeners, FinalScoreDataManager.getInstance().listeners.size());
	}

	@Test
	public void aLaterRefreshRedrawsThePagesWithTheirMarkers() throws Exception {
		follow("S26:D2");
		FullscreenActivity activity = launch();
		ListView table = page(activity, 0, com.torririo.finalscore.DivisionListing.class);
		// Before any change the movement marker is transparent.
		assertEquals(0, colour(table.getAdapter().getView(0, null, table), R.id.movementIndicator));
		String leader = text(table.getAdapter().getView(0, null, table), R.id.team_name);
		editData(json -> {
			try {
				org.json.JSONArray matches = json.getJSONArray("leagues").getJSONObject(0).getJSONArray("seasons").getJSONObject(1)
						.getJSONArray("divisions").getJSONObject(1).getJSONArray("matches");
				// Scores matches 36 to 41 as 0-9, which reorders the table and adds new results.
				// Match 42 moves to day 4.
				for (int i = 36; i < 42; i++)
					matches.getJSONObject(i).put("score", "0-9");
				matches.getJSONObject(42).put("day", 4);
			} catch (Exception e) { throw new RuntimeException(e); }
		});
		FinalScoreDataManager.getInstance().forceReload();
		settle();

		boolean up = false, down = false;
		for (int i = 0; i < 12; i++) {
			View row = table.getAdapter().getView(i, null, table);
			int change = FinalScoreDataManager.getInstance().getSubscription(0).getTeam(i).getPositionChange();
			// The colours match MovementIndicatorView: rgb(0,160,60) is 0xFF00A03C for a move up,
			// and rgb(210,30,30) is 0xFFD21E1E for a move down.
			assertEquals(change == 1 ? 0xFF00A03C : change == 2 ? 0xFFD21E1E : 0, colour(row, R.id.movementIndicator));
			up |= change == 1;
			down |= change == 2;
		}
		// At least one team has to move each way, and the leader has to change.
		assertTrue(up && down);
		assertNotEquals(leader, text(table.getAdapter().getView(0, null, table), R.id.team_name));

		ListView results = page(activity, 1, com.torririo.finalscore.ResultsListing.class);
		View newest = results.getAdapter().getView(1, null, results);
		assertTrue(text(newest, R.id.score).equals("0-9"));
		// 0xFF1E64DC is rgb(30,100,220), the colour FixtureChangeView uses for a new fixture.
		assertEquals(0xFF1E64DC, colour(newest, R.id.fixtureChange));
		ListView fixtures = page(activity, 2, com.torririo.finalscore.FixturesListing.class);
		int moved = 0;
		for (int i = 0; i < fixtures.getAdapter().getCount(); i++) {
			if (fixtures.getAdapter().getItemViewType(i) != 0)
				moved += colour(fixtures.getAdapter().getView(i, null, fixtures), R.id.fixtureChange) == 0xFFF08C00 ? 1 : 0;
		}
		assertEquals(1, moved);
	}

	@Test
	public void tappingATableRowOpensTheTeamsDetail() throws Exception {
		follow("S26:D2");
		FullscreenActivity activity = launch();
		ListView table = page(activity, 0, com.torririo.finalscore.DivisionListing.class);
		// Clicking the first table row has to start TeamDetailActivity for that team.
		table.performItemClick(table.getAdapter().getView(0, null, table), 0, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeamDetailActivity.class.getName(), intent.getComponent().getClassName());
		TeamRecord team = FinalScoreDataManager.getInstance().getSubscription(0).getTeam(0);

		// The detail activity is built from the captured intent, so it reads the same "team"
		// extra.
		TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, intent).setup().get();
		assertEquals(team.teamName, ((TextView) detail.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) detail.findViewById(R.id.listview);
		assertEquals(team.getResultCount(), list.getAdapter().getCount());
		int outcomes = 0, played = 0;
		for (int i = 0; i < team.getResultCount(); i++) {
			String row = (String) list.getAdapter().getItem(i);
			// Each row contains the home team and ends with the away team. A ScoredResult adds two
			// spaces and the word that OUTCOMES uses.
			assertTrue(row, row.contains(team.getResult(i).homeTeam + " ") && row.endsWith(team.getResult(i).awayTeam
					+ (team.getResult(i) instanceof ScoredResult
							? "  " + new String[] { "Won", "Lost", "Drawn", "" }[((ScoredResult) team.getResult(i)).outcomeFor(team)] : "")));
			played += team.getResult(i) instanceof ScoredResult ? 1 : 0;
			outcomes += row.endsWith("Won") || row.endsWith("Lost") || row.endsWith("Drawn") ? 1 : 0;
		}
		// The team has played at least six matches, and every played row ends with an outcome
		// word.
		assertTrue(played >= 6);
		assertEquals(played, outcomes);
		screenshot(detail, "team.png");
	}

	@Test
	public void adViewsAndClicksAreRecorded() throws Exception {
		follow("S26:D2");
		FullscreenActivity activity = launch();
		// The click adds a click event on top of the view events recorded when the ads loaded.
		FullscreenActivity.getAdView(activity).performClick();
		settle();
		// Runs the stat upload directly instead of waiting for its timer.
		new AdvertTimerTask().run();
		java.util.List<String> stats = new java.util.ArrayList<>();
		for (String post : server.received("AddAdvertStats")) {
			// The JSON array comes after the first line of each captured post.
			org.json.JSONArray posted = new org.json.JSONArray(post.split("\n", 2)[1]);
			for (int i = 0; i < posted.length(); i++)
				stats.add(posted.getJSONObject(i).getInt("EventType") + " " + posted.getJSONObject(i).getString("Value"));
		}
		java.util.Collections.sort(stats);
		// Each sorted entry is "type value": a banner view and a banner click against the page
		// title, and an interstitial view against the provider key.
		assertEquals(Arrays.asList("0 Division 2 Table", "0 FAFULLTIME", "1 Division 2 Table"), stats);
	}

	@Test
	public void withNothingFollowedThePagerIsEmpty() throws Exception {
		FullscreenActivity activity = launch();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// With nothing followed there are no pages and no child views, but billing is still
		// queried.
		assertEquals(0, pager.getAdapter().getCount());
		assertEquals(0, pager.getChildCount());
		assertTrue(billing.calls.contains("fetchBundle inapp"));
	}
}
