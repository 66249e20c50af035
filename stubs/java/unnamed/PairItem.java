/*
 * Stand-in for the ad SDK's paired item type (the SDK can't be had here); nothing calls it.
 */
package unnamed;

public interface PairItem {
}
