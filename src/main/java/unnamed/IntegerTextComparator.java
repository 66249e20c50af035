package unnamed;

import java.util.Comparator;

/**
 * Orders Integer sport ids by the sport name FinalScoreDataManager.getSportName gives each, not by
 * numeric value.
 */
final class IntegerTextComparator implements Comparator {
	public final int compare(Object obj, Object obj1) {
		Integer integer;
		Integer integer1;
		integer = (Integer)obj;
		integer1 = (Integer) obj1;
		return FinalScoreDataManager.getSportName(integer).compareTo(FinalScoreDataManager
				.getSportName(integer1));
	}

	IntegerTextComparator(FinalScoreDataManager manager) {
	}
}
