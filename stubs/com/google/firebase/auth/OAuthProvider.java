// Stand-in for firebase-auth's com.google.firebase.auth.OAuthProvider (firebase-auth is served by no
// registry here): names a generic OAuth provider (this app uses "twitter.com") for
// FirebaseAuth.startActivityForSignInWithProvider.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Names an OAuth provider; this Builder, unlike firebase-auth's, cannot add custom parameters or
 * scopes, so getCustomParameters always returns an empty map.
 */
public class OAuthProvider {

    private final String providerId;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = Collections.unmodifiableMap(new HashMap<>(customParameters));
    }

    @NonNull
    public static Builder newBuilder(@NonNull String providerId) {
        if (providerId == null || providerId.isEmpty()) {
            throw new IllegalArgumentException("Provider ID cannot be empty");
        }
        return new Builder(providerId);
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }

    Map<String, String> getCustomParameters() {
        return customParameters;
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public OAuthProvider build() {
            return new OAuthProvider(providerId, customParameters);
        }
    }
}
