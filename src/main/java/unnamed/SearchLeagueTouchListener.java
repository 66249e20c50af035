/*
 * Opens the league search screen when the view is touched. It passes the activity's country code
 * and sport id and expects a result with request code 0.
 */
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.torririo.finalscore.AddDivisionActivity;
import com.torririo.finalscore.R;
import com.torririo.finalscore.SearchLeagueActivity;

public final class SearchLeagueTouchListener implements View.OnTouchListener{

    private AddDivisionActivity activity;

    public SearchLeagueTouchListener(AddDivisionActivity context) {
        activity = context;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(activity.getApplicationContext(), SearchLeagueActivity.class);
            intent.putExtra("countryCode", AddDivisionActivity.getCountry(activity));
            intent.putExtra("sport", AddDivisionActivity.getSportId(activity));
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(R.anim.push_up, 0);
        }
        // Returning true consumes every event, so the view's own click and focus handling never
        // runs. Only the press, not a move or release, starts the search.
        return true;
    }
}
