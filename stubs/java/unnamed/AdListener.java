/*
 * Stand-in for the ad SDK's listener (the SDK can't be had here). The ad views call these as a
 * real ad would: loaded, failed to load, opened (shown, or a banner tapped) and left the app (an
 * interstitial tapped).
 */
package unnamed;

public abstract class AdListener {
	public void onAdLoaded() { }
	public void onAdFailedToLoad() { }
	public void onAdOpened() { }
	public void onAdLeftApplication() { }
}
