package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Listener for page selection, scroll progress and scroll state changes.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    
    public void onPageSelected(int page);
    public void onPageScrolled(int position, float positionOffset);
    
    /** ViewPager's form of the call, passed on to the one above. */
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }
    public void onPageScrollStateChanged(int state);
}
