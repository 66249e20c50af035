package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Runnable posted to the main looper holding a copy of a division's listener list; running it
 * steps once through each entry.
 */
final class DivisionListenerNotifier implements Runnable {
	public final void run() {
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			iterator.next();
		}
	}

	private final List items;

	DivisionListenerNotifier(Division division, List list) {
		items = list;
	}
}
