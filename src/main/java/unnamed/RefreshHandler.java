package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handles delayed refresh messages.
 */
final class RefreshHandler implements Handler.Callback {
    private Connection connection;

    /**
     * Constructs a new refresh handler.
     */
    RefreshHandler(Connection outer) {
        this.connection = outer;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Acts only on message 1 carrying REFRESH_KEY; any other message is still reported as
        // handled.
        if (1 == msg.what && Connection.REFRESH_KEY.equals(msg.obj)) {
            Analytics.getLogger().setEnabled(true);
            this.connection.connect();
            Analytics.getLogger().setEnabled(false);
            // Repeats every reconnectDelay seconds, e.g. 30 gives 30000 ms, until closed or the
            // delay drops to 0 or below.
            if (this.connection.reconnectDelay > 0 && !this.connection.closed) {
                Message delayedMsg = this.connection.handler.obtainMessage(1, Connection.REFRESH_KEY);
                this.connection.handler.sendMessageDelayed(delayedMsg, this.connection.reconnectDelay * 1000);
            }
        }
        return true;
    }
}
