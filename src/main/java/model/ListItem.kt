package model

/**
 * An installed app offered in the media-player chooser: its label and package.
 */
class ListItem(@JvmField val name: String, @JvmField val packageName: String)
