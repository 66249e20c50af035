/*
 * Main screen. onCreate sets up the shared data manager and puts a pager of division pages above a
 * banner ad. It then loads an interstitial ad, binds the billing service, registers itself as a
 * sync listener and forces a reload. Each followed division gets three pages in a row, so a pager
 * index divided by 3 picks the subscription and the remainder picks the page name. Static
 * accessors give other classes the ads, the page title, the provider key and the billing model.
 * onDestroy removes both listeners, stops the manager's timers and unbinds the service.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import unnamed.AdEventListener;
import unnamed.AdView;
import unnamed.BillingServiceConnection;
import unnamed.Division;
import unnamed.DivisionPagerAdapter;
import unnamed.FinalScoreDataManager;
import unnamed.IRemoteService;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;
import unnamed.SyncListener;

/**
 * The launcher: three pages (table, results, fixtures) for each followed division, a banner ad
 * below them, an interstitial ad, and the billing service bound to ask what was bought.
 */
public class FullscreenActivity extends FragmentActivity implements SyncListener {
	/**
	 * Indexed by the pager position % 3. The order has to match the table, results and fixtures
	 * pages that the adapter builds for each division.
	 */
	private static final String[] PAGE_NAMES = { "Table", "Results", "Fixtures" };
	
	private ViewPager pager;
	private AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Only setModel assigns this field, so getModel returns null until setModel has been called.
	 */
	private IRemoteService model;
	private final ServiceConnection billingConnection = new BillingServiceConnection(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fullscreen);
		
		// Runs before the getInstance calls further down, which use the instance set up here.
		FinalScoreDataManager.init(this);
		
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new DivisionPagerAdapter(this, getSupportFragmentManager()));
		
		adView = new AdView(this);
		((LinearLayout) pager.getParent()).addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		adView.setAdListener(new AdEventListener(this));
		adView.loadAd();
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		interstitialAd.loadAd();
		
		// The bind intent is limited to the billing package. The same connection object is unbound
		// in onDestroy, so this field must stay the one that was bound.
		bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billingConnection, Context.BIND_AUTO_CREATE);
		
		FinalScoreDataManager.getInstance().addListener(this);
		// The listener is added before the reload, so onSyncEnd also sees the end of this first
		// refresh.
		FinalScoreDataManager.getInstance().forceReload();
	}
	
	/**
	 * At the end of each refresh, new important messages open the messages screen.
	 */
	public void onSyncEnd() {
		if (FinalScoreDataManager.getInstance().hasImportantMessages())
			startActivity(new Intent(this, SystemMessageActivity.class));
	}
	
	public void onSetupClicked(View view) {
		startActivity(new Intent(this, SetupActivity.class));
		overridePendingTransition(R.anim.push_up, 0);
	}
	
	public void onDataChanged() { }
	public void onSubscriptionsChanged() { }
	public void onSyncStart() { }
	
	@Override
	protected void onDestroy() {
		FinalScoreDataManager.getInstance().removeListener(this);
		// Both the activity and the adapter's observer are removed. A recreate therefore leaves
		// the manager's listener count unchanged, which MainScreenTest checks.
		FinalScoreDataManager.getInstance().removeListener(((DivisionPagerAdapter) pager.getAdapter()).observer);
		FinalScoreDataManager.getInstance().stopTimers();
		unbindService(billingConnection);
		super.onDestroy();
	}
	
	private Division getCurrentDivision() {
		// Pager item 4, for example, is subscription 4 / 3 = 1, and its page name is PAGE_NAMES[4
		// % 3], which is "Results".
		return FinalScoreDataManager.getInstance().getSubscription(pager.getCurrentItem() / 3);
	}
	
	/**
	 * The current page's title, such as "Division 2 Results"; empty while nothing is followed.
	 */
	public static String getCurrentTitle(FullscreenActivity activity) {
		Division division = activity.getCurrentDivision();
		return division == null ? "" : division.getDivisionName() + " " + PAGE_NAMES[activity.pager.getCurrentItem() % 3];
	}
	
	/**
	 * The provider of the division on the current page; null while nothing is followed.
	 */
	public static String getProviderKey(FullscreenActivity activity) {
		Division division = activity.getCurrentDivision();
		return division == null ? null : division.getProviderKey();
	}
	
	public static AdView getAdView(FullscreenActivity activity) {
		return activity.adView;
	}
	
	public static InterstitialAd getInterstitialAd(FullscreenActivity activity) {
		return activity.interstitialAd;
	}
	
	public static IRemoteService getModel(FullscreenActivity activity) {
		return activity.model;
	}
	
	public static void setModel(FullscreenActivity activity, IRemoteService model) {
		activity.model = model;
	}
}
