/*
 * Helpers that let Robolectric tests walk from the main screen into Setup, open the add-division
 * screen, search for a league or team, pick a row and save, much as a user would. Each screen is
 * opened by taking the intent the previous activity started and building that activity with
 * setup(). Results are handed back by hand with receiveResult. The search request intent is kept
 * in the shared field request, so search must run before pick. Background work is waited for with
 * until, which keeps idling the main looper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import com.torririo.finalscore.AddDivisionActivity;
import com.torririo.finalscore.FullscreenActivity;
import com.torririo.finalscore.R;
import com.torririo.finalscore.SearchLeagueActivity;
import com.torririo.finalscore.SetupActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives Setup, adding a division and the search as a user would. */
public abstract class SetupTestBase extends ServerTestBase {

	/**
	 * Polls up to 1000 times, idling the main looper and sleeping 10 ms each time, so roughly ten
	 * seconds plus idle time. Work on other threads finishes in real time, but its posted
	 * callbacks run only when the looper is idled. A last idle and assert fail the test if the
	 * condition still does not hold.
	 */
	static void until(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Sends one event of the given action at (1, 1) inside the view, with both its down time and
	 * event time set to now.
	 */
	static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
	}

	/**
	 * Takes the next activity started from `from` off Robolectric's queue, checks it targets the
	 * expected class, and builds that activity from the same intent so it gets the extras the app
	 * put in.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Selects every matching index, so with duplicate items the last match wins. The idle lets
	 * selection listeners run. The assertion fails if the item is not in the adapter at all.
	 */
	static void select(Spinner spinner, Object item) {
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			if (spinner.getAdapter().getItem(i).equals(item))
				spinner.setSelection(i);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(item, spinner.getSelectedItem());
	}

	/**
	 * Renders each row with no view to reuse. A two-line row becomes "text1 / text2", with each
	 * CRLF in text2 turned into " / ", so "League" and "Season\r\nDivision" give "League / Season
	 * / Division". Any other row gives the text of the first TextView found in it.
	 */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(row instanceof TwoLineListItem ? ((TwoLineListItem) row).getText1().getText() + " / "
					+ ((TwoLineListItem) row).getText2().getText().toString().replace("\r\n", " / ")
					: MainScreenTest.find(row, TextView.class).getText().toString());
		}
		return rows;
	}

	/**
	 * Clicks each touchable Button labelled "Setup", then requires that the next started activity
	 * is SetupActivity.
	 */
	SetupActivity setup(FullscreenActivity main) {
		for (View button : main.getWindow().getDecorView().getTouchables()) {
			if (button instanceof android.widget.Button && ((TextView) button).getText().toString().equals("Setup"))
				button.performClick();
		}
		return next(main, SetupActivity.class);
	}

	/**
	 * Passes a null view, and builds the add screen from the intent Setup started for a result.
	 */
	AddDivisionActivity add(SetupActivity setup) {
		setup.onAddClicked(null);
		Intent intent = shadowOf(setup).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(AddDivisionActivity.class, intent).setup().get();
	}

	/**
	 * The intent the add screen started the search with, set by search and reused by pick to
	 * deliver the search's result.
	 */
	Intent request;

	/** Searches from the league field and picks the first row; returns the search screen. */
	SearchLeagueActivity search(AddDivisionActivity add, boolean teams, String text) throws Exception {
		// A touch-down on the league field makes the add screen start the search for a result.
		touch(add.findViewById(R.id.league_name), MotionEvent.ACTION_DOWN);
		request = shadowOf(add).getNextStartedActivityForResult().intent;
		SearchLeagueActivity search = Robolectric.buildActivity(SearchLeagueActivity.class, request).setup().get();
		if (teams)
			search.findViewById(R.id.teamSearch).performClick();
		// Remembers the latest dialog so that the wait below can tell a newly shown error dialog
		// from an earlier one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) search.findViewById(R.id.searchText)).setText(text);
		ListView list = (ListView) search.findViewById(R.id.listview);
		// Returns once results are listed or a new dialog appears, so searches that fail do not
		// wait out the full timeout.
		until(() -> list.getAdapter().getCount() > 0 || ShadowAlertDialog.getLatestAlertDialog() != before);
		return search;
	}

	void pick(AddDivisionActivity add, SearchLeagueActivity search, int row) throws Exception {
		ListView list = (ListView) search.findViewById(R.id.listview);
		// Clicks the row at the given position with id 0; the search screen must then finish with
		// its result.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
		assertTrue(search.isFinishing());
		shadowOf(add).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		Spinner seasons = (Spinner) add.findViewById(R.id.season_name);
		// Waits until the season spinner no longer shows the hint adapter. Any dialog, even one
		// shown before, also ends this wait at once.
		until(() -> !(seasons.getAdapter() instanceof HintAdapter) || ShadowAlertDialog.getLatestAlertDialog() != null);
		// Then waits until the add screen reports it is no longer loading.
		until(() -> !AddDivisionActivity.isLoading(add));
	}

	/** Picks the team, then saves and hands the new division back to Setup. */
	void save(SetupActivity setup, AddDivisionActivity add) throws Exception {
		assertTrue(add.findViewById(R.id.save).isEnabled());
		add.findViewById(R.id.save).performClick();
		assertTrue(add.isFinishing());
		// Setup gets the result as an answer to a new intent naming AddDivisionActivity, carrying
		// the code and data the add screen finished with.
		shadowOf(setup).receiveResult(new Intent(setup.getBaseContext(), AddDivisionActivity.class), shadowOf(add).getResultCode(),
				shadowOf(add).getResultIntent());
	}

	void fetchTeams(AddDivisionActivity add) throws Exception {
		Spinner teams = (Spinner) add.findViewById(R.id.team);
		// A touch-up on the team spinner starts the team fetch; it is done once the spinner's
		// adapter is swapped for AddDivisionSpinnerAdapter.
		touch(teams, MotionEvent.ACTION_UP);
		until(() -> teams.getAdapter() instanceof AddDivisionSpinnerAdapter);
	}

	/** Deletes the first division from the long-press menu. */
	static boolean deleteFirst(SetupActivity setup) {
		// Menu info for list position 0 with id 0 and no target view, which stands for the first
		// division.
		android.view.ContextMenu.ContextMenuInfo first = new android.widget.AdapterView.AdapterContextMenuInfo(null, 0, 0);
		// The menu item has the delete id and returns that menu info, as a long-press would. The
		// result is what onContextItemSelected returns.
		return setup.onContextItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.delete) {
			@Override
			public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
				return first;
			}
		});
	}
}
