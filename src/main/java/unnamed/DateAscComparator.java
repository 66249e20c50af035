package unnamed;

import java.util.Comparator;

/**
 * Orders fixtures by date, earliest first; both dates must be non-null.
 */
final class DateAscComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		Fixture fixture;
		Fixture fixture1;
		fixture = (Fixture)obj;		
		fixture1 = (Fixture) obj1;
		return fixture.date.compareTo(fixture1.date);
	}

	DateAscComparator(Division division) {
	}
}
