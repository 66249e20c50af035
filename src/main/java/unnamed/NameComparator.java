package unnamed;

import java.util.Comparator;

/**
 * Orders teams by name, ignoring case, for rebuildIndexes.
 */
final class NameComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		TeamRecord team;
		TeamRecord team1;
		team = (TeamRecord)obj;
		team1 = (TeamRecord)obj1;
		return (team.teamName).compareToIgnoreCase(team1.teamName);
	}

	NameComparator(Division division) {
	}
}
