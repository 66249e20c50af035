/*
 * Puts both edges at 0 whatever the view or its size.
 */
package unnamed;

import android.view.View;

public final class ZeroAlignment extends ViewAlignment
{
	final int getStart(View view, int viewSize)
	{
		return 0;
	}

	public final int getEnd(View view, int viewSize)
	{
		return 0;
	}
}
