/*
 * Passes a boolean to its connection's updateState, along with the connection's current state
 * unchanged.
 */
package unnamed;

class FlagForwarder
{
	final Connection target;
	
	FlagForwarder(Connection target)
	{
		this.target = target;
	}
	
	public void setFlag(boolean value)
	{
		target.updateState(value, target.currentState);
	}
	
}
