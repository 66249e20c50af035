/*
 * Shows the feedback screen without a title bar over the main background colour; the back button
 * closes it with a push-down exit animation.
 */
package com.torririo.finalscore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Help on using the app and where to send feedback.
 */
public class FeedbackActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, because once content is set the feature request
		// fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feedback);
		getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.main_background));
	}
	
	public void onBackClicked(View v)
	{
		finish();
		overridePendingTransition(0, R.anim.push_down);
	}
}
