/*
 * On finger-up, fetches teams only when both a season key and a division key are set. Otherwise it
 * swallows the touch and clears the team spinner's pressed state.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torririo.finalscore.AddDivisionActivity;

public final class SubmitTouchListener implements View.OnTouchListener
{
	AddDivisionActivity activity;

	public SubmitTouchListener(AddDivisionActivity newActivity)
	{
		this.activity = newActivity;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		// Only the release decides anything; press and move events go to the view.
		if(event.getAction() != MotionEvent.ACTION_UP)
		{
			return false;
		}
		else if(AddDivisionActivity.getSeasonKey(activity) == null || AddDivisionActivity.getDivisionKey(activity) == null)
		{
			// A missing season or division consumes the touch, so no fetch starts.
			activity.runOnUiThread(new SubmitResetPressRunnable(this));
			return true;
		}
		else
		{
			// The touch counts as handled exactly when fetchTeams returns true.
			return AddDivisionActivity.fetchTeams(activity);
		}
	}
}
