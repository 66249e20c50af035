/*
 * Posted by setSubscriptions after the list changes; calls onSubscriptionsChanged on each listener
 * in the snapshot taken then. The manager argument goes unused.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

final class ListenerUpdateNotifier implements Runnable {
	
	private final List listeners;
	
	ListenerUpdateNotifier(FinalScoreDataManager manager, List listeners) {
		this.listeners = listeners;
	}
	
	@Override
	public final void run() {
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			SyncListener l = (SyncListener) iter.next();
			l.onSubscriptionsChanged();
		}
	}
}
