/*
 * Callback through which a chosen index is reported to a listener.
 */
package unnamed;

public interface IndexSelectListener
{
	void onIndexSelected(int index);
}
