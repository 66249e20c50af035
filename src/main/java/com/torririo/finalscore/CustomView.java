/*
 * Draws a filled rounded rectangle with a thick rounded outline, inset from the view's edges by
 * its RelativeLayout margins. Colors come from the CustomView styleable attributes; the defaults
 * are an opaque red stroke and an opaque blue fill.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


public class CustomView extends View {

	/**
	 * bounds is reused on every draw, so onDraw creates no new rectangle.
	 */
	private RectF bounds = new RectF(), insetBounds = new RectF(10f,10f,10f,10f);
	private Paint strokePaint, fillPaint;
	private int strokeColor, fillColor;
	private RelativeLayout.LayoutParams layoutParams;
	
	public CustomView(Context context, AttributeSet attrs) {
	        super(context, attrs);

	        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomView, 0, 0);
	        try {
	             // Indexes 0 and 1 of the CustomView styleable give the stroke and fill colors.
	             strokeColor = a.getColor(0,0xffff0000);
	             fillColor = a.getColor(1,0xff0000ff);
	        } finally {
	             // Recycling in finally releases the TypedArray even if a getColor call throws.
	             a.recycle();
	        }
	        
	        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        strokePaint.setStyle(Style.STROKE);
	        // A 7 px stroke is centred on the edge of bounds, so half of it falls outside the
	        // rectangle.
	        strokePaint.setStrokeWidth(7f);
	        strokePaint.setStrokeCap(Cap.ROUND);
	        strokePaint.setStrokeJoin(Join.ROUND);
	        strokePaint.setColor(strokeColor);
	        
	        fillPaint = new Paint();
	        fillPaint.setStyle(Style.FILL);
	        fillPaint.setColor(fillColor);
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		// Cached on the first draw; the cast needs a RelativeLayout parent, or it throws
		// ClassCastException.
		if(layoutParams == null) {
			layoutParams = (RelativeLayout.LayoutParams)getLayoutParams();
		}
		
		// The right and bottom margins are taken from the view's own size, so width 200 with
		// margins of 10 each gives left 10 and right 190.
		bounds.left = layoutParams.leftMargin;
		bounds.top = layoutParams.topMargin;
		bounds.right = getWidth() - layoutParams.rightMargin;
		bounds.bottom = getHeight() - layoutParams.bottomMargin;
		
		insetBounds.left = bounds.left+1;
		insetBounds.top = bounds.top+2;
		insetBounds.right = bounds.right-5;
		insetBounds.bottom = bounds.bottom - 5;
		
		// The fill is drawn first, so the outline lies on top; both use a 15 px corner radius.
		canvas.drawRoundRect(bounds,15f,15f,fillPaint);
		canvas.drawRoundRect(bounds,15f,15f,strokePaint);
	}
}
