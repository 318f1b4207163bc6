// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuthSettings (firebase-auth is served
// by no registry here): holds test numbers whose SMS code is "retrieved automatically", so that
// PhoneAuthProvider.verifyPhoneNumber completes for them without sending a code.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuthSettings {

    private final Map<String, String> autoRetrievedCodes = new ConcurrentHashMap<>();

    FirebaseAuthSettings() {
    }

    public void setAutoRetrievedSmsCodeForPhoneNumber(@Nullable String phoneNumber, @Nullable String smsCode) {
        if (phoneNumber == null || smsCode == null) {
            return;
        }
        autoRetrievedCodes.put(PhoneAuthProvider.normalize(phoneNumber), smsCode);
    }

    @Nullable
    String autoRetrievedCodeFor(@NonNull String normalizedPhoneNumber) {
        return autoRetrievedCodes.get(normalizedPhoneNumber);
    }
}
