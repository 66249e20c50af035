/*
 * Shows the activity's interstitial as soon as it finishes loading. Opening the ad is logged as a
 * view and leaving the app through it as a click, both under the activity's provider key.
 */
package unnamed;

import android.os.RemoteException;

import com.torririo.finalscore.FullscreenActivity;

public final class InterstitialAdListener extends AdListener
{
	private FullscreenActivity activity;
	
	public InterstitialAdListener(FullscreenActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded()
	{
		InterstitialAd interstitialAd = FullscreenActivity.getInterstitialAd(activity);
		
		// A RemoteException from the check or from showing is only logged as a warning, and the ad
		// is not shown.
		try
		{
			interstitialAd.verifyLoaded("show");
			interstitialAd.screen.show();
		}
		catch(RemoteException e)
		{
			AdLog.warn("Failed to show interstitial.",e);
		}
	}

	@Override
	public void onAdOpened()
	{
		FinalScoreDataManager.getInstance().trackAdvertView("ADMOB", FullscreenActivity.getProviderKey(activity));
	}

	@Override
	public void onAdLeftApplication()
	{
		FinalScoreDataManager.getInstance().trackAdvertClick("ADMOB", FullscreenActivity.getProviderKey(activity));
	}
}
