package api.compat

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import com.galdevel.volbooster.volumechange.R

/**
 * App icons, and the icons the edge border can carry: a picture for the grid and the same shape as
 * path data (22 px box) for the border. Index 0 is "no icon".
 */
object IconUtils {
    val iconResIds: IntArray = intArrayOf(
        R.drawable.ic_icon_none,
        R.drawable.ic_icon_circle,
        R.drawable.ic_icon_heart,
        R.drawable.ic_icon_star,
        R.drawable.ic_icon_square
    )

    val iconPaths: Array<String> = arrayOf(
        "M11 0C4.95 0 0 4.95 0 11s4.95 11 11 11 11-4.95 11-11S17.05 0 11 0Z",
        "M11 0C4.95 0 0 4.95 0 11s4.95 11 11 11 11-4.95 11-11S17.05 0 11 0Z",
        "M11 20L9.4 18.6C3.8 13.5 0 10.1 0 6 0 2.6 2.6 0 6 0c1.9 0 3.8 0.9 5 2.3C12.2 0.9 14.1 0 16 0c3.4 0 6 2.6 6 6 0 4.1-3.8 7.5-9.4 12.6L11 20Z",
        "M11 0l3.4 7 7.6 1.1-5.5 5.4 1.3 7.6L11 17.5 4.2 21.1l1.3-7.6L0 8.1 7.6 7Z",
        "M0 0h22v22H0Z"
    )

    // Null when the package is not installed.
    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
