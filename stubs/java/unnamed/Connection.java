/*
 * Stand-in for the ad SDK's connection (the SDK can't be had here): its state, and a refresh
 * that RefreshHandler repeats every reconnectDelay seconds until it is closed. There is no
 * network behind it: connecting marks it connected locally.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

class Connection {
	static final String REFRESH_KEY = "refresh";

	ConnectionState currentState = ConnectionState.DISCONNECTED;
	boolean active;
	int reconnectDelay;
	boolean closed;
	final Handler handler = new Handler(Looper.getMainLooper(), new RefreshHandler(this));

	void updateState(boolean active, ConnectionState state) {
		this.active = active;
		this.currentState = state;
	}

	void connect() {
		if (!closed)
			updateState(active, ConnectionState.CONNECTED_LOCAL);
	}
}
