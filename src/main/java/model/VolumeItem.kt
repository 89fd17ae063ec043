package model

/**
 * One volume preset of the volume screen (Mute, 30 % ... Max).
 */
class VolumeItem(val label: String)
