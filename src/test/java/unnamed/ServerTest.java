/*
 * Drives FinalScoreDataManager against the local scores server that ServerTestBase sets up for
 * each test. Most tests follow the same steps: start() creates an activity and inits the manager,
 * follow() subscribes to one division, and refresh() forces a reload and waits for it through
 * settle(). editData changes the server file between refreshes to show how changes are marked.
 * Other tests check what the manager posts to the server, read back with server.received. The
 * activity field is shared, so a test can check dialogs and whether the activity is finishing.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ServerTest extends ServerTestBase {

	/**
	 * The activity from the latest start(); it is later used for finishing checks, the files
	 * directory and the device id.
	 */
	Activity activity;

	FinalScoreDataManager start() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		return FinalScoreDataManager.init(activity);
	}

	/** Follows Division 2 of the 2026/27 season, as Setup does with the league's details. */
	Division follow(FinalScoreDataManager manager) throws Exception {
		// The season and division names are read from the league details the server returns, so
		// the Division matches what the server knows.
		LeagueData league = manager.getLeagueDetails("NSL", "FAFULLTIME");
		Division division = new Division("Northern Sunday League", league.getSeasonName("S26"), league.getDivisionName("D2"),
				"FAFULLTIME", league.getSeasonDivisionKey("S26", "D2"));
		division.setSelectedTeamKey("NSL-T1");
		division.setSoundKey("Clapping");
		manager.setSubscriptions(Arrays.asList(division));
		// Setting subscriptions posts them to the server in the background; waiting here makes
		// sure the post has arrived before callers check it.
		settle();
		return division;
	}

	static FinalScoreDataManager refresh(FinalScoreDataManager manager) throws Exception {
		// forceReload queues work on the manager's executor, and settle() waits for that work and
		// for what it posts to the main looper.
		manager.forceReload();
		settle();
		return manager;
	}

	/**
	 * Flattens everything stored for a division into one string: its name and last-updated time,
	 * each team's figures with its result keys, then the fixtures and the results. Two loads can
	 * then be compared with a single assertEquals, and any difference shows up in the failure
	 * message.
	 */
	static String figures(Division division) {
		StringBuilder s = new StringBuilder(division.getDivisionName() + " " + division.getLastUpdated());
		for (int i = 0; i < division.getTeamCount(); i++) {
			TeamRecord t = division.getTeam(i);
			s.append("\n").append(Arrays.asList(t.key, t.teamName, t.position, t.played, t.homeFor, t.homeAgainst, t.homeWon,
					t.homeDrawn, t.homeLost, t.awayFor, t.awayAgainst, t.awayWon, t.awayDrawn, t.awayLost, t.points, t.adjustmentMade));
			for (int j = 0; j < t.getResultCount(); j++)
				s.append(" ").append(t.getResult(j).key);
		}
		for (int i = 0; i < division.getFixtureCount(); i++) {
			Fixture f = division.getFixture(i);
			s.append("\n").append(Arrays.asList(f.key, f.type, f.date, f.homeTeam, f.awayTeam, f.location));
		}
		for (int i = 0; i < division.getResultCount(); i++) {
			ScoredResult r = division.getResult(i);
			s.append("\n").append(Arrays.asList(r.key, r.date, r.homeTeam, r.awayTeam, r.score, r.penScore));
		}
		return s.toString();
	}

	@Test
	public void refreshFillsCountriesAndDivisionsAndTheRefreshedDivisionSurvivesARestart() throws Exception {
		FinalScoreDataManager manager = start();
		follow(manager);
		refresh(manager);
		assertTrue(manager.isServerOk());
		// The countries come back in the order the server data gives, IE before GB.
		assertEquals(Arrays.asList("IE", "GB"), manager.getCountryCodes());
		assertEquals(Arrays.asList(1, 2), manager.getSportsForCountry("GB"));
		assertEquals(Arrays.asList(1), manager.getSportsForCountry("IE"));

		Division division = manager.getSubscription(0);
		// These counts come from the server data file for Division 2 of season S26.
		assertEquals(12, division.getTeamCount());
		assertEquals(19, division.getFixtureCount());
		assertEquals(38, division.getResultCount());
		TeamRecord top = division.getTeam(0);
		assertEquals(1, top.position);
		assertEquals(6, top.played);
		// Points follow 3 per win plus 1 per draw; for example, 4 wins and 1 draw give 13.
		assertEquals(top.points, 3 * top.getTotalWon() + top.getTotalDrawn());
		assertTrue(top.points >= division.getTeam(1).points);
		// On a first load nothing counts as changed, so the change state is 0.
		assertEquals(0, division.getFixture(0).getChangeState());
		// Fixtures run from the earliest date and results from the latest, so the first and last
		// entries in each list bound the others.
		assertTrue(division.getFixture(0).date.before(division.getFixture(18).date));
		assertTrue(division.getResult(0).date.after(division.getResult(37).date));
		assertEquals("Ashford Athletic", division.getTeamName("NSL-T1"));
		String before = figures(division);

		// After the restart, start() builds a new manager with no server round trip before the
		// comparison, so the figures must come from storage exactly as stored.
		restart();
		manager = start();
		assertEquals(before, figures(manager.getSubscription(0)));
		assertEquals("NSL-T1", manager.getSubscription(0).getSelectedTeamKey());
	}

	@Test
	public void refreshAfterADataEditMarksChanges() throws Exception {
		// The data is refreshed once before following, so the division's first load and the change
		// marking that follows both work from server data.
		FinalScoreDataManager manager = refresh(start());
		follow(manager);
		refresh(manager);
		Division division = manager.getSubscription(0);
		// The team keys in table order; each key's index plus one is its position before the edit.
		List<String> positions = new ArrayList<>();
		for (int i = 0; i < division.getTeamCount(); i++)
			positions.add(division.getTeam(i).key);

		editData(json -> {
			try {
				JSONArray matches = json.getJSONArray("leagues").getJSONObject(0).getJSONArray("seasons").getJSONObject(1)
						.getJSONArray("divisions").getJSONObject(1).getJSONArray("matches");
				// Matches at indexes 36 to 41 are the ones whose keys the result check below
				// expects as M37 to M42.
				for (int i = 36; i < 42; i++)  // the next round is played: the top team loses
					matches.getJSONObject(i).put("score", positions.indexOf(matches.getJSONObject(i).getString("home")) == 0 ? "0-5" : "5-0");
				// Moving the day of an unplayed match should mark that fixture as changed (state
				// 2).
				matches.getJSONObject(42).put("day", 5);
				// A fixture that was not there before should be marked as new (state 1).
				matches.put(new JSONObject("{key:'NEW1',day:30,home:'NSL-T1',away:'NSL-T2',type:'C'}"));
			} catch (Exception e) { throw new RuntimeException(e); }
		});
		refresh(manager);
		division = manager.getSubscription(0);
		// 19 fixtures minus the 6 now played plus NEW1 gives 14, and 38 results plus 6 gives 44.
		assertEquals(14, division.getFixtureCount());
		assertEquals(44, division.getResultCount());
		for (int i = 0; i < division.getResultCount(); i++) {
			String key = division.getResult(i).key;
			// Only the six newly played matches carry state 1; older results stay at 0.
			assertEquals(key, key.matches("NSL26-D2-M(3[7-9]|4[0-2])") ? 1 : 0, division.getResult(i).getChangeState());
		}
		for (int i = 0; i < division.getFixtureCount(); i++) {
			Fixture f = division.getFixture(i);
			assertEquals(f.key, f.key.equals("NEW1") ? 1 : f.key.equals("NSL26-D2-M43") ? 2 : 0, f.getChangeState());
		}
		boolean up = false, down = false;
		for (int i = 0; i < division.getTeamCount(); i++) {
			TeamRecord t = division.getTeam(i);
			int was = positions.indexOf(t.key) + 1;
			// A team whose old position number is higher than its new one has moved up and gives
			// 1; a lower old number means it moved down and gives 2.
			assertEquals(t.key, was > t.position ? 1 : was < t.position ? 2 : 0, t.getPositionChange());
			up |= t.getPositionChange() == 1;
			down |= t.getPositionChange() == 2;
		}
		// This proves the edit really moved teams both up and down, so the position checks above
		// were not all trivially 0.
		assertTrue(up && down);
	}

	@Test
	public void importantMessagesShowOnlyAfterTheFirstCheck() throws Exception {
		FinalScoreDataManager manager = refresh(start());
		// The messages already on the server at the first check are not treated as important, and
		// a second check with no new ones still shows none.
		assertFalse(manager.hasImportantMessages());
		refresh(manager);
		assertFalse(manager.hasImportantMessages());
		editData(json -> {
			try {
				json.getJSONArray("messages").put(new JSONObject("{id:3,message:'Third'}")).put(new JSONObject("{id:4,message:'Fourth'}"));
			} catch (Exception e) { throw new RuntimeException(e); }
		});
		refresh(manager);
		assertTrue(manager.hasImportantMessages());
		// Only the messages added after the first check are reported, in id order, and the message
		// map is keyed by those ids.
		assertEquals(Arrays.asList(3, 4), manager.getImportantMessageIds());
		assertEquals("Fourth", manager.getImportantMessages().get(4));
	}

	@Test
	public void oldClientAndUnreachableServerShowTheirMessages() throws Exception {
		editData(json -> {
			// A minimum version of 1.2 is above the version the app reports (1.0 in the crash
			// report test), so the server is refused.
			try { json.put("minimumVersion", "1.2"); } catch (Exception e) { throw new RuntimeException(e); }
		});
		FinalScoreDataManager manager = refresh(start());
		assertFalse(manager.isServerOk());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Update needed", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("This version of the app is no longer supported."));
		// The positive button on the update dialog finishes the activity; idling the looper runs
		// the click's posted work.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		// With the server stopped, the refresh cannot connect and shows the unavailable dialog.
		// The activity stays open after that dialog's button is pressed.
		server.stop();
		manager = refresh(start());
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error", shadowOf(dialog).getTitle().toString());
		assertEquals("FinalScore Server is currently unavailable.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// The server is started again before the test ends.
		server.start();
	}

	@Test
	public void searchesAndLeagueDetailsComeFromTheData() throws Exception {
		FinalScoreDataManager manager = start();
		// The arguments are search text, sport number and country code. All three filter the
		// results, so sport 2 or country IE find nothing for "nor". No refresh is needed before
		// searching.
		List leagues = manager.searchLeagues("nor", 1, "GB");
		assertEquals(1, leagues.size());
		assertEquals("Northern Sunday League", ((JSONObject) leagues.get(0)).getString("leagueName"));
		assertEquals("FAFULLTIME", ((JSONObject) leagues.get(0)).getString("providerKey"));
		assertEquals(0, manager.searchLeagues("nor", 2, "GB").size());
		assertEquals(0, manager.searchLeagues("nor", 1, "IE").size());
		List teams = manager.searchTeams("Rov", 1, "GB");
		List<String> names = new ArrayList<>();
		for (Object team : teams)
			names.add(((JSONObject) team).getString("teamName") + "/" + ((JSONObject) team).getString("divisionKey"));
		// Each row is the team name and its division key, in the order the server returns them.
		assertEquals(Arrays.asList("Radley Rovers/D1", "Bramley Rovers/D2", "Langley Rovers/D2"), names);
		assertEquals("NSL-T2", ((JSONObject) teams.get(1)).getString("teamKey"));
		assertEquals("S26", ((JSONObject) teams.get(1)).getString("seasonKey"));

		LeagueData league = manager.getLeagueDetails("CRU", "RUGBYUNION");
		assertEquals(Arrays.asList("R25", "R26"), league.seasons);
		assertEquals(Arrays.asList("D1", "D3"), league.getDivisions("R26"));
		assertEquals("Division 3", league.getDivisionName("D3"));
		// A league code under a provider that does not hold it gives null rather than an empty
		// LeagueData.
		assertNull(manager.getLeagueDetails("CRU", "FAI"));
	}

	@Test
	public void setSubscriptionsPostsTheFollowedList() throws Exception {
		FinalScoreDataManager manager = start();
		Division division = follow(manager);
		// server.received returns the bodies posted to the named endpoint; the one follow() gives
		// exactly one.
		List<String> posts = server.received("AddNotification");
		assertEquals(1, posts.size());
		assertTrue(posts.get(0).startsWith("DeviceToken=" + AppHelper.getDeviceId(activity)));
		// The body holds the device token on its first line and the JSON array after it. Splitting
		// with a limit of 2 keeps the JSON in one piece even if it contains newlines.
		JSONObject posted = new JSONArray(posts.get(0).split("\n", 2)[1]).getJSONObject(0);
		assertEquals("FAFULLTIME", posted.getString("providerKey"));
		assertEquals(division.getDivisionKey(), posted.getString("divisionKey"));
		assertEquals("Clapping", posted.getString("soundKey"));
	}

	@Test
	public void advertStatsArePostedAndKeptWhenThePostFails() throws Exception {
		FinalScoreDataManager manager = start();
		File pending = new File(activity.getFilesDir(), "PendingAdvertStats.dat");
		manager.trackAdvertView("ADMOB", "GB");
		manager.trackAdvertClick("ADMOB", "GB");
		// This third event, a view with no country, does not add a third entry to the post checked
		// below.
		manager.trackAdvertView("ADMOB", null);
		// The tracking calls do their work on the manager's executor, so they must finish before
		// the timer task reads what is pending.
		settle();
		// The timer task is run directly instead of waiting for its schedule.
		new AdvertTimerTask().run();
		JSONArray posted = new JSONArray(server.received("AddAdvertStats").get(0).split("\n", 2)[1]);
		assertEquals(2, posted.length());
		assertEquals(new HashSet(Arrays.asList(0, 1)), new HashSet(Arrays.asList(posted.getJSONObject(0).getInt("EventType"),
				posted.getJSONObject(1).getInt("EventType"))));
		assertEquals("GB", posted.getJSONObject(0).getString("Value"));
		// A successful post leaves no pending stats file behind.
		assertFalse(pending.exists());

		server.stop();
		// With the server stopped, the post of this dismiss fails, and the event is kept in the
		// pending file for a later try.
		manager.trackAdvertDismiss("ADMOB", "IE");
		settle();
		new AdvertTimerTask().run();
		assertTrue(pending.exists());
		assertEquals(1, manager.readPendingAdvertStats().size());
		server.start();
	}

	@Test
	public void aReportedErrorArrivesAsACrashReport() throws Exception {
		start();
		ErrorReporter.getInstance().report(new IllegalStateException("Broken table"));
		// The report is not sent through the manager's executor, so settle() cannot wait for it;
		// instead the test polls for up to 5 seconds (500 rounds of 10 ms).
		for (int i = 0; i < 500 && server.received("CrashReport").isEmpty(); i++)
			Thread.sleep(10);
		JSONObject report = new JSONObject(server.received("CrashReport").get(0).split("\n", 2)[1]);
		assertTrue(report.getString("StackTrace").contains("IllegalStateException: Broken table"));
		// The crash report carries the app's version, here "1.0".
		assertEquals("1.0", report.getString("Version"));
	}
}
