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
	 * Calls ViewGroup.a() before delegating each edge to the first alignment with the same view
	 * and size.
	 */
	final int getStart(View view, int viewSize)
	{
		ViewGroup.a();
		return first.getStart(view, viewSize);
	}

	public final int getEnd(View view, int viewSize)
	{
		ViewGroup.a();
		return first.getEnd(view, viewSize);
	}
}
