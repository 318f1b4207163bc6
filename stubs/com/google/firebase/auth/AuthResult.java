// Stand-in for firebase-auth's com.google.firebase.auth.AuthResult (firebase-auth is served by no
// registry here): what a successful sign-in Task yields.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds a sign-in's user, provider info and credential; in firebase-auth, AuthResult is an
 * interface instead.
 */
public class AuthResult {

    private final FirebaseUser user;
    private final AdditionalUserInfo additionalUserInfo;
    private final AuthCredential credential;

    AuthResult(@NonNull FirebaseUser user, @NonNull AdditionalUserInfo additionalUserInfo,
               @Nullable AuthCredential credential) {
        this.user = user;
        this.additionalUserInfo = additionalUserInfo;
        this.credential = credential;
    }

    @Nullable
    public FirebaseUser getUser() {
        return user;
    }

    @Nullable
    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }

    @Nullable
    public AuthCredential getCredential() {
        return credential;
    }
}
