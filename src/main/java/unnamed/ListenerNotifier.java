/*
 * Posted to the UI thread by notifyListeners; tells every listener in the given snapshot that a
 * sync has ended. The manager argument is not kept.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class ListenerNotifier implements Runnable {
	
	private final List listeners;
	
	ListenerNotifier(FinalScoreDataManager manager, List listeners) {
		this.listeners = listeners;
	}
	
	@Override
	public final void run() {
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			SyncListener l = (SyncListener) iter.next();
			l.onSyncEnd();
		}
	}
}
