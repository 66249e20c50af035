/*
 * Stand-in for the billing library's interface lookup (Google Play billing can't be had here):
 * gives the IRemoteService behind a binder, which here is always the local stand-in
 * stubs.BillingStandIn.
 */
package unnamed;

import android.os.IBinder;

public final class cu {
	public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

	public static IRemoteService a(IBinder binder) {
		if (binder == null)
			return null;
		return (IRemoteService) binder.queryLocalInterface(DESCRIPTOR);
	}
}
