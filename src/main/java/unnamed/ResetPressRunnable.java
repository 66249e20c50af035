/*
 * Clears the pressed state of the activity's season spinner. ResetPressTouchListener runs it after
 * swallowing a touch.
 */
package unnamed;

import com.torririo.finalscore.AddDivisionActivity;

final class ResetPressRunnable implements Runnable
{
	private ResetPressTouchListener touchListener;

	ResetPressRunnable(ResetPressTouchListener newTouchListener)
	{
		touchListener = newTouchListener;
	}

	public final void run()
	{
		AddDivisionActivity.getSeasonSpinner(touchListener.activity).setPressed(false);
	}
}
