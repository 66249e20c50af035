/*
 * Orders TeamRecord objects by team name ignoring case, as used to build a division's team-name
 * index.
 */
package unnamed;

import java.util.Comparator;

final class NameComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		TeamRecord team = (TeamRecord) obj;
		TeamRecord other = (TeamRecord) obj1;
		return team.teamName.compareToIgnoreCase(other.teamName);
	}

	NameComparator(Division division) {
	}
}
