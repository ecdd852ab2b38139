/*
 * Callback that receives the response for an interstitial ad request.
 */
package unnamed;

public interface AdResponseListener {
    void onResponse(InterstitialAd request, AdResponse response);
}
