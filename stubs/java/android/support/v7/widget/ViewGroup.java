/*
 * Stand-in for the library class that CombinedAlignment calls (no served package has it in this
 * form): the layout direction, which here is always left to right (0).
 */
package android.support.v7.widget;

public class ViewGroup {
	public static int getLayoutDirection() {
		return 0;
	}
}
