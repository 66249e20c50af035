/*
 * Keeps the fullscreen activity's billing model in step with the billing service binding. On
 * connect it stores cu.a's result for the binder as the model and calls fetchBundle for "inapp"
 * items. On disconnect it sets the model to null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.torririo.finalscore.FullscreenActivity;

public final class BillingServiceConnection implements ServiceConnection
{
	private FullscreenActivity activity;
	
	public BillingServiceConnection(FullscreenActivity activity)
	{
		this.activity = activity;
	}
	
    public void onServiceDisconnected(ComponentName name)
    {
        FullscreenActivity.setModel(activity, null);
    }
    public void onServiceConnected(ComponentName name,IBinder service)
    {
    	FullscreenActivity.setModel(activity, cu.a(service));
        // Any exception from the call is only logged, and the model stays set.
        try
        {
        	FullscreenActivity.getModel(activity).fetchBundle(3, activity.getPackageName(), "inapp", (String) null); 
        } catch (Exception e)
        {
            Log.e(null, "Error Connecting to Gogle Play", e);
        }
    }
}
