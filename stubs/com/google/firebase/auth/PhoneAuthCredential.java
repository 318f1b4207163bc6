// Stand-in for firebase-auth's com.google.firebase.auth.PhoneAuthCredential (firebase-auth is served
// by no registry here): a verification id together with the SMS code the user typed (or that was
// retrieved automatically), checked by FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneAuthCredential extends AuthCredential {

    @NonNull final String verificationId;
    @Nullable private final String smsCode;

    PhoneAuthCredential(@NonNull String verificationId, @Nullable String smsCode) {
        super(PhoneAuthProvider.PROVIDER_ID, null, null);
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /** The code this credential carries, as typed by the user or retrieved automatically. */
    @Nullable
    public String getSmsCode() {
        return smsCode;
    }
}
