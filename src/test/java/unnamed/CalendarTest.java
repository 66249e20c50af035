/*
 * Robolectric tests of calendar sync for a followed division's team. addWithSync runs the setup
 * flow with the sync box ticked or unticked and saves, and after settle() events() reads the
 * calendar provider's events back. editData changes the served match data before a forced reload.
 * The tests check four things: fixtures become events only once; an unchanged reload keeps them;
 * removed and re-dated matches update them; and changing the team, deleting the division or
 * unticking the box clears them. With no visible calendar the box is off and disabled.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.torririo.finalscore.AddDivisionActivity;
import com.torririo.finalscore.R;
import com.torririo.finalscore.SetupActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends SetupTestBase {

	/**
	 * The provider URI of the calendar events table, which events() queries.
	 */
	static final Uri EVENTS = Uri.parse("content://com.android.calendar/events");

	/** The calendar's events, each as "id title start location", by start. */
	static List<String> events() {
		List<String> events = new ArrayList<>();
		// Rows are sorted by dtstart, so index 0 is the earliest event. try-with-resources closes
		// the cursor.
		try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(EVENTS,
				new String[] { "_id", "title", "dtstart", "eventLocation", "calendar_id" }, null, null, "dtstart")) {
			while (c.moveToNext()) {
				// Every event has to sit in calendar 1, the only calendar id that addWithSync
				// expects.
				assertEquals(1, c.getInt(4));
				events.add(c.getLong(0) + " " + c.getString(1) + " " + c.getLong(2) + " " + c.getString(3));
			}
		}
		return events;
	}

	/** Adds the Northern Sunday League's Division 2 with a team, syncing it to the visible calendar or, with sync false, unticking the box. */
	void addWithSync(SetupActivity setup, String team, boolean sync) throws Exception {
		AddDivisionActivity add = add(setup);
		CheckBox box = (CheckBox) add.findViewById(R.id.syncCalendar);
		// The box starts ticked and enabled because a visible calendar exists. One click unticks
		// it when sync is false.
		assertTrue(box.isChecked() && box.isEnabled());
		if (!sync)
			box.performClick();
		assertEquals(Arrays.asList("1"), FinalScoreDataManager.getInstance().getCalendarIds());
		assertEquals("1", ((Spinner) add.findViewById(R.id.calender)).getSelectedItem());
		select((Spinner) add.findViewById(R.id.country), "GB");
		// Searches for "Nor" and picks the first hit.
		pick(add, search(add, false, "Nor"), 0);
		fetchTeams(add);
		select((Spinner) add.findViewById(R.id.team), team);
		save(setup, add);
	}

	JSONArray matches(JSONObject data) throws Exception {
		// Returns the matches of leagues[0].seasons[1].divisions[1] in the served data, the list
		// that editData changes.
		return data.getJSONArray("leagues").getJSONObject(0).getJSONArray("seasons").getJSONObject(1)
				.getJSONArray("divisions").getJSONObject(1).getJSONArray("matches");
	}

	@Test
	public void theTeamsFutureFixturesGoIntoTheCalendarOnce() throws Exception {
		SetupActivity setup = setup(launch());
		addWithSync(setup, "NSL-T1", true);
		setup.onDoneClicked(null);
		settle();
		List<String> events = events();
		// The chosen team starts with four events.
		assertEquals(4, events.size());
		Division division = FinalScoreDataManager.getInstance().getSubscription(0);
		// Picks whichever of the first two fixtures involves the followed team, which should be
		// the earliest event.
		Fixture first = division.getFixture(0).homeTeam.equals("Ashford Athletic") || division.getFixture(0).awayTeam.equals("Ashford Athletic")
				? division.getFixture(0) : division.getFixture(1);
		// An event's title is "home vs. away", its start is the fixture time in milliseconds and
		// its location is the fixture's location.
		assertTrue(events.get(0).endsWith(" " + first.homeTeam + " vs. " + first.awayTeam + " " + first.date.getTime() + " " + first.location));

		FinalScoreDataManager.getInstance().forceReload();
		settle();
		// A reload with unchanged data has to keep the same ids and contents, so no duplicates are
		// added.
		assertEquals(events, events());

		editData(json -> {
			try {
				JSONArray matches = matches(json);
				// Walking backwards means removing index i does not shift the entries that are
				// still to be visited.
				for (int i = matches.length() - 1; i >= 0; i--) {
					JSONObject match = matches.getJSONObject(i);
					// One match is removed and the team's day-10 match moves to day 11.
					if (match.getString("key").equals("NSL26-D2-C2"))
						matches.remove(i);
					else if (match.getInt("day") == 10 && (match.getString("home").equals("NSL-T1") || match.getString("away").equals("NSL-T1")))
						match.put("day", 11);
				}
			} catch (Exception e) { throw new RuntimeException(e); }
		});
		FinalScoreDataManager.getInstance().forceReload();
		settle();
		List<String> now = events();
		// The removal takes the count from 4 to 3. Event 0 stays, event 1 keeps its id (the first
		// token) but changes its text, and event 3 moves up to index 2.
		assertEquals(3, now.size());
		assertEquals(events.get(0), now.get(0));
		String moved = events.get(1).split(" ")[0];
		assertTrue(now.get(1).startsWith(moved + " "));
		assertNotEquals(events.get(1), now.get(1));
		assertEquals(events.get(3), now.get(2));
	}

	@Test
	public void changingTheTeamOrCalendarOrRemovingTheDivisionClearsItsEvents() throws Exception {
		SetupActivity setup = setup(launch());
		addWithSync(setup, "NSL-T1", true);
		setup.onDoneClicked(null);
		settle();
		assertTrue(events().get(0).contains("Ashford Athletic"));

		// Each step restarts and relaunches, so changes are made and read in a fresh session.
		restart();
		setup = setup(launch());
		deleteFirst(setup);
		addWithSync(setup, "NSL-T7", true);
		setup.onDoneClicked(null);
		settle();
		List<String> events = events();
		// Switching to the other team replaces every old event with that team's three.
		assertEquals(3, events.size());
		for (String event : events)
			assertTrue(event, event.contains("Granby Wanderers") && !event.contains("Ashford Athletic"));

		restart();
		setup = setup(launch());
		deleteFirst(setup);
		setup.onDoneClicked(null);
		settle();
		// Deleting the division and adding nothing leaves the calendar empty.
		assertEquals(0, events().size());

		restart();
		addWithSync(setup = setup(launch()), "NSL-T7", true);
		setup.onDoneClicked(null);
		settle();
		assertEquals(3, events().size());
		restart();
		setup = setup(launch());
		deleteFirst(setup);
		// Re-adding with the box unticked still clears the events the deleted division had
		// written.
		addWithSync(setup, "NSL-T7", false);
		setup.onDoneClicked(null);
		settle();
		assertEquals(0, events().size());
	}

	@Test
	public void withNoVisibleCalendarTheSyncBoxIsOffAndDisabled() throws Exception {
		ContentValues hidden = new ContentValues();
		hidden.put("visible", 0);
		// Hides every calendar before launch, so there is none to offer.
		RuntimeEnvironment.getApplication().getContentResolver().update(Uri.parse("content://com.android.calendar/calendars"), hidden, null, null);
		SetupActivity setup = setup(launch());
		AddDivisionActivity add = add(setup);
		CheckBox sync = (CheckBox) add.findViewById(R.id.syncCalendar);
		assertFalse(sync.isChecked());
		assertFalse(sync.isEnabled());
		// The calendar spinner has no entries.
		assertEquals(0, ((Spinner) add.findViewById(R.id.calender)).getAdapter().getCount());
	}
}
