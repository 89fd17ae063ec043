/*
 * Callback that receives the adapter position of a color to remove.
 */
package app.border;

public interface OnRemoveListener {
    void onRemove(int item);
}
