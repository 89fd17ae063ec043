/*
 * Ad lifecycle states that ad holders keep in their shared value field.
 */
package ads.pool;

public enum AdState {
    AD_INIT, AD_LOADING, AD_LOADED, AD_LOAD_FAIL, AD_RENDER_SUCCESS
}
