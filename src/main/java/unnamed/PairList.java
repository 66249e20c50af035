/*
 * ArrayList of key/value Pairs that keeps the runtime key and value classes. toArrays uses them to
 * split the list into two typed arrays, which it then wraps in a PackedMap.
 */
package unnamed;

import android.util.Pair;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class PairList<K, V> extends ArrayList<Pair<K, V>>
{
	private final Class keyType;
	private final Class valueType;

	private PairList(Class kt, Class vt)
	{
		keyType = kt;
		valueType = vt;
	}

	public static final PairList create(Class kt, Class vt)
	{
		return new PairList(kt, vt);
	}

	public final void addPair(K key, V value)
	{
		add(Pair.create(key, value));
	}

	public final <K, V> PackedMap<K, V> toArrays()
	{
		int length = size();

		// Reflection builds arrays with the real component types. A key or value of another type
		// throws ArrayStoreException when stored, and an empty list yields two zero-length arrays.
		K[] keys = (K[]) Array.newInstance(keyType, length);
		V[] values = (V[]) Array.newInstance(valueType, length);

		for(int i = 0; i < length; i++)
		{
			// Index i in both arrays comes from the same pair, so each key stays matched with its
			// value.
			keys[i] = ((Pair<K, V>) get(i)).first;
			values[i] = ((Pair<K, V>) get(i)).second;
		}

		return new PackedMap<K, V>(keys, values);
	}
}
