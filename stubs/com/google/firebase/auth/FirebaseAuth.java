// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuth (firebase-auth is served by no
// registry here). No auth server: signInWithCredential signs in the user the credential itself
// names. A Google ID token (a JWT) gives uid/name/email/picture from its claims; a Facebook access
// token is matched with the Facebook SDK's current token and profile; a phone credential must carry
// the code PhoneAuthProvider sent. The uid is derived from provider and subject, so the same account
// always gets the same uid. Results are play-services Tasks, as with the real library.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Signs users in on the device alone. signInWithCredential picks a sign-in routine by the
 * credential's provider and builds a FirebaseUser whose uid is hashed from provider and subject.
 * On success it makes that user current and returns an already completed Task, where firebase-auth
 * asks its server and completes later. The current user and the set of known uids live only in
 * memory, so both reset when the process starts again.
 */
public class FirebaseAuth {

    private static final String TAG = "FirebaseAuth";
    /**
     * One shared instance with no FirebaseApp behind it, while the real getInstance goes through
     * the default FirebaseApp.
     */
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    /**
     * Decides isNewUser: a uid counts as new the first time it signs in since process start,
     * unlike the real library, where the server decides whether the account was just created.
     */
    private final Set<String> knownUids = Collections.synchronizedSet(new HashSet<>());
    @Nullable private volatile FirebaseUser currentUser;
    @Nullable private volatile String languageCode;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    @NonNull
    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    /** Messages sent to the user (the verification SMS) follow the device language. */
    public void useAppLanguage() {
        languageCode = Locale.getDefault().toLanguageTag();
    }

    @Nullable
    public String getLanguageCode() {
        return languageCode;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        try {
            AuthResult result;
            switch (credential.getProvider()) {
                case PhoneAuthProvider.PROVIDER_ID:
                    result = signInWithPhone((PhoneAuthCredential) credential);
                    break;
                case GoogleAuthProvider.PROVIDER_ID:
                    result = signInWithGoogle(credential);
                    break;
                case FacebookAuthProvider.PROVIDER_ID:
                    result = signInWithFacebook(credential);
                    break;
                default:
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                            "Unsupported credential provider " + credential.getProvider());
            }
            currentUser = result.getUser();
            return Tasks.forResult(result);
        } catch (FirebaseException e) {
            Log.w(TAG, "signInWithCredential failed: " + e.getMessage());
            return Tasks.forException(e);
        }
    }

    /** Null: no provider sign-in flow is waiting for its result. */
    @Nullable
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /**
     * The real library opens the provider's web sign-in page; there is no such page or provider
     * server on this machine, so the flow fails the way a cancelled web sign-in does.
     */
    @NonNull
    public Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity,
                                                               @NonNull OAuthProvider provider) {
        return Tasks.forException(new FirebaseException("ERROR_WEB_CONTEXT_CANCELED: the web sign-in page of "
                + provider.getProviderId() + " cannot be reached from this device."));
    }

    private AuthResult signInWithPhone(PhoneAuthCredential credential) throws FirebaseException {
        String phoneNumber = PhoneAuthProvider.getInstance().consume(credential);
        FirebaseUser user = new FirebaseUser(uidFor(PhoneAuthProvider.PROVIDER_ID, phoneNumber),
                PhoneAuthProvider.PROVIDER_ID, null, null, null, phoneNumber);
        return result(user, Collections.emptyMap(), credential);
    }

    private AuthResult signInWithGoogle(AuthCredential credential) throws FirebaseException {
        Map<String, Object> profile = new HashMap<>();
        String subject;
        if (credential.idToken != null && !credential.idToken.isEmpty()) {
            JSONObject claims = jwtClaims(credential.idToken);
            if (claims != null) {
                long exp = claims.optLong("exp", 0L);
                if (exp > 0 && exp * 1000L < System.currentTimeMillis()) {
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                            "The Google ID token has expired.");
                }
                for (String key : new String[]{"sub", "name", "given_name", "family_name", "email", "picture", "locale"}) {
                    if (claims.has(key)) profile.put(key, claims.optString(key));
                }
                subject = claims.optString("sub", credential.idToken);
            } else {
                subject = credential.idToken;
            }
        } else if (credential.accessToken != null && !credential.accessToken.isEmpty()) {
            subject = credential.accessToken;
        } else {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The Google credential carries no token.");
        }
        String picture = (String) profile.get("picture");
        FirebaseUser user = new FirebaseUser(uidFor(GoogleAuthProvider.PROVIDER_ID, subject),
                GoogleAuthProvider.PROVIDER_ID, (String) profile.get("name"), (String) profile.get("email"),
                picture != null ? Uri.parse(picture) : null, null);
        return result(user, profile, credential);
    }

    private AuthResult signInWithFacebook(AuthCredential credential) throws FirebaseException {
        String token = credential.accessToken;
        if (token == null || token.isEmpty()) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The Facebook credential carries no access token.");
        }
        Map<String, Object> profile = new HashMap<>();
        String subject = token;
        String name = null;
        Uri photo = null;
        try {
            com.facebook.AccessToken current = com.facebook.AccessToken.getCurrentAccessToken();
            // A token other than the Facebook SDK's current one is taken as it is, and the token
            // string itself becomes the subject, whereas the real library has its server check the
            // token with Facebook.
            if (current != null && token.equals(current.getToken())) {
                if (current.isExpired()) {
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                            "The Facebook access token has expired.");
                }
                subject = current.getUserId();
                profile.put("id", subject);
                com.facebook.Profile fbProfile = com.facebook.Profile.getCurrentProfile();
                if (fbProfile != null && subject.equals(fbProfile.getId())) {
                    name = fbProfile.getName();
                    photo = fbProfile.getPictureUri();
                    if (name != null) profile.put("name", name);
                }
            }
        } catch (RuntimeException e) {
            // Facebook SDK not initialised: only the token itself is known.
            Log.d(TAG, "Facebook profile unavailable: " + e.getMessage());
        }
        FirebaseUser user = new FirebaseUser(uidFor(FacebookAuthProvider.PROVIDER_ID, subject),
                FacebookAuthProvider.PROVIDER_ID, name, null, photo, null);
        return result(user, profile, credential);
    }

    private AuthResult result(FirebaseUser user, Map<String, Object> profile, AuthCredential credential) {
        boolean isNew = knownUids.add(user.getUid());
        return new AuthResult(user, new AdditionalUserInfo(user.getProviderId(), profile, isNew), credential);
    }

    /** Claims of a JWT (header.payload.signature), or null when the token is not one. */
    @Nullable
    private static JSONObject jwtClaims(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    /** A 28-character uid (the length Firebase uses), stable for one provider account. */
    private static String uidFor(String provider, String subject) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((provider + ":" + subject).getBytes(StandardCharsets.UTF_8));
            String encoded = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
                    .replace('-', 'A').replace('_', 'B');
            return encoded.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
