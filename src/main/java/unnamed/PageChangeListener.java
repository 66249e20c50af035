package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Listener for page selection, scroll progress and scroll state changes.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    
    public void onPageSelected(int page);
    public void onPageScrolled(int currentGoal, float percentage);
    
    /** ViewPager's form of the call, passed on to the one above. */
    default void onPageScrolled(int currentGoal, float percentage, int pixels) {
        onPageScrolled(currentGoal, percentage);
    }
    public void onPageScrollStateChanged(int state);
}
