/*
 * Holds one user's profile as immutable values; only avatarUrl, id and login are required, and
 * every other field is nullable and defaults to null.
 */
package com.galdevel.volbooster.volumechange.data.network.model

/**
 * As a data class, equals, hashCode and copy use all 32 properties, so two users with the same id
 * but one differing field compare unequal.
 */
data class NetworkUserDetails(
    val avatarUrl: String,
    val bio: String? = null,
    val blog: String? = null,
    val company: String? = null,
    val createdAt: String? = null,
    val email: String? = null,
    val eventsUrl: String? = null,
    val followers: Int? = null,
    val followersUrl: String? = null,
    val following: Int? = null,
    val followingUrl: String? = null,
    val gistsUrl: String? = null,
    val gravatarId: String? = null,
    val hireable: Boolean? = null,
    val htmlUrl: String? = null,
    val id: Int,
    val location: String? = null,
    val login: String,
    val name: String? = null,
    val nodeId: String? = null,
    val organizationsUrl: String? = null,
    val publicGists: Int? = null,
    val publicRepos: Int? = null,
    val receivedEventsUrl: String? = null,
    val reposUrl: String? = null,
    val siteAdmin: Boolean? = null,
    val starredUrl: String? = null,
    val subscriptionsUrl: String? = null,
    val twitterUsername: String? = null,
    val type: String? = null,
    val updatedAt: String? = null,
    val url: String? = null
)
