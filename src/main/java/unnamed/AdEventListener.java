/*
 * Reacts to banner ad events for the fullscreen activity. A loaded ad gets a full-width banner and
 * is logged as a view under the current title. A failed load collapses the banner. An opened ad is
 * logged as a click.
 */
package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

import com.torririo.finalscore.FullscreenActivity;

public final class AdEventListener extends AdListener
{
	private FullscreenActivity activity;
	
	public AdEventListener(FullscreenActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded()
	{
		// When an ad loads, the banner gets full width and wraps its content's height.
		FullscreenActivity.getAdView(activity).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		FinalScoreDataManager.getInstance().trackAdvertView("ADMOB", FullscreenActivity.getCurrentTitle(activity));
	}
	@Override
	public void onAdFailedToLoad()
	{
		Log.d("OK","Failed to receive  ad");
		
		// A height of 0 hides the banner, so no empty band is left where the ad would be.
		FullscreenActivity.getAdView(activity).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
	}

	@Override
	public void onAdOpened()
	{
		FinalScoreDataManager.getInstance().trackAdvertClick("ADMOB", FullscreenActivity.getCurrentTitle(activity));
	}
}
