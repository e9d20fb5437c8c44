/*
 * Builds the app's User model from a Firebase authentication user, or copies one User's fields
 * into another.
 */
package app.calc;

import com.google.firebase.auth.FirebaseUser;

import app.db.model.User;

public class UserMapper {
    /**
     * Convert Firebase to db user model
     */
    public static User fromFirebaseUser(FirebaseUser src) {
        User user = new User();
        // A null source yields an empty User rather than null.
        if (src == null) {
            return user;
        }

        user.setUid(src.getUid());
        user.setDisplayName(src.getDisplayName());
        user.setEmail(src.getEmail());
        user.setPhoneNumber(src.getPhoneNumber());
        // The photo Uri is stored as its string form, and a missing photo stays null.
        user.setPhotoUrl(src.getPhotoUrl() == null ? null : src.getPhotoUrl().toString());
        return user;
    }

    /**
     * Copies the fields of the second user into the first one.
     */
    public static void copyUserFields(User out, User usersLog) {
        // usersLog must be non-null. Unlike fromFirebaseUser, this also copies providerData.
        out.setUid(usersLog.getUid());
        out.setDisplayName(usersLog.getDisplayName());
        out.setEmail(usersLog.getEmail());
        out.setPhoneNumber(usersLog.getPhoneNumber());
        out.setPhotoUrl(usersLog.getPhotoUrl());
        out.setProviderData(usersLog.getProviderData());
    }
}
