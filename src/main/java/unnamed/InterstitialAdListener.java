package unnamed;

import android.os.RemoteException;

import com.torririo.finalscore.FullscreenActivity;

public final class InterstitialAdListener extends fI
{
	private FullscreenActivity activity;
	
	public InterstitialAdListener(FullscreenActivity activity)
	{
		this.activity = activity;
		
		// The returned key is discarded here; each callback below reads it again.
		FullscreenActivity.getProviderKey(activity);
	}
	
	@Override
	public void a()
	{
		fM interstitialAd = FullscreenActivity.getInterstitialAd(activity);
		
		try
		{
			// Shows the interstitial from this callback. A RemoteException is only logged and the
			// show is not retried.
			interstitialAd.a("show");
			interstitialAd.d.f();
		}
		catch(RemoteException e)
		{
			a.a("Failed to show interstitial.",e);
		}
	}

	@Override
	public void c()
	{
		FinalScoreDataManager.getInstance().trackAdvertView("ADMOB", FullscreenActivity.getProviderKey(activity));
	}

	@Override
	public void d()
	{
		FinalScoreDataManager.getInstance().trackAdvertClick("ADMOB", FullscreenActivity.getProviderKey(activity));
	}
}
