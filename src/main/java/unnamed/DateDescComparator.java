package unnamed;

import java.util.Comparator;

/**
 * Reverses date order so the most recent result comes first.
 */
final class DateDescComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		Fixture fixture;
		Fixture fixture1;
		fixture = (Fixture)obj;
		fixture1 = (Fixture)obj1;
		return fixture.date.compareTo(fixture1.date) * -1;
	}

	DateDescComparator(Division division) {
	}
}
