/*
 * Base class for the alignments. Each subclass gives a view's start and end edge for a size.
 * extend returns min and createTracker returns a plain Bounds unless a subclass overrides them.
 */
package unnamed;

import android.view.View;

public abstract class ViewAlignment
{
	ViewAlignment()
	{
		super();
	}

	abstract int getStart(View view, int viewSize);

	abstract int getEnd(View view, int viewSize);

	public int extend(int min, int size)
	{
		return min;
	}

	Bounds createTracker()
	{
		return new Bounds();
	}
}
