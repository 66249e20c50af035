/*
 * Fills the store screen's product list. The store's service connection posts it to the UI thread
 * once details are stored.
 */
package unnamed;

import com.torririo.finalscore.StoreActivity;

final class StoreRefreshRunnable implements Runnable
{
	private StoreServiceConnection storeListener;
	
	StoreRefreshRunnable(StoreServiceConnection storeServiceConnection)
	{
		storeListener = storeServiceConnection;
	}
	
	@Override
	public final void run()
	{
		StoreActivity.populateProducts(storeListener.activity);
	}
}
