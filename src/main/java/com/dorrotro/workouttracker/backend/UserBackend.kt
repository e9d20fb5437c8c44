package com.dorrotro.workouttracker.backend

/**
 * Every field has a default and a setter, so the document mapper can build one and fill it; feed
 * settings stay null when unset.
 */
data class UserBackend(
         var authUid: String = "",
         var displayName: String = "",
         var email: String = "",
         var phoneNumber: String = "",
         var photoUrl: String = "",
         var providerData: String = "",
         var settingsWeightUnits: String = "",
         var settingsFeedUrl: String? = null,
         var settingsFeedHourOfDay: String? = null )
