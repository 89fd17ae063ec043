/*
 * Callback pair that the native ad loaders fire through AdState.adLoadListener when a load ends.
 */
package ads;

public interface AdLoadListener {
    void onAdFailed();

    void onAdLoaded();
}
