/*
 * OK button handler for TeamLoadTask's error dialog; its onClick takes no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener{

    DismissClickListener(TeamLoadTask task) {}

    public final void onClick(DialogInterface dialog, int which) {

    }
}
