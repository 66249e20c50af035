/*
 * A screen where the user picks a country, sport, league, season, division, team, alert sound and
 * calendar, and which then returns the chosen Division to its caller. Spinner listeners and
 * loading tasks read and write these selections through the static getters and setters, which take
 * the activity as their first argument. Changing a higher-level choice goes through
 * updateCategory, which clears the choices that depend on it. updateSaveButton enables saving only
 * once the league name, season, division and team keys are all non-empty. The league comes back
 * through onActivityResult, which starts a league load shown by a toast and a countdown timer.
 */
package com.torririo.finalscore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.Category;
import unnamed.CountryFlagAdapter;
import unnamed.CountrySpinnerListener;
import unnamed.DisabledItemAdapter;
import unnamed.DisplayNameAdapter;
import unnamed.Division;
import unnamed.DivisionResetPressTouchListener;
import unnamed.DivisionSpinnerListener;
import unnamed.ErrorReporter;
import unnamed.FinalScoreDataManager;
import unnamed.HintAdapter;
import unnamed.LeagueData;
import unnamed.LeagueLoadTask;
import unnamed.LeagueLoadToastTimer;
import unnamed.ResetPressTouchListener;
import unnamed.SearchLeagueTouchListener;
import unnamed.SeasonSpinnerListener;
import unnamed.SportSpinnerAdapter;
import unnamed.SportSpinnerListener;
import unnamed.SpinnerItemListener;
import unnamed.StringSpinnerListener;
import unnamed.SubmitTouchListener;
import unnamed.SyncCalendarCheckListener;
import unnamed.TeamLoadTask;
import unnamed.TeamLoadToastTimer;
import unnamed.TeamSpinnerListener;
import unnamed.TranslatedSpinnerAdapter;

public class AddDivisionActivity extends FragmentActivity {

	/**
	 * volatile makes writes to providerKey and seasonKey visible to other threads without locking.
	 */
	private volatile String providerKey;
	private String leagueId, leagueName;
    private String country;
    private Integer sportId;

	private Button saveButton;
	private Spinner countrySpinner, sportSpinner, seasonSpinner, divisionSpinner, teamSpinner, calendarSpinner, soundSpinner;
	private CheckBox syncCalendarBox;
	
	private volatile String seasonKey;
	private String divisionKey;
	private Division division;
	private String teamKey, soundKey, calendarId;
	/**
	 * Holds the existing divisions, keyed as "providerKey|divisionKey"; provider "p" and division
	 * "d" give "p|d". It is built once in onCreate.
	 */
	private Map divisionsByKey;
	
	private HintAdapter seasonAdapter, divisionAdapter, teamAdapter;
	
	/**
	 * This class never fills the map itself; it is handed out live through getPendingTeams.
	 */
	private Map pendingTeams = new HashMap();
	private LeagueData dataProvider;

