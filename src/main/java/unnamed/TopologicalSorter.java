/*
 * Orders an axis's arcs by a depth-first walk: arcsByVertex groups the arcs per vertex, and visit
 * recurses into each arc's source end before placing that arc. Arcs fill ordered from the back, so
 * each arc ends up ahead of the arcs reached through its source.
 */
package unnamed;

import android.support.v7.widget.GridLayout;

/**
 * Sorts the arcs of an axis topologically with a depth-first walk over its vertices.
 */
final class TopologicalSorter {

    /**
     * The assertion switch is taken from GridLayout's class.
     */
    private static boolean assertionsDisabled = !GridLayout.class.desiredAssertionStatus();

    private Transition[] ordered;
    private int nextFree;
    private Axis axis;
    private int[] states;
    private Transition[] arcs;
    private Transition[][] dependencies;

    TopologicalSorter(Axis axis, Transition[] arcs) {
        this.axis = axis;
        this.arcs = arcs;
        ordered = new Transition[arcs.length];
        // nextFree counts down from the last slot and reaches -1 once every arc is placed, which
        // sort asserts.
        nextFree = ordered.length - 1;
        dependencies = axis.arcsByVertex(arcs);
        // One state per vertex, 0 through getCount inclusive.
        states = new int[axis.getCount() + 1];
    }

    private void visit(int i) {
        switch (states[i]) {
            case 0: /* unvisited */
                states[i] = 1; /* visiting */
                for (Transition d : dependencies[i]) {
                    visit(d.source.end);
                    ordered[nextFree--] = d;
                }
                states[i] = 2;
                return;
            case 1: /* visiting - cycle detected */
                // Reaching a vertex still in progress means a cycle; with assertions off it is
                // simply skipped.
                if (!assertionsDisabled) {
                    throw new AssertionError();
                } else {
                    return;
                }
            case 2: /* visited */
                return;
        }
    }

    final Transition[] sort() {
        int i = 0;
        for (int N = dependencies.length; i < N; i++) {
            visit(i);
        }
        if (!assertionsDisabled && (nextFree != -1)) {
            throw new AssertionError();
        }
        return ordered;
    }
}
