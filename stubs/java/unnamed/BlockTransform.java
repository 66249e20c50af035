/*
 * Stand-in for a library's block transform interface, which can't be had here: a transform
 * implements one of its two forms; the other does nothing.
 */
package unnamed;

interface BlockTransform {
	default void process(byte[] input, byte[] output) { }
	default void applyRound(byte[] input, byte[] output) { }
}
