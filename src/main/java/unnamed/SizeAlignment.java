/*
 * Start edge 0 and end edge MIN_VALUE. extend returns size instead of the default min, so
 * extend(10, 25) gives 25.
 */
package unnamed;

import android.view.View;

public final class SizeAlignment extends ViewAlignment
{
	final int getStart(View view, int viewSize)
	{
		return 0;
	}

	public final int getEnd(View view, int viewSize)
	{
		return Integer.MIN_VALUE;
	}

	public final int extend(int min, int size)
	{
		return size;
	}
}
