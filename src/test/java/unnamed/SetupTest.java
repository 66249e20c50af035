/*
 * Drives the setup screens end to end: launching the app, opening setup and adding divisions by
 * league search and by team search. The helpers come from SetupTestBase, and each test works
 * against the local server from ServerTestBase. The tests check which choices enable the save
 * button, how a followed division is shown, how short or empty searches behave, the dialogs shown
 * when the server fails, and deleting, cancelling and help. Followed divisions are checked through
 * FinalScoreDataManager after Done and after a restart and relaunch.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.torririo.finalscore.AddDivisionActivity;
import com.torririo.finalscore.FeedbackActivity;
import com.torririo.finalscore.FullscreenActivity;
import com.torririo.finalscore.R;
import com.torririo.finalscore.SearchLeagueActivity;
import com.torririo.finalscore.SetupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetupTest extends SetupTestBase {

	@Test
	public void addADivisionInEachModeFollowItAndSeeItPaged() throws Exception {
		FullscreenActivity main = launch();
		SetupActivity setup = setup(main);
		AddDivisionActivity add = add(setup);
		select((Spinner) add.findViewById(R.id.country), "GB");
		pick(add, search(add, false, "Nor"), 0);
		assertEquals("Northern Sunday League", ((TextView) add.findViewById(R.id.league_name)).getText().toString());
		// The season spinner starts on the league's default season, S26.
		assertEquals("S26", ((Spinner) add.findViewById(R.id.season_name)).getSelectedItem());
		select((Spinner) add.findViewById(R.id.division_name), "D10");
		fetchTeams(add);
		select((Spinner) add.findViewById(R.id.team), "NSL-R2");
		Spinner sounds = (Spinner) add.findViewById(R.id.sound);
		select(sounds, "SamGameOn");
		// Choosing a sound plays it through the manager's private SoundPool, which is read by
		// reflection so its shadow can be checked.
		java.lang.reflect.Field pool = FinalScoreDataManager.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		assertTrue(shadowOf((SoundPool) pool.get(FinalScoreDataManager.getInstance())).wasResourcePlayed(R.raw.samgameon));
		save(setup, add);

		add = add(setup);
		select((Spinner) add.findViewById(R.id.country), "GB");
		select((Spinner) add.findViewById(R.id.sport), 2);
		SearchLeagueActivity search = search(add, true, "Cors");
		// The search started with the true flag carried sport 2 as an extra.
		assertEquals(2, request.getExtras().get("sport"));
		// Rows from this search read team / league / division.
		assertEquals(java.util.Arrays.asList("Corsham RFC / County Rugby Union League / Division 1"), rows((ListView) search.findViewById(R.id.listview)));
		pick(add, search, 0);
		// Picking a team row fills in the team key without a separate team fetch.
		assertEquals("CRU-T3", AddDivisionActivity.getTeamKey(add));
		save(setup, add);

		ListView list = (ListView) setup.findViewById(R.id.listview);
		// The setup list shows league / division / season name, in the order the divisions were
		// added.
		assertEquals(java.util.Arrays.asList("Northern Sunday League / Division 10 / 2026/27",
				"County Rugby Union League / Division 1 / 2026/27"), rows(list));
		screenshot(setup, "setup.png");
		// Done hands the list to the manager; settle() waits for the background work that follows.
		setup.onDoneClicked(null);
		settle();
		assertEquals(2, FinalScoreDataManager.getInstance().getSubscriptionCount());
		assertEquals("SamGameOn", FinalScoreDataManager.getInstance().getSubscription(0).getSoundKey());

		// After the restart, the new launch reads the followed divisions from storage and
		// refreshes them.
		restart();
		main = launch();
		// Following two divisions gives six pages in the pager.
		assertEquals(6, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
		assertEquals("Division 10", FinalScoreDataManager.getInstance().getSubscription(0).getDivisionName());
		assertEquals("CRU-T3", FinalScoreDataManager.getInstance().getSubscription(1).getSelectedTeamKey());
		// The rugby division has been loaded by the launch's refresh, so its teams are present.
		assertEquals(4, FinalScoreDataManager.getInstance().getSubscription(1).getTeamCount());
	}

	@Test
	public void aFollowedDivisionIsDisabledAndSaveWaitsForEveryChoice() throws Exception {
		SetupActivity setup = setup(launch());
		AddDivisionActivity add = add(setup);
		select((Spinner) add.findViewById(R.id.country), "GB");
		pick(add, search(add, false, "Nor"), 0);
		fetchTeams(add);
		select((Spinner) add.findViewById(R.id.team), "NSL-T5");
		// This first add took the league's default division, D2.
		save(setup, add);

		add = add(setup);
		View saveButton = add.findViewById(R.id.save);
		// Save stays disabled until every choice has been made.
		assertFalse(saveButton.isEnabled());
		select((Spinner) add.findViewById(R.id.country), "GB");
		pick(add, search(add, false, "Northern"), 0);
		Spinner divisions = (Spinner) add.findViewById(R.id.division_name);
		android.widget.ListAdapter adapter = (android.widget.ListAdapter) divisions.getAdapter();
		assertEquals(java.util.Arrays.asList("D2", "D10", "D1"), java.util.Arrays.asList(adapter.getItem(0), adapter.getItem(1), adapter.getItem(2)));
		// D2 is already followed, so its entry is disabled and drawn in light grey, while the
		// others are black.
		assertFalse(adapter.isEnabled(0));
		assertTrue(adapter.isEnabled(1));
		TextView row = (TextView) divisions.getAdapter().getDropDownView(0, null, divisions);
		assertEquals(android.graphics.Color.LTGRAY, row.getCurrentTextColor());
		assertEquals(android.graphics.Color.BLACK, ((TextView) divisions.getAdapter().getDropDownView(1, row, divisions)).getCurrentTextColor());
		assertFalse(saveButton.isEnabled());
		select((Spinner) add.findViewById(R.id.season_name), "S25");
		// The spinner's adapter is read again after the season changes.
		assertTrue(((android.widget.ListAdapter) divisions.getAdapter()).isEnabled(1));
		select(divisions, "D1");
		// A season and division alone do not enable save; a team must be chosen too.
		assertFalse(saveButton.isEnabled());
		fetchTeams(add);
		select((Spinner) add.findViewById(R.id.team), "NSL-P2");
		assertTrue(saveButton.isEnabled());
		select((Spinner) add.findViewById(R.id.country), "IE");
		// Changing the country clears the choices, so save goes back to disabled.
		assertFalse(saveButton.isEnabled());
	}

	@Test
	public void shortTextAsksNothingAndNoMatchSaysSo() throws Exception {
		AddDivisionActivity add = add(setup(launch()));
		select((Spinner) add.findViewById(R.id.country), "IE");
		// The server is stopped so that any request would fail and show a dialog; no dialog and an
		// empty list after "Du" show that two letters start no search.
		server.stop();
		touch(add.findViewById(R.id.league_name), MotionEvent.ACTION_DOWN);
		SearchLeagueActivity search = Robolectric.buildActivity(SearchLeagueActivity.class,
				shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
		EditText text = (EditText) search.findViewById(R.id.searchText);
		ListView list = (ListView) search.findViewById(R.id.listview);
		text.setText("Du");
		// The pause gives any delayed search time to fire before the check.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, list.getAdapter().getCount());

		server.start();
		// The app is pointed at the restarted server again before the next search.
		server.pointAppHere();
		text.setText("Dux");
		until(() -> list.getAdapter().getCount() > 0);
		assertEquals(java.util.Arrays.asList("League search using 'Dux' produced no results."), rows(list));
		// The row saying a search found nothing cannot be selected.
		assertFalse(list.getAdapter().isEnabled(0));
		text.setText("Dublin dis");
		// The test waits until the search result replaces the earlier rows, since the search runs
		// in the background.
		until(() -> list.getAdapter().getCount() == 1 && list.getAdapter().isEnabled(0));
		assertEquals(java.util.Arrays.asList("Dublin District League"), rows(list));
	}

	@Test
	public void serverFailuresDuringSearchAndLeagueLoadShowDialogs() throws Exception {
		AddDivisionActivity add = add(setup(launch()));
		select((Spinner) add.findViewById(R.id.country), "GB");
		SearchLeagueActivity search = search(add, false, "Nor");
		// The search has already returned, so only the league load that follows the pick fails.
		// The league name stays empty and save stays disabled.
		server.stop();
		pick(add, search, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("There was a problem loading the league. Please try again later.", shadowOf(dialog).getMessage().toString());
		assertEquals("", ((TextView) add.findViewById(R.id.league_name)).getText().toString());
		assertFalse(add.findViewById(R.id.save).isEnabled());
		dialog.dismiss();

		// A search with the server down shows the Problem dialog instead of results.
		search = search(add, false, "Cou");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("There was a problem loading data from the server."));
		assertEquals("Problem", shadowOf(dialog).getTitle().toString());
		dialog.dismiss();

		server.start();
		server.pointAppHere();
		editData(json -> {
			try {
				// Removing the matches from this division makes loading the rugby division picked
				// below fail even though the server is up.
				json.getJSONArray("leagues").getJSONObject(1).getJSONArray("seasons").getJSONObject(1)
						.getJSONArray("divisions").getJSONObject(0).remove("matches");
			} catch (Exception e) { throw new RuntimeException(e); }
		});
		select((Spinner) add.findViewById(R.id.sport), 2);
		pick(add, search(add, true, "Cors"), 0);
		// The current dialog is copied into a local so the lambda can capture it, and the wait
		// ends once a newer dialog appears from the background load.
		AlertDialog before = dialog;
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		assertEquals("There was a problem loading the league. Please try again later.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(add.findViewById(R.id.save).isEnabled());
	}

	@Test
	public void deleteCancelAndHelp() throws Exception {
		SetupActivity setup = setup(launch());
		// Adds two divisions: the football league found by "Nor", and the rugby league found by
		// "Cou" with sport 2.
		for (String text : new String[] { "Nor", "Cou" }) {
			AddDivisionActivity add = add(setup);
			select((Spinner) add.findViewById(R.id.country), "GB");
			if (text.equals("Cou"))
				select((Spinner) add.findViewById(R.id.sport), 2);
			pick(add, search(add, false, text), 0);
			fetchTeams(add);
			select((Spinner) add.findViewById(R.id.team), text.equals("Nor") ? "NSL-T5" : "CRU-T1");
			save(setup, add);
		}
		ListView list = (ListView) setup.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());

		AddDivisionActivity add = add(setup);
		((View) add.findViewById(R.id.save).getParent()).getTouchables().get(0).performClick();
		assertTrue(add.isFinishing());
		// The result is passed back to setup by hand, because the test activities are not linked
		// the way a real launch would link them.
		shadowOf(setup).receiveResult(new Intent(setup.getBaseContext(), AddDivisionActivity.class), shadowOf(add).getResultCode(), null);
		assertEquals(2, list.getAdapter().getCount());

		// Deleting the first row removes the football division, leaving only the rugby one.
		assertTrue(deleteFirst(setup));
		assertEquals(java.util.Arrays.asList("County Rugby Union League / Division 1 / 2026/27"), rows(list));
		setup.onDoneClicked(null);
		settle();
		assertEquals("CRU-T1", FinalScoreDataManager.getInstance().getSubscription(0).getSelectedTeamKey());
		assertEquals(1, FinalScoreDataManager.getInstance().getSubscriptionCount());

		// No restart happens here, so the relaunch keeps the same manager and its single
		// subscription.
		setup = setup(launch());
		setup.onHelpClicked(null);
		FeedbackActivity help = next(setup, FeedbackActivity.class);
		// The help screen's first text view starts with the setup guidance.
		assertTrue(MainScreenTest.find(help.getWindow().getDecorView(), TextView.class).getText().toString().startsWith("Follow a division"));
		help.onBackClicked(null);
		assertTrue(help.isFinishing());
	}
}
