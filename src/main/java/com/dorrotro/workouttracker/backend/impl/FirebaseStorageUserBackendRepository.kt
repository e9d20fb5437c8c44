/*
 * Stores and fetches a user's profile as documents in the Firestore "users" collection, and
 * reports each outcome through a ResultCallback. A local User is turned into a UserBackend by
 * combining its nullable profile fields with per-user settings from shared preferences. The result
 * is either added as a new document (postUser) or written over an existing document by id
 * (putUser). getUser finds a profile by its auth uid field and returns it with its document id, or
 * null when nothing matches.
 */
package com.dorrotro.workouttracker.backend.impl

import app.db.model.ResultCallback
import app.db.model.User
import prefs.SharedPrefHelper
import com.google.firebase.firestore.FirebaseFirestore
import com.dorrotro.workouttracker.backend.UserBackend
import com.dorrotro.workouttracker.backend.UserBackendInfo
import com.dorrotro.workouttracker.backend.UserBackendRepository

class FirebaseStorageUserBackendRepository(private val sharedPrefHelper: SharedPrefHelper) :
    UserBackendRepository {
    val db = FirebaseFirestore.getInstance()

    /**
     * Nulls become empty strings so the stored document always has every text field. Weight units,
     * feed URL and notification hour come from preferences keyed by the user's rowId, not from the
     * User itself.
     */
    private fun buildUserBackendFromUser(user: User): UserBackend {
        return UserBackend(
            user.uid,
            user.displayName ?: "",
            user.email ?: "",
            user.phoneNumber ?: "",
            user.photoUrl ?: "",
            user.providerData ?: "",
            sharedPrefHelper.getWeightUnits(user.rowId).abbreviation,
            sharedPrefHelper.getFeedUrl(user.rowId),
            sharedPrefHelper.getFeedNotificationHourOfDay(user.rowId)
        )
    }

    override fun getUser(firebaseAuthUid: String, callback: ResultCallback<UserBackendInfo?>) {
        db.collection("users")
            .whereEqualTo("authUid", firebaseAuthUid)
            .get()
            .addOnSuccessListener { result ->
                if (result.isEmpty) {
                    callback.onResult(null)
                } else {
                    // Only the first matching document is reported; break keeps the callback from
                    // firing once per duplicate match.
                    for (document in result) {
                        val userBackend = document.toObject(UserBackend::class.java)
                        callback.onResult(UserBackendInfo(document.id, userBackend))
                        break
                    }
                }
            }
            .addOnFailureListener { callback.onError(it) }
    }

    override fun postUser(user: User, callback: ResultCallback<UserBackendInfo?>) {
        val userBackend = buildUserBackendFromUser(user)
        db
            .collection("users")
            .add(userBackend)
            .addOnSuccessListener { documentReference ->
                callback.onResult(UserBackendInfo(documentReference.id, userBackend))
            }
            .addOnFailureListener { e ->
                callback.onError(e)
            }
    }

    override fun putUser(user: User, callback: ResultCallback<UserBackendInfo?>) {
        // Without a document id there is nothing to overwrite, so the error goes to the callback
        // and no write is attempted.
        if (user.firestoreUid == null) {
            callback.onError(IllegalArgumentException("no firestoreUid"))
            return
        }
        val firestoreUid: String = user.firestoreUid
        val userRef = db.collection("users").document(firestoreUid)
        val userBackend = buildUserBackendFromUser(user)

        // set without merge options replaces the whole stored document with the freshly built
        // UserBackend.
        db.runTransaction { transaction ->
            transaction.set(userRef, userBackend)
            UserBackendInfo(userRef.id, userBackend)
        }
            .addOnSuccessListener { userBackendInfo -> callback.onResult(userBackendInfo) }
            .addOnFailureListener { e ->
                callback.onError(e)
            }
    }
}
