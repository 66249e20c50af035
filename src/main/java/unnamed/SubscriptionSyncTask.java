/*
 * Executor task queued by refreshData for each subscription; syncs that division's calendar
 * through the given context's content resolver. The manager argument is not kept.
 */
package unnamed;

import android.content.Context;

final class SubscriptionSyncTask implements Runnable {
	
	private final Division subscription;
	private final Context context;
	
	SubscriptionSyncTask(FinalScoreDataManager manager, Division subscription, Context context) {
		this.subscription = subscription;
		this.context = context;
	}
	
	@Override
	public final void run() {
		subscription.syncCalendar(context.getContentResolver());
	}
}
