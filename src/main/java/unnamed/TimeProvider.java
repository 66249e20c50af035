/*
 * Supplies the current time as a long value.
 */
package unnamed;

public interface TimeProvider
{
	public long now();
}
