/*
 * Stand-in for the ad SDK's connection manager (the SDK can't be had here): an update counts
 * when it last ran.
 */
package unnamed;

class ConnectionManager {
	long lastUpdate;

	void update() {
		lastUpdate = System.currentTimeMillis();
	}
}
