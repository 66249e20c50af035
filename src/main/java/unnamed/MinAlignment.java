/*
 * Returns Integer.MIN_VALUE for both edges, the value other alignments here give for an edge they
 * cannot place.
 */
package unnamed;

import android.view.View;

public final class MinAlignment extends ViewAlignment
{
	final int getStart(View view, int viewSize)
	{
		return Integer.MIN_VALUE;
	}

	public final int getEnd(View view, int viewSize)
	{
		return Integer.MIN_VALUE;
	}
}
