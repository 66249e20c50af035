/*
 * Creator callbacks that rebuild a PagerSavedState from a Parcel with the supplied class loader
 * and allocate typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class PagerSavedStateCreator implements ParcelableCompatCreatorCallbacks {
    
    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        return new PagerSavedState(in, loader);
    }
    
    @Override
    public final Object[] newArray(int size) {
        return new PagerSavedState[size];
    }
}
