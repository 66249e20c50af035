/*
 * Stand-in for the library GridLayout that Bounds, Spec, PackedMap and TopologicalSorter call
 * (no served package has it in this form): only the members they call.
 */
package android.support.v7.widget;

import android.view.View;

import unnamed.MinAlignment;
import unnamed.Spec;
import unnamed.ViewAlignment;

public class GridLayout {
	/** The alignment of a spec that gives none. */
	public static final ViewAlignment UNDEFINED_ALIGNMENT = new MinAlignment();

	/** Whether a spec's flags let its cells stretch. */
	public static boolean canStretch(int flags) {
		return (flags & 2) != 0;
	}

	/** A spec for the cell at start, one cell wide, with no alignment. */
	public static Spec spec(int start) {
		return new Spec(false, start, 1, UNDEFINED_ALIGNMENT);
	}

	/** The alignment used on an axis; this stand-in uses the spec's own on both. */
	public static ViewAlignment getAlignment(ViewAlignment alignment, boolean horizontal) {
		return alignment;
	}

	/** The largest value, or valueIfEmpty when there are none. */
	public static int max(int[] values, int valueIfEmpty) {
		int max = valueIfEmpty;
		for (int value : values)
			max = Math.max(max, value);
		return max;
	}

	/** A view's measured size along an axis. */
	public int getMeasurement(View view, boolean horizontal) {
		return horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
	}
}
