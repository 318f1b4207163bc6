// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseUser (firebase-auth is served by no
// registry here): the signed-in account with the profile fields the provider made known.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseUser {

    private final String uid;
    private final String providerId;
    @Nullable private final String displayName;
    @Nullable private final String email;
    @Nullable private final Uri photoUrl;
    @Nullable private final String phoneNumber;

    FirebaseUser(@NonNull String uid, @NonNull String providerId, @Nullable String displayName,
                 @Nullable String email, @Nullable Uri photoUrl, @Nullable String phoneNumber) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    /** The provider the user signed in with ("google.com", "facebook.com", "phone"). */
    @NonNull
    public String getProviderId() {
        return providerId;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** E.164 number of a phone sign-in, null for other providers. */
    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @NonNull
    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", provider=" + providerId + "}";
    }
}
