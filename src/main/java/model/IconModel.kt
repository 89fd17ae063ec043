package model

import java.io.Serializable

/**
 * An icon the edge border can draw along its path: the drawable shown in the grid and the SVG path
 * data drawn on the border. Icon 0 stands for "no icon".
 */
data class IconModel @JvmOverloads constructor(
    @JvmField val icon: Int,
    @JvmField val pathData: String = "",
    @JvmField val selected: Boolean = false
) : Serializable
