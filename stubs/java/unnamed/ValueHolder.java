/*
 * Stand-in for the ad SDK's setting holder (the SDK can't be had here): one value.
 */
package unnamed;

class ValueHolder {
	String value;
}
