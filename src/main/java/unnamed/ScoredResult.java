package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScoredResult extends Fixture {
	public final String score;
	public final String penScore;

	/**
	 * Constructs a new result
	 * @param root Root object
	 * @param map To retrieve existing objects from
	 */
	public ScoredResult(JSONObject root, Map map, Division div) throws JSONException {
		super(root, map, div);
		score = root.getString("score");
		penScore = root.getString("penScore");
		// When the base leaves changeState 0, map must hold a ScoredResult under key; a
		// case-insensitive change in either score sets 2.
		if (changeState == 0) {
			ScoredResult existingResult = (ScoredResult) map.get(key);
			if (!score.equalsIgnoreCase(existingResult.score)) {
				changeState = 2;
			}
			if (!penScore.equalsIgnoreCase(existingResult.penScore)) {
				changeState = 2;
			}
		}
	}

	/**
	 * Constructs a new result
	 * @param in Input stream to read the object from
	 */
	public ScoredResult(DataInputStream in, Division div) throws IOException {
		super(in, div);
		int version = in.readInt();
		score = in.readUTF();
		in.readUTF(); //unused field
		// Version 1 has no penalty score, so it defaults to empty; the middle string is read only
		// to keep alignment.
		if (version > 1) {
			penScore = in.readUTF();
		} else {
			penScore = "";
		}
	}

	@Override
	public final void write(DataOutputStream out) throws IOException {
		super.write(out);
		// Must match the reader: version 2, score, empty placeholder, then penScore.
		out.writeInt(2);
		out.writeUTF(score);
		out.writeUTF("");
		out.writeUTF(penScore);
	}

	/**
	 * Returns the outcome for one team
	 * @param team Team to get the outcome for
	 * @return 0 win, 1 loss, 2 draw, 3 no outcome
	 */
	public final int outcomeFor(TeamRecord team) {
		String[] goals;
		// A non-empty penalty score overrides the match score.
		if (penScore != null && !penScore.isEmpty()) {
			goals = penScore.split("-");
		} else {
			goals = score.split("-");
		}
		if (goals.length != 2) {
			return 3;
		}
		boolean home = homeTeam.equalsIgnoreCase(team.teamName);
		String homeScore = goals[0].trim();
		String awayScore = goals[1].trim();
		// "H-W" is a home walkover win; any other home part gives the away side the win.
		if (awayScore.equalsIgnoreCase("W")) {
			//Walkover
			if (homeScore.equalsIgnoreCase("H")) {
				return home ? 0 : 1;
			} else {
				return home ? 1 : 0;
			}
		} else {
			//Score
			try {
				int hPts = Integer.parseInt(homeScore);
				int aPts = Integer.parseInt(awayScore);
				if (hPts > aPts) {
					return home ? 0 : 1;
				} else if (hPts < aPts) {
					return home ? 1 : 0;
				} else {
					return 2;
				}
			} catch (NumberFormatException e) {
				// No need to do anything with numeric parsing exceptions
				return 3;
			}
			
		}
	}
}
