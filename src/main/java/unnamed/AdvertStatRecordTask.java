/*
 * Adds one advert event to the manager's in-memory stat list. It then rewrites
 * CurrentAdvertStats.dat with the whole list, all while holding a lock on that list, which
 * takeCurrentAdvertStats also holds.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

final class AdvertStatRecordTask implements Runnable {
	
	private FinalScoreDataManager manager;
	
	private final long timestamp;
	private final String key;
	private final String value;
	private final int eventType;
	
	AdvertStatRecordTask(FinalScoreDataManager manager, long timestamp, String key, String value, int eventType) {
		this.manager = manager;
		this.timestamp = timestamp;
		this.key = key;
		this.value = value;
		this.eventType = eventType;
	}
	
	@Override
	public final void run() {
		synchronized(manager.advertStats) {
			try {
				long uniqueTimestamp = timestamp;
				AdvertStat stat = new AdvertStat(key, value, uniqueTimestamp, eventType);
				// List.contains uses AdvertStat's equals. While an equal stat exists, the
				// timestamp goes up by one (for example 1000, then 1001) until none matches.
				while (manager.advertStats.contains(stat)) {
					stat = new AdvertStat(key, value, ++uniqueTimestamp, eventType);
				}
				// The stat is added before the write, so a failed write still leaves it in memory;
				// any error is reported, not thrown.
				manager.advertStats.add(stat);
				
				File file = new File(manager.activity.getFilesDir(),"CurrentAdvertStats.dat");
				
				DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
				try {
					AdvertStat.writeList(dos, manager.advertStats);
					dos.flush();
				} finally {
					dos.close();
				}
			} catch(Exception e) {
				ErrorReporter.getInstance().report(e);
			}
		}
	}
}
