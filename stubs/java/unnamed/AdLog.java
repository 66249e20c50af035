/*
 * Stand-in for the ad SDK's logger (the SDK can't be had here).
 */
package unnamed;

import android.util.Log;

public final class AdLog {
	public static void warn(String message, Throwable e) {
		Log.w("Ads", message, e);
	}
}
