package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONStringer;

/**
 * Moves the current advert stats onto the pending ones, keeps them in the pending file and posts
 * them. The manager deletes the pending file only after a successful post.
 */
final class AdvertTimerTask extends TimerTask {
	
	@Override
	public final void run() {
		FinalScoreDataManager manager = FinalScoreDataManager.getInstance();
		try {
			List pendingStats = manager.readPendingAdvertStats();
			pendingStats.addAll(manager.takeCurrentAdvertStats());
			if (pendingStats.isEmpty())
				return;
			manager.writePendingAdvertStats(pendingStats);
			
			JSONStringer json = new JSONStringer();
			json.array();
			Iterator iter = pendingStats.iterator();
			while (iter.hasNext()) {
				AdvertStat stat = (AdvertStat) iter.next();
				json.object();
				json.key("Key").value(stat.key);
				json.key("Value").value(stat.value);
				json.key("Timestamp").value(stat.timestamp);
				json.key("EventType").value(stat.eventType);
				json.endObject();
			}
			json.endArray();
			manager.sendAdvertStats(json.toString());
		} catch (Exception e) {
			ErrorReporter.getInstance().report(e);
		}
	}
}
