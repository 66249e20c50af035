/*
 * A single shared source of random positive ids.
 */
package unnamed;

import java.util.Random;

final class RandomIdSource
{
	private static final RandomIdSource instance = new RandomIdSource();

	private Random random;
	private int value;

    private RandomIdSource()
    {
		random = new Random();
    }
    
    static RandomIdSource getInstance()
    {
    	return instance;
    }
    
    final int nextId()
	{
		// nextInt(2147483646) returns 0 to 2147483645, so adding 1 gives ids from 1 to 2147483646,
		// never 0 or negative.
		value = random.nextInt(2147483646) + 1;
		return value;
	}
}
