/*
 * Loads product details once the billing service connects. It stores cu.a's result for the binder
 * as the store's billing service and calls fetchBundle for "inapp" items. It then asks
 * submitBundle for details of the single item "advertising.none". The reply bundle is kept when
 * its response code is 0 and replaced by null otherwise. On disconnect the service reference is
 * cleared.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.torririo.finalscore.StoreActivity;

import java.util.ArrayList;

public final class StoreServiceConnection implements ServiceConnection 
{
	StoreActivity activity;
	
	public StoreServiceConnection(StoreActivity activity)
	{
		this.activity = activity;
	}
	
    public void onServiceDisconnected(ComponentName name)
    {
        StoreActivity.setBillingService(activity, null);
    }
    public void onServiceConnected(ComponentName name,IBinder service)
    {
    	StoreActivity.setBillingService(activity, cu.a(service));
        try
        {
            Bundle ownedItems = StoreActivity.getBillingService(activity).fetchBundle(3, activity.getPackageName(), "inapp", (String) null); 
            ArrayList<String> ownedSkus = ownedItems.getStringArrayList("DETAILS_LIST");
            
            ArrayList<String> skuList = new ArrayList<String>();
            skuList.add("advertising.none");
            Bundle querySkus = new Bundle();
            querySkus.putStringArrayList("ITEM_ID_LIST", skuList);

            Bundle skuDetails = StoreActivity.getBillingService(activity).submitBundle(3, activity.getPackageName(), "inapp", querySkus);

            if (skuDetails.getInt("RESPONSE_CODE") == 0)
            {
            	StoreActivity.setDetails(activity,skuDetails);
            }
            else
            {
            	StoreActivity.setDetails(activity,null);
            }
            
            // This line is reached only if no call above threw. On an exception nothing is posted
            // and the error is just logged.
            activity.runOnUiThread(new StoreRefreshRunnable(this));
        } catch (Exception e)
        {
            Log.e(null, "Error Connecting to Gogle Play", e);
        }
    }
}
