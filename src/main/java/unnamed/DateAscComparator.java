/*
 * Orders Fixture objects by date, earliest first, for sorting a division's upcoming fixture list.
 */
package unnamed;

import java.util.Comparator;

final class DateAscComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		Fixture fixture = (Fixture) obj;
		Fixture other = (Fixture) obj1;
		return fixture.date.compareTo(other.date);
	}

	DateAscComparator(Division division) {
	}
}
