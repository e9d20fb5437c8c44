/*
 * Stores a user's profile: uid, display name, email, phone number, photo URL, provider data and
 * firestoreUid, all strings exposed to Gson. rowId and the workouts list stay outside the JSON,
 * and getId/setId read and write the same rowId as getRowId/setRowId. Backup.backupFileName reads
 * uid to build the backup file name.
 */
package app.db.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class User {

    /**
     * Not exposed, so a User read from JSON has rowId 0 until setRowId or setId assigns one.
     */
    private long rowId;

    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("photo_url")
    private String photoUrl;

    /**
     * Kept as one string; this class does not parse it.
     */
    @Expose
    @SerializedName("provider_data")
    private String providerData;

    /**
     * Held apart from uid; no method here copies one into the other.
     */
    @Expose
    @SerializedName("firestore_uid")
    private String firestoreUid;

    /**
     * Not exposed and set by neither constructor, so it stays empty here; Backup carries workouts
     * in its own list.
     */
    private List<Workout> workouts = new ArrayList<>();

    /**
     * Stores every argument as given; nulls are accepted.
     */
    public User(long rowId, String uid, String displayName, String email, String phoneNumber, String photoUrl, String providerData, String firestoreUid) {
        this.rowId = rowId;
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.providerData = providerData;
        this.firestoreUid = firestoreUid;
    }

    public User() {
    }

    public long getRowId() {
        return rowId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirestoreUid() {
        return firestoreUid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getProviderData() {
        return providerData;
    }

    public String getUid() {
        return uid;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirestoreUid(String firestoreUid) {
        this.firestoreUid = firestoreUid;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setProviderData(String providerData) {
        this.providerData = providerData;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getId() {
        return rowId;
    }

    public void setId(long id) {
        this.rowId = id;
    }
}
