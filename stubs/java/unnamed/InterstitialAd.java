/*
 * Stand-in for the ad SDK's interstitial ad (the SDK can't be had here). loadAd() reports a
 * loaded ad; screen.show() shows it as a plain full-screen dialog with the word "Ad", reporting it opened,
 * and a tap on it reports that the user left for the ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class InterstitialAd {
	private final Activity activity;
	private AdListener listener;
	private boolean loaded;
	public final Screen screen = new Screen();

	public InterstitialAd(Activity activity) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		activity.getWindow().getDecorView().post(new Runnable() {
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	/** Checks that an action may run now: only a loaded ad can be shown. */
	public void verifyLoaded(String action) throws RemoteException {
		if (!loaded)
			throw new RemoteException(action + ": no ad loaded");
	}

	public final class Screen {
		public void show() {
			final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			TextView view = new TextView(activity);
			view.setText("Ad");
			view.setGravity(Gravity.CENTER);
			view.setTextColor(Color.BLACK);
			view.setBackgroundColor(Color.LTGRAY);
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.onAdLeftApplication();
					dialog.dismiss();
				}
			});
			dialog.setContentView(view);
			loaded = false;
			dialog.show();
			listener.onAdOpened();
		}
	}
}
