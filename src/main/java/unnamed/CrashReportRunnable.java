package unnamed;

import android.util.Log;

/**
 * Sends one crash report to the server; a report that cannot be sent is logged and dropped.
 */
final class CrashReportRunnable implements Runnable
{
	private FinalScoreDataManager manager;
	private byte[] serializedError;
	
	CrashReportRunnable(FinalScoreDataManager manager, byte[] serializedError)
	{
		this.manager = manager;
		this.serializedError = serializedError;
	}
	
	@Override
	public final void run()
	{
		try
		{
			manager.sendCrashReport(serializedError);
		}
		catch (Exception e)
		{
			Log.i("", "Crash report not sent: " + e);
		}
	}
}
