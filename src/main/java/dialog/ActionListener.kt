package dialog

/**
 * The action a dialog's button runs.
 */
fun interface ActionListener {
    fun onAction()
}
