// Stand-in for firebase-auth's com.google.firebase.auth.AuthCredential (firebase-auth is served by no
// registry here). Written from this app's callers: the proof of identity a provider hands over,
// which FirebaseAuth.signInWithCredential turns into a signed-in FirebaseUser.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AuthCredential {

    private final String provider;
    @Nullable final String idToken;
    @Nullable final String accessToken;

    AuthCredential(@NonNull String provider, @Nullable String idToken, @Nullable String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /** The provider id, e.g. "google.com", "facebook.com" or "phone". */
    @NonNull
    public String getProvider() {
        return provider;
    }

    @NonNull
    public String getSignInMethod() {
        return provider;
    }

    @NonNull
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{provider=" + provider + "}";
    }
}
