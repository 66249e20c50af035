/*
 * Runnable whose each run calls update on the connection manager passed to its constructor.
 */
package unnamed;

/**
 * Runs the manager's update.
 */
final class UpdateRunnable implements Runnable {
    private ConnectionManager manager;

    UpdateRunnable(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.update();
    }
}
