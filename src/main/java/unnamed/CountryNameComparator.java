package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders country codes by their country's display name in the default locale.
 */
final class CountryNameComparator implements Comparator {
	
	@Override
	public int compare(Object obj1, Object obj2) {
		String code1 = (String) obj1;
		String code2 = (String) obj2;

		String name1 = (new Locale("", code1)).getDisplayCountry(Locale.getDefault());
		String name2 = (new Locale("", code2)).getDisplayCountry(Locale.getDefault());

		return(name1.compareTo(name2));
	}
}
