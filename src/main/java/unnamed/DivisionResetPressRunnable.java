/*
 * Clears the pressed state of the activity's division spinner, reached through the touch
 * listener's activity field. DivisionResetPressTouchListener runs it after swallowing a touch.
 */
package unnamed;

import com.torririo.finalscore.AddDivisionActivity;

final class DivisionResetPressRunnable implements Runnable
{
	private DivisionResetPressTouchListener touchListener;

	DivisionResetPressRunnable(DivisionResetPressTouchListener newTouchListener)
	{
		touchListener = newTouchListener;
	}

	public final void run()
	{
		AddDivisionActivity.getDivisionSpinner(touchListener.activity).setPressed(false);
	}
}
