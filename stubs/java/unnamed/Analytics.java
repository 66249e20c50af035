/*
 * Stand-in for the ad SDK's analytics (the SDK can't be had here): its logger, which logs
 * nothing.
 */
package unnamed;

final class Analytics {
	private static final Logger logger = new NullSink(new AdController());

	static Logger getLogger() {
		return logger;
	}
}
