package unnamed;

import android.support.v7.widget.GridLayout;
import android.view.View;

/**
 * Tracks the largest extents before and after the alignment point of a group of views.
 */
public class Bounds {

    private int before;
    private int after;
    private int flags;

    Bounds() {
        reset();
    }

    protected void reset() {
        // MIN_VALUE makes the first include replace both extents.
        before = Integer.MIN_VALUE;
        after = Integer.MIN_VALUE;
        flags = 2;
    }

    protected void include(int before, int after) {
        this.before = Math.max(this.before, before);
        this.after = Math.max(this.after, after);
    }

    public int size(boolean min) {
        // When min is false and GridLayout.canStretch(flags) holds, the fixed 100000 is returned;
        // otherwise before + after.
        return !min && GridLayout.canStretch(flags) ? 100000 : before
                + after;
    }

    public int getOffset(View view, ViewAlignment alignment, int size) {
        return before - alignment.getEnd(view, size);
    }

    protected final void includeView(View view, Spec spec, GridLayout gridLayout, Axis axis) {
        // AND-ing keeps a flag bit only if every included spec has it.
        flags &= spec.getFlags();
        int size = gridLayout.getMeasurement(view, axis.horizontal);
        int before = GridLayout.getAlignment(spec.alignment, axis.horizontal).getEnd(view, size);
        // after is what lies past the alignment point, e.g. size 40 with before 15 gives after 25.
        include(before, size - before);
    }

    @Override
    public String toString() {
        return "Bounds{" +
                "before=" + before +
                ", after=" + after +
                '}';
    }
}
