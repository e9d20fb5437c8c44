/*
 * Callback-style user storage: put and post take a User, get takes a uid; results arrive as
 * nullable UserBackendInfo.
 */
package com.dorrotro.workouttracker.backend

import app.db.model.ResultCallback
import app.db.model.User

interface UserBackendRepository {

    fun putUser(in_user: User, in_resultCallback: ResultCallback<UserBackendInfo?>)

    fun postUser(in_user: User, in_resultCallback: ResultCallback<UserBackendInfo?>)

    fun getUser(in_uid: String, in_resultCallback: ResultCallback<UserBackendInfo?>)

} // class
