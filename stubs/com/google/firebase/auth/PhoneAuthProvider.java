// Stand-in for firebase-auth's com.google.firebase.auth.PhoneAuthProvider (firebase-auth is served by
// no registry here). There is no SMS gateway: verifyPhoneNumber "sends" a random six-digit code
// that is kept here, logged with android.util.Log and readable through getLastSentCode(), and
// reports onCodeSent with a verification id. signInWithCredential accepts a credential only when
// it carries the code sent for its verification id.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    private static final String TAG = "PhoneAuthProvider";
    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private static volatile String lastSentCode;
    private static volatile String lastVerificationId;

    private final SecureRandom random = new SecureRandom();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** verification id -> the number and code it was issued for */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    @NonNull
    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The code most recently "sent" by verifyPhoneNumber (what the SMS would have said), or null. */
    @Nullable
    public static String getLastSentCode() {
        return lastSentCode;
    }

    /** The verification id that came with getLastSentCode(), or null. */
    @Nullable
    public static String getLastVerificationId() {
        return lastVerificationId;
    }

    /**
     * Starts verification of phoneNumber (E.164, e.g. +254712345678). Callbacks arrive on the main
     * thread: onVerificationFailed for a malformed number; onVerificationCompleted at once for a
     * number given a code in FirebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber; otherwise
     * onCodeSent, then onCodeAutoRetrievalTimeOut once the timeout has passed.
     */
    public void verifyPhoneNumber(@NonNull String phoneNumber, long timeout, @NonNull TimeUnit unit,
                                  @NonNull Activity activity,
                                  @NonNull OnVerificationStateChangedCallbacks callbacks) {
        String number = normalize(phoneNumber);
        if (!E164.matcher(number).matches()) {
            FirebaseException e = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The phone number " + phoneNumber + " is not in E.164 format (+ country code and number).");
            deliver(activity, () -> callbacks.onVerificationFailed(e));
            return;
        }

        String verificationId = newVerificationId();
        String autoCode = FirebaseAuth.getInstance().getFirebaseAuthSettings().autoRetrievedCodeFor(number);
        if (autoCode != null) {
            sessions.put(verificationId, new Session(number, autoCode));
            Log.i(TAG, "Verification code for " + number + " retrieved automatically");
            PhoneAuthCredential credential = new PhoneAuthCredential(verificationId, autoCode);
            deliver(activity, () -> callbacks.onVerificationCompleted(credential));
            return;
        }

        String code = String.format(java.util.Locale.US, "%06d", random.nextInt(1_000_000));
        sessions.put(verificationId, new Session(number, code));
        lastSentCode = code;
        lastVerificationId = verificationId;
        Log.i(TAG, "Verification code sent to " + number + ": " + code + " (verificationId " + verificationId + ")");

        ForceResendingToken token = new ForceResendingToken(number);
        deliver(activity, () -> callbacks.onCodeSent(verificationId, token));
        long delayMillis = Math.max(0L, unit.toMillis(timeout));
        mainHandler.postDelayed(() -> {
            if (!activity.isFinishing()) {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, delayMillis);
    }

    /**
     * Returns the number the credential's verification id was issued for when its code is the one
     * sent; the session ends with the first successful use.
     */
    @NonNull
    String consume(@NonNull PhoneAuthCredential credential) throws FirebaseAuthInvalidCredentialsException {
        Session session = sessions.get(credential.verificationId);
        if (session == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification id of this phone credential is unknown or already used.");
        }
        if (credential.getSmsCode() == null || !session.code.equals(credential.getSmsCode().trim())) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The SMS verification code of this phone credential is wrong.");
        }
        sessions.remove(credential.verificationId);
        return session.phoneNumber;
    }

    /** Drops spaces, dashes, dots and brackets people type inside numbers. */
    @NonNull
    static String normalize(@NonNull String phoneNumber) {
        return phoneNumber.replaceAll("[\\s\\-().]", "");
    }

    private String newVerificationId() {
        StringBuilder sb = new StringBuilder(40);
        for (int i = 0; i < 40; i++) {
            sb.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    private void deliver(Activity activity, Runnable callback) {
        mainHandler.post(() -> {
            // Callbacks are bound to the activity: none arrive once it is finishing.
            if (!activity.isFinishing()) {
                callback.run();
            }
        });
    }

    private static final class Session {
        final String phoneNumber;
        final String code;

        Session(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    /** Lets a later request resend a code to the same number. */
    public static class ForceResendingToken {
        private final String phoneNumber;

        ForceResendingToken(@NonNull String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @NonNull
        @Override
        public String toString() {
            return "ForceResendingToken{" + phoneNumber + "}";
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        /** The code was retrieved without the user typing it. */
        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException e);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
        }
    }
}
