package com.galdevel.volbooster.volumechange.data.database

import androidx.room.RoomDatabase

/**
 * Declares no members of its own; everything comes from RoomDatabase.
 */
abstract class UsersDatabase: RoomDatabase()
