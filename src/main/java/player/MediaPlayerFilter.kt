package player

/**
 * Packages that receive the media button but are not media players, left out of the player
 * chooser.
 */
object MediaPlayerFilter {
    val excludedPackages: Set<String> = setOf("com.galdevel.volbooster.volumechange")
}
