/*
 * Stores a string into the given holder's value field.
 */
package unnamed;

public class SettingSetter
{
	final ValueHolder holder;
	
	SettingSetter(ValueHolder holder)
	{
		this.holder = holder;
	}
	
	public void setValue(String value)
	{		
		holder.value = value;
	}
}
