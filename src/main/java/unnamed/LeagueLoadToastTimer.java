package unnamed;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.torririo.finalscore.AddDivisionActivity;

/**
 * Re-shows the toast every tick so it stays visible while the league loads. The load task cancels
 * it.
 */
public final class LeagueLoadToastTimer extends CountDownTimer {

    private final Toast toast;

    // The passed durations are ignored; the toast is kept visible on a fixed schedule.
    public LeagueLoadToastTimer(final AddDivisionActivity activity, long millisInFuture, long countDownInterval, Toast toast) {
        // 100000 ms with a 1000 ms tick means about 100 re-shows before onFinish.
        super(100000, 1000);
        
        this.toast = toast;
    }

    public final void onFinish() {
        toast.show();
    }

    public final void onTick(long millisUntilFinished) {
        toast.show();
    }
}
