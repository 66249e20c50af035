package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * League table record for a team
 */
public final class TeamRecord implements Serializable {
	public final String key, teamName;
	public final int position, homeFor, homeAgainst, 
			homeWon, homeDrawn, homeLost, awayFor, awayAgainst,
			awayWon, awayDrawn, awayLost, points, played;
	public final boolean adjustmentMade;

	public int positionChange;
	final List results = new ArrayList<>();

	/**
	 * Reads a new record from a JSON object
	 * @param obj JSON object
	 * @param fixtureMap Previously loaded fixtures
	 * @param resultMap Previously loaded results
	 * @param trMap Previously loaded team records
	 */
	public TeamRecord(JSONObject obj, Map fixtureMap, Map resultMap, Map trMap) throws JSONException {
		// Every field is required; a missing or mistyped one throws JSONException.
		key = obj.getString("key");
		position = obj.getInt("position");
		teamName = obj.getString("name");
		played = obj.getInt("played");
		homeFor = obj.getInt("homeFor");
		homeAgainst = obj.getInt("homeAgainst");
		homeWon = obj.getInt("homeWon");
		homeDrawn = obj.getInt("homeDrawn");
		homeLost = obj.getInt("homeLost");
		awayFor = obj.getInt("awayFor");
		awayAgainst = obj.getInt("awayAgainst");
		awayWon = obj.getInt("awayWon");
		awayDrawn = obj.getInt("awayDrawn");
		awayLost = obj.getInt("awayLost");
		points = obj.getInt("points");
		adjustmentMade = obj.getBoolean("adjustmentMade");
		//Work out results/ fixtures
		JSONArray resultAndFixtures = obj.getJSONArray("resultsAndFixtures");
		results.clear();
		for (int j=0; j < resultAndFixtures.length(); j++) {
			JSONObject rf = resultAndFixtures.getJSONObject(j);
			String type = rf.getString("type");
			String rfkey = rf.getString("key");
			if (type.equalsIgnoreCase("R")) {
				// A key missing from its map adds a null entry.
				results.add((ScoredResult) resultMap.get(rfkey));
			} else {
				results.add((Fixture) fixtureMap.get(rfkey));
			}
		}
		// Only JSON-built records are sorted; stream-read ones keep their stored order.
		Collections.sort(results, new FixtureComparator(this));
		//Check for position change
		positionChange = 0;
		// A team absent from trMap keeps 0.
		TeamRecord prevTR = (TeamRecord) trMap.get(key);
		if (prevTR != null) {
			// A lower position is higher in the table: 5th to 3rd gives 1 (up), 3rd to 5th gives 2
			// (down).
			if (prevTR.position > position) {
				positionChange = 1;
			} else if (prevTR.position < position) {
				positionChange = 2;
			}
		}
	}

	/**
	 * Reads the record from an input stream
	 * @param is Input stream
	 */
	public TeamRecord(DataInputStream is, Division div) throws IOException {
		// Read order must match the stored layout exactly; any mismatch shifts every later field.
		int version = is.readInt();
		position = is.readInt();
		teamName = is.readUTF();
		played = is.readInt();
		homeFor = is.readInt();
		homeAgainst = is.readInt();
		homeWon = is.readInt();
		homeDrawn = is.readInt();
		homeLost = is.readInt();
		awayFor = is.readInt();
		awayAgainst = is.readInt();
		awayWon = is.readInt();
		awayDrawn = is.readInt();
		awayLost = is.readInt();
		points = is.readInt();
		// Read and discarded to keep the stream aligned.
		is.readInt();
		int teamID = is.readInt();
		adjustmentMade = is.readBoolean();
		//Work out results/ fixtures
		int recordCount = is.readInt();
		for (int j=0; j < recordCount; j++) {
			// A true flag marks a ScoredResult, false a plain Fixture.
			if (is.readBoolean()) {
				results.add(new ScoredResult(is, div));
			} else {
				results.add(new Fixture(is, div));
			}
		}
		//Check for position change
		positionChange = 0;
		// Version 1 stores no key, so the team ID as decimal text is used, e.g. 42 gives "42".
		// Later versions store the key after the records.
		if (version <= 1) { 
			key = "" + teamID;
		} else {
			key = is.readUTF();
		}
	}

	/**
	 * Retrieves the number of results and fixtures
	 * @return Count of results and fixtures
	 */
	public final int getResultCount() {
		return results.size();
	}

	/**
	 * Retrieves the result or fixture at an index
	 * @return Result or fixture
	 */
	public final Fixture getResult(int index) {
		return (Fixture) results.get(index);
	}

	/**
	 * Retrieves the total games won
	 * @return Total home and away
	 */
	public final int getTotalWon() {
		return awayWon + homeWon;
	}

	/**
	 * Retrieves the total games drawn
	 * @return Total home and away
	 */
	public final int getTotalDrawn() {
		return awayDrawn + homeDrawn;
	}

	/**
	 * Retrieves the total games lost
	 * @return Total home and away
	 */
	public final int getTotalLost() {
		return awayLost + homeLost;
	}

	/**
	 * Retrieves the goal difference for this team
	 * @return Difference between for and against
	 */
	public final int getGoalDifference() {
		// E.g. for 10 + 5 and against 4 + 6 gives 15 - 10 = 5.
		int forGoals = homeFor + awayFor;
		int againstGoals = homeAgainst + awayAgainst;
		return forGoals - againstGoals;
	}
	
	/**
	 * Retrieves the change in this team's position
	 * @return 0 unchanged, 1 moved up, 2 moved down
	 */
	public final int getPositionChange() {
		return positionChange;
	}
}
