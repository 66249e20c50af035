package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for metadata for the entire league
 */
public final class LeagueData {
	private final Map divisionsBySeason = new HashMap<>();
	public final String defaultDivision;
	public final String defaultSeason;
	public final List seasons;
	private final Map seasonNames;
	private final Map divisionNames;
	private final HashMap seasonDivisions;

	/**
	 * Creates a new model instance from a JSON object
	 * @param root Root JSON object
	 * @throws JSONException On error
	 */
	public LeagueData(JSONObject root) throws JSONException {
		// The value is unused, but a missing name still throws JSONException.
		root.getString("name");
		defaultSeason = root.getString("defaultSeason");
		defaultDivision = root.getString("defaultDivision");

		// Load season and division names 
		JSONArray seasonList = root.getJSONArray("seasonList");
		JSONArray divisionList = root.getJSONArray("divisionList");
		JSONArray seasonDivisionKeys = root.getJSONArray("seasonDivisionKeys");

		seasonNames = new HashMap<>();
		for (int i=0; i < seasonList.length(); i++) {
			// A non-object entry, or a non-string key or name, throws ClassCastException rather
			// than JSONException.
			JSONObject item = (JSONObject) seasonList.get(i);
			seasonNames.put((String) item.get("key"), (String) item.get("name"));
		}

		divisionNames = new HashMap<>();
		for (int i=0; i < divisionList.length(); i++) {
			JSONObject item = (JSONObject) divisionList.get(i);
			divisionNames.put((String) item.get("key"), (String) item.get("name"));
		}

		// Load season/division combinations
		seasonDivisions = new HashMap<>();
		for (int i=0; i < seasonDivisionKeys.length(); i++) {
			JSONObject item = (JSONObject) seasonDivisionKeys.get(i);
			String skey = item.getString("skey");
			JSONArray divisions = item.getJSONArray("divisions");
			Map sdkeys = new HashMap<>();
			Map names = new HashMap<>();

			for (int j=0; j < divisions.length(); j++) {
				JSONObject division = (JSONObject) divisions.get(j);
				String dkey = division.getString("dkey");
				sdkeys.put(dkey, division.getString("sdkey"));
				// A dkey absent from divisionList gets a null name, and sorting a null name throws
				// NullPointerException.
				names.put(dkey, (String) divisionNames.get(dkey));

			}

			seasonDivisions.put(skey, sdkeys);
			List divisionsForS = new ArrayList<>(sortByName(names));
			divisionsBySeason.put(skey, divisionsForS);

			AppHelper.log((String) seasonNames.get(skey) +  " - " + divisionsForS.size());
		}
		seasons = new ArrayList<>(sortByName(seasonNames));
	}

	@SuppressWarnings("unchecked")
	private Collection sortByName(Map data) {
		Map sortedData = new TreeMap(new NumericAwareComparator(this));
		for (Iterator i=data.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			sortedData.put((String) entry.getValue(), (String) entry.getKey());
		}

		return sortedData.values();
	}

	/**
	 * Retrieves a list of the divisions for a season
	 * @param season Season key
	 * @return Collection of keys
	 */
	public final List getDivisions(String season) {
		// Null for an unknown season; the stored list itself is returned, so caller changes alter
		// this model.
		return (List) divisionsBySeason.get(season);
	}

	/**
	 * Parses the numbers from a string
	 * @param str Text containing numbers
	 * @return Array of parsed integer values
	 */
	static Integer[] parseNumbers(String str) {
		List numbers = new ArrayList<>();
		// A range from space to slash, so spaces, hyphens, slashes, dots and commas all split;
		// e.g. "Under 12 - Group 2" gives 12, 2.
		String[] nstr = str.split("[ -/]");
		for (int i=0; i < nstr.length; i++) {
			try {
				// Non-numeric and empty tokens are skipped; an all-text string gives an empty
				// array.
				numbers.add(Integer.parseInt(nstr[i]));
			} catch (NumberFormatException e) {
				//No need to handle numeric conversion errors
			}
		}
		return (Integer[]) numbers.toArray(new Integer[0]);
	}

	/**
	 * Retrieves the name of a season
	 * @param key Season key
	 * @return Season name
	 */
	public final String getSeasonName(String key) {
		return (String) seasonNames.get(key);
	}

	/**
	 * Retrieves the name of a division
	 * @param key Division key
	 * @return Division name
	 */
	public final String getDivisionName(String key) {
		return (String) divisionNames.get(key);
	}

	/**
	 * Retrieves the combined season/division key
	 * @param seasonKey Season key
	 * @param divisionKey Division key
	 * @return Season/Division key
	 */
	public final String getSeasonDivisionKey(String seasonKey, String divisionKey) {
		// Null when either the season or the division under it is unknown.
		Map dkeys = (Map) seasonDivisions.get(seasonKey);
		if (dkeys == null) {
			return null;
		}
		return (String) dkeys.get(divisionKey);
	}
}
