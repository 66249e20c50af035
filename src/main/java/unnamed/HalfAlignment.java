/*
 * Puts both edges at half the view size, rounded down, so 7 gives 3 and -7 gives -4.
 */
package unnamed;

import android.view.View;

public final class HalfAlignment extends ViewAlignment
{
	final int getStart(View view, int viewSize)
	{
		return viewSize >> 1;
	}

	public final int getEnd(View view, int viewSize)
	{
		return viewSize >> 1;
	}
}
