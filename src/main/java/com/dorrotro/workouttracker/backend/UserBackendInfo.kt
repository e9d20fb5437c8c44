/*
 * Pairs a user id with that user's stored backend record.
 */
package com.dorrotro.workouttracker.backend

data class UserBackendInfo(
        val uid: String,
        val userBackend: UserBackend )
