/*
 * Holds the app's shared state as a single instance built by init: subscribed divisions, countries
 * and sports from the server, important messages, visible calendars, loaded sounds and queued
 * advert stats. Work runs on a two-thread executor and two daemon timers. loadData starts the
 * timers and queues RefreshTask, whose refreshData checks the version with the server, refreshes
 * each division, saves the model and posts listener callbacks to the UI thread. Subscriptions
 * persist in DataModel.dat through readModel and writeModel, and advert stats persist in
 * CurrentAdvertStats.dat and PendingAdvertStats.dat. The activity and the data file are set by
 * init, so init must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class FinalScoreDataManager {
	
	/**
	 * The single shared instance, null until init runs; getInstance returns it as is.
	 */
	private static FinalScoreDataManager instance;
	private static File dataFile;
	
	private static List soundKeys = new ArrayList();
	private static Map soundNames = new TreeMap();
	static {
		soundNames.put("None", "No Sound");
		soundNames.put("Clapping", "Clapping Hands");
		soundNames.put("SamGameOn", "Sam - Game On !");
		
		// The keySet of a TreeMap is sorted, so the list reads Clapping, None, SamGameOn.
		soundKeys.addAll(soundNames.keySet());
	}
	
	Activity activity;
	
	/**
	 * CopyOnWriteArrayList lets worker threads iterate subscriptions and listeners while the UI
	 * thread adds or removes entries; each iterator walks a snapshot taken when it was created.
	 */
	List subscriptions = new CopyOnWriteArrayList();
	List listeners = new CopyOnWriteArrayList();
	
	/**
	 * Two worker threads are shared by refreshes, division syncs, model saves and advert
	 * recording; further tasks wait in the queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(2);
	
	private Timer retrievalTimer = null;
	private Timer advertTimer = null;
	/**
	 * Highest important message id already dealt with. It is saved in the model, sent with each
	 * version check, and used there to keep only messages with a greater id.
	 */
	private Integer lastImportantMessageId = 0;
	
	/**
	 * checkVersion replaces this map whole rather than editing it, so a reader sees either the old
	 * lookup or the new one.
	 */
	private Map sportsByCountry = new HashMap();
	private List countryCodes = new ArrayList();
	
	private List importantMessageIds = new ArrayList();
	private Map importantMessages = new HashMap();
	
	private List calendarIds = new ArrayList();
	private Map calendarNames = new HashMap();
	
	// Sound Management
	private final SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
	/**
	 * Maps each sound key to its SoundPool sample id; init fills it only for keys that have a raw
	 * resource.
	 */
	private final Map soundIds = new HashMap();
	
	// Advert Recording
	final List advertStats = new ArrayList();
	
	/**
	 * True only when the last version check got a non-OK status from the server; an unreachable
	 * server leaves it false.
	 */
	boolean hasServerError;
	
	/**
	 * Private, so instances come only from init or loadModel.
	 */
	private FinalScoreDataManager() { }
	
	/** The app's server; the system property finalscore.server points it elsewhere. */
	static String getServerUrl() {
		return System.getProperty("finalscore.server", "https://server.example");
	}
	
	/** The scores server; the system property finalscore.scores points it elsewhere. */
	static String getScoresUrl() {
		return System.getProperty("finalscore.scores", "https://scores.example");
	}
	
	public static FinalScoreDataManager getInstance() {
		return(instance);
	}
	
	/**
	 * Loads the saved model on the first call only. Later calls keep that model and just switch
	 * the activity, then read calendars and sounds again.
	 */
	public static FinalScoreDataManager init(Activity activity) {
		if (instance == null) {
			instance = loadModel(activity);
			
			if (instance == null)
				instance = new FinalScoreDataManager();
		}
		
		instance.activity = activity;
		
		// Calendars
		String[] projection = null;
		// Calendar provider column names differ before API 14, so the projection picks the set
		// that matches the running system; columns are read by position 0 to 2 below.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			projection = new String[] { "_id", "displayName", "selected" };
		else
			projection = new String[] { "_id", "calendar_displayName", "visible" };

		Cursor calendarCursor = instance.activity.getContentResolver().query(Uri.parse("content://com.android.calendar/calendars"), projection, null, null, null);

		// query returns null when the provider is unavailable, and then no calendars are listed.
		if (calendarCursor != null) {
			while (calendarCursor.moveToNext()) {
				String calId = calendarCursor.getString(0);
				String displayName = calendarCursor.getString(1);
				// Any visibility value other than "0" counts as visible; hidden calendars are
				// skipped.
				boolean isVisible = !calendarCursor.getString(2).equals("0");

				if (isVisible) {
					instance.calendarIds.add(calId);
					instance.calendarNames.put(calId, displayName);
				}
			}
			calendarCursor.close();
		}
		
		// Sounds
		Iterator iter = soundKeys.iterator();
		while (iter.hasNext()) {
			String soundKey = (String) iter.next();
			// Resources are looked up as raw/ plus the lowercased key, so SamGameOn becomes
			// raw/samgameon. getIdentifier returns 0 when there is no such resource; that key then
			// gets no sound id, and playSound ignores it.
			String resName = soundKey.toLowerCase();
			
			int resId = instance.activity.getResources().getIdentifier("raw/" + resName,
					null, instance.activity.getPackageName());
			
			if (resId != 0) {
				int soundId = instance.soundPool.load(instance.activity, resId, 1);
				instance.soundIds.put(soundKey, soundId);
			}
		}
		
		return(instance);
	}
	
	private static FinalScoreDataManager loadModel(Context context) {
		FinalScoreDataManager model = new FinalScoreDataManager();
		// dataFile is static and set only here, so saveModel relies on this having run.
		dataFile = new File(context.getFilesDir(),"DataModel.dat");

		if (dataFile.exists()) {
			// A read error is reported, and the model is still returned holding whatever readModel
			// added before the failure; a missing file gives an empty model.
			try {
				System.out.println("Reading Model");
				DataInputStream dis = new DataInputStream(new FileInputStream(dataFile));
				try {
					model.readModel(dis);
				} finally {
					dis.close();
				}
				System.out.println("Reading complete");
			} catch (Exception e) { ErrorReporter.getInstance().report(e); return model; }
		}
		
		return model;
	}
	
	/**
	 * Cancels both timers and nulls them, so the next loadData starts them afresh.
	 */
	public final void stopTimers() {
		if (retrievalTimer != null) {
			Log.i("","Stopping Retrieval Timer");
			retrievalTimer.cancel();
			retrievalTimer = null;
		}
		
		if (advertTimer != null) {
			Log.i("","Stopping AdvertStatsTimer");
			advertTimer.cancel();
			advertTimer = null;
		}
	}
	
	/**
	 * Moves every in-memory stat out under the same lock that AdvertStatRecordTask holds. A record
	 * task running at the same time waits, then adds to the emptied list; the returned list
	 * belongs to the caller.
	 */
	final List takeCurrentAdvertStats() throws IOException {
		File file = new File(activity.getFilesDir(),"CurrentAdvertStats.dat");

		List localStats = new ArrayList();
		
		synchronized(advertStats) {
			localStats.addAll(advertStats);
			advertStats.clear();
			
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
			try {
				AdvertStat.writeList(dos, localStats);
				dos.flush();
			} finally {
				dos.close();
			}
		}
		
		return localStats;
	}
	
	/**
	 * A missing file yields an empty list instead of an error; read and close failures are thrown
	 * to the caller.
	 */
	final List readPendingAdvertStats() throws IOException {
		File file = new File(activity.getFilesDir(),"PendingAdvertStats.dat");
		
		List pendingStats;
		
		if (!file.exists()) {
			pendingStats = new ArrayList();
		} else {
			DataInputStream dis = new DataInputStream(new FileInputStream(file));
			try {
				pendingStats = AdvertStat.readList(dis);
			} finally {
				dis.close();
			}
		}
		
		return pendingStats;
	}
	
	/**
	 * Overwrites the whole file with the given list.
	 */
	final void writePendingAdvertStats(List pendingStats) throws IOException {
		File file = new File(activity.getFilesDir(),"PendingAdvertStats.dat");

		DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
		try {
			AdvertStat.writeList(dos, pendingStats);
			dos.flush();
		} finally {
			dos.close();
		}
	}

	/**
	 * Errors are reported, not thrown, so callers on worker threads never see them. Synchronized, so
	 * two workers never write the file at once.
	 */
	final synchronized void saveModel() {
		System.out.println("Writing Model");
		
		try {
			if (dataFile.exists()) dataFile.delete();

			DataOutputStream dos = new DataOutputStream(new FileOutputStream(dataFile));
			try {
				writeModel(dos);
				dos.flush();
			} finally {
				dos.close();
			}
			System.out.println("Writing Complete");
		} catch (Exception e) { ErrorReporter.getInstance().report(e); }
	}
	
	/**
	 * Reads the saved model; data written before version 3 is skipped.
	 */
	private void readModel(DataInputStream dis) throws IOException {
		int version = dis.readInt();
		
		if (version < 3)
			return;
		
		// Layout is a subscription count, then each Division in turn, then the last important
		// message id, matching writeModel.
		int subscriptionCount = dis.readInt();
		for (int i=0; i<subscriptionCount; i++) {
			subscriptions.add(new Division(dis));
		}
		
		if (version > 1)
			lastImportantMessageId = dis.readInt();
	}
	
	private void writeModel(DataOutputStream dos) throws IOException {
		// Always writes version 3, the layout that readModel accepts.
		dos.writeInt(3);
		dos.writeInt(subscriptions.size());
		Iterator iter = subscriptions.iterator();
		while (iter.hasNext()) {
			Division div = (Division) iter.next();
			div.write(dos);
		}
		dos.writeInt(lastImportantMessageId);
	}
	
	public final void addListener(SyncListener listener) { listeners.add(listener); }
	public final void removeListener(SyncListener listener) { listeners.remove(listener); }
	
	public final int getSubscriptionCount() { return subscriptions.size(); }
	
	private boolean serverOk;
	
	/**
	 * Checks the app version with the server and returns true if everything is ok...
	 * if there is a problem the StringBuilders will contain the reason
	 * @throws JSONException 
	 * @throws NameNotFoundException 
	 */
	private boolean checkVersion(StringBuilder message, StringBuilder title) throws NameNotFoundException, JSONException {
		// Reset here so an error flag from an earlier check does not linger.
		hasServerError = false;
		
		// The version name and build code go into the query string; the server's reply is parsed
		// as JSON below.
		final String clientVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0 ).versionName;
		final int clientBuild = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0 ).versionCode;
		
		JSONObject result = null;
		String url = getServerUrl() + "/API/VersionCheck?ClientVersion="
			+ clientVersion + "&Os=AND&OsVer=" + Build.VERSION.RELEASE + "&Build=" + clientBuild
				+ "&LastImportantMsgId=" + lastImportantMessageId;
		
		String jsonString;
		try {
			jsonString = httpGet(url);
			
			// A null or empty body means httpGet found no network or its request failed; both give
			// the same unavailable message as an exception does.
			if (jsonString == null || jsonString.length() == 0) {
				message.append("FinalScore Server is currently unavailable.");
				title.append("Error");
				return false;
			}
		} catch (Exception e) {
			message.append("FinalScore Server is currently unavailable.");
			title.append("Error");
			return false;
		}
		
		// A malformed body or a missing key throws JSONException out of this method, unlike the
		// network failures above.
		result = new JSONObject(jsonString);
		
		if (result.getString("Status").equals("OK")) {

			// Update Countries & Sports
			JSONArray countriesJson = result.getJSONArray("Countries");
			
			// Build the new lookup in a temporary structure
			Map tempSportsByCountry = new HashMap();
			
			// Each country entry becomes a code mapped to a sorted list of sport ids; a code seen
			// twice keeps the later entry's sports, because put overwrites.
			for (int i=0; i<countriesJson.length(); i++) {
				JSONObject countryJson = countriesJson.getJSONObject(i);

				String countryCode = countryJson.getString("Code");
				
				JSONArray sportsJson = countryJson.getJSONArray("Sports");
				List sports = new ArrayList();
				for (int j=0; j<sportsJson.length(); j++) {
					JSONObject sportJson = sportsJson.getJSONObject(j);
					sports.add(sportJson.getInt("SportId"));
				}
				
				Collections.sort(sports, new IntegerTextComparator(this));
				tempSportsByCountry.put(countryCode, sports);
			}

			// Update the main lookup with the new one
			sportsByCountry = tempSportsByCountry;
			
			// Build the list of country codes for use in other areas of the app
			List tempCountryCodes = new ArrayList(sportsByCountry.keySet());
			// Country codes are ordered by display name in the device locale, not by code.
			Collections.sort(tempCountryCodes, new CountryNameComparator());
			countryCodes = tempCountryCodes;
			
			// Important Messages
			List tempImportantMessageIds = new ArrayList();
			Map tempImportantMessages = new HashMap();
			
			SharedPreferences p = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
			// FIRST_TIME defaults to true when the preference has never been written.
			boolean isFirstTime = p.getBoolean("FIRST_TIME", true);
			
			JSONArray importantMessagesJson = result.getJSONArray("ImportantMessages");
			Integer latest = 0;
			
			// latest ends as the Id of the final array entry. For example, with a stored id of 5
			// and entries 4, 6, 7, a later run keeps 6 and 7 as new messages, while a first run
			// keeps none and stores 7.
			for (int i=0; i<importantMessagesJson.length(); i++) {
				JSONObject importantMessageJson = importantMessagesJson.getJSONObject(i);
				
				Integer messageId = importantMessageJson.getInt("Id");
				latest = messageId;
				
				if (!isFirstTime && messageId > lastImportantMessageId) {
					String messageText = importantMessageJson.getString("Message");
					
					tempImportantMessageIds.add(messageId);
					tempImportantMessages.put(messageId, messageText);
				}
			}
			
			// On a first run, existing messages are marked as seen instead of shown, and the new
			// id is saved at once; later runs swap in the freshly built message list and map.
			if (isFirstTime) {
				Editor e = p.edit();
				e.putBoolean("FIRST_TIME", false);
				e.commit();
				lastImportantMessageId = latest;
				saveModel();
			} else {
				importantMessageIds = tempImportantMessageIds;
				importantMessages = tempImportantMessages;
			}
			
			return true;
		} else {
			// A non-OK reply must carry an ErrorMessage object with Title and Message; its texts
			// reach the caller through the builders.
			JSONObject errorMessage = (JSONObject) result.get("ErrorMessage");
			title.append(errorMessage.getString("Title"));
			message.append(errorMessage.getString("Message"));
			
			hasServerError = true;
			return false;
		}
	}
	
	/**
	 * Nothing is sent without a device id. Only a successful post deletes PendingAdvertStats.dat;
	 * on failure the file stays.
	 */
	final void sendAdvertStats(String serialisedStats) {
		String deviceId = AppHelper.getDeviceId(activity);
		
		if (deviceId != null) {
			String url = getServerUrl() + "/API/AddAdvertStats?DeviceID=" + deviceId;
			boolean success = instance.httpPost(url, serialisedStats.getBytes());
			if (success) {
				File f = new File(activity.getFilesDir(),"PendingAdvertStats.dat");
				f.delete();
			}
		}
		
	}
	
	/**
	 * Copies the listeners before posting, so the UI callback works on the list as it is now.
	 */
	private void notifyListeners() {
		List localListeners = new ArrayList(listeners);
		activity.runOnUiThread(new ListenerNotifier(this, localListeners));
	}
	
	public final void forceReload() {
		System.out.println("Force Reload");
		loadData();
	}
	
	final void loadData() {
		System.out.println("loadData");
		
		// Timers start only when retrieval is not running. The advert timer is nested inside, so
		// it starts only together with a new retrieval timer.
		if (retrievalTimer == null) {
			Log.i("","Starting Retrieval Timer");
			retrievalTimer = new Timer(true);
			// This daemon timer refreshes every 900000 ms, or 15 minutes, with the first run after
			// one period; the immediate refresh is queued below.
			retrievalTimer.schedule(new RetrievalTimerTask(this), 900000L, 900000L);
			
			if (advertTimer == null) {
				Log.i("","Starting Advert Timer");
				advertTimer = new Timer(true);
				// The advert task runs every 30 seconds, plus one run queued on the executor
				// straight away.
				advertTimer.schedule(new AdvertTimerTask(), 30000L, 30000L);
				executor.execute(new AdvertTimerTask());
			}
		}
		
		// A refresh is queued on every call, even when the timers were already running.
		executor.execute(new RefreshTask(this));
	}
	
	/**
	 * Runs on a worker thread. Listeners get onSyncStart first, and the finally block notifies them
	 * even after a failed check or an exception.
	 */
	final public void refreshData(final Context context) {
		
		// Listeners hear onSyncStart on the UI thread before any network work.
		activity.runOnUiThread(new ListenerStartNotifier(this));
		
		try {
			StringBuilder message = new StringBuilder();
			StringBuilder title = new StringBuilder();
			
			// If checkVersion throws, serverOk keeps its earlier value and no dialog is shown; the
			// catch below reports the error.
			serverOk = checkVersion(message, title);
			if (!serverOk) {
				activity.runOnUiThread(new VersionDialogTask(this, context, message, title));
				return;
			}
			
			// Iterate through the subscriptions and refresh the whole lot individually
			boolean requireResave = false;
			Iterator iter = subscriptions.iterator();
			while (iter.hasNext()) {
				Division division = (Division) iter.next();
				// refresh reports whether the division changed and needs saving; each division's
				// calendar sync is queued either way.
				if (division.refresh(context))
					requireResave = true;
				
				executor.execute(new SubscriptionSyncTask(this, division, context));
			}
			
			// Save and inform listeners that anything has changed
			if (requireResave) {
				saveModel();
				activity.runOnUiThread(new ListenerRefreshNotifier(this));
			}
		} catch(Exception e) {
			ErrorReporter.getInstance().report(e);
		} finally {
			notifyListeners();
		}
	}
	
	/**
	 * Returns null when there is no connected network or when any step throws, and thrown errors
	 * are reported. The body is decoded with the platform default charset.
	 */
	final String httpGet(String url) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
	
		String result = null;
		if (info != null && info.isConnected()) {
			try {
				URL urlObj = new URL(url);
				HttpURLConnection con = (HttpURLConnection)urlObj.openConnection();
				// The 10 s read and 15 s connect timeouts bound how long a worker thread blocks.
				con.setReadTimeout(10000 /*milliseconds*/);
				con.setConnectTimeout(15000 /* milliseconds */);
				con.setRequestMethod("GET");
				con.connect();
			
				byte[] buffer = new byte[4096];
				InputStream in = con.getInputStream();
				
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				
				while (true) {
					int sz = in.read(buffer);
					if (sz < 0) break;
					out.write(buffer, 0, sz);
				}
				
				result = new String(out.toByteArray());
			} catch (Exception e) { ErrorReporter.getInstance().report(e); }
		}
		
		return result;
	}
	
	/**
	 * Returns true only when the body was sent and the whole response was read. HttpURLConnection
	 * throws from getInputStream on an error status, so such a reply gives false. Exceptions are
	 * dropped, not reported.
	 */
	boolean httpPost(String url, byte[] data) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		
		boolean result = false;
		if (info != null && info.isConnected()) {
			try {
				URL urlObj = new URL(url);
				HttpURLConnection con = (HttpURLConnection)urlObj.openConnection();
				con.setReadTimeout(10000 /*milliseconds*/);
				con.setConnectTimeout(15000 /* milliseconds */);
				con.setRequestMethod("POST");
				con.setRequestProperty("Content-Length", "" + data.length);
				con.setRequestProperty("Content-Type", "application/json");
				con.setDoOutput(true);
				con.connect();
				
				OutputStream out = con.getOutputStream();
				out.write(data, 0, data.length);
				
				byte[] buffer = new byte[4096];
				InputStream in = con.getInputStream();
				
				ByteArrayOutputStream bais = new ByteArrayOutputStream();
				
				while (true) {
					int sz = in.read(buffer);
					if (sz < 0) break;
					bais.write(buffer, 0, sz);
				}
				
				result = true;
			} catch (Exception e) {  }
		}
		return result;
	}
	
	// ************************************************************
	// Subscription Access Methods
	// ************************************************************
	
	public final Division getSubscription(int index) {
		// An index at or past the end gives null; a negative index still throws from get.
		return subscriptions.size() <= index ? null : (Division) subscriptions.get(index);
	}
	
	public final List getSubscriptions() {
		// Returns a copy, so callers cannot change the subscriptions through it.
		return new ArrayList(subscriptions);
	}
	
	public final void setSubscriptions(List divisions) {
		List oldList = new ArrayList(subscriptions);
		// List.equals compares order and each element, so reordering alone counts as a change; an
		// equal list does nothing.
		if (!oldList.equals(divisions)) {
			subscriptions.clear();
			subscriptions.addAll(divisions);
			
			// The old list goes to SaveAndSyncTask so it can work out which calendars to clear.
			executor.execute(new SaveAndSyncTask(this, oldList));
			
			List listeners = new ArrayList(this.listeners);
			ListenerUpdateNotifier runnable = new ListenerUpdateNotifier(this, listeners);
			activity.runOnUiThread(runnable);
		}
	}
	
	/**
	 * Posts the version, build, OS and error text as one JSON object; whether the post succeeded
	 * is not checked.
	 */
	public final void sendCrashReport(byte[] serializedError) throws NameNotFoundException, JSONException {
		JSONStringer json = new JSONStringer();
		
		json.object();
		json.key("Version").value(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0 ).versionName);
		json.key("Build").value(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0 ).versionCode);
		json.key("Os").value("AND");
		json.key("OsVer").value(Build.VERSION.RELEASE);
		json.key("StackTrace").value(new String(serializedError));
		json.endObject();
		
		String url = getServerUrl() + "/API/CrashReport";
		httpPost(url, json.toString().getBytes());
	}
	
	/**
	 * Returns null when the server gives no reply, and otherwise a list of raw JSON objects; only
	 * the name is URL-encoded.
	 */
	public final List searchLeagues(String name, Integer sportId, String countryCode) throws UnsupportedEncodingException, JSONException {
		List leagues = new ArrayList();
		String url = getServerUrl() + "/API/GetLeagues?Name=" + URLEncoder.encode(name, "UTF-8")
				+ "&CountryCode=" + countryCode + "&SportId=" + sportId;
		
		JSONArray jsonArray = null;
		String result = httpGet(url);
		
		if (result == null || result.length() == 0)
			return null;
		
		jsonArray = new JSONArray(result);
		for (int i=0; i<jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			leagues.add(jsonObject);
		}
		
		return leagues;
	}
	
	/**
	 * Follows the same request and result rules as searchLeagues, against the teams endpoint.
	 */
	public final List searchTeams(String name, Integer sportId, String countryCode) throws UnsupportedEncodingException, JSONException {
		List teams = new ArrayList();
		String url = getServerUrl() + "/API/GetTeams?Name=" + URLEncoder.encode(name, "UTF-8")
				+ "&CountryCode=" + countryCode + "&SportId=" + sportId;
		
		JSONArray jsonArray = null;
		String result = httpGet(url);
		
		if (result == null || result.length() == 0)
			return null;
		
		jsonArray = new JSONArray(result);
		for (int i=0; i<jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			teams.add(jsonObject);
		}
		
		return teams;
	}
	
	/**
	 * Both keys are URL-encoded; null is returned when there is no reply.
	 */
	public final LeagueData getLeagueDetails(String leagueKey, String provider) throws UnsupportedEncodingException, JSONException {
		String url = getServerUrl() + "/API/GetLeagueDetails?LeagueKey=" + URLEncoder.encode(leagueKey, "UTF-8")
				+ "&ProviderKey=" + URLEncoder.encode(provider, "UTF-8");
		
		JSONObject jsonObject = null;
		String result = httpGet(url);
		
		if (result == null || result.length() == 0)
			return null;
		
		jsonObject = new JSONObject(result);
		
		return new LeagueData(jsonObject);
	}
	
	public static String getSportName(Integer sportId) {
		String name;
		
		// Ids other than 1 and 2 fall to the default name.
		switch (sportId) {
		case 1:
			name = "Football";
			break;
		case 2:
			name = "Rugby";
			break;
		default:
			name = "Unknown !!!!";
	}
		
		return name;
	}
	
	public final List getCountryCodes() {
		return countryCodes;
	}
	
	public final List getSportsForCountry(String countryCode) {
		// Returns null for a code that was not in the last version check's reply.
		return (List) sportsByCountry.get(countryCode);
	}

	public static List getSoundKeys() {
		return soundKeys;
	}
	
	public static String getSoundDisplayName(String soundKey) {
		return (String) soundNames.get(soundKey);
	}
	
	/**
	 * Returns the list itself, not a copy.
	 */
	public final List getCalendarIds() {
		return calendarIds;
	}
	
	public final String getCalendarName(String calendarId) {
		return (String) calendarNames.get(calendarId);
	}
	
	/**
	 * Keys with no loaded sample are ignored. A sound plays at full volume on both channels, once,
	 * at normal rate.
	 */
	public final void playSound(String soundKey) {
		Integer soundId = (Integer) soundIds.get(soundKey);
		if (soundId != null) {
			soundPool.play(soundId, 1, 1, 1, 0, 1);
		}
	}
	
	// ************************************************************
	// Advert Stat Tracking
	// ************************************************************
	
	private void recordAdvertStat(String key, String value, int eventType) {
		if (value != null) {
			// The time is taken here on the caller's thread, so a stat carries when the event
			// happened, not when the queued task runs.
			long timestamp = System.currentTimeMillis();
			executor.execute(new AdvertStatRecordTask(this, timestamp, key, value, eventType));
		}
	}
	
	/**
	 * Event types are 0 for view, 1 for click and 2 for dismiss. Stats with a null value are
	 * dropped.
	 */
	public final void trackAdvertView(String key, String value) {
		recordAdvertStat(key, value, 0);
	}
	
	public final void trackAdvertClick(String key, String value) {
		recordAdvertStat(key, value, 1);
	}
	
	public final void trackAdvertDismiss(String key, String value) {
		recordAdvertStat(key, value, 2);
	}
	
	// ************************************************************
	// Important Message Access Methods
	// ************************************************************
	
	public final boolean hasImportantMessages() {
		// True when the last version check kept at least one unseen message.
		return importantMessages.size() > 0;
	}
	
	public final List getImportantMessageIds() {
		return importantMessageIds;
	}
	
	/**
	 * Returns a copy of the id-to-text map.
	 */
	public final Map getImportantMessages() {
		Map messages = new HashMap();
		messages.putAll(importantMessages);
		
		return messages;
	}
	
	public final void updateLastImportantMessageId(Integer importantMessageId) {
		// The id only moves up; a smaller or equal id changes nothing and saves nothing.
		if (lastImportantMessageId < importantMessageId) {
			lastImportantMessageId = importantMessageId;
			Log.i("","Updated lastImportantMessageId to : " + lastImportantMessageId);
			executor.execute(new SaveModelTask(this));
		}
	}
	
	/**
	 * Result of the last version check that completed without throwing.
	 */
	public final boolean isServerOk() {
		return serverOk;
	}
}
