/*
 * Loads the teams of the activity's chosen season and division off the UI thread, then fills the
 * team spinner and opens it. loadTeams stores the division on the activity, reusing one cached in
 * the pending-teams map or fetching a new one. onPostExecute reads only that stored division,
 * where null means failure, and ignores the task result. The toast and timer passed in are
 * cancelled whenever the background step ends.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.torririo.finalscore.AddDivisionActivity;

public final class TeamLoadTask extends AsyncTask<Object, Object, Object> {
    
    private AddDivisionActivity activity;
    private final Toast toast;
    private final CountDownTimer timer;
    
    public TeamLoadTask(AddDivisionActivity context, Toast toast, CountDownTimer timer) {
        super();
        this.activity = context;
        this.toast = toast;
        this.timer = timer;
    }
    
    @Override
    protected final Object doInBackground(Object... args) {
        return loadTeams();
    }
    
    @Override
    protected final void onPostExecute(Object result) {
        
        // A null division shows the error dialog. As in LeagueLoadTask, a finishing activity
        // yields a null dialog whose show() throws into the empty catch, so nothing is shown.
        if (AddDivisionActivity.getDivision(activity) == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("There was a problem loading the teams. Please try again later.")
                   .setTitle("Problem")
                   .setPositiveButton(android.R.string.ok, new DismissClickListener(this));
            AlertDialog dialog = builder.create();
            if (activity.isFinishing())
                dialog = null;
            try {
                dialog.show();
            } catch (Exception anException) {}
        }
        else {
            AddDivisionSpinnerAdapter adapter = new AddDivisionSpinnerAdapter(activity, AddDivisionActivity.getDivision(activity).getTeamNames());
            AddDivisionActivity.getTeamSpinner(activity).setAdapter(adapter);
            // Opens the spinner's dropdown so the user can pick a team straight away.
            AddDivisionActivity.getTeamSpinner(activity).performClick();
        }
    }
    
    private Integer loadTeams() {
        
        try {
            String seasonDivisionKey = AddDivisionActivity.getDataProvider(activity).getSeasonDivisionKey(AddDivisionActivity.getSeasonKey(activity), AddDivisionActivity.getDivisionKey(activity));
            String seasonName = AddDivisionActivity.getDataProvider(activity).getSeasonName(AddDivisionActivity.getSeasonKey(activity));
            String divisionName = AddDivisionActivity.getDataProvider(activity).getDivisionName(AddDivisionActivity.getDivisionKey(activity));
            // The cache is keyed by season and division. A division fetched earlier is reused
            // without a refresh.
            Division cached = (Division) AddDivisionActivity.getPendingTeams(activity).get(seasonDivisionKey);
            AddDivisionActivity.setDivision(activity, cached);
            if (cached == null) {
                // The toast is shown only when a fetch is needed; a cached division returns at
                // once.
                toast.show();
                AddDivisionActivity.setDivision(activity, new Division(AddDivisionActivity.getLeagueName(activity), seasonName, divisionName, AddDivisionActivity.getProviderKey(activity), seasonDivisionKey));
                if (AddDivisionActivity.getDivision(activity).refresh(activity)) {
                    AddDivisionActivity.getPendingTeams(activity).put(seasonDivisionKey, AddDivisionActivity.getDivision(activity));
                    return null;
                }
                // A failed refresh clears the division so onPostExecute reports the problem, and
                // that division is not cached.
                AddDivisionActivity.setDivision(activity, null);
                return 0;
            }
            else
                return null;
        } catch (final Exception anException) {
            ErrorReporter.getInstance().report(anException);
            // Exceptions are reported and also clear the division.
            AddDivisionActivity.setDivision(activity, null);
        } finally {
            toast.cancel();
            timer.cancel();
        }
        return null;
    }
}
