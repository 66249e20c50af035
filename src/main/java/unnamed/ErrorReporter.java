package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Sends the stack trace of a caught exception to the server as a crash report, off the calling
 * thread. Nothing is sent before the data manager has been initialised.
 */
public final class ErrorReporter {
	
	private static final ErrorReporter instance = new ErrorReporter();
	
	private ErrorReporter() { }
	
	public static ErrorReporter getInstance() {
		return instance;
	}
	
	public final void report(Throwable e) {
		Log.i("", "Error: " + e);
		FinalScoreDataManager manager = FinalScoreDataManager.getInstance();
		if (manager == null || manager.activity == null)
			return;
		
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(trace);
		e.printStackTrace(ps);
		ps.flush();
		new Thread(new CrashReportRunnable(manager, trace.toByteArray())).start();
	}
}
