/*
 * Runs on the UI thread when refreshData begins, calling onSyncStart on each listener registered
 * with the manager.
 */
package unnamed;

import java.util.Iterator;

final class ListenerStartNotifier implements Runnable {
	
	private FinalScoreDataManager manager;
	
	ListenerStartNotifier(FinalScoreDataManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void run() {
		Iterator iter = manager.listeners.iterator();
		while (iter.hasNext()) {
			SyncListener l = (SyncListener) iter.next();
			l.onSyncStart();
		}
	}
}
