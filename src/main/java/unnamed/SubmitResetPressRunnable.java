/*
 * Clears the pressed state of the activity's team spinner. SubmitTouchListener runs it when it
 * refuses a touch.
 */
package unnamed;

import com.torririo.finalscore.AddDivisionActivity;

final class SubmitResetPressRunnable implements Runnable
{
	private SubmitTouchListener touchListener;

	SubmitResetPressRunnable(SubmitTouchListener newTouchListener)
	{
		touchListener = newTouchListener;
	}

	public final void run()
	{
		AddDivisionActivity.getTeamSpinner(touchListener.activity).setPressed(false);
	}
}
