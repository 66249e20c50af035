package unnamed;

import android.support.v7.widget.ViewGroup;
import android.view.View;

public final class CombinedAlignment extends ViewAlignment
{
	private ViewAlignment first;
	private ViewAlignment second;

	public CombinedAlignment(ViewAlignment newFirst, ViewAlignment newSecond)
	{
		first = newFirst;
		second = newSecond;
	}

	/**
	 * Delegates each edge, with the same view and size, to the first alignment when the layout
	 * direction is left to right (0), and to the second otherwise.
	 */
	final int getStart(View view, int viewSize)
	{
		return (ViewGroup.getLayoutDirection() == 0 ? first : second).getStart(view, viewSize);
	}

	public final int getEnd(View view, int viewSize)
	{
		return (ViewGroup.getLayoutDirection() == 0 ? first : second).getEnd(view, viewSize);
	}
}
