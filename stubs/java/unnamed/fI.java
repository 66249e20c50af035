/*
 * Stand-in for the ad SDK's listener (the SDK can't be had here). The ad views call these as a
 * real ad would: a() loaded, b() failed to load, c() opened (shown, or a banner tapped), d() left
 * the app (an interstitial tapped).
 */
package unnamed;

public abstract class fI {
	public void a() { }
	public void b() { }
	public void c() { }
	public void d() { }
}
