/*
 * Orders Fixture objects by date, latest first, by negating the ascending date comparison; used
 * for results.
 */
package unnamed;

import java.util.Comparator;

final class DateDescComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		Fixture fixture = (Fixture) obj;
		Fixture other = (Fixture) obj1;
		return fixture.date.compareTo(other.date) * -1;
	}

	DateDescComparator(Division division) {
	}
}
