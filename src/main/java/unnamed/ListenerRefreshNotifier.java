/*
 * Runs on the UI thread after a refresh that changed data, calling onDataChanged on each listener
 * registered with the manager.
 */
package unnamed;

import java.util.Iterator;

final class ListenerRefreshNotifier implements Runnable {
	
	private FinalScoreDataManager manager;
	
	ListenerRefreshNotifier(FinalScoreDataManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void run() {
		Iterator iter = manager.listeners.iterator();
		while (iter.hasNext()) {
			SyncListener l = (SyncListener) iter.next();
			l.onDataChanged();
		}
	}
}
