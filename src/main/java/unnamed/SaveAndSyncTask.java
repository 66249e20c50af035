/*
 * Runs after setSubscriptions changes the list: it saves the model, sends the current
 * subscriptions to the server for notifications, then brings calendars in line with the change.
 * Calendar work compares the old and new lists by composite key, so current divisions resync and
 * divisions no longer subscribed have their events cleared.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONStringer;

final class SaveAndSyncTask implements Runnable {
	private FinalScoreDataManager manager;

	SaveAndSyncTask(FinalScoreDataManager manager, List oldList) {
		this.manager = manager;

		this.oldSubscriptions = oldList;
	}

	private final List oldSubscriptions;

	@Override
	public final void run() {
		manager.saveModel();

		try {
			String deviceToken = AppHelper.getDeviceId(manager.activity);
			if (deviceToken != null) {
				JSONStringer json = new JSONStringer();

				json.array();
				Iterator iter = manager.subscriptions.iterator();
				while (iter.hasNext()) {
					Division division = (Division) iter.next();
					json.object();
					json.key("providerKey").value(division.getProviderKey());
					json.key("divisionKey").value(division.getDivisionKey());
					// lastChanged is getLastUpdated divided by 1000, as text; for example, 1500
					// becomes "1.5".
					json.key("lastChanged").value(Double.toString(division.getLastUpdated() / 1000.0));
					json.key("soundKey").value(division.getSoundKey());
					json.endObject();
				}
				json.endArray();

				String url = FinalScoreDataManager.getServerUrl() + "/API/AddNotification?DeviceToken=" + deviceToken + "&IsDebug=FALSE&IsApple=FALSE&OsVer=" + Build.VERSION.RELEASE;
				// The post's outcome is ignored; any failure in this block is reported, and the
				// calendar update below still runs.
				manager.httpPost(url, json.toString().getBytes());

			}
		} catch (Exception e) { ErrorReporter.getInstance().report(e); }

		// Update the calendars
		Map oldMap = new HashMap();

		// Old divisions are keyed by composite key; whatever is left after the next loop was
		// unsubscribed.
		Iterator iter = oldSubscriptions.iterator();
		while (iter.hasNext()) {
			Division division = (Division) iter.next();
			oldMap.put(division.getCompositeKey(), division);
		}

		iter = manager.subscriptions.iterator();
		while (iter.hasNext()) {
			Division division = (Division) iter.next();
			String compositeKey = division.getCompositeKey();
			Division oldDivision = (Division) oldMap.get(compositeKey);
			if (oldDivision != null) {
				oldMap.remove(compositeKey);

				// A changed team or calendar clears the old division's events, found by its own team and
				// calendar, before the resync, so stale entries are not left behind.
				if (!oldDivision.getSelectedTeamKey().equals(division.getSelectedTeamKey()) || !oldDivision.getCalendarId().equals(division.getCalendarId())) {
					oldDivision.clearCalendarEvents(manager.activity.getContentResolver());
				}
			}

			// Every current division resyncs, whether new or kept.
			division.syncCalendar(manager.activity.getContentResolver());
		}

		// Only divisions missing from the new list remain here, so their events are cleared.
		iter = oldMap.values().iterator();
		while (iter.hasNext()) {
			Division division = (Division) iter.next();
			division.clearCalendarEvents(manager.activity.getContentResolver());
		}
	}
}
