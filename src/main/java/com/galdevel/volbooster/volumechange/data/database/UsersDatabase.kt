package com.galdevel.volbooster.volumechange.data.database

import androidx.room.RoomDatabase as ViewGradient

/**
 * Declares no members of its own; everything comes from ViewGradient.
 */
abstract class UsersDatabase: ViewGradient()
