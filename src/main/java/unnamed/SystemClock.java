package unnamed;

/**
 * Implementation of {@code TimeProvider} against system clock.
 */
final class SystemClock implements TimeProvider {
    
    SystemClock(AdController controller) {
    }

    /**
     * Wall-clock epoch milliseconds; can jump when the system time changes.
     */
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }

}
