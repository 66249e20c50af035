/*
 * Stand-in for GridLayout's axis (the library's GridLayout can't be had here in the form these
 * files call): its direction, its number of cells and its arcs grouped by the cell they start at.
 */
package unnamed;

public final class Axis {
	public final boolean horizontal;
	private final int count;

	public Axis(boolean horizontal, int count) {
		this.horizontal = horizontal;
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public Transition[][] arcsByVertex(Transition[] arcs) {
		int[] sizes = new int[count + 1];
		for (Transition arc : arcs)
			sizes[arc.source.start]++;
		Transition[][] result = new Transition[count + 1][];
		for (int i = 0; i <= count; i++)
			result[i] = new Transition[sizes[i]];
		int[] filled = new int[count + 1];
		for (Transition arc : arcs)
			result[arc.source.start][filled[arc.source.start]++] = arc;
		return result;
	}
}
