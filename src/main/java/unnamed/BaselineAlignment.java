/*
 * Aligns a view on its baseline. The start edge is 0. The end edge is the view's baseline, or
 * Integer.MIN_VALUE when the view reports -1.
 */
package unnamed;

import android.view.View;

public final class BaselineAlignment extends ViewAlignment
{
	final int getStart(View view, int viewSize)
	{
		return 0;
	}

	public final int getEnd(View view, int viewSize)
	{

		int baseLine = view.getBaseline();

		if(baseLine != -1)
		{
			return baseLine;
		}
		else
		{
			return Integer.MIN_VALUE;
		}
	}

	public final Bounds createTracker()
	{
		// Baseline alignment needs a BaselineTracker instead of the plain Bounds that
		// ViewAlignment gives.
		return new BaselineTracker(this);
	}
}
