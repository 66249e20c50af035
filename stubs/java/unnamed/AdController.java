/*
 * Stand-in for the ad SDK's controller (the SDK can't be had here): whether it is busy.
 */
package unnamed;

class AdController {
	boolean busy;
}
