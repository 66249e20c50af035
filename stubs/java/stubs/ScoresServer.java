/*
 * Stand-in for the app's server (hosts server.example and scores.example), for runs and tests
 * here. It answers the API calls the app makes, computing each answer from the request and from
 * its data file (stubs/server-data.json), which it reads again on every request, and it keeps
 * what the app posts so that a run can read it back. Start it in the same JVM as the app and
 * call pointAppHere(): the app builds its URLs from the properties set there.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScoresServer {

	private final File dataFile;
	private final Map<String, List<String>> received = new HashMap<String, List<String>>();
	private HttpServer server;

	public ScoresServer(File dataFile) {
		this.dataFile = dataFile;
	}

	/** Starts on a free port of 127.0.0.1 and returns the port. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/API/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	/** Points both of the app's hosts at this server. */
	public void pointAppHere() {
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("finalscore.server", url);
		System.setProperty("finalscore.scores", url);
	}

	public void stop() {
		server.stop(0);
	}

	/** What was posted to a call (AddNotification, AddAdvertStats, CrashReport): query, a newline, the body. */
	public synchronized List<String> received(String call) {
		List<String> posts = received.get(call);
		return posts == null ? new ArrayList<String>() : new ArrayList<String>(posts);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String call = exchange.getRequestURI().getPath().substring("/API/".length());
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> q = parseQuery(query);
		int status = 200;
		String answer;
		try {
			JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), "UTF-8"));
			if (call.equals("VersionCheck")) {
				answer = versionCheck(data, q).toString();
			} else if (call.equals("GetLeagues") || call.equals("GetTeams")) {
				answer = search(data, q, call.equals("GetTeams")).toString();
			} else if (call.equals("GetLeagueDetails")) {
				answer = leagueDetails(league(data, q.get("LeagueKey"), q.get("ProviderKey"))).toString();
			} else if (call.equals("GetDivisionDetails")) {
				answer = divisionDetails(data, q.get("ProviderKey"), q.get("DivisionKey")).toString();
			} else if (exchange.getRequestMethod().equals("POST")
					&& (call.equals("AddNotification") || call.equals("AddAdvertStats") || call.equals("CrashReport"))) {
				String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
				synchronized (this) {
					if (!received.containsKey(call))
						received.put(call, new ArrayList<String>());
					received.get(call).add(query + "\n" + body);
				}
				answer = "OK";
			} else {
				status = 404;
				answer = "Unknown call " + call;
			}
		} catch (NotFound e) {
			status = 404;
			answer = e.getMessage();
		} catch (Exception e) {
			status = 500;
			answer = e.toString();
		}
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private JSONObject versionCheck(JSONObject data, Map<String, String> q) throws JSONException {
		JSONObject answer = new JSONObject();
		if (compareVersions(q.get("ClientVersion"), data.getString("minimumVersion")) < 0) {
			answer.put("Status", "ERROR");
			answer.put("ErrorMessage", new JSONObject().put("Title", data.getString("upgradeTitle"))
					.put("Message", data.getString("upgradeMessage")));
			return answer;
		}
		answer.put("Status", "OK");
		// The countries and their sports are those that have leagues.
		Map<String, TreeSet<Integer>> sportsByCountry = new TreeMap<String, TreeSet<Integer>>();
		JSONArray leagues = data.getJSONArray("leagues");
		for (int i = 0; i < leagues.length(); i++) {
			JSONObject league = leagues.getJSONObject(i);
			if (!sportsByCountry.containsKey(league.getString("country")))
				sportsByCountry.put(league.getString("country"), new TreeSet<Integer>());
			sportsByCountry.get(league.getString("country")).add(league.getInt("sport"));
		}
		JSONArray countries = new JSONArray();
		for (Map.Entry<String, TreeSet<Integer>> country : sportsByCountry.entrySet()) {
			JSONArray sports = new JSONArray();
			for (Integer sport : country.getValue())
				sports.put(new JSONObject().put("SportId", sport));
			countries.put(new JSONObject().put("Code", country.getKey()).put("Sports", sports));
		}
		answer.put("Countries", countries);
		// Only the messages after the last one the client has seen.
		int last = Integer.parseInt(q.containsKey("LastImportantMsgId") ? q.get("LastImportantMsgId") : "0");
		JSONArray messages = new JSONArray();
		JSONArray all = data.getJSONArray("messages");
		for (int i = 0; i < all.length(); i++) {
			JSONObject message = all.getJSONObject(i);
			if (message.getInt("id") > last)
				messages.put(new JSONObject().put("Id", message.getInt("id")).put("Message", message.getString("message")));
		}
		answer.put("ImportantMessages", messages);
		return answer;
	}

	/** Leagues, or teams of the leagues' current seasons, whose names hold the text, in the given country and sport. */
	private JSONArray search(JSONObject data, Map<String, String> q, boolean teams) throws JSONException {
		String text = q.get("Name").toLowerCase();
		JSONArray found = new JSONArray();
		JSONArray leagues = data.getJSONArray("leagues");
		for (int i = 0; i < leagues.length(); i++) {
			JSONObject league = leagues.getJSONObject(i);
			if (!league.getString("country").equals(q.get("CountryCode"))
					|| league.getInt("sport") != Integer.parseInt(q.get("SportId")))
				continue;
			if (!teams) {
				if (league.getString("name").toLowerCase().contains(text))
					found.put(leagueEntry(league));
				continue;
			}
			JSONObject season = find(league.getJSONArray("seasons"), league.getString("defaultSeason"));
			JSONArray divisions = season.getJSONArray("divisions");
			for (int j = 0; j < divisions.length(); j++) {
				JSONObject division = divisions.getJSONObject(j);
				JSONArray divisionTeams = division.getJSONArray("teams");
				for (int k = 0; k < divisionTeams.length(); k++) {
					JSONObject team = divisionTeams.getJSONObject(k);
					if (team.getString("name").toLowerCase().contains(text))
						found.put(leagueEntry(league).put("seasonKey", season.getString("key"))
								.put("divisionKey", division.getString("key")).put("divisionName", division.getString("name"))
								.put("teamKey", team.getString("key")).put("teamName", team.getString("name")));
				}
			}
		}
		return found;
	}

	private static JSONObject leagueEntry(JSONObject league) throws JSONException {
		return new JSONObject().put("leagueKey", league.getString("key")).put("leagueName", league.getString("name"))
				.put("providerKey", league.getString("provider"));
	}

	private JSONObject leagueDetails(JSONObject league) throws JSONException {
		JSONArray seasonList = new JSONArray();
		JSONArray seasonDivisionKeys = new JSONArray();
		Map<String, String> divisionNames = new TreeMap<String, String>();
		JSONArray seasons = league.getJSONArray("seasons");
		for (int i = 0; i < seasons.length(); i++) {
			JSONObject season = seasons.getJSONObject(i);
			seasonList.put(new JSONObject().put("key", season.getString("key")).put("name", season.getString("name")));
			JSONArray keys = new JSONArray();
			JSONArray divisions = season.getJSONArray("divisions");
			for (int j = 0; j < divisions.length(); j++) {
				JSONObject division = divisions.getJSONObject(j);
				divisionNames.put(division.getString("key"), division.getString("name"));
				keys.put(new JSONObject().put("dkey", division.getString("key"))
						.put("sdkey", league.getString("key") + ":" + season.getString("key") + ":" + division.getString("key")));
			}
			seasonDivisionKeys.put(new JSONObject().put("skey", season.getString("key")).put("divisions", keys));
		}
		JSONArray divisionList = new JSONArray();
		for (Map.Entry<String, String> division : divisionNames.entrySet())
			divisionList.put(new JSONObject().put("key", division.getKey()).put("name", division.getValue()));
		return new JSONObject().put("name", league.getString("name")).put("defaultSeason", league.getString("defaultSeason"))
				.put("defaultDivision", league.getString("defaultDivision")).put("seasonList", seasonList)
				.put("divisionList", divisionList).put("seasonDivisionKeys", seasonDivisionKeys);
	}

	/** The division named by a season/division key "league:season:division", with its table worked out from its results. */
	private JSONObject divisionDetails(JSONObject data, String provider, String key) throws JSONException {
		String[] parts = key.split(":");
		if (parts.length != 3)
			throw new NotFound(key);
		JSONObject league = league(data, parts[0], provider);
		JSONObject division = find(find(league.getJSONArray("seasons"), parts[1]).getJSONArray("divisions"), parts[2]);
		boolean rugby = league.getInt("sport") == 2;

		Map<String, JSONObject> teams = new HashMap<String, JSONObject>();
		Map<String, int[]> figures = new HashMap<String, int[]>();
		JSONArray teamData = division.getJSONArray("teams");
		for (int i = 0; i < teamData.length(); i++) {
			JSONObject team = teamData.getJSONObject(i);
			teams.put(team.getString("key"), team);
			figures.put(team.getString("key"), new int[11]);
		}

		long today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
		JSONArray fixtures = new JSONArray();
		JSONArray results = new JSONArray();
		Map<String, JSONArray> teamMatches = new HashMap<String, JSONArray>();
		JSONArray matches = division.getJSONArray("matches");
		for (int i = 0; i < matches.length(); i++) {
			JSONObject match = matches.getJSONObject(i);
			JSONObject home = teams.get(match.getString("home"));
			JSONObject away = teams.get(match.getString("away"));
			long date = today + match.getInt("day") * 86400000L
					+ LocalTime.parse(match.optString("time", "15:00")).toSecondOfDay() * 1000L;
			JSONObject out = new JSONObject().put("key", match.getString("key")).put("type", match.getString("type"))
					.put("date", date).put("home", home.getString("name")).put("away", away.getString("name"))
					.put("homeTeamKey", home.getString("key")).put("awayTeamKey", away.getString("key"))
					.put("location", home.getString("ground"))
					.put("competition", match.optString("competition", league.getString("name")))
					.put("postponed", String.valueOf(match.optBoolean("postponed")));
			boolean played = match.has("score");
			if (played) {
				out.put("score", match.getString("score")).put("penScore", match.optString("penScore", ""));
				results.put(out);
				if (match.getString("type").equals("L"))
					addToTable(figures.get(home.getString("key")), figures.get(away.getString("key")), match.getString("score"), rugby);
			} else {
				fixtures.put(out);
			}
			for (JSONObject team : new JSONObject[] { home, away }) {
				if (!teamMatches.containsKey(team.getString("key")))
					teamMatches.put(team.getString("key"), new JSONArray());
				teamMatches.get(team.getString("key")).put(new JSONObject().put("type", played ? "R" : "F").put("key", match.getString("key")));
			}
		}

		List<JSONObject> table = new ArrayList<JSONObject>();
		for (int i = 0; i < teamData.length(); i++) {
			JSONObject team = teamData.getJSONObject(i);
			int[] f = figures.get(team.getString("key"));
			int adjustment = team.optInt("adjustment");
			JSONArray own = teamMatches.get(team.getString("key"));
			table.add(new JSONObject().put("key", team.getString("key")).put("name", team.getString("name"))
					.put("played", f[0]).put("homeFor", f[1]).put("homeAgainst", f[2]).put("homeWon", f[3])
					.put("homeDrawn", f[4]).put("homeLost", f[5]).put("awayFor", f[6]).put("awayAgainst", f[7])
					.put("awayWon", f[8]).put("awayDrawn", f[9]).put("awayLost", f[10])
					.put("points", points(f, rugby) + adjustment).put("adjustmentMade", adjustment != 0)
					.put("resultsAndFixtures", own == null ? new JSONArray() : own));
		}
		Collections.sort(table, (a, b) -> {
			try {
				int by = b.getInt("points") - a.getInt("points");
				if (by == 0)
					by = difference(b) - difference(a);
				if (by == 0)
					by = b.getInt("homeFor") + b.getInt("awayFor") - a.getInt("homeFor") - a.getInt("awayFor");
				return by != 0 ? by : a.getString("name").compareTo(b.getString("name"));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		});
		JSONArray teamList = new JSONArray();
		for (int i = 0; i < table.size(); i++)
			teamList.put(table.get(i).put("position", i + 1));

		return new JSONObject().put("key", key).put("name", division.getString("name"))
				.put("lastUpdated", dataFile.lastModified()).put("teamList", teamList)
				.put("fixtures", fixtures).put("results", results);
	}

	/**
	 * Figures: played, home for, against, won, drawn, lost, then away for, against, won, drawn,
	 * lost. A score that isn't two numbers (a walkover) leaves the table as it is.
	 */
	private static void addToTable(int[] home, int[] away, String score, boolean rugby) {
		String[] goals = score.split("-");
		int h, a;
		try {
			h = Integer.parseInt(goals[0].trim());
			a = Integer.parseInt(goals[1].trim());
		} catch (RuntimeException e) {
			return;
		}
		home[0]++;
		away[0]++;
		home[1] += h;
		home[2] += a;
		away[6] += a;
		away[7] += h;
		home[h > a ? 3 : h == a ? 4 : 5]++;
		away[a > h ? 8 : a == h ? 9 : 10]++;
	}

	private static int points(int[] f, boolean rugby) {
		return (f[3] + f[8]) * (rugby ? 4 : 3) + (f[4] + f[9]) * (rugby ? 2 : 1);
	}

	private static int difference(JSONObject team) throws JSONException {
		return team.getInt("homeFor") + team.getInt("awayFor") - team.getInt("homeAgainst") - team.getInt("awayAgainst");
	}

	private static JSONObject league(JSONObject data, String key, String provider) throws JSONException {
		JSONObject league = find(data.getJSONArray("leagues"), key);
		if (!league.getString("provider").equals(provider))
			throw new NotFound(provider);
		return league;
	}

	private static JSONObject find(JSONArray items, String key) throws JSONException {
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getString("key").equals(key))
				return items.getJSONObject(i);
		}
		throw new NotFound(key);
	}

	/** Dotted version numbers compared part by part: "1.10" is above "1.9". */
	private static int compareVersions(String version, String minimum) {
		String[] a = version.split("\\.");
		String[] b = minimum.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y)
				return x < y ? -1 : 1;
		}
		return 0;
	}

	private static Map<String, String> parseQuery(String query) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (query == null)
			return q;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return q;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private static final class NotFound extends RuntimeException {
		NotFound(String key) {
			super("Not found: " + key);
		}
	}
}
