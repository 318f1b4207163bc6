// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
// (firebase-auth is served by no registry here): raised for a malformed phone number, an unknown
// verification id or a wrong SMS code, and for malformed or expired provider tokens.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    /** e.g. ERROR_INVALID_VERIFICATION_CODE, ERROR_INVALID_PHONE_NUMBER, ERROR_INVALID_CREDENTIAL. */
    @NonNull
    public String getErrorCode() {
        return errorCode;
    }
}
