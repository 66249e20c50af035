package unnamed;

import android.support.v7.widget.GridLayout;

/**
 * Horizontal or vertical placement of a view: the spanned grid interval, its alignment
 * and whether it may stretch.
 */
public class Spec {

    /**
     * Indicates column or row index is unspecified.
     */
    public static final Spec UNSPECIFIED = GridLayout.spec(Integer.MIN_VALUE);

    /**
     * The index interval of cells that the view will occupy.
     */
    public final Interval span;
    public final boolean flexible;
    /**
     * The alignment to be used for the view within the cells of the interval.
     */
    public final ViewAlignment alignment;

    private Spec(boolean flexible, Interval span, ViewAlignment alignment) {
        this.flexible = flexible;
        this.span = span;
        this.alignment = alignment;
    }

    public Spec(boolean flexible, int start, int size, ViewAlignment alignment) {
        // size counts cells, e.g. start 2 and size 3 give the interval [2, 5].
        this(flexible, new Interval(start, start + size), alignment);
    }

    public final Spec withSpan(Interval span) {
        // Flexibility and alignment carry over; only the span is replaced.
        return new Spec(flexible, span, alignment);
    }

    /**
     * Flexibility flags: 0 for an undefined alignment, 2 otherwise.
     */
    final int getFlags() {
        return alignment == GridLayout.UNDEFINED_ALIGNMENT ? 0 : 2;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        Spec spec = (Spec) that;

        // flexible takes no part, so specs differing only in flexibility are equal.
        return alignment.equals(spec.alignment) && span.equals(spec.span);

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal specs hash alike.
        int result = span.hashCode();
        result = 31 * result + alignment.hashCode();
        return result;
    }
}
