/*
 * Swallows the finger-up on its view while the activity has no data provider, then clears the
 * season spinner's pressed highlight.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torririo.finalscore.AddDivisionActivity;

public final class ResetPressTouchListener implements View.OnTouchListener
{
	AddDivisionActivity activity;

	public ResetPressTouchListener(AddDivisionActivity newActivity)
	{
		this.activity = newActivity;
	}
	
	public final boolean onTouch(View v, MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_UP && AddDivisionActivity.getDataProvider(activity) == null)
		{
			activity.runOnUiThread(new ResetPressRunnable(this));
			return true;
		}
		
		// Any other event, or any event once a provider exists, goes on to the view.
		return false;
	}
}
