package com.torririo.finalscore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A team's move in the table as a plain block: green when it went up, red when it went down,
 * nothing when it stayed.
 */
public class MovementIndicatorView extends View {
	public MovementIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setIndicator(int positionChange) {
		setBackgroundColor(positionChange == 1 ? Color.rgb(0, 160, 60) : positionChange == 2 ? Color.rgb(210, 30, 30) : Color.TRANSPARENT);
	}
}
