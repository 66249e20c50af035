/*
 * Lists products and starts purchases through a billing service. onCreate starts a thread running
 * StoreBindRunnable; StoreServiceConnection and the static setters let the helper classes store
 * the service and the product details bundle. populateProducts then rebuilds the scroll view from
 * that bundle. Each buy button's tag holds a productId: onBuyClicked fetches a purchase
 * PendingIntent for it and launches it with request code 1001, and onActivityResult handles the
 * result.
 */
package com.torririo.finalscore;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.IRemoteService;
import unnamed.ErrorReporter;
import unnamed.StoreServiceConnection;
import unnamed.StoreBindRunnable;

public class StoreActivity extends FragmentActivity
{
	private ScrollView scrollView;
	/**
	 * Null until setBillingService is called; a click before then throws inside onBuyClicked and
	 * is reported.
	 */
	private IRemoteService billingService;
	
	public static IRemoteService getBillingService(StoreActivity storeActivity)
	{
		return storeActivity.billingService;
	}
	
	public static void setBillingService(StoreActivity storeActivity, IRemoteService billingService)
	{
		storeActivity.billingService = billingService;
	}
	
	public static void setDetails(StoreActivity storeActivity, Bundle details)
	{
		storeActivity.details = details;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.store);
        getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.color.main_background));
        
        scrollView = (ScrollView)findViewById(R.id.storeLayout);
        Thread bindThread = new Thread(new StoreBindRunnable(this));
        bindThread.start();
    }
    
    /**
     * Created together with the activity, before onCreate runs.
     */
    public ServiceConnection serviceConnection = new StoreServiceConnection(this);
    /**
     * The product bundle; while null, populateProducts shows the no-items layout.
     */
    private Bundle details;

	public static void populateProducts(StoreActivity storeActivity)
	{
		// Old views are removed first, so a repeated call replaces the list instead of appending
		// to it.
		storeActivity.scrollView.removeAllViews();
		
		if (storeActivity.details != null)
		{
			// Each entry is a JSON string read for productId, price, title and description.
			ArrayList<String> detailsList = storeActivity.details.getStringArrayList("DETAILS_LIST");
			LinearLayout linearLayout = new LinearLayout(storeActivity);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			for (String productString : detailsList)
			{
				View productView = storeActivity.getLayoutInflater().inflate(R.layout.store_canbuy, null);
				TextView titleView = (TextView)productView.findViewById(R.id.title);
				TextView descriptionView = (TextView)productView.findViewById(R.id.description);
				Button buyButton = (Button)productView.findViewById(R.id.buyButton);
				// All four getString calls run before any view is added, so a product whose JSON
				// fails to parse or lacks a key is reported and left out while the others still
				// appear.
				try
				{
					JSONObject product = new JSONObject(productString);
					String productId = product.getString("productId");
					String price = product.getString("price");
					String title = product.getString("title");
					String description = product.getString("description");
					titleView.setText(title);
					descriptionView.setText(description);
					buyButton.setText(price);
					buyButton.setTag(productId);
					linearLayout.addView(productView);
				}
				catch (Exception e)
				{
					ErrorReporter.getInstance().report(e);
				}
			}
			// If every product fails, an empty layout is added rather than the no-items view.
			storeActivity.scrollView.addView(linearLayout);
		}
		else
		{
			View noItemsView = storeActivity.getLayoutInflater().inflate(R.layout.store_noitems, null);
			storeActivity.scrollView.addView(noItemsView);
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // 1001 is the request code used in onBuyClicked.
        if (requestCode == 1001)
        {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            // Only a RESULT_OK result is parsed, and only its productId is read.
            if (resultCode == RESULT_OK)
            {
            	try
            	{
	            	JSONObject jo = new JSONObject(purchaseData);
	            	String sku = jo.getString("productId");
            	}
            	catch (JSONException e)
            	{
            		ErrorReporter.getInstance().report(e);
            	}
            }
        }
    }
    
    public void onBuyClicked(View view)
    {
    	try
    	{
    		// Set in populateProducts to the product's productId.
    		String sku = (String)view.getTag();
    		Bundle buyIntentBundle = billingService.fetchBundleWithExtra(3, this.getPackageName(), sku, "inapp", null);
    		// The returned bundle must hold a BUY_INTENT PendingIntent, which is launched below.
    		PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
    		// The empty fill-in intent and zero flags leave the PendingIntent unchanged; the
    		// result arrives in onActivityResult under 1001.
    		this.startIntentSenderForResult(pendingIntent.getIntentSender(),
                       1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
                       Integer.valueOf(0));
    	}
    	catch (Exception e)
    	{
    		// Any failure, such as a missing service or intent, is reported and leaves the screen
    		// unchanged.
    		ErrorReporter.getInstance().report(e);
    	}
    }

	public void onCancelClicked(View v)
	{
		// Closes with the push_down animation.
		finish();
		overridePendingTransition(0, R.anim.push_down);
	}

}
