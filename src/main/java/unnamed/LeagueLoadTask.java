/*
 * Loads a league's details off the UI thread, then fills the activity's season, division and team
 * spinners from them. loadLeague runs in the background and stores the details on the activity;
 * for a preselected team it also fetches or reuses that team's division. onPostExecute then runs
 * on the UI thread and reads only the activity's state, never the task's result. The toast and
 * timer passed in are cancelled when the background step ends, whatever its outcome.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.torririo.finalscore.AddDivisionActivity;
import com.torririo.finalscore.R;

import java.util.List;

public final class LeagueLoadTask extends AsyncTask<Object, Object, Object>{
    
    /**
     * Package-visible so LoadingFinishRunnable and ClearLoadingRunnable can reach the activity.
     */
    AddDivisionActivity activity;
    private final Toast toast;
    private final CountDownTimer timer;
    
    public LeagueLoadTask(AddDivisionActivity context, Toast toast, CountDownTimer timer) {
        super();
        this.activity = context;
        this.toast = toast;
        this.timer = timer;
    }
    
    @Override
    protected final Object doInBackground(Object... args) {
        return loadLeague();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        
        // Becomes kTeam when a team key was preselected; otherwise the league category is applied.
        Category category = Category.kLeague;
        // A null data provider means the league details, or the chosen team's division, could not be
        // fetched. Failure is judged by this, not by the task result.
        if (AddDivisionActivity.getDataProvider(activity) == null) {
            // On failure the form falls back to the sport category and clears the league name
            // before the save button is re-evaluated.
            AddDivisionActivity.updateCategory(activity, Category.kSport);
            AddDivisionActivity.clearLeagueName(activity, null, R.id.league_name, null);
            AddDivisionActivity.refreshSaveButton(activity);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("There was a problem loading the league. Please try again later.")
                   .setTitle("Problem")
                   .setPositiveButton(android.R.string.ok, new LeagueErrorClickListener(this));
            AlertDialog dialog = builder.create();
            // A finishing activity gets a null dialog, so show() throws and the empty catch
            // absorbs the exception, and no dialog appears. The catch also absorbs any other
            // failure of show().
            if (activity.isFinishing())
                dialog = null;
            try {
                dialog.show();
            } catch (Exception anException) {}
        }
        else {
            // The loading flag stays set while adapters and selections change. Only
            // ClearLoadingRunnable clears it, and that runnable is posted to the UI thread from a
            // new thread, so it runs after this method returns.
            AddDivisionActivity.setLoading(activity, true);
            String seasonKey = AddDivisionActivity.getDataProvider(activity).defaultSeason;
            String divisionKey = AddDivisionActivity.getDataProvider(activity).defaultDivision;
            List seasons = AddDivisionActivity.getDataProvider(activity).seasons;
            List divisions = AddDivisionActivity.getDataProvider(activity).getDivisions(seasonKey);
            AddDivisionActivity.getSeasonSpinner(activity).setAdapter(new LocalizedNameAdapter(activity, seasons));
            AddDivisionActivity.getDivisionSpinner(activity).setAdapter(new DisabledItemAdapter(activity, divisions));
            int index;
            int selection;
            // With a preselected team, the division loaded in the background fills the team
            // spinner, and the activity's own season and division keys take the place of the
            // league defaults.
            if (AddDivisionActivity.getTeamKey(activity) != null) {
                AddDivisionSpinnerAdapter adapter = new AddDivisionSpinnerAdapter(activity, AddDivisionActivity.getDivision(activity).getTeamNames());
                AddDivisionActivity.getTeamSpinner(activity).setAdapter(adapter);
                index = AddDivisionActivity.getDivision(activity).getTeamNames().indexOf(AddDivisionActivity.getTeamKey(activity));
                int value;
                // An unknown team key selects the first team: indexOf gives -1, so position 0 is
                // used.
                if (index == -1)
                    value = 0;
                else
                    value = index;
                AddDivisionActivity.getTeamSpinner(activity).setSelection(value, false);
                seasonKey = AddDivisionActivity.getSeasonKey(activity);
                divisionKey = AddDivisionActivity.getDivisionKey(activity);
                category = Category.kTeam;
            }
            else {
                AddDivisionActivity.setSeasonKey(activity, seasonKey);
                AddDivisionActivity.setDivisionKey(activity, divisionKey);
            }
            // For example, a season key missing from seasons gives -1 and selects position 0,
            // while one at index 2 selects position 2. The false argument skips the selection
            // animation.
            index = seasons.indexOf(seasonKey);
            if (index == -1)
                selection = 0;
            else
                selection = index;
            AddDivisionActivity.getSeasonSpinner(activity).setSelection(selection, false);
            index = divisions.indexOf(divisionKey);
            if (index == -1)
                selection = 0;
            else
                selection = index;
            AddDivisionActivity.getDivisionSpinner(activity).setSelection(selection, false);
            AddDivisionActivity.updateCategory(activity, category);
            AddDivisionActivity.refreshSaveButton(activity);
            new Thread(new LoadingFinishRunnable(this)).start();
        }
    }
    
    /**
     * Returns 0 or null, but the value is not read; the outcome is signalled only through the
     * details and division stored on the activity.
     */
    private Integer loadLeague() {
        try {
            // Stores the fetched details on the activity. A null value, also set when a later step
            // fails, tells onPostExecute the load failed.
            AddDivisionActivity.setDataProvider(activity, FinalScoreDataManager.getInstance().getLeagueDetails(AddDivisionActivity.getLeagueId(activity), AddDivisionActivity.getProviderKey(activity)));
            if (AddDivisionActivity.getDataProvider(activity) == null)
                return 0;
            if (AddDivisionActivity.getTeamKey(activity) != null) {
                String seasonDivisionKey = AddDivisionActivity.getDataProvider(activity).getSeasonDivisionKey(AddDivisionActivity.getSeasonKey(activity), AddDivisionActivity.getDivisionKey(activity));
                String seasonName = AddDivisionActivity.getDataProvider(activity).getSeasonName(AddDivisionActivity.getSeasonKey(activity));
                String divisionName = AddDivisionActivity.getDataProvider(activity).getDivisionName(AddDivisionActivity.getDivisionKey(activity));
                // A division already fetched for this season and division key is reused from the
                // pending-teams map without a refresh.
                Division cached = (Division) AddDivisionActivity.getPendingTeams(activity).get(seasonDivisionKey);
                AddDivisionActivity.setDivision(activity, cached);
                if (cached == null) {
                    AddDivisionActivity.setDivision(activity, new Division(AddDivisionActivity.getLeagueName(activity), seasonName, divisionName, AddDivisionActivity.getProviderKey(activity), seasonDivisionKey));
                    // A failed refresh clears the details, so onPostExecute shows the error.
                    if (!AddDivisionActivity.getDivision(activity).refresh(activity.getApplicationContext())) {
                        AddDivisionActivity.setDataProvider(activity, null);
                        return 0;
                    }
                    AddDivisionActivity.getPendingTeams(activity).put(seasonDivisionKey, AddDivisionActivity.getDivision(activity));
                }
            }
        } catch (final Exception anException) {
            // Any exception is reported and clears the details, which onPostExecute treats as
            // failure.
            ErrorReporter.getInstance().report(anException);
            AddDivisionActivity.setDataProvider(activity, null);
            return null;
        } finally {
            // Runs on every exit path, including the early returns, so the progress toast and its
            // repeating timer stop.
            toast.cancel();
            timer.cancel();
        }
        return null;
    }
}
