package base

/**
 * Told when a dialog opened by a screen (the rate dialog) has closed.
 */
interface DismissCallback {
    fun onDismiss()
}
