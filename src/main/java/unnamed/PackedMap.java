/*
 * Deduplicates a key array together with its parallel value array. assignIndices gives each
 * distinct key, by equals and hashCode, a dense index in first-seen order, and compact writes both
 * arrays into that index space. get then maps an original position through indices to the packed
 * value.
 */
package unnamed;

import android.support.v7.widget.GridLayout;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

/**
 * Packs parallel key and value arrays so that each distinct key is stored once.
 */
public final class PackedMap<K, V> {

    public final Object[] keys;
    public final Object[] values;
    private int[] indices;

    PackedMap(Object[] keys, Object[] values) {
        indices = assignIndices(keys);
        this.keys = compact(keys, indices);
        this.values = compact(values, indices);
    }

    public final Object get(int key) {
        return values[indices[key]];
    }

    private static int[] assignIndices(Object[] keys) {
        int size = keys.length;
        int[] result = new int[size];
        Map<Object, Integer> keyToIndex = new HashMap<Object, Integer>();
        for (int i = 0; i < size; i++) {
            Object key = keys[i];
            Integer index = keyToIndex.get(key);
            // For keys [a, b, a] the indices become [0, 1, 0], so the packed keys are [a, b].
            if (index == null) {
                index = keyToIndex.size();
                keyToIndex.put(key, index);
            }
            result[i] = index;
        }
        return result;
    }

    private static Object[] compact(Object[] in, int[] indices) {
        int size = in.length;
        // The length is the largest index plus one and keeps the input's runtime component type;
        // for a repeated key the value at its last position wins.
        Object[] result = (Object[]) Array.newInstance(in.getClass().getComponentType(), GridLayout.max(indices, -1) + 1);
        for (int i = 0; i < size; i++) {
            result[indices[i]] = in[i];
        }
        return result;
    }
}
