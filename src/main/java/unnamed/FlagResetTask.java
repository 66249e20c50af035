/*
 * Timer task that clears the busy flag of its constructor's controller whenever a timer runs it.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Task to reset busy flag.
 */
public final class FlagResetTask extends TimerTask {
    private AdController owner;

    public FlagResetTask(AdController controller) {
        super();
        this.owner = controller;
    }

    @Override
    public final void run() {
        this.owner.busy = false;
    }
}
