/*
 * Holds an immutable pair of grid indices, start inclusive and end exclusive, compared by value.
 */
package unnamed;

/**
 * An interval between two grid indices.
 */
public final class Interval {

    public final int start;
    public final int end;

    public Interval(int inclusiveStart, int exclusiveEnd) {
        this.start = inclusiveStart;
        this.end = exclusiveEnd;
    }

    public final int size() {
        return end - start;
    }

    /**
     * Swapping the ends makes size() negative: [2, 5] has size 3 and its reverse [5, 2] has size
     * -3.
     */
    final Interval reverse() {
        return new Interval(end, start);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;

        Interval interval = (Interval) that;

        if (end != interval.end) return false;
        if (start != interval.start) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as 31 * start + end, consistent with equals comparing both.
        int result = start;
        result = 31 * result + end;
        return result;
    }

    @Override
    public final String toString() {
        return "[" + start + ", " + end + "]";
    }
}
