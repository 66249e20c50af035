package unnamed;

/**
 * Enumeration for connection states.
 */
enum ConnectionState {
    CONNECTING,
    CONNECTED_SERVICE,
    CONNECTED_LOCAL,
    BLOCKED,
    PENDING_CONNECTION,
    PENDING_DISCONNECT,
    DISCONNECTED;

    /**
     * Returns a copy of the values array.
     * @return Copy of all states
     */
    public static ConnectionState[] copyValues() {
        // Callers get their own array, so changing it cannot affect the enum.
        return ConnectionState.values().clone();
    }
}
