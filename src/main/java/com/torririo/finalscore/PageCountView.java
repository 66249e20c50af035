/*
 * Draws a centred row of page dots. setPageCount and setPage store their value and call
 * invalidate, so onDraw repaints with the current page highlighted.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page, the current page's dot in another colour.
 */
public class PageCountView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int page;
	
	public PageCountView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		invalidate();
	}
	
	public void setPage(int page) {
		this.page = page;
		invalidate();
	}
	
	public int getPage() {
		return page;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		float radius = getHeight() / 4f;
		// With radius r, centres sit 4r apart and n dots span (4n - 2)r. For height 20, width 100
		// and 3 dots: r = 5, the span is 50, and the centres fall at 30, 50 and 70.
		float start = (getWidth() - (pageCount * 4 - 2) * radius) / 2 + radius;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == page ? Color.rgb(242, 201, 76) : Color.rgb(200, 200, 200));
			canvas.drawCircle(start + i * 4 * radius, getHeight() / 2f, radius, paint);
		}
	}
}
