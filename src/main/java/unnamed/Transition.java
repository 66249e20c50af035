/*
 * Links a source Interval to a target MutableInt. solid starts true, and toString prints "->" when
 * solid and "+>" otherwise.
 */
package unnamed;

public final class Transition
{
	public final Interval source;
	public final MutableInt target;
	public boolean solid;

	public Transition(Interval newSource, MutableInt newTarget)
	{
		solid = true;

		source = newSource;
		target = newTarget;

	}

	public final String toString()
	{
		return source + " " + (solid ? "->" : "+>") + " " + target;
	}
}
