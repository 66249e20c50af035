package unnamed;

/**
 * Listener for page selection, scroll progress and scroll state changes.
 */
public interface PageChangeListener {
    
    public void onPageSelected(int page);
    public void onPageScrolled(int currentGoal, float percentage);
    public void onPageScrollStateChanged(int state);
}
