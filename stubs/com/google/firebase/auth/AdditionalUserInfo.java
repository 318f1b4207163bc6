// Stand-in for firebase-auth's com.google.firebase.auth.AdditionalUserInfo (firebase-auth is served by
// no registry here): the provider's view of the user at sign-in (provider id, raw profile fields,
// whether this account signed in for the first time).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AdditionalUserInfo {

    private final String providerId;
    private final Map<String, Object> profile;
    private final boolean newUser;

    AdditionalUserInfo(@NonNull String providerId, @NonNull Map<String, Object> profile, boolean newUser) {
        this.providerId = providerId;
        this.profile = Collections.unmodifiableMap(new HashMap<>(profile));
        this.newUser = newUser;
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }

    /** Profile fields the provider gave, keyed by the provider's own names ("email", "name", ...). */
    @Nullable
    public Map<String, Object> getProfile() {
        return profile;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
