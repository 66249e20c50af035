/*
 * Orders strings by their parsed integers, compared pairwise from the first, then by plain string
 * order when those all agree.
 */
package unnamed;

import java.util.Comparator;

final class NumericAwareComparator implements Comparator {
	private LeagueData league;

	NumericAwareComparator(LeagueData league) {
		this.league = league;
	}

	@Override
	public final int compare(Object first, Object second) {
		String lhs = (String) first;
		String rhs = (String) second;
		Integer[] lhsNumbers = LeagueData.parseNumbers(lhs);
		Integer[] rhsNumbers = LeagueData.parseNumbers(rhs);

		// Example: "Division 2" against "Division 10" compares 2 with 10, so "Division 2" sorts
		// first.
		for (int i = 0; i < Math.min(lhsNumbers.length, rhsNumbers.length); i++) {
			int comparison = lhsNumbers[i].compareTo(rhsNumbers[i]);
			if (comparison != 0) {
				return comparison;
			}
		}
		return lhs.compareTo(rhs);
	}
}
