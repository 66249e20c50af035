package com.torririo.finalscore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A fixture's change since the last refresh as a plain block: blue when new, orange when changed,
 * nothing when unchanged.
 */
public class FixtureChangeView extends View {
	public FixtureChangeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setChange(int changeState) {
		setBackgroundColor(changeState == 1 ? Color.rgb(30, 100, 220) : changeState == 2 ? Color.rgb(240, 140, 0) : Color.TRANSPARENT);
	}
}
