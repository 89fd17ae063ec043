package api.compat

import android.database.ContentObserver
import android.os.Handler

/**
 * Observer of the system settings the edge screen registers; the screen reads what it shows when
 * it opens, so a change needs no action here.
 */
class SettingsObserver(handler: Handler) : ContentObserver(handler)
