package app.language

import androidx.annotation.DrawableRes

/**
 * One entry of the language list. A data class: screens find an item of one list in another by
 * value (indexOf).
 */
data class LanguageItem(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField var selected: Boolean,
    @JvmField @DrawableRes val flag: Int
) {
    // The settings screens read the same items under these names.
    val languageName: String
        get() = name

    val languageCode: String
        get() = code
}
