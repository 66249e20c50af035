/*
 * Stand-in for the ad SDK's worker callback type (the SDK can't be had here); nothing calls it.
 */
package unnamed;

interface WorkerCallback {
}
