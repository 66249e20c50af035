package unnamed;

import java.util.Comparator;

/**
 * Orders integer sport ids alphabetically, case-sensitively, by the sport name
 * FinalScoreDataManager returns for each.
 */
final class IntegerTextComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		Integer sportId = (Integer) obj;
		Integer otherSportId = (Integer) obj1;
		return FinalScoreDataManager.getSportName(sportId).compareTo(FinalScoreDataManager
				.getSportName(otherSportId));
	}

	IntegerTextComparator(FinalScoreDataManager manager) {
	}
}
