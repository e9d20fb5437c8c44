package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

/**
 * Stand-in for Firebase Storage, which is not served here: a file store on this machine. Objects
 * are files under firebase-storage/ in the app's files dir.
 */
public class FirebaseStorage {

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage();
    }

    public StorageReference getReference() {
        return new StorageReference(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"));
    }
}
