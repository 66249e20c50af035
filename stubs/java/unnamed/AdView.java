/*
 * Stand-in for the ad SDK's banner view (the SDK can't be had here): a plain view showing the
 * word "Ad". loadAd() reports a loaded ad to the listener, and a tap reports the ad opened.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdView extends TextView implements View.OnClickListener {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
		setOnClickListener(this);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		post(new Runnable() {
			public void run() {
				listener.onAdLoaded();
			}
		});
	}

	public void onClick(View v) {
		listener.onAdOpened();
	}
}
