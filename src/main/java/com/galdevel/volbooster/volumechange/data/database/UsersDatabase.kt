package com.galdevel.volbooster.volumechange.data.database

import common.ViewGradient

/**
 * Declares no members of its own; everything comes from ViewGradient.
 */
abstract class UsersDatabase: ViewGradient()
