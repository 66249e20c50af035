package unnamed;

import java.util.Comparator;

/**
 * Orders a team's results and fixtures by date, earliest first.
 */
final class FixtureComparator implements Comparator {
	FixtureComparator(TeamRecord team) {
	}
	
	public final int compare(Object obj, Object obj1) {
		return ((Fixture) obj).date.compareTo(((Fixture) obj1).date);
	}
}
