/*
 * Runs on the UI thread after a failed version check, showing the title and message texts filled
 * by checkVersion in a dialog with one OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

final class VersionDialogTask implements Runnable {
	
	FinalScoreDataManager manager;
	private final Context context;
	private final StringBuilder message;
	private final StringBuilder title;
	
	VersionDialogTask(FinalScoreDataManager manager, Context context, StringBuilder message, StringBuilder title) {
		this.manager = manager;
		this.context = context;
		this.message = message;
		this.title = title;
	}
	
	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
	
		builder.setMessage(message.toString())
			.setTitle(title.toString())
			.setPositiveButton(android.R.string.ok, new VersionDialogClickListener(this));
	
		AlertDialog dialog = builder.create();
	
		// Skipped when the activity is finishing; any exception from show is ignored, so the UI
		// thread carries on.
		if (!manager.activity.isFinishing()) {
			try { dialog.show(); }
			catch(Exception e) { }
		}
	}
}
