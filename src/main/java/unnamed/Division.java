/*
 * Holds one division's league table, fixtures and results, saved to a versioned binary stream and
 * refreshed from a JSON web service. refresh downloads the division, rebuilds the lists, marks
 * each fixture and result as new or changed against the previous download, sorts them, rebuilds
 * the key and name indexes and posts a listener notification to the main thread. syncCalendar then
 * mirrors the selected team's future fixtures into an Android calendar. It finds its own events
 * through a Base64 division token in each event's link, and deletes matched events that no longer
 * have a future fixture. write, refresh and syncCalendar are synchronized on the instance; the
 * plain accessors are not.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Division implements Serializable {
	
	private String teamKey; // Selected team
	private String calendarId; // Associated calendar id
	String leagueName;
	String divisionName;
	private String seasonName;
	private String providerKey;
	private String divisionKey;
	private String soundKey;
	/**
	 * Server timestamp of the last successful refresh; refresh sends it divided by 1000.0 and
	 * treats 0 as a first load rather than an update.
	 */
	private long lastUpdated;
	/**
	 * Teams in the order the stream or service supplied them; sortedTeams, teamsByKey and
	 * teamNames are derived from this list and are stale until rebuildIndexes runs.
	 */
	private List teams;
	private List sortedTeams;
	private List fixtures;
	private List results;
	private Map teamsByKey;
	/**
	 * Copied before each notification, so the posted runnable works on a fixed list.
	 */
	private List listeners;
	/**
	 * Holds team keys, not names, ordered by team name ignoring case.
	 */
	private List teamNames;
    /**
     * Read from the stream and written back unchanged; nothing else in this class sets it.
     */
    private long timestamp;

	public Division(DataInputStream inputstream) throws IOException
	{
		teams = new ArrayList();
		sortedTeams = new ArrayList();
		fixtures = new ArrayList();
		results = new ArrayList();
		teamsByKey = new HashMap();
		listeners = new ArrayList();
		teamNames = new ArrayList();
	
		// Fields are read in exactly the order write emits them, so both methods must change
		// together. Version 1 streams end after the results; version 2 and later streams carry
		// five extra strings.
		int version = inputstream.readInt(); // Format version
		lastUpdated = inputstream.readLong();
		leagueName = inputstream.readUTF();
		seasonName = inputstream.readUTF();
		divisionName = inputstream.readUTF();
		// Two legacy key parts used only by version 1 streams; write always stores 0 for both.
		long firstKeyPart = inputstream.readLong();
		long secondKeyPart = inputstream.readLong();
		timestamp = inputstream.readLong();
		int teamCount = inputstream.readInt();
		for(int i = 0; i < teamCount; i++)
		{
			// Each TeamRecord consumes its own block, which write lays out as a version marker,
			// the stats, the team's fixtures and results, and the team key.
			teams.add(new TeamRecord(inputstream, this));
		}
		
		{
			int fixtureCount = inputstream.readInt();
			for(int i = 0; i < fixtureCount; i++)
			{
				fixtures.add(new Fixture(inputstream, this));
			}
		}
		{
			int resultCount = inputstream.readInt();
			for(int i = 0; i < resultCount; i++)
			{
				results.add(new ScoredResult(inputstream, this));
			}
		}
		
		if (version<=1) {
			providerKey = "FAFULLTIME";
			// For legacy parts 12 and 34 this gives "FA|12|34".
			divisionKey = "FA|" + firstKeyPart + "|" + secondKeyPart;
			soundKey = "Clapping";
			// Indexes can only be built once every team has been read, since teamsByKey maps each
			// team's key.
			rebuildIndexes();
		} else {
			providerKey = inputstream.readUTF();
			divisionKey = inputstream.readUTF();
			teamKey = inputstream.readUTF();
			soundKey = inputstream.readUTF();
			calendarId = inputstream.readUTF(); // "" => no calendar
			// write stores a null calendar id as "", so "" is turned back into null here; teamKey
			// and soundKey keep "" as read.
			if (calendarId != null && calendarId.equals("")) {
				calendarId = null;
			}
			rebuildIndexes();
		}
	}
	
	/**
	 * Starts with no teams and lastUpdated 0, so the first refresh is treated as an initial load.
	 * teamKey, soundKey and calendarId stay null until they are set.
	 */
	public Division(String leagueName, String seasonName, String divisionName, String providerKey, String divisionKey) {
		teams = new ArrayList();
		sortedTeams = new ArrayList();
		fixtures = new ArrayList();
		results = new ArrayList();
		teamsByKey = new HashMap();
		listeners = new ArrayList();
		teamNames = new ArrayList();
		this.leagueName = leagueName;
		this.seasonName = seasonName;
		this.divisionName = divisionName;
		this.providerKey = providerKey;
		this.divisionKey = divisionKey;
		
	}

	/**
	 * Always writes format version 2. The legacy key parts are written as 0 because version 2
	 * readers take the keys from the trailing strings.
	 */
	public final synchronized void write(DataOutputStream dataoutputstream) throws IOException {
		int version = 2; // Format version
		dataoutputstream.writeInt(version);
		dataoutputstream.writeLong(lastUpdated);
		dataoutputstream.writeUTF(leagueName);
		dataoutputstream.writeUTF(seasonName);
		dataoutputstream.writeUTF(divisionName);
		dataoutputstream.writeLong(0);
		dataoutputstream.writeLong(0);
		dataoutputstream.writeLong(timestamp);
		dataoutputstream.writeInt(teams.size());

		Iterator iterator = teams.iterator();
		while(iterator.hasNext())
		{
			TeamRecord team = (TeamRecord)iterator.next();

			// The per-team block is written inline with its own version 2 marker; the two zero
			// ints keep fixed placeholder slots in the layout.
			dataoutputstream.writeInt(2);
			dataoutputstream.writeInt(team.position);
			dataoutputstream.writeUTF(team.teamName);
			dataoutputstream.writeInt(team.played);
			dataoutputstream.writeInt(team.homeFor);
			dataoutputstream.writeInt(team.homeAgainst);
			dataoutputstream.writeInt(team.homeWon);
			dataoutputstream.writeInt(team.homeDrawn);
			dataoutputstream.writeInt(team.homeLost);
			dataoutputstream.writeInt(team.awayFor);
			dataoutputstream.writeInt(team.awayAgainst);
			dataoutputstream.writeInt(team.awayWon);
			dataoutputstream.writeInt(team.awayDrawn);
			dataoutputstream.writeInt(team.awayLost);
			dataoutputstream.writeInt(team.points);
			dataoutputstream.writeInt(0);
			dataoutputstream.writeInt(0);
			dataoutputstream.writeBoolean(team.adjustmentMade);
			dataoutputstream.writeInt(team.results.size());
			for(Iterator resultIterator = team.results.iterator(); resultIterator.hasNext();)
			{
				Fixture fixture = (Fixture)resultIterator.next();
				// A flag before each entry records whether it is a ScoredResult, so a reader can
				// tell which type to rebuild.
				dataoutputstream.writeBoolean(fixture instanceof ScoredResult);
				fixture.write(dataoutputstream);
			}
			dataoutputstream.writeUTF(team.key);
		}
		dataoutputstream.writeInt(fixtures.size());
		for(Iterator fixtureIterator = fixtures.iterator(); fixtureIterator.hasNext();)
		{
			((Fixture)fixtureIterator.next()).write(dataoutputstream);
		}
		dataoutputstream.writeInt(results.size());
		for(Iterator resultIterator = results.iterator(); resultIterator.hasNext();)
		{
			((ScoredResult)resultIterator.next()).write(dataoutputstream);
		}
		
		// Extra version 2 fields
		dataoutputstream.writeUTF(providerKey);
		// writeUTF throws on null, so providerKey and divisionKey must be set before saving.
		dataoutputstream.writeUTF(divisionKey);
		// writeUTF cannot take null, so a missing team, sound or calendar id is stored as "".
		dataoutputstream.writeUTF(teamKey == null ? "" : teamKey);
		dataoutputstream.writeUTF(soundKey == null ? "" : soundKey);
		if (calendarId == null) {
			dataoutputstream.writeUTF("");
		} else {
			dataoutputstream.writeUTF(calendarId);
		}
	}

	public final String getLeagueName() { return leagueName; }
	public final String getSeasonName() { return seasonName; }
	public final String getDivisionName() { return divisionName; }
	
    private void notifyListeners() {
        // Listeners run later on the main looper, outside this call and its lock. The copy keeps
        // later changes to listeners out of that run.
        List snapshot = new ArrayList(listeners);
    	Handler handler = new Handler(Looper.getMainLooper());
    	handler.post(new DivisionListenerNotifier(this, snapshot));
    }	
	
	public final TeamRecord getTeam(int i)
	{
		// Index follows the service's table order, not the name order; an out-of-range index
		// throws.
		return (TeamRecord)teams.get(i);
	}
	
	public final int getTeamCount()
	{
		return teams.size();
	}
	
	public final ScoredResult getResult(int i)
	{
		return (ScoredResult)results.get(i);
	}
	
	public final int getResultCount()
	{
		return results.size();
	}
	
	public final Fixture getFixture(int i)
	{
		return (Fixture)fixtures.get(i);
	}
	
	public final int getFixtureCount()
	{
		return fixtures.size();
	}

	/**
	 * Returns true only after a full parse. Missing keys, a failed HTTP call, an empty reply or a
	 * parse error all give false. An empty reply still clears change markers, rebuilds indexes and
	 * notifies listeners. Parse errors are passed to ErrorReporter.
	 */
	public final synchronized boolean refresh(Context ctx)
	{
		boolean refreshed;
		
		String deviceToken = AppHelper.getDeviceToken(ctx);
		
		refreshed = false;
		try {
		String url;
		
		// Without both keys no request is made and nothing changes.
		if (providerKey==null||divisionKey==null) {
			return false;
		}
		
		String encodedProviderKey = URLEncoder.encode(providerKey,"UTF-8");
		String encodedDivisionKey = URLEncoder.encode(divisionKey,"UTF-8");
		
		String teamName="";
		if (teamKey!=null && !teamKey.isEmpty()) {
			// The request carries the selected team's name, not its key; an unknown key sends an
			// empty name.
			teamName = getTeamName(teamKey);
			if (teamName==null) {
				teamName="";
			} else {
				teamName = URLEncoder.encode(teamName,"UTF-8");
			}
		}
		
		// LastUpdated goes out in seconds with a fraction, e.g. 1500 becomes 1.5.
		url = FinalScoreDataManager.getScoresUrl() + "/API/GetDivisionDetails?DeviceToken="+deviceToken+
				"&ProviderKey="+encodedProviderKey+"&DivisionKey="+encodedDivisionKey+"&LastUpdated="+(lastUpdated/1000.0)+"&TeamName="+teamName;
		
		String reply;
		try {
			// A failed request returns false before any state is touched and is not reported.
			reply = FinalScoreDataManager.getInstance().httpGet(url);
		} catch (Exception ex) {
			return false;
		}
		// Kept because lastUpdated is overwritten during parsing but is still needed to tell a
		// first load from an update.
		long previousUpdate = lastUpdated;
		
		// Reset change status
		resetChangeStates();

		if (reply==null || reply.length()==0) {
			rebuildIndexes();
			notifyListeners();
			return false;
		}
			JSONObject json = new JSONObject(reply);
			
			// getString and getLong throw JSONException on a missing field, which goes to the
			// outer catch. If that happens after the clears below, the lists keep only what was
			// parsed so far.
			divisionKey = json.getString("key");
			divisionName = json.getString("name");
			lastUpdated = json.getLong("lastUpdated"); // Reset last updated
			
			// Teams
			JSONArray teamList = (JSONArray) json.get("teamList");
			
			// Fixtures
			JSONArray fixtureList = (JSONArray) json.get("fixtures");
			
			// Results
			JSONArray resultList = (JSONArray) json.get("results");
			
			// Previous fixtures and results by key, used to detect changes
			Map oldFixtures = new HashMap();
			// If two old entries share a key, the later one wins and is the only one compared
			// against.
			for(Iterator iterator = fixtures.iterator(); iterator.hasNext();)
			{
				Fixture fixture = (Fixture)iterator.next();
				oldFixtures.put(fixture.key, fixture);
			}

			Map oldResults = new HashMap();
			for(Iterator iterator = results.iterator(); iterator.hasNext();)
			{
				ScoredResult result = (ScoredResult)iterator.next();
				oldResults.put(result.key, result);
			}

			// The old entries now live only in oldFixtures and oldResults. Each new Fixture or
			// ScoredResult compares itself against them to set its changeState.
			fixtures.clear();
			results.clear();
			Map fixtureMap=new HashMap();
			Map resultMap = new HashMap();
			
			for(int i = 0; i < fixtureList.length(); i++)
			{
				JSONObject fixtureJson = (JSONObject)fixtureList.get(i);
				// The constructor looks up its own key in oldFixtures: absent gives changeState 1,
				// a differing field gives 2.
				Fixture f=new Fixture(fixtureJson, oldFixtures, this);
				fixtures.add(f);
				fixtureMap.put(f.key, f);
			}
			
			for(int i = 0; i < resultList.length(); i++) {
				JSONObject resultJson = (JSONObject)resultList.get(i);
				
					ScoredResult result=new ScoredResult(resultJson, oldResults, this);
					results.add(result);
					resultMap.put(result.key, result);
			}

			// Clear team info
			teams.clear();
			
			for(int i = 0; i < teamList.length(); i++)
			{
				JSONObject teamJson = (JSONObject)teamList.get(i);
				// teamsByKey still holds the previous refresh's teams here, because rebuildIndexes
				// runs only after this loop.
				TeamRecord team=new TeamRecord(teamJson, fixtureMap, resultMap, teamsByKey);
				teams.add(team);
			}	
		
		// Finished parsing json
		Comparator comparator = new DateAscComparator(this);
		// Fixtures end up soonest first, results newest first.
		Collections.sort(fixtures, comparator);
		comparator = new DateDescComparator(this);
		Collections.sort(results, comparator);
		
		// Represents an initial refresh, not an update
		// Reset status of fixtures
		if (previousUpdate==0) {
			// On a first load every entry would be marked new (changeState 1), so the markers are
			// cleared rather than flagging the whole division as changed.
			resetChangeStates();
		}
		
		// Update name to team map
		rebuildIndexes();
		
		// Ensure anything that depends on changes notified
		notifyListeners();
		refreshed = true;
		} catch (Exception ex) {
			ErrorReporter.getInstance().report(ex);
			refreshed = false;
		}
		return refreshed;
	}

	public final String getProviderKey() {
		return providerKey;
	}

	public final String getDivisionKey() {
		return divisionKey;
	}

	public final String getSoundKey() {
		return soundKey;
	}
	
    public final long getLastUpdated()
    {
        return lastUpdated;
    }

	/**
	 * Zeroes position and change markers on whatever the lists hold at the time of the call;
	 * results are reached through the Fixture type.
	 */
	private void resetChangeStates() {
		for(Object team : teams) ((TeamRecord)team).positionChange = 0;
		for(Object fixture : fixtures) ((Fixture)fixture).changeState = 0;
		for(Object result : results) ((Fixture)result).changeState = 0;
	}
	
	private void rebuildIndexes() {
		// New map and list objects replace the old ones instead of being cleared, so a list
		// returned by an earlier getTeamNames keeps its old contents. If two teams share a key,
		// the later one wins.
		teamsByKey = new HashMap();
		Iterator iterator = teams.iterator();
		while (iterator.hasNext()) {
			TeamRecord team = (TeamRecord) iterator.next();
			teamsByKey.put(team.key, team);
		}
		
		sortedTeams = new ArrayList(teams);
		// Case-insensitive, so "bristol" sorts before "Chelsea".
		Collections.sort(sortedTeams, new NameComparator(this));
		teamNames=new ArrayList();
		Iterator sortedIterator = sortedTeams.iterator();
		
		while (sortedIterator.hasNext()) {
			TeamRecord team = (TeamRecord) sortedIterator.next();
			teamNames.add(team.key);
		}
	}
	
	// Returns team's name for the given key
	// If this is unknown null
	public final String getTeamName(String key) {
		TeamRecord team = (TeamRecord)teamsByKey.get(key);
		if (team==null) {
			return null;
		} else {
			return team.teamName;
		}
	}
	
	/**
	 * Returns the live internal list, which is replaced, not changed, on the next rebuild.
	 */
	public final List getTeamNames() {
		return teamNames;
	}

	public final void setSoundKey(String soundKey) {
		this.soundKey = soundKey;
	}

	public final void setCalendarId(String calendarId) {
		this.calendarId=calendarId;

	}

	public final void setSelectedTeamKey(String teamKey) {
		this.teamKey=teamKey;
	}
	
	/**
	 * For provider "FAFULLTIME" and division "FA|12|34" this gives "FAFULLTIME|FA|12|34".
	 */
	public final String getCompositeKey() {
		return providerKey+"|"+divisionKey;
	}
	
	// Used in URI of calendar events
	private String getDivisionToken() {
		// URL-safe Base64 without line breaks lets the token sit in an event link and be matched
		// by plain string equality in queryCalendarEvents.
		return Base64.encodeToString((getCompositeKey().getBytes()), Base64.URL_SAFE | Base64.NO_WRAP);
	}
	
	public final synchronized void syncCalendar(ContentResolver contentResolver) {
		Log.i("", "Begin Syncing Calendar");
		
        Properties calendarRow;
		// Determine fixtures for selected team
		// Then reconcile with calendar events
		// Then delete anything in app range but without fixture
		TeamRecord team = (TeamRecord) teamsByKey.get(teamKey);
		// Nothing happens unless the selected team is in the current index and a calendar is set.
		if (team==null||calendarId==null) {
			return;
		}
   		Map eventsByKey = new HashMap();

   		String uri;
		// Holds only the events in the selected calendar whose link carries this division's token.
		List events = queryCalendarEvents(contentResolver);
   		for(Iterator iterator = events.iterator(); iterator.hasNext();) {
   			calendarRow = (Properties)iterator.next();
   			// The fixture link is stored in htmlUri through API 13, in description on API 14 and
   			// 15, and in customAppUri from API 16, matching both the insert below and the query
   			// columns.
   			switch(android.os.Build.VERSION.SDK_INT) {
   			case 1:
   			case 2:
   			case 3:
   			case 4:
   			case 5:
   			case 6:
   			case 7:
   			case 8:
   			case 9:
   			case 10:
   			case 11:
   			case 12:
   			case 13:
   				uri = calendarRow.getProperty("htmlUri");
   				break;
   			case 14:
   			case 15:
   				uri = calendarRow.getProperty("description");
   				break;
   			default:
   				uri = calendarRow.getProperty("customAppUri");
   				break;
   			}
   			// The text after "?Fixture=" is cut at "&Division=", and that part is Base64-decoded
   			// back to the fixture key.
   			String splits[] = uri.split("\\?Fixture=");
   			if (splits.length==2) {
   				String id = splits[1].split("&Division=")[0];
   				// Keyed by fixture key; if two events carry the same key, the later one replaces
   				// the earlier, which is then neither updated nor deleted.
   				eventsByKey.put(new String(Base64.decode(id, Base64.URL_SAFE | Base64.NO_WRAP)), calendarRow);
   			}
   		}
   		Log.i("",""+eventsByKey.size());
		Date now = new Date();
		// Compare times, update locations and subjects
		Iterator iterator = team.results.iterator();
		while (iterator.hasNext()) {
			Fixture fixture = (Fixture)iterator.next();
			
			// Check if date in future
			if (fixture.date.compareTo(now)>0) {
				Properties event = (Properties)eventsByKey.get(fixture.key);
				if (event!=null) {
					// Removal marks the event as kept, so the cleanup leaves it alone.
					eventsByKey.remove(fixture.key);
				} else {
					event = new Properties();
				}
				// Need modify this event if different
				boolean eventChanged = false; // Assume no changes to avoid useless updates
				// A fresh Properties has no title, so a fixture without an event is always
				// written. The checks stop at the first difference found.
				if (event.getProperty("title")==null) {
					eventChanged=true;
					System.out.println("Titel is differnet");
				} else if (event.getProperty("title").compareTo(fixture.homeTeam+" vs. "+fixture.awayTeam)!=0) {
					eventChanged=true;
					System.out.println("Titel is differnet");
				} else if (Long.parseLong(event.getProperty("dtstart"))!=fixture.date.getTime()) {
					eventChanged=true;
					System.out.println("Start Time is differnet");
				} else if (event.getProperty("eventLocation").compareTo(fixture.location)!=0) {
					eventChanged=true;
					System.out.println("Location is diff");
				}
				
				System.out.println("Event is differnet = "+eventChanged);
				
				if (eventChanged) {
					// The same link shape is parsed back by the loop above and the filter in
					// queryCalendarEvents.
					String fixtureUri = "http://scores.example/ShowFixture?Fixture="+
							Base64.encodeToString(fixture.key.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP)+
							"&Division="+getDivisionToken();
					ContentValues contentValues = new ContentValues();
					contentValues.put("calendar_id", calendarId);
					contentValues.put("title", fixture.homeTeam+" vs. "+fixture.awayTeam);
					contentValues.put("dtstart", fixture.date.getTime());
					// Each event lasts two hours: dtend is dtstart plus 7,200,000 ms.
					contentValues.put("dtend", fixture.date.getTime()+ TimeUnit.MILLISECONDS.convert(2 /* hours */,TimeUnit.HOURS));
					contentValues.put("eventLocation", fixture.location);
					contentValues.put("eventTimezone", TimeZone.getDefault ().getID ());
					// Add the URI and associated division
					String desc = fixture.division.leagueName+"\r\n"+fixture.division.divisionName;
					// Without an _id the event is new and is inserted along with its link. On API
					// 14 and 15 the description holds the link, so the league text is not stored
					// there.
					if (event.getProperty("_id")==null) {
						switch(android.os.Build.VERSION.SDK_INT) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 10:
						case 11:
						case 12:
						case 13:
							contentValues.put("htmlUri", fixtureUri);
							contentValues.put("description", desc);
							break;
						case 14:
						case 15:
							contentValues.put("description", fixtureUri);
							break;
						default:
							contentValues.put("customAppUri", fixtureUri);
							contentValues.put("description", desc);
							break;
						}
						
						Uri insertedUri = contentResolver.insert(Uri.parse("content://com.android.calendar/events"), contentValues);
						System.out.println(insertedUri.toString());
					} else {
						// Existing events are updated through their row URI, and the link field is
						// not rewritten.
						contentValues.put("_id", event.getProperty("_id"));
						int updated = contentResolver.update(ContentUris.withAppendedId(
								Uri.parse("content://com.android.calendar/events"), 
								Long.parseLong(event.getProperty("_id"))), contentValues, null, null);
						System.out.println("Event updated "+updated);
					}
					
				}
			}
		}
		
		// Any events not matched by any of the fixtures should be deleted
		Iterator staleIterator = eventsByKey.values().iterator();
		
		// Whatever is left matched this division's token but no future fixture of the selected
		// team.
		while (staleIterator.hasNext()) {
			Properties staleEvent = (Properties) staleIterator.next();
			try {
				// A SecurityException on one deletion is ignored so the remaining deletions still
				// run.
				contentResolver.delete(Uri.parse("content://com.android.calendar/events"), "_id = " + staleEvent.getProperty("_id") , null);
			} catch (SecurityException e) {
			}
		}
		
		Log.i("", "End Syncing Calendar");
	}

	public final void clearCalendarEvents(ContentResolver contentResolver) {
		// Deletes every event queryCalendarEvents returns: this division's events in the selected
		// calendar within the team's date range. Unlike syncCalendar it is not synchronized.
		List events = queryCalendarEvents(contentResolver);
		for(Iterator iterator = events.iterator(); iterator.hasNext();) {
			Properties calendarRow = (Properties) iterator.next();
			int numDeleted = contentResolver.delete(Uri.parse("content://com.android.calendar/events"), "_id = " + calendarRow.getProperty("_id"), null);
			System.out.println("Num Deleted = "+numDeleted);
		}
	}

	public final String getSelectedTeamKey() {
		return teamKey;
	}

	public final String getCalendarId() {
		// Returns "" rather than null when no calendar is set, matching how write stores it.
		return calendarId==null?"":calendarId;
	}

	// Return list of event rows from calendar for this team for this provider division
	private List queryCalendarEvents(ContentResolver contentResolver) {
        List events=new ArrayList();
        // Any missing input gives an empty list instead of a query.
        if (teamsByKey == null || contentResolver==null || teamKey == null) {
        	return events;
        }
		TeamRecord team = (TeamRecord) teamsByKey.get(teamKey);
		if (team==null||calendarId==null) {
			return events;
		}

		// Sentinels: with no dated fixture, minDate stays at Long.MAX_VALUE and maxDate at 0.
		// After widening, the start is still above the end, so the query matches no rows.
		Date minDate = new Date(Long.MAX_VALUE);
		Date maxDate = new Date(0);

		// Determine date range of the team's fixtures
		Iterator iterator = team.results.iterator();
		while (iterator.hasNext()) {
			Fixture fixture = (Fixture) iterator.next();
			if (fixture.date != null) {
				if (fixture.date.compareTo(minDate)<0) {
					minDate = new Date(fixture.date.getTime());
				}
				if (fixture.date.compareTo(maxDate)>0) {
					maxDate = new Date(fixture.date.getTime());
				}
			}
		}
		// Widen range a bit
		minDate.setTime(minDate.getTime()-TimeUnit.MILLISECONDS.convert(31 /*days*/, TimeUnit.DAYS));
		maxDate.setTime(maxDate.getTime()+TimeUnit.MILLISECONDS.convert(31 /*days*/, TimeUnit.DAYS));
		// Determine all associated events - i.e. with division information
		Cursor pCursor = null; 
		String pColumns[]= null;
        
		switch(android.os.Build.VERSION.SDK_INT) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			pColumns = new String[] { "_id", "title", "htmlUri", "dtstart", "eventLocation" };
			break;
		case 14:
		case 15:
			pColumns = new String[] { "_id", "title", "description", "dtstart", "eventLocation" };
			break;
		default:
			pColumns = new String[] { "_id", "title", "customAppUri", "dtstart", "eventLocation" };
			break;
		}		

		// calendarId is placed into the selection unquoted, so it must hold a numeric id.
		String where = "calendar_id="+calendarId+" and dtstart >= "+minDate.getTime()+" and dtstart <= "+maxDate.getTime();
		
		pCursor = (Cursor) contentResolver.query(Uri.parse("content://com.android.calendar/events"), pColumns, where, null, null);
		
		if (pCursor==null) {
			return events;
		}
		String divToken = getDivisionToken();
		
		// Iterate over each calendar event, looking for ones with a division in the uri that matches this one
		while (pCursor.moveToNext()) {
			// Column 2 is the link column in each of the three column sets above.
			String uri = pCursor.getString(2);
			if (uri==null||!uri.contains("&Division=")) continue;
			String tokens[] = uri.split("&Division=");
			// The division token is trimmed and compared exactly, so events of other divisions in
			// the same calendar are skipped.
			if (tokens.length!=2||tokens[1]==null||!tokens[1].trim().equals(divToken)) continue;	
			// Copy event to calendarRow and add to list of associated events
			Properties calendarRow = new Properties();
			for (int index = 0; index < pCursor.getColumnCount(); index++) {
				// Null columns are skipped, so a row may lack keys; an event with no title is
				// later treated as changed.
				if (pCursor.getString(index)==null) continue;
				calendarRow.put(pCursor.getColumnName(index), pCursor.getString(index).trim());
			}
			events.add(calendarRow);
		}
		pCursor.close();
		return events;
	}


	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((calendarId == null) ? 0 : calendarId.hashCode());
		result = prime * result + ((divisionKey == null) ? 0 : divisionKey.hashCode());
		result = prime * result + ((divisionName == null) ? 0 : divisionName.hashCode());
		result = prime * result + ((leagueName == null) ? 0 : leagueName.hashCode());
		result = prime * result + ((providerKey == null) ? 0 : providerKey.hashCode());
		result = prime * result + ((seasonName == null) ? 0 : seasonName.hashCode());
		result = prime * result + ((soundKey == null) ? 0 : soundKey.hashCode());
		result = prime * result + ((teamKey == null) ? 0 : teamKey.hashCode());
		return result;
	}

	// Compares only the descriptive fields, not fixtures, results or teams
	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match; the class is final, so subclasses cannot arise.
		if (getClass() != obj.getClass())
			return false;
		Division other = (Division) obj;
		if (calendarId == null) {
			if (other.calendarId != null)
				return false;
		} else if (!calendarId.equals(other.calendarId))
			return false;
		if (divisionKey == null) {
			if (other.divisionKey != null)
				return false;
		} else if (!divisionKey.equals(other.divisionKey))
			return false;
		if (divisionName == null) {
			if (other.divisionName != null)
				return false;
		} else if (!divisionName.equals(other.divisionName))
			return false;
		if (leagueName == null) {
			if (other.leagueName != null)
				return false;
		} else if (!leagueName.equals(other.leagueName))
			return false;
		if (providerKey == null) {
			if (other.providerKey != null)
				return false;
		} else if (!providerKey.equals(other.providerKey))
			return false;
		if (seasonName == null) {
			if (other.seasonName != null)
				return false;
		} else if (!seasonName.equals(other.seasonName))
			return false;
		if (soundKey == null) {
			if (other.soundKey != null)
				return false;
		} else if (!soundKey.equals(other.soundKey))
			return false;
		if (teamKey == null) {
			if (other.teamKey != null)
				return false;
		} else if (!teamKey.equals(other.teamKey))
			return false;
		return true;
	}
}
