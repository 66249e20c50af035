package unnamed;

import android.content.DialogInterface;

/**
 * OK on the version check dialog. A server-side error (such as a client version that is too old)
 * closes the app; an unreachable server only closes the dialog.
 */
final class VersionDialogClickListener implements DialogInterface.OnClickListener {
	
	private final VersionDialogTask task;
	
	VersionDialogClickListener(VersionDialogTask task) {
		this.task = task;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		if (task.manager.hasServerError)
			task.manager.activity.finish();
	}
}
