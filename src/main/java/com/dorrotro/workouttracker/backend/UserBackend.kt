package com.dorrotro.workouttracker.backend

/**
 * Every field has a default, so a no-argument constructor exists; feed settings stay null when
 * unset.
 */
data class UserBackend(
         val authUid: String = "",
         val displayName: String = "",
         val email: String = "",
         val phoneNumber: String = "",
         val photoUrl: String = "",
         val providerData: String = "",
         val settingsWeightUnits: String = "",
         val settingsFeedUrl: String? = null,
         val settingsFeedHourOfDay: String? = null )
