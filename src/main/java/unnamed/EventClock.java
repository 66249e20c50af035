package unnamed;

/**
 * Implementation of {@code TimeProvider} against system clock.
 */
final class EventClock implements TimeProvider {
    
    EventClock(ConnectionManager manager) {
    }

    /**
     * Wall-clock epoch milliseconds; the manager argument is not kept.
     */
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }

}
