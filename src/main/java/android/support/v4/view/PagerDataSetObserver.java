package android.support.v4.view;

import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;

/**
 * Sends both a data change and an invalidation to the same call on the wrapped ViewPager.
 */
public final class PagerDataSetObserver extends DataSetObserver {
    
    private ViewPager pager;
    
    public PagerDataSetObserver(ViewPager context) {
        super();
        pager = context;
    }

    /**
     * Lets the pager react to a change of the adapter's data.
     */
    @Override
    public final void onChanged() {
        pager.dataSetChanged();
    }
    
    /**
     * Lets the pager react to the adapter's data becoming invalid.
     */
    @Override
    public final void onInvalidated() {
        pager.dataSetChanged();
    }
}
