/*
 * Stand-in for the ad SDK's logger type (the SDK can't be had here): the calls its sinks take.
 */
package unnamed;

import java.util.Map;

abstract class Logger {
	public abstract void setEnabled(boolean enabled);
	public abstract void info(String message);
	public abstract void warn(String message);
	public abstract void error(String message);
	public abstract void log(String message, boolean flag);
	public abstract void setVerbose(boolean enable);
	public abstract void setThreshold(double percentDelay);
	public abstract Map getValues(String who, boolean from);
}
