package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Device identity and logging helpers. One id, made once and kept in the app's preferences,
 * serves as both the device id and the device token.
 */
public final class AppHelper {
	
	private AppHelper() { }
	
	public static synchronized String getDeviceId(Context context) {
		SharedPreferences p = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		String deviceId = p.getString("DEVICE_ID", null);
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			p.edit().putString("DEVICE_ID", deviceId).commit();
		}
		return deviceId;
	}
	
	public static String getDeviceToken(Context context) {
		return getDeviceId(context);
	}
	
	public static void log(String message) {
		Log.i("", message);
	}
}
