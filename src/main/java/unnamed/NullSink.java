/*
 * Logger whose setters and message methods all do nothing, so enabling, verbosity and thresholds
 * have no effect and every message is dropped.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Log sink that discards all messages.
 */
final class NullSink extends Logger {
    
    NullSink(AdController controller) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void info(String local) {
    }

    @Override
    public final void warn(String local) {
    }

    @Override
    public final void error(String local) {
    }

    @Override
    public final void log(String message, boolean flag) {
    }

    @Override
    public final void setVerbose(boolean enable) {
    }

    @Override
    public final void setThreshold(double percentDelay) {
    }

    @Override
    public final Map getValues(String who, boolean from) {
        // A fresh map is built on each call, so entries a caller adds never show up in later
        // results.
        return new HashMap();
    }
}
