/*
 * Stand-in for the pager library's saved state (no served package has it in this form): the
 * current page and the adapter's state, read back from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class PagerSavedState {
	final int position;
	final Parcelable adapterState;

	PagerSavedState(Parcel in, ClassLoader loader) {
		position = in.readInt();
		adapterState = in.readParcelable(loader);
	}
}
