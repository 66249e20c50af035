/*
 * Keeps a toast visible by showing it again on every tick and at the finish, until the timer is
 * cancelled.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.torririo.finalscore.SetupActivity;

public final class ToastCountdownTimer extends CountDownTimer
{
	private final Toast toast;

	public ToastCountdownTimer(SetupActivity activity, long start, long interval, Toast toast)
	{
		// The length and tick are fixed here, whatever start and interval values are passed.
		super(100000L, 1000L); //100 seconds.
            
		this.toast = toast;
	}

	@Override
	public final void onTick(long millisUntilFinished)
	{
		toast.show();
	}

	@Override
	public void onFinish()
	{
		toast.show();		
	}
}
