package model

/**
 * A named 5-band preset: one level in millibels per band. EqualizerPrefs keeps the list as JSON
 * under "EQUALIZER_VALUE_5BAND"; the service reads the levels as bandValues.
 */
open class EqualizerItem(val name: String?, val values: IntArray) {
    val bandValues: IntArray
        get() = values
}
