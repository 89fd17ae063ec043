package model

/**
 * A named 10-band preset (gains for the service's DynamicsProcessing), stored under
 * "EQUALIZER_VALUE"; the same shape as EqualizerItem.
 */
class EqualizerPreset(name: String?, values: IntArray) : EqualizerItem(name, values)
