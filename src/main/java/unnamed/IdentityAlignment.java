/*
 * Puts both edges at the full view size, so a size of 40 gives 40 for each.
 */
package unnamed;

import android.view.View;

public final class IdentityAlignment extends ViewAlignment
{
	final int getStart(View view, int viewSize)
	{
		return viewSize;
	}

	public final int getEnd(View view, int viewSize)
	{
		return viewSize;
	}
}
