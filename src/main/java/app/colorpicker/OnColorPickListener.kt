package app.colorpicker

/**
 * Told about a colour picked for the edge lighting and about changed edge settings.
 */
interface OnColorPickListener {
    fun onColorSelected(color: Int)

    fun onSettingsChanged()
}
