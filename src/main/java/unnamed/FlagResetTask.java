package unnamed;

import java.util.TimerTask;

/**
 * Task to reset busy flag.
 */
public final class FlagResetTask extends TimerTask {
    private AdController owner;

    private FlagResetTask(AdController controller) {
        super();
        this.owner = controller;
    }

    /**
     * The marker byte is never read; it only selects this overload.
     */
    public FlagResetTask(AdController controller, byte marker) {
        this(controller);
    }

    @Override
    public final void run() {
        this.owner.busy = false;
    }
}