	private boolean loading = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_division);

		this.divisionsByKey = new HashMap();
		// The caller must supply a list under "existingDivisions"; if the extras or that entry are
		// missing, this loop throws.
		for(Division d : (List<Division>)getIntent().getExtras().getSerializable("existingDivisions")) {
			divisionsByKey.put(d.getProviderKey()+"|"+d.getDivisionKey(), d);
		}
		
		// These hint adapters are reused as the blank state each time updateCategory resets a
		// spinner.
		this.seasonAdapter = new HintAdapter(this,R.string.selectSeason);
		this.divisionAdapter = new HintAdapter(this,R.string.selectDivision);
		this.teamAdapter = new HintAdapter(this,R.string.selectTeam);
		
		this.countrySpinner = (Spinner)findViewById(R.id.country);
		this.sportSpinner = (Spinner)findViewById(R.id.sport);
		
		this.seasonSpinner = (Spinner)findViewById(R.id.season_name);
		this.seasonSpinner.setAdapter(seasonAdapter);
		
		this.divisionSpinner = (Spinner)findViewById(R.id.division_name);
		this.divisionSpinner.setAdapter(divisionAdapter);
		
		this.teamSpinner = (Spinner)findViewById(R.id.team);
		this.teamSpinner.setAdapter(teamAdapter);
		soundSpinner = (Spinner)findViewById(R.id.sound);
		
		calendarSpinner = (Spinner)findViewById(R.id.calender);
		
		syncCalendarBox = (CheckBox)findViewById(R.id.syncCalendar);
		syncCalendarBox.setChecked(true);
		syncCalendarBox.setOnCheckedChangeListener(new SyncCalendarCheckListener(this));
		
		saveButton = (Button)findViewById(R.id.save);
		// Stays disabled until updateSaveButton sees all four required keys.
		saveButton.setEnabled(false);
		
		
		EditText leagueName = (EditText)findViewById(R.id.league_name);
		leagueName.setOnTouchListener(new SearchLeagueTouchListener(this));
		// TYPE_NULL stops the soft keyboard from opening. The league name is filled in from the
		// result handled in onActivityResult.
		leagueName.setInputType(InputType.TYPE_NULL);
		
		List countries = FinalScoreDataManager.getInstance().getCountryCodes();
		CountryFlagAdapter countryData = new CountryFlagAdapter(this,countries);
		this.countrySpinner.setAdapter(countryData);
		
		// Both start as the locale's region code; country is then replaced with the matching entry
		// from the list.
		String countryName = Locale.getDefault().getCountry();
		this.country = Locale.getDefault().getCountry();
		this.sportId = Integer.valueOf(1);
		
		// Defaults to the first country. The loop replaces this with the entry that matches the
		// locale's region code, ignoring case, so region "GB" matches "gb".
		int selectedPosition = countryData.getCount() > 0 ? 0 : -1;
		
		for(int i = 0; i < FinalScoreDataManager.getInstance().getCountryCodes().size(); i++) {
			if(((String)countries.get(i)).equalsIgnoreCase(countryName)) {
				selectedPosition = i;
				break;
			}
		}
		this.country = (String)countries.get(selectedPosition);
		countrySpinner.setSelection(selectedPosition);
		
		// Fills the sport spinner for the chosen country before any item listener is attached.
		updateCategory(Category.kCountry);

		countrySpinner.setOnItemSelectedListener(new CountrySpinnerListener(this));
		
		sportSpinner.setOnItemSelectedListener(new SportSpinnerListener(this));
		
		seasonSpinner.setOnItemSelectedListener(new SeasonSpinnerListener(this));
		
		seasonSpinner.setOnTouchListener(new ResetPressTouchListener(this));
		divisionSpinner.setOnItemSelectedListener(new DivisionSpinnerListener(this));
		divisionSpinner.setOnTouchListener(new DivisionResetPressTouchListener(this));

		teamSpinner.setOnTouchListener(new SubmitTouchListener(this));
		teamSpinner.setOnItemSelectedListener(new TeamSpinnerListener(this));
		
		soundSpinner.setAdapter(new DisplayNameAdapter(this,FinalScoreDataManager.getSoundKeys()));
		soundSpinner.setOnItemSelectedListener(new SpinnerItemListener(this));
		
		calendarSpinner.setAdapter(new TranslatedSpinnerAdapter(this,FinalScoreDataManager.getInstance().getCalendarIds()));
		calendarSpinner.setOnItemSelectedListener(new StringSpinnerListener(this));
		
		if(FinalScoreDataManager.getInstance().getCalendarIds().size() == 0) {
			syncCalendarBox.setChecked(false);
			syncCalendarBox.setEnabled(false);
		}
	}
	
	/**
	 * Static bridge that gives listener classes access to the private updateCategory.
	 */
	public static void updateCategory(AddDivisionActivity aThis,
			Category category) {
		aThis.updateCategory(category);
	}

	/**
	 * Entering at kSeason, for example, reloads the divisions and then clears the division and
	 * team. Every path ends by recomputing the save button.
	 */
	private void updateCategory(Category category) {
		
		// Each level falls through to clear the selections that depend on it
		switch(category) {
		case kCountry:
			List sports = FinalScoreDataManager.getInstance().getSportsForCountry(this.country);
			if(sports == null) {
				sports = new ArrayList();
			}
			sportSpinner.setAdapter(new SportSpinnerAdapter(this,sports));
			// Keeps the current sportId selected if the new country offers it; otherwise falls
			// back to the first sport.
			if(sports.indexOf(sportId) != -1) {
				sportSpinner.setSelection(sports.indexOf(sportId));
			} else {
				sportSpinner.setSelection(0);
			}
		// The data provider is set to null here, so on this path the kLeague/kSeason step below
		// reloads nothing.
		case kSport:
			leagueId = null;
			leagueName = null;
			providerKey = null;
			dataProvider = null;
			seasonKey = null;
			divisionKey = null;
			seasonSpinner.setAdapter(seasonAdapter);
			divisionSpinner.setAdapter(divisionAdapter);
		case kLeague:
		case kSeason:
			// Reloads only when a provider is loaded, and makes the season's first division the
			// default divisionKey.
			if(dataProvider != null) {
				List divisions = dataProvider.getDivisions(this.seasonKey);
				divisionSpinner.setAdapter(new DisabledItemAdapter(this,divisions));
				divisionKey = (String)divisions.get(0);
			}
		// Setting division to null means the next fetchTeams call starts a new team load.
		case kDivision:
			division = null;
			teamKey = null;
			teamSpinner.setAdapter(teamAdapter);
		}
		updateSaveButton();
	}


	/**
	 * Starts a team load and returns true only when no division is loaded yet; otherwise it does
	 * nothing and returns false. The toast is passed to the timer and the task without being shown
	 * here.
	 */
	public static boolean fetchTeams(AddDivisionActivity aThis) {
		if(aThis.division == null) {
			Context context = aThis.getApplicationContext(); 
			Toast toast = new Toast(context);
			View view = aThis.getLayoutInflater().inflate(R.layout.retrieve_teams,null);
			toast.setView(view);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			// CountDownTimer arguments: a 100000 ms limit with a tick every 1000 ms.
			CountDownTimer timer = new TeamLoadToastTimer(aThis,100000, 1000,toast);
			timer.start();
			
			new TeamLoadTask(aThis,toast,timer).execute();
			return true;
		}
		return false;
	}
	
	
	public static void refreshSaveButton(AddDivisionActivity aThis) {
		aThis.updateSaveButton();
	}
	
	/**
	 * Disables the button first, then re-enables it only when all four strings are non-null and
	 * non-empty; dataProvider and division are not checked.
	 */
	private void updateSaveButton() {
		saveButton.setEnabled(false);
		if(leagueName != null && leagueName.length() != 0
				&& seasonKey != null && seasonKey.length() != 0
				&& divisionKey != null && divisionKey.length() != 0
				&& teamKey != null && teamKey.length() != 0
				) {
			saveButton.setEnabled(true);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // A cancelled search keeps the earlier selections and only recomputes the button.
	    if(resultCode == RESULT_CANCELED) {
	    	updateSaveButton();
	    } else {
	    	// Any failure while reading the extras is reported, and the method still goes on to
	    	// start the league load with whatever fields were set.
	    	try {
	    		leagueName = (String)data.getExtras().get("selectedLeagueName");
	    		leagueId = (String)data.getExtras().get("selectedLeagueId");
	    		providerKey = (String)data.getExtras().get("selectedLeagueProviderKey");
	    		seasonKey = (String)data.getExtras().get("selectedSeasonKey");
	    		divisionKey = (String)data.getExtras().get("selectedDivisionKey");
	    		teamKey = (String)data.getExtras().get("selectedTeamKey");
	    	
	    		// A null or empty provider key counts as an error and is reported by the catch
	    		// below.
	    		if(providerKey == null || providerKey.isEmpty()) {
	    			throw new IllegalStateException("selectedProviderKey = " + providerKey);
	    		}
	    	} catch(Exception ex) {
	    		ErrorReporter.getInstance().report(ex);
	    	}
	    	// A null root makes setText look the view up in the activity's own layout.
	    	setText(null,R.id.league_name,leagueName);

	    	seasonSpinner.requestFocus();
	    	
		    Context context = getApplicationContext(); 
			Toast toast = new Toast(context);
			View view = getLayoutInflater().inflate(R.layout.retrieve_league_details,null);
			toast.setView(view);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			// Unlike in fetchTeams, the toast is shown here before the timer and the task start.
			toast.show();
			
			CountDownTimer timer = new LeagueLoadToastTimer(this,100000, 1000,toast);
			timer.start();
			
			new LeagueLoadTask(this,toast,timer).execute();
		}
	}
	
	/**
	 * Clears only the league text field; leagueName and the other keys keep their values.
	 */
	public static void clearLeagueName(AddDivisionActivity aThis,
			View parentView, int position, String selectedItem) {
		aThis.setText(null,R.id.league_name,null);
	}
	
	
	private void setText(View root,int id, String text) {
		TextView textView = null;
		if(root == null) {
			textView = (TextView)findViewById(id);
		} else {
			textView = (TextView)root.findViewById(id);
		}
		textView.setText(text);
	}
	
	public void onCancelClicked(View view) {
        setResult(RESULT_CANCELED);
		finish();
		// No enter animation; the leaving screen uses push_down.
		overridePendingTransition(0, R.anim.push_down);
	}

	/**
	 * Requires division to be set by the team load; the sound key is stored through setSoundKey.
	 */
	public void onSaveClicked(View view) {
    	division.setSoundKey(soundKey);
    	division.setSelectedTeamKey(teamKey);
    	
    	// The calendar id is copied only when the box is checked; otherwise the division keeps
    	// whatever calendar id it already had.
    	if(syncCalendarBox.isChecked()) {
    		this.division.setCalendarId(calendarId);
    	}
    	
    	Intent data = new Intent();
    	// The caller reads the result under "newDivision".
    	data.putExtra("newDivision", division);
        setResult(RESULT_OK, data);
        
		finish();
		overridePendingTransition(0, R.anim.push_down);
	}

	public static void setCountry(AddDivisionActivity aThis, String country) {
		aThis.country = country;
	}

	public static String getCountry(AddDivisionActivity aThis) {
		return aThis.country;
	}
	
	public static void setSportId(AddDivisionActivity aThis, Integer sportId) {
		aThis.sportId = sportId;
	}
	
	public static Integer getSportId(AddDivisionActivity aThis) {
		return aThis.sportId;
	}

	public static String getLeagueName(AddDivisionActivity aThis) {
		return aThis.leagueName;
	}

	public static String getLeagueId(AddDivisionActivity aThis) {
		return aThis.leagueId;
	}
	
	public static String getProviderKey(AddDivisionActivity aThis) {
		return aThis.providerKey;
	}
	
	public static String getSeasonKey(AddDivisionActivity aThis) {
		return aThis.seasonKey;
	}

	public static void setSeasonKey(AddDivisionActivity aThis,
			String seasonKey) {
		aThis.seasonKey = seasonKey;
	}

	public static void clearSeason(AddDivisionActivity aThis,
			String seasonName) {
	}

	public static void setDivisionKey(AddDivisionActivity aThis,
			String divisionKey) {
		aThis.divisionKey = divisionKey;
	}
	
	public static String getDivisionKey(AddDivisionActivity aThis) {
		return aThis.divisionKey;
	}

	public static void clearDivision(AddDivisionActivity aThis,
			String divisionName) {
	}
	
	public static void setTeamKey(AddDivisionActivity aThis, String teamKey) {
		aThis.teamKey = teamKey;
	}

	public static String getTeamKey(AddDivisionActivity aThis) {
		return aThis.teamKey;
	}

	public static void clearTeam(AddDivisionActivity aThis,
			String teamName) {
	}

	public static void setSoundKey(AddDivisionActivity aThis, String soundKey) {
		aThis.soundKey = soundKey;
	}

	public static String getSoundKey(AddDivisionActivity aThis) {
		return aThis.soundKey;
	}
	
	public static void setCalendarId(AddDivisionActivity aThis, String calendarId) {
		aThis.calendarId = calendarId;
	}
	
	public static void setDivision(AddDivisionActivity aThis,
			Division division) {
		aThis.division = division;
	}

	public static Division getDivision(AddDivisionActivity aThis) {
		return aThis.division;
	}
	
	/**
	 * Returns the live map rather than a copy.
	 */
	public static Map getPendingTeams(AddDivisionActivity aThis) {
		return aThis.pendingTeams;
	}

	public static LeagueData getDataProvider(AddDivisionActivity aThis) {
		return aThis.dataProvider;
	}

	public static void setDataProvider(AddDivisionActivity aThis,
			LeagueData dataProvider) {
		aThis.dataProvider = dataProvider;
	}

	public static Spinner getSeasonSpinner(AddDivisionActivity aThis) {
		return aThis.seasonSpinner;
	}

	public static Spinner getDivisionSpinner(AddDivisionActivity aThis) {
		return aThis.divisionSpinner;
	}

	public static Spinner getTeamSpinner(AddDivisionActivity aThis) {
		
		return aThis.teamSpinner;
	}

	public static Spinner getCalendarSpinner(AddDivisionActivity aThis) {
		return aThis.calendarSpinner;
	}

	/**
	 * Returns the map built in onCreate, keyed as "providerKey|divisionKey".
	 */
	public static Map getDivisionsByKey(AddDivisionActivity aThis) {
		return aThis.divisionsByKey;
	}

	public static void setLoading(AddDivisionActivity aThis,
			boolean loading) {
		aThis.loading = loading;
	}

	public static boolean isLoading(AddDivisionActivity addDivisionActivity) {
		return addDivisionActivity.loading;
	}

}
