package unnamed;

/**
 * Wraps an {@code int} so that its value can be changed; {@link Integer#MIN_VALUE} means unset.
 */
public final class MutableInt {

    /**
     * The value.
     */
    public int value;

    /**
     * Creates a new {@code MutableInt} with an unset value.
     */
    public MutableInt() {
        value = Integer.MIN_VALUE;
    }

    /**
     * Creates a new {@code MutableInt} with the specified value.
     */
    public MutableInt(int value) {
        // Storing MIN_VALUE here cannot be told apart from unset.
        this.value = value;
    }

    public final void reset() {
        // Restores the unset marker used by the no-argument constructor.
        value = Integer.MIN_VALUE;
    }

    /**
     * Returns the {@code String} representation of this mutable's value.
     */
    @Override
    public final String toString() {
        return Integer.toString(value);
    }
}
