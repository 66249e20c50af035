/*
 * Callback that receives two PairItem values together in one call.
 */
package unnamed;

public interface PairCallback {
    
    public void onPair(PairItem first, PairItem second);
}
