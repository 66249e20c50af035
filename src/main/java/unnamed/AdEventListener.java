package unnamed;

import android.util.Log;
import android.widget.LinearLayout;

import com.torririo.finalscore.FullscreenActivity;

public final class AdEventListener extends fI
{
	private FullscreenActivity activity;
	
	public AdEventListener(FullscreenActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a()
	{
		// When an ad loads, the banner gets full width and wrap-content height (-1, -2).
		FullscreenActivity.getAdView(activity).setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		
		FinalScoreDataManager.getInstance().trackAdvertView("ADMOB", FullscreenActivity.getCurrentTitle(activity));
	}
	@Override
	public void b()
	{
		Log.d("OK","Failed to receive  ad");
		
		// On failure the height drops to zero, so the empty banner takes no space.
		FullscreenActivity.getAdView(activity).setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
	}

	@Override
	public void c()
	{
		FinalScoreDataManager.getInstance().trackAdvertClick("ADMOB", FullscreenActivity.getCurrentTitle(activity));
	}
}
