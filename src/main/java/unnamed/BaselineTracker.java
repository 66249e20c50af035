/*
 * Wraps Bounds and also records the largest start + end sum passed to include. size then never
 * reports less than that sum, and offsets never go below 0.
 */
package unnamed;

import android.view.View;

final class BaselineTracker extends Bounds
{
	private int maxEnd;

	BaselineTracker(BaselineAlignment alignment)
	{
		super();
	}

	protected final void reset()
	{
		super.reset();
		// MIN_VALUE makes the first include set maxEnd to its own sum.
		maxEnd = Integer.MIN_VALUE;
	}

	protected final void include(int start, int end)
	{
		super.include(start, end);
		// For example, start 4 and end 10 raise maxEnd to at least 14.
		maxEnd = Math.max(maxEnd, start + end);
	}

	public final int size(boolean before)
	{
		return Math.max(super.size(before), maxEnd);
	}

	public final int getOffset(View view, ViewAlignment alignment, int viewSize)
	{
		// A negative offset from Bounds is clamped to 0.
		return Math.max(0, super.getOffset(view, alignment, viewSize));
	}
}
