/*
 * Stand-in for the Google Play billing service (it can't be had here): a local binder behind
 * IRemoteService. Nothing is ever bought: it lists no owned items, gives the details of the
 * products it knows, and a buy intent that comes back cancelled.
 */
package stubs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IRemoteService;
import unnamed.cu;

public final class BillingStandIn extends Binder implements IRemoteService {
	private final Context context;
	/** What the app asked for, one entry a call: the call's name and its item. */
	public final ArrayList<String> calls = new ArrayList<String>();
	/** False as on a device where billing is unavailable: every call answers 3 (BILLING_UNAVAILABLE). */
	public boolean available = true;

	public BillingStandIn(Context context) {
		this.context = context;
		attachInterface(this, cu.DESCRIPTOR);
	}

	public IBinder asBinder() {
		return this;
	}

	/** isBillingSupported */
	public int getResultCode(int apiVersion, String packageName, String type) {
		calls.add("getResultCode " + type);
		return available ? 0 : 3;
	}

	/** getSkuDetails: the details of the products asked for that this store sells. */
	public Bundle submitBundle(int apiVersion, String packageName, String type, Bundle skus) {
		calls.add("submitBundle " + skus.getStringArrayList("ITEM_ID_LIST"));
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
			if (sku.equals("advertising.none")) {
				try {
					details.add(new JSONObject().put("productId", sku).put("type", type).put("price", "£0.99")
							.put("title", "No adverts").put("description", "Removes the adverts from the app.").toString());
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		Bundle answer = answer();
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	/** consumePurchase: nothing is owned, so there is nothing to consume (response 8). */
	public int postResult(int apiVersion, String packageName, String token) {
		calls.add("postResult " + token);
		return 8;
	}

	/** getPurchases: nothing is owned. */
	public Bundle fetchBundle(int apiVersion, String packageName, String type, String continuationToken) {
		calls.add("fetchBundle " + type);
		Bundle answer = answer();
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return answer;
	}

	/** getBuyIntent: an intent for a purchase that the user never completes. */
	public Bundle fetchBundleWithExtra(int apiVersion, String packageName, String sku, String type, String payload) {
		calls.add("fetchBundleWithExtra " + sku);
		Bundle answer = answer();
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0,
				new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), 0x04000000 /* FLAG_IMMUTABLE */));
		return answer;
	}

	private Bundle answer() {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", available ? 0 : 3);
		return answer;
	}
}
