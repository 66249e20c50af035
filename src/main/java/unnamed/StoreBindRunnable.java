/*
 * Binds the store activity to the Play Store's in-app billing service, creating the service if
 * needed. The activity's service connection receives the binder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torririo.finalscore.StoreActivity;

public final class StoreBindRunnable implements Runnable
{
	private StoreActivity activity;
	
	public StoreBindRunnable(StoreActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		activity.bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), activity.serviceConnection, Context.BIND_AUTO_CREATE);
	}
}
