/*
 * Checks the model classes without the app's screens. It covers followed divisions kept across a
 * simulated process restart, table position changes against a previous table, the outcome codes a
 * scored result gives each side, and the season and division ordering and key lookup in league
 * details. Only the first test uses the local server; it relies on restart() from ServerTestBase
 * clearing the manager singleton, so that the second init has to read everything back from
 * storage.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest extends ServerTestBase {

	@Test
	public void followedDivisionsSurviveARestart() throws Exception {
		// A Robolectric activity supplies the context that FinalScoreDataManager.init needs.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FinalScoreDataManager manager = FinalScoreDataManager.init(activity);
		Division first = new Division("Cup", "2026/27", "Division 2", "PROV", "D2");
		first.setSelectedTeamKey("T1");
		first.setSoundKey("Clapping");
		first.setCalendarId("7");
		Division second = new Division("League", "2026/27", "Division 10", "PROV", "D10");
		second.setSelectedTeamKey("T9");
		second.setSoundKey("None");
		// The third division gets no team, sound or calendar, so after the restart only its
		// composite key is compared.
		Division third = new Division("League", "2026/27", "Division 1", "PROV", "D1");
		manager.setSubscriptions(Arrays.asList(first, second, third));
		manager.updateLastImportantMessageId(12);
		// The singleton is dropped here, so the init below builds a new manager from what was
		// stored rather than from memory.
		restart();

		manager = FinalScoreDataManager.init(Robolectric.buildActivity(Activity.class).setup().get());
		// List equality compares each element through Division.equals against the original
		// objects.
		assertEquals(Arrays.asList(first, second), manager.getSubscriptions().subList(0, 2));
		// The composite key joins the provider key and the division key with a bar; "PROV" and
		// "D1" give "PROV|D1".
		assertEquals("PROV|D1", manager.getSubscription(2).getCompositeKey());
		Division read = manager.getSubscription(0);
		assertEquals("Division 2", read.getDivisionName());
		assertEquals("Cup", read.getLeagueName());
		assertEquals("PROV|D2", read.getCompositeKey());
		assertEquals("T1", read.getSelectedTeamKey());
		assertEquals("Clapping", read.getSoundKey());
		assertEquals("7", read.getCalendarId());
		// The second division never had a calendar set, and it reads back as an empty string.
		assertEquals("", manager.getSubscription(1).getCalendarId());
		manager.updateLastImportantMessageId(12);
		// The field is private, so reflection is the only way to check the value after the update.
		java.lang.reflect.Field last = FinalScoreDataManager.class.getDeclaredField("lastImportantMessageId");
		last.setAccessible(true);
		assertEquals(12, last.get(manager));
	}

	/**
	 * Builds a team row with the given key and position and fixed figures (2 played, 4 points).
	 * The single-quoted, unquoted-key text is accepted by org.json's lenient parser.
	 */
	static JSONObject team(String key, int position) throws Exception {
		return new JSONObject("{key:'" + key + "',position:" + position + ",name:'Team " + key + "',played:2,"
				+ "homeFor:3,homeAgainst:1,homeWon:1,homeDrawn:0,homeLost:0,awayFor:1,awayAgainst:1,"
				+ "awayWon:0,awayDrawn:1,awayLost:0,points:4,adjustmentMade:false,resultsAndFixtures:[]}");
	}

	@Test
	public void positionChangeComparesWithThePreviousTable() throws Exception {
		Map previous = new HashMap();
		Map none = new HashMap();
		// The previous table puts A 5th, B 3rd and C 4th.
		previous.put("A", new TeamRecord(team("A", 5), none, none, none));
		previous.put("B", new TeamRecord(team("B", 3), none, none, none));
		previous.put("C", new TeamRecord(team("C", 4), none, none, none));
		// A goes from 5th to 3rd, which gives 1 (moved up); B goes from 3rd to 5th, which gives 2
		// (moved down). C stays at 4th and gives 0, and D is absent from the previous table, which
		// also gives 0.
		assertEquals(1, new TeamRecord(team("A", 3), none, none, previous).getPositionChange());
		assertEquals(2, new TeamRecord(team("B", 5), none, none, previous).getPositionChange());
		assertEquals(0, new TeamRecord(team("C", 4), none, none, previous).getPositionChange());
		assertEquals(0, new TeamRecord(team("D", 1), none, none, previous).getPositionChange());
	}

	static ScoredResult result(String score, String penScore) throws Exception {
		JSONObject json = new JSONObject("{key:'R',type:'L',date:0,home:'Team A',away:'Team B',homeTeamKey:'A',"
				+ "awayTeamKey:'B',location:'Park',competition:'League',postponed:'false'}");
		// Score and penalty score are the only fields that vary; home is team A and away is team
		// B.
		json.put("score", score).put("penScore", penScore);
		return new ScoredResult(json, new HashMap(), null);
	}

	@Test
	public void outcomeReadsScoresPenaltiesAndWalkovers() throws Exception {
		TeamRecord home = new TeamRecord(team("A", 1), new HashMap(), new HashMap(), new HashMap());
		TeamRecord away = new TeamRecord(team("B", 2), new HashMap(), new HashMap(), new HashMap());
		// The outcome codes asserted are 0 for a win, 1 for a loss, 2 for a draw and 3 for a
		// postponed match.
		assertEquals(0, result("2 - 1", "").outcomeFor(home));
		assertEquals(1, result("2 - 1", "").outcomeFor(away));
		assertEquals(2, result("1-1", "").outcomeFor(home));
		// A level score of 1-1 is settled by the 3-4 penalties, so the home side loses and the
		// away side wins.
		assertEquals(1, result("1-1", "3-4").outcomeFor(home));
		assertEquals(0, result("1-1", "3-4").outcomeFor(away));
		// "H-W" counts as a win for the home team and "A-W" as a win for the away team.
		assertEquals(0, result("H-W", "").outcomeFor(home));
		assertEquals(0, result("A-W", "").outcomeFor(away));
		assertEquals(3, result("P-P", "").outcomeFor(home));
		assertEquals(3, result("postponed", "").outcomeFor(home));
	}

	@Test
	public void leagueDataOrdersNumberedNamesAndGivesKeys() throws Exception {
		LeagueData league = new LeagueData(new JSONObject("{name:'League',defaultSeason:'S2',defaultDivision:'D2',"
				+ "seasonList:[{key:'S10',name:'Season 2010'},{key:'S9',name:'Season 2009'}],"
				+ "divisionList:[{key:'D10',name:'Division 10'},{key:'D2',name:'Division 2'},{key:'DP',name:'Premier'}],"
				+ "seasonDivisionKeys:[{skey:'S10',divisions:[{dkey:'D10',sdkey:'S10D10'},{dkey:'D2',sdkey:'S10D2'},"
				+ "{dkey:'DP',sdkey:'S10DP'}]},{skey:'S9',divisions:[{dkey:'D2',sdkey:'S9D2'}]}]}"));
		// The seasons come back as S9 then S10, the reverse of the input order.
		assertEquals(Arrays.asList("S9", "S10"), league.seasons);
		// Numbered names sort by their number, so Division 2 comes before Division 10, and the
		// unnumbered Premier comes last.
		assertEquals(Arrays.asList("D2", "D10", "DP"), league.getDivisions("S10"));
		assertEquals("S10D2", league.getSeasonDivisionKey("S10", "D2"));
		// S9 only holds D2, so D10 has no key there; S1 is not a known season at all, so that
		// lookup also gives null.
		assertNull(league.getSeasonDivisionKey("S9", "D10"));
		assertNull(league.getSeasonDivisionKey("S1", "D2"));
	}
}
