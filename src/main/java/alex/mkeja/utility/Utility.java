package alex.mkeja.utility;

import alex.mkeja.R;
import alex.mkeja.file.FileUtils;
import alex.mkeja.firebase.FirebaseTokenRepository;
import alex.mkeja.imageslider.PicBrowser;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.location.LocationLists;
import alex.mkeja.main.MainActivity;
import alex.mkeja.mpesa.MPesaApiClient;
import alex.mkeja.property.Property;
import alex.mkeja.property.SuperProperty;
import alex.mkeja.propertycomments.PropertyComments;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.propertylisteners.DialogListener;
import alex.mkeja.propertylisteners.RemoteCallListener;
import alex.mkeja.propertylisteners.SMSPropertyOwnerListener;
import alex.mkeja.propertylisteners.SharePropertyListener;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.propertyrequest.PropertyRequest;
import alex.mkeja.purchasecredits.ChoosePaymentMethod;
import alex.mkeja.purchasecredits.PurchaseCreditsListener;
import alex.mkeja.purchasecredits.SendSTKPushListener;
import alex.mkeja.reports.ReportBottomSheetDialogFragment;
import alex.mkeja.retrofit.NetworkUtil;
import alex.mkeja.retrofit.NoConnectivityException;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.rooms.RoomKotlin;
import alex.mkeja.services.HouseDislikeService;
import alex.mkeja.services.HouseLikeService;
import alex.mkeja.subscriptionplans.Credit;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.userpackage.CurrentUser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import timber.log.Timber;

/**
 * The app's grab-bag of static helpers: validation, unit conversion, intents to other apps and
 * screens, multipart parts for Retrofit, remote-call result plumbing, Firebase topics and tokens,
 * credits and the M-Pesa purchase flow.
 */
public final class Utility {

    private static final String TAG = "Utility";

    private Utility() {
    }

    // ---------------------------------------------------------------------------------------------
    // Validation
    // ---------------------------------------------------------------------------------------------

    /**
     * True for a string with at least one non-blank character. Null, "" and "   " are invalid.
     */
    public static boolean isStringValid(@Nullable String string) {
        return string != null && !string.trim().isEmpty();
    }

    /**
     * True for a non-null list with at least one element.
     */
    public static boolean isListValid(@Nullable List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * View.VISIBLE when show is true, otherwise View.GONE (which also frees the space).
     */
    public static int getVisibility(boolean show) {
        return show ? View.VISIBLE : View.GONE;
    }

    // ---------------------------------------------------------------------------------------------
    // Land size conversion. 1 acre = 4046.8564224 m² = 43,560 ft²; 1 ft = 0.3048 m.
    // ---------------------------------------------------------------------------------------------

    private static final double SQUARE_METRES_PER_ACRE = 4046.8564224;
    private static final double SQUARE_FEET_PER_ACRE = 43560.0;
    private static final double SQUARE_METRES_PER_SQUARE_FOOT = 0.09290304;

    public static double acresToMetresSquared(double acres) {
        return acres * SQUARE_METRES_PER_ACRE;
    }

    public static double acresToSquareFeet(double acres) {
        return acres * SQUARE_FEET_PER_ACRE;
    }

    public static double metresSquaredToAcres(double squareMetres) {
        return squareMetres / SQUARE_METRES_PER_ACRE;
    }

    public static double metresSquaredToSquareFeet(double squareMetres) {
        return squareMetres / SQUARE_METRES_PER_SQUARE_FOOT;
    }

    public static double squareFeetToAcres(double squareFeet) {
        return squareFeet / SQUARE_FEET_PER_ACRE;
    }

    public static double squareFeetToMetresSquared(double squareFeet) {
        return squareFeet * SQUARE_METRES_PER_SQUARE_FOOT;
    }

    // ---------------------------------------------------------------------------------------------
    // Display strings
    // ---------------------------------------------------------------------------------------------

    /**
     * The price with thousands separators and no decimals, e.g. 1500000 gives "1,500,000". Callers
     * put the currency in front.
     */
    public static String getPriceString(long price) {
        return NumberFormat.getIntegerInstance(Locale.US).format(price);
    }

    /**
     * The name of the property's location for its level (1 county, 2 constituency, 3 ward). Level 4
     * is not named here. When the id does not resolve, the property's custom location is used,
     * and "" when there is none.
     */
    public static String getPropertyLocationString(Property property) {
        if (property == null) {
            return "";
        }
        String name = null;
        try {
            switch (property.getLocationLevel()) {
                case 1:
                    if (LocationLists.getCounty(property.getLocationId()) != null)
                        name = LocationLists.getCounty(property.getLocationId()).getName();
                    break;
                case 2:
                    if (LocationLists.getConstituency(property.getLocationId()) != null)
                        name = LocationLists.getConstituency(property.getLocationId()).getName();
                    break;
                case 3:
                    if (LocationLists.getWard(property.getLocationId()) != null)
                        name = LocationLists.getWard(property.getLocationId()).getName();
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            // An id outside the bundled lists
            Timber.d("location %s at level %s not found: %s", property.getLocationId(), property.getLocationLevel(), e.getMessage());
        }
        if (isStringValid(name)) {
            return name;
        }
        return isStringValid(property.getCustomLocation()) ? property.getCustomLocation() : "";
    }

    /**
     * A colour for a commenter's initial, so different commenters are easy to tell apart. The same
     * letter always gives the same colour, whatever its case.
     */
    public static int getColorFromLetter(Context context, char letter) {
        final int[] palette = {
                0xFFE53935, // red
                0xFFD81B60, // pink
                0xFF8E24AA, // purple
                0xFF5E35B1, // deep purple
                0xFF3949AB, // indigo
                0xFF1E88E5, // blue
                0xFF039BE5, // light blue
                0xFF00ACC1, // cyan
                0xFF00897B, // teal
                0xFF43A047, // green
                0xFF7CB342, // light green
                0xFFC0CA33, // lime
                0xFFF9A825, // yellow (darkened for text)
                0xFFFFB300, // amber
                0xFFFB8C00, // orange
                0xFFF4511E, // deep orange
                0xFF6D4C41, // brown
                0xFF757575, // grey
                0xFF546E7A, // blue grey
        };
        char upper = Character.toUpperCase(letter);
        if (upper >= 'A' && upper <= 'Z') {
            return palette[(upper - 'A') % palette.length];
        }
        if (upper >= '0' && upper <= '9') {
            return palette[(upper - '0') % palette.length];
        }
        return Color.DKGRAY;
    }

    private static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/|live/))([A-Za-z0-9_-]{11})");
    private static final Pattern YOUTUBE_BARE_ID_PATTERN = Pattern.compile("^[A-Za-z0-9_-]{11}$");

    /**
     * The 11-character video id of a YouTube link (youtu.be/ID, watch?v=ID, embed/ID, shorts/ID,
     * ...). A bare id is returned as is. "" when none is found.
     */
    public static String extractYouTubeVideoIdFrmUrl(@Nullable String url) {
        if (!isStringValid(url)) {
            return "";
        }
        String trimmed = url.trim();
        Matcher matcher = YOUTUBE_ID_PATTERN.matcher(trimmed);
        if (matcher.find()) {
            return matcher.group(1);
        }
        if (YOUTUBE_BARE_ID_PATTERN.matcher(trimmed).matches()) {
            return trimmed;
        }
        return "";
    }

    // ---------------------------------------------------------------------------------------------
    // Screen, views, keyboard, sound
    // ---------------------------------------------------------------------------------------------

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Hides the soft keyboard from whichever view of the activity holds it.
     */
    public static void hideFragmentSoftKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    /**
     * Gives each view the theme's selectableItemBackground, so it shows touch feedback.
     */
    public static void setSelectableItemBackgroundResource(Context context, View... views) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        for (View view : views) {
            if (view != null) {
                view.setBackgroundResource(outValue.resourceId);
            }
        }
    }

    /**
     * Click feedback for a button: its background turns black for a moment, then the previous
     * background comes back.
     */
    public static void setBlackButtonClickBackground(Context context, View button) {
        if (button == null) return;
        final Drawable previous = button.getBackground();
        button.setBackgroundColor(Color.BLACK);
        button.postDelayed(() -> button.setBackground(previous), 150);
    }

    public static void setAppropriateLikeDislikeIcon(boolean isLiked, ImageView imageView) {
        if (imageView == null) return;
        imageView.setImageResource(isLiked ? R.drawable.like_filled : R.drawable.like_unfilled);
    }

    /**
     * A short pop played through the notification stream, e.g. when reply is tapped.
     */
    public static void playPopSound(Context context) {
        try {
            final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 60);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
            new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 200);
        } catch (RuntimeException e) {
            // No audio output available (ToneGenerator throws when it cannot be created)
            Timber.d("could not play pop sound: %s", e.getMessage());
        }
    }

    /**
     * A text toast whose view callers may style and make tappable. From Android 11 on (target SDK 30 and up),
     * Toast.makeText leaves a text toast's view to the system and getView() is null; the view is then made here as
     * Android's own text toast shows it: the message (android.R.id.message) on a rounded dark background.
     */
    public static Toast makeTextToastWithView(Context context, int textResId, int duration) {
        Toast toast = Toast.makeText(context, textResId, duration);
        if (toast.getView() == null) {
            android.widget.TextView message = new android.widget.TextView(context);
            message.setId(android.R.id.message);
            message.setText(textResId);
            message.setTextColor(Color.WHITE);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            message.setPadding(2 * padding, padding, 2 * padding, padding);
            android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
            background.setColor(Color.DKGRAY);
            background.setCornerRadius(2 * padding);
            message.setBackground(background);
            toast.setView(message);
        }
        return toast;
    }

    public static void showCouldntReachServerErrorSnackbar(View view) {
        if (view == null) return;
        Snackbar.make(view, R.string.could_not_reach_server_error_message, Snackbar.LENGTH_LONG).show();
    }

    // ---------------------------------------------------------------------------------------------
    // Bundles and modes
    // ---------------------------------------------------------------------------------------------

    private static int getPropertyTypeFromBundle(Context context, @Nullable Bundle bundle) {
        if (bundle == null) return -1;
        return bundle.getInt(context.getString(R.string.property_type_id_code), -1);
    }

    /**
     * Type 2 (house) under the property type key.
     */
    public static boolean isActualHouseFromBundle(Context context, @Nullable Bundle bundle) {
        return getPropertyTypeFromBundle(context, bundle) == Property.PropertyType.HOUSE;
    }

    /**
     * Type 1 (land) or 2 (house): a listed property, not a request.
     */
    public static boolean isActualPropertyFromBundle(Context context, @Nullable Bundle bundle) {
        int type = getPropertyTypeFromBundle(context, bundle);
        return type == Property.PropertyType.HOUSE || type == Property.PropertyType.LAND;
    }

    /**
     * Type 3 (requested house).
     */
    public static boolean isRequestHouseFromBundle(Context context, @Nullable Bundle bundle) {
        return getPropertyTypeFromBundle(context, bundle) == Property.PropertyType.REQUESTED_HOUSE;
    }

    /**
     * Type 4 (requested land).
     */
    public static boolean isRequestLandFromBundle(Context context, @Nullable Bundle bundle) {
        return getPropertyTypeFromBundle(context, bundle) == Property.PropertyType.REQUESTED_LAND;
    }

    /**
     * Type 3 or 4: a property request.
     */
    public static boolean isRequestPropertyFromBundle(Context context, @Nullable Bundle bundle) {
        int type = getPropertyTypeFromBundle(context, bundle);
        return type == Property.PropertyType.REQUESTED_HOUSE || type == Property.PropertyType.REQUESTED_LAND;
    }

    /**
     * The mode extra equals R.string.edit.
     */
    public static boolean isEditMode(Context context, @Nullable String mode) {
        return isStringValid(mode) && mode.equals(context.getString(R.string.edit));
    }

    /**
     * The mode extra equals R.string.list.
     */
    public static boolean isListMode(Context context, @Nullable String mode) {
        return isStringValid(mode) && mode.equals(context.getString(R.string.list));
    }

    // ---------------------------------------------------------------------------------------------
    // Conversions for the server
    // ---------------------------------------------------------------------------------------------

    /**
     * Each SuperProperty becomes the House or Land its property type names. Entries of an unknown
     * type are left out.
     */
    public static ArrayList<Property> convertSuperPropertiesToProperties(@Nullable List<SuperProperty> superProperties) {
        ArrayList<Property> properties = new ArrayList<>();
        if (superProperties == null) return properties;
        for (SuperProperty superProperty : superProperties) {
            if (superProperty == null) continue;
            Property property = superProperty.getAppropriateProperty();
            if (property != null) {
                properties.add(property);
            }
        }
        return properties;
    }

    /**
     * The feature ids as a JSON array, e.g. "[3,7,12]". Null for a null list.
     */
    public static String getPropertyFeaturesArraysAsString(@Nullable ArrayList<PropertyFeatureKotlin> propertyFeatures) {
        if (propertyFeatures == null) return null;
        JsonArray ids = new JsonArray();
        for (PropertyFeatureKotlin feature : propertyFeatures) {
            if (feature != null) {
                ids.add(feature.getId());
            }
        }
        return new Gson().toJson(ids);
    }

    /**
     * The rooms as a JSON array of {"id": room id, "room_quantity": count}, e.g.
     * "[{"id":2,"room_quantity":3}]". Rooms with no quantity are left out. Null for a null list.
     */
    public static String getRoomsUploadArrayAsString(@Nullable ArrayList<RoomKotlin> rooms) {
        if (rooms == null) return null;
        JsonArray array = new JsonArray();
        for (RoomKotlin room : rooms) {
            if (room == null || room.getQuantity() <= 0) continue;
            JsonObject object = new JsonObject();
            object.addProperty("id", room.getId());
            object.addProperty("room_quantity", room.getQuantity());
            array.add(object);
        }
        return new Gson().toJson(array);
    }

    // ---------------------------------------------------------------------------------------------
    // Retrofit multipart helpers
    // ---------------------------------------------------------------------------------------------

    /**
     * A text/plain part. A null value gives null, which Retrofit leaves out of the request.
     */
    public static RequestBody createPartFromString(@Nullable String descriptionString) {
        if (descriptionString == null) return null;
        return RequestBody.create(descriptionString, MediaType.parse("text/plain"));
    }

    /**
     * A file part named partName holding the file the Uri points at (file://, content:// or a
     * path). Content with no file of its own is copied to the cache by FileUtils.
     */
    public static MultipartBody.Part prepareFilePart(String partName, Uri fileUri, Context context) {
        File file = FileUtils.getFile(context, fileUri);
        if (file == null || !file.exists()) {
            throw new IllegalArgumentException("Cannot read file at " + fileUri);
        }
        String type = null;
        if ("content".equals(fileUri.getScheme())) {
            type = context.getContentResolver().getType(fileUri);
        }
        if (type == null) {
            type = FileUtils.getMimeType(file);
        }
        if (type == null) {
            type = "image/*";
        }
        RequestBody requestFile = RequestBody.create(file, MediaType.parse(type));
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * For a crop result (CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) that succeeded: shows the
     * cropped picture in imageView and returns its Uri. For any other result, or a failed crop,
     * returns null (a failed crop also shows its error).
     */
    @Nullable
    public static Uri receiveCroppedImageOnActivityResult(Context context, ImageView imageView, int resultCode, int requestCode, @Nullable Intent data) {
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            return null;
        }
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        if (resultCode == Activity.RESULT_OK && result != null && result.getUri() != null) {
            Uri uri = result.getUri();
            if (imageView != null) {
                Glide.with(context).load(uri).into(imageView);
            }
            return uri;
        }
        if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE && result != null && result.getError() != null) {
            Toast.makeText(context, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Remote call result plumbing
    // ---------------------------------------------------------------------------------------------

    /**
     * An HTTP error reply: the listener gets RemoteCallListener.REMOTE_RESULT_ERROR with the HTTP
     * code and message in the data (R.string.error holds the text). The error body is not read
     * here: callers have usually consumed it already.
     */
    public static void callRemoteCallListenerErrorOnResponseError(Context context, Response<?> response, int requestCode, OnActivityResultListener onActivityResultListener) {
        if (onActivityResultListener == null) return;
        Intent data = new Intent();
        if (response != null) {
            data.putExtra(context.getString(R.string.status), response.code());
            data.putExtra(context.getString(R.string.error), response.code() + " " + response.message());
        }
        onActivityResultListener.onActivityResult(requestCode, RemoteCallListener.REMOTE_RESULT_ERROR, data);
    }

    /**
     * A failed call or unreadable reply: the listener gets RemoteCallListener.REMOTE_RESULT_ERROR
     * with the exception's message in the data (R.string.error).
     */
    public static void callRemoteCallListenerErrorOnResponseException(Context context, Throwable throwable, int requestCode, OnActivityResultListener onActivityResultListener) {
        if (onActivityResultListener == null) return;
        Intent data = new Intent();
        String message = throwable != null && throwable.getMessage() != null
                ? throwable.getMessage() : context.getString(R.string.an_error_occurred);
        data.putExtra(context.getString(R.string.error), message);
        onActivityResultListener.onActivityResult(requestCode, RemoteCallListener.REMOTE_RESULT_ERROR, data);
    }

    /**
     * The user backed out: RESULT_CANCELED with no data.
     */
    public static void returnCancelled(Activity activity, int requestCode, OnActivityResultListener onActivityResultListener) {
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Tells the user there is no connection when the failure came from missing connectivity.
     */
    public static void handleNoInternet(Context context, Throwable throwable) {
        if (context == null) return;
        boolean noInternet = throwable instanceof NoConnectivityException || !NetworkUtil.isOnline(context);
        if (!noInternet) return;
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable toast = () -> Toast.makeText(appContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }

    // ---------------------------------------------------------------------------------------------
    // Screens and other apps
    // ---------------------------------------------------------------------------------------------

    private static void startActivityFrom(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the dialler with the owner's number filled in (ACTION_DIAL, no call permission needed).
     */
    public static void callPropertyOwner(Context context, Property property) {
        if (property == null || !isStringValid(property.getOwnerPhoneNumber())) {
            Timber.d("no phone number for the property owner");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + property.getOwnerPhoneNumber().trim()));
        try {
            startActivityFrom(context, intent);
        } catch (ActivityNotFoundException e) {
            Timber.d("no dialler: %s", e.getMessage());
        }
    }

    /**
     * Opens the SMS app addressed to the owner with a message about the property filled in.
     */
    public static void sendSmsToPropertyOwner(Context context, Property property, @Nullable SMSPropertyOwnerListener smsPropertyOwnerListener) {
        if (property == null || !isStringValid(property.getOwnerPhoneNumber())) {
            if (smsPropertyOwnerListener != null)
                smsPropertyOwnerListener.onSmsPropertyOwnerFail("The property owner has no phone number");
            return;
        }
        String greeting = isStringValid(property.getOwnerUsername()) ? "Hello " + property.getOwnerUsername() + ", " : "Hello, ";
        String what = isStringValid(property.getName()) ? property.getName() : Property.PropertyType.getValue(context, property.getPropertyTypeId());
        String body = greeting + "I am interested in your property (" + what + ") listed on "
                + context.getString(R.string.app_name) + ".";
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + property.getOwnerPhoneNumber().trim()));
        intent.putExtra("sms_body", body);
        try {
            startActivityFrom(context, intent);
            if (smsPropertyOwnerListener != null) smsPropertyOwnerListener.onSmsPropertyOwnerSuccess();
        } catch (ActivityNotFoundException e) {
            if (smsPropertyOwnerListener != null) smsPropertyOwnerListener.onSmsPropertyOwnerFail(e.getMessage() != null ? e.getMessage() : "No SMS app");
        }
    }

    /**
     * Shares a text summary of the property (type or name, price, location, description) through
     * the system share sheet.
     */
    public static void shareProperty(Activity activity, Property property, @Nullable SharePropertyListener sharePropertyListener) {
        if (property == null) {
            if (sharePropertyListener != null) sharePropertyListener.onSharePropertyFail("No property to share");
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append(isStringValid(property.getName()) ? property.getName()
                : Property.PropertyType.getValue(activity, property.getPropertyTypeId()));
        if (property.getPrice() > 0) {
            text.append("\nKSh ").append(getPriceString(property.getPrice()));
        } else if (property.getMinPrice() > 0 || property.getMaxPrice() > 0) {
            text.append("\nKSh ");
            if (property.getMinPrice() > 0) text.append(getPriceString(property.getMinPrice()));
            if (property.getMinPrice() > 0 && property.getMaxPrice() > 0) text.append(" - ");
            if (property.getMaxPrice() > 0) text.append(getPriceString(property.getMaxPrice()));
        }
        String location = getPropertyLocationString(property);
        if (isStringValid(location)) text.append("\n").append(location);
        if (isStringValid(property.getDescription())) text.append("\n\n").append(property.getDescription());
        text.append("\n\n").append(activity.getString(R.string.app_name));

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            activity.startActivity(Intent.createChooser(sendIntent, null));
            if (sharePropertyListener != null) sharePropertyListener.onSharePropertySuccess();
        } catch (ActivityNotFoundException e) {
            if (sharePropertyListener != null) sharePropertyListener.onSharePropertyFail(e.getMessage() != null ? e.getMessage() : "No app to share with");
        }
    }

    /**
     * Opens the location picker (county, then constituency, then ward). strictLevel is the level
     * the pick must reach (4 lets any level, including the whole country, be chosen). The pick
     * comes back to the activity's onActivityResult under requestCode.
     */
    public static void selectLocation(Activity activity, int strictLevel, int requestCode) {
        Intent intent = new Intent(activity, alex.mkeja.locationselector.CountySelection.class);
        intent.putExtra(activity.getString(R.string.location_strict_level), strictLevel);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startPicBrowser(Activity activity, ArrayList<PropertyPicKotlin> pics) {
        Intent intent = new Intent(activity, PicBrowser.class);
        intent.putParcelableArrayListExtra(activity.getString(R.string.pictures), pics != null ? pics : new ArrayList<>());
        activity.startActivity(intent);
    }

    public static void startPropertyCommentsActivity(Context context, int propertyId) {
        Intent intent = new Intent(context, PropertyComments.class);
        intent.putExtra(context.getString(R.string.property_id), propertyId);
        startActivityFrom(context, intent);
    }

    /**
     * Purpose 1 starts a property request; any other purpose opens the main screen, where listing
     * starts.
     */
    public static void startPropertyListingProcess(Activity activity, int purpose) {
        Intent intent;
        if (purpose == 1) {
            intent = new Intent(activity, PropertyRequest.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        activity.startActivity(intent);
    }

    /**
     * Starts the purchase flow (payment method, payment details, STK push). Its outcome comes back
     * to the activity's onActivityResult under requestCode: RESULT_OK only once the payment is
     * confirmed.
     */
    public static void startPurchaseCreditsProcess(Activity activity, int requestCode, @Nullable Bundle extras) {
        Intent intent = new Intent(activity, ChoosePaymentMethod.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showReportBottomSheetDialogFragment(AppCompatActivity activity, int mode, int id) {
        ReportBottomSheetDialogFragment fragment = new ReportBottomSheetDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(activity.getString(R.string.mode), mode);
        arguments.putInt(activity.getString(R.string.id), id);
        fragment.setArguments(arguments);
        fragment.show(activity.getSupportFragmentManager(), ReportBottomSheetDialogFragment.class.getSimpleName());
    }

    /**
     * Asks the user to log in. Login starts CurrentUser.login(activity, requestCode, extras), so
     * the result, carrying extras, comes back to the activity under requestCode.
     */
    public static void showLoginPromptDialog(Activity activity, @Nullable String title, @Nullable String message, @Nullable Bundle extras, int requestCode) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(isStringValid(title) ? title : activity.getString(R.string.login))
                .setMessage(message)
                .setPositiveButton(R.string.login, (dialog, which) -> CurrentUser.login(activity, requestCode, extras))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Positive (top up) and negative (cancel) go to dialogListener.
     */
    public static void showInsufficientCreditsToPerformThisOperationDialog(String title, String message, Activity activity, DialogListener dialogListener) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.proceed, (dialog, which) -> {
                    if (dialogListener != null) dialogListener.onPositiveButtonTouched();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (dialogListener != null) dialogListener.onNegativeButtonTouched();
                })
                .show();
    }

    // ---------------------------------------------------------------------------------------------
    // Active activity tracking (read by notification handling)
    // ---------------------------------------------------------------------------------------------

    private static final String ACTIVE_ACTIVITY_KEY = "active_activity";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.shared_preferences), Context.MODE_PRIVATE);
    }

    /**
     * Records the activity's class name as the one in front.
     */
    public static void setActiveActivity(Activity activity) {
        getPreferences(activity).edit().putString(ACTIVE_ACTIVITY_KEY, activity.getClass().getName()).apply();
    }

    /**
     * Clears the record if it still names this activity's class.
     */
    public static void removeActiveActivity(Activity activity) {
        SharedPreferences preferences = getPreferences(activity);
        if (activity.getClass().getName().equals(preferences.getString(ACTIVE_ACTIVITY_KEY, null))) {
            preferences.edit().remove(ACTIVE_ACTIVITY_KEY).apply();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Likes
    // ---------------------------------------------------------------------------------------------

    public static void likeProperty(Context context, int propertyId) {
        Intent intent = new Intent(context, HouseLikeService.class);
        intent.putExtra(context.getString(R.string.property_id), propertyId);
        context.startService(intent);
    }

    public static void dislikeProperty(Context context, int propertyId) {
        Intent intent = new Intent(context, HouseDislikeService.class);
        intent.putExtra(context.getString(R.string.property_id), propertyId);
        context.startService(intent);
    }

    /**
     * Toggles the like of a logged-in user and updates the icon. A logged-out user is asked to log
     * in first; the login result carries the position (R.string.position) so the caller can finish
     * the like.
     */
    public static void likeDislikeProperty(Activity activity, Property property, ImageView imageView, int position, int requestCode) {
        if (!CurrentUser.isLoggedIn(activity)) {
            Bundle extras = new Bundle();
            extras.putInt(activity.getString(R.string.position), position);
            showLoginPromptDialog(activity, activity.getString(R.string.login),
                    activity.getString(R.string.login_like_property_prompt), extras, requestCode);
            return;
        }
        if (property.isLiked()) {
            dislikeProperty(activity, property.getId());
            property.setLiked(false);
        } else {
            likeProperty(activity, property.getId());
            property.setLiked(true);
        }
        setAppropriateLikeDislikeIcon(property.isLiked(), imageView);
    }

    // ---------------------------------------------------------------------------------------------
    // Firebase: topics, token, remote config
    // ---------------------------------------------------------------------------------------------

    /**
     * FCM topic of a property's notifications: "property_<id>".
     */
    private static String getPropertyTopic(int propertyId) {
        return "property_" + propertyId;
    }

    public static void subscribeToFirebasePropertyTopic(int propertyId) {
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(getPropertyTopic(propertyId))
                    .addOnCompleteListener(task -> Timber.d("subscribe to %s: %s", getPropertyTopic(propertyId), task.isSuccessful()));
        } catch (RuntimeException e) {
            // Firebase not initialised in this process
            Timber.d("could not subscribe to %s: %s", getPropertyTopic(propertyId), e.getMessage());
        }
    }

    public static void unsubscribeFromFirebasePropertyTopic(int propertyId) {
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(getPropertyTopic(propertyId))
                    .addOnCompleteListener(task -> Timber.d("unsubscribe from %s: %s", getPropertyTopic(propertyId), task.isSuccessful()));
        } catch (RuntimeException e) {
            Timber.d("could not unsubscribe from %s: %s", getPropertyTopic(propertyId), e.getMessage());
        }
    }

    private static final String FIREBASE_TOKEN_KEY = "firebase_token";

    public static void saveFirebaseToken(Context context, String token) {
        getPreferences(context).edit().putString(FIREBASE_TOKEN_KEY, token).apply();
    }

    /**
     * The stored FCM token, or null when none has been saved.
     */
    @Nullable
    public static String getFirebaseToken(Context context) {
        return getPreferences(context).getString(FIREBASE_TOKEN_KEY, null);
    }

    /**
     * Stores the token and, for a logged-in user, sends it to the server (save-firebase-token). A
     * logged-out user's token is sent by UpdateFirebaseTokenUserIdService after login.
     */
    public static void sendFirebaseTokenToAllDestinations(Context context, String token) {
        if (!isStringValid(token)) return;
        saveFirebaseToken(context, token);
        if (CurrentUser.isLoggedIn(context)) {
            new FirebaseTokenRepository(context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .sendFirebaseTokenToServer(token);
        }
    }

    private static final String PROPERTIES_LOAD_BATCH_SIZE_KEY = "properties_load_batch_size";
    private static final String PROPERTY_COMMENTS_PREVIEW_BATCH_SIZE_KEY = "property_comments_preview_batch_size";
    private static final String VIDEO_PRICING_KEY = "video_pricing";
    private static final String IMAGE_PRICING_KEY = "image_pricing";
    private static final String FREE_PLAN_MAXIMUM_NO_OF_IMAGES_KEY = "free_plan_maximum_no_of_images";
    private static final String MAX_NO_OF_PURCHASED_IMAGES_KEY = "max_no_of_purchased_images";
    private static final String FEATURE_PROPERTY_PRICING_KEY = "feature_property_pricing";
    private static final String REQUEST_DESCRIPTION_MAX_LENGTH_KEY = "request_description_max_length";
    private static final String COMMENT_MAX_LENGTH_KEY = "comment_max_length";

    private static Map<String, Object> getDefaultRemoteConfigValues() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(PROPERTIES_LOAD_BATCH_SIZE_KEY, 20L);
        defaults.put(PROPERTY_COMMENTS_PREVIEW_BATCH_SIZE_KEY, 3L);
        defaults.put(VIDEO_PRICING_KEY, 5.0);
        defaults.put(IMAGE_PRICING_KEY, 1.0);
        defaults.put(FREE_PLAN_MAXIMUM_NO_OF_IMAGES_KEY, 5.0);
        defaults.put(MAX_NO_OF_PURCHASED_IMAGES_KEY, 20.0);
        defaults.put(FEATURE_PROPERTY_PRICING_KEY, 10.0);
        defaults.put(REQUEST_DESCRIPTION_MAX_LENGTH_KEY, 300L);
        defaults.put(COMMENT_MAX_LENGTH_KEY, 500.0);
        return defaults;
    }

    private static double numberValue(Map<String, Object> values, String key) {
        return ((Number) values.get(key)).doubleValue();
    }

    private static void applyPaymentConstants(Map<String, Object> values) {
        Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE = (int) numberValue(values, PROPERTIES_LOAD_BATCH_SIZE_KEY);
        Plan.PaymentConstants.PROPERTY_COMMENTS_PREVIEW_BATCH_SIZE = (long) numberValue(values, PROPERTY_COMMENTS_PREVIEW_BATCH_SIZE_KEY);
        Plan.PaymentConstants.VIDEO_PRICING = numberValue(values, VIDEO_PRICING_KEY);
        Plan.PaymentConstants.IMAGE_PRICING = numberValue(values, IMAGE_PRICING_KEY);
        Plan.PaymentConstants.FREE_PLAN_MAXIMUM_NO_OF_IMAGES = numberValue(values, FREE_PLAN_MAXIMUM_NO_OF_IMAGES_KEY);
        Plan.PaymentConstants.MAX_NO_OF_PURCHASED_IMAGES = numberValue(values, MAX_NO_OF_PURCHASED_IMAGES_KEY);
        Plan.PaymentConstants.FEATURE_PROPERTY_PRICING = numberValue(values, FEATURE_PROPERTY_PRICING_KEY);
        Plan.PaymentConstants.REQUEST_DESCRIPTION_MAX_LENGTH = (long) numberValue(values, REQUEST_DESCRIPTION_MAX_LENGTH_KEY);
        Plan.PaymentConstants.COMMENT_MAX_LENGTH = numberValue(values, COMMENT_MAX_LENGTH_KEY);
    }

    private static void applyPaymentConstants(FirebaseRemoteConfig remoteConfig) {
        Map<String, Object> values = new HashMap<>();
        for (String key : getDefaultRemoteConfigValues().keySet()) {
            values.put(key, remoteConfig.getDouble(key));
        }
        applyPaymentConstants(values);
    }

    /**
     * Sets the Remote Config defaults and Plan.PaymentConstants from them, then, once fetched
     * values are activated, from those. Without Firebase the defaults stay in force.
     */
    public static void setupDefaultRemoteConfigValues() {
        Map<String, Object> defaults = getDefaultRemoteConfigValues();
        applyPaymentConstants(defaults);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(defaults)
                .addOnSuccessListener(unused -> applyPaymentConstants(remoteConfig));
        remoteConfig.fetchAndActivate()
                .addOnSuccessListener(updated -> applyPaymentConstants(remoteConfig))
                .addOnFailureListener(e -> Timber.d("remote config fetch failed: %s", e.getMessage()));
    }

    // ---------------------------------------------------------------------------------------------
    // Credits
    // ---------------------------------------------------------------------------------------------

    private static Call<ServerResponse> userCreditsCall;
    private static Call<ServerResponse> redeemUserCreditsCall;

    /**
     * Fetches the logged-in user's credit balance (get-user-credits). On success the listener gets
     * RESULT_OK with the balance as a long under R.string.credit; otherwise an error result.
     */
    public static void getUserCreditFromServer(Context context, OnActivityResultListener onActivityResultListener, int requestCode) {
        releaseUserCreditsCall();
        Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(context).getUserCredit();
        userCreditsCall = call;
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                if (userCreditsCall == call) userCreditsCall = null;
                ServerResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getResponse() != null) {
                    Intent data = new Intent();
                    data.putExtra(context.getString(R.string.credit), body.getResponse().longValue());
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, data);
                } else {
                    callRemoteCallListenerErrorOnResponseError(context, response, requestCode, onActivityResultListener);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                if (userCreditsCall == call) userCreditsCall = null;
                if (call.isCanceled()) return;
                handleNoInternet(context, t);
                callRemoteCallListenerErrorOnResponseException(context, t, requestCode, onActivityResultListener);
            }
        });
    }

    public static void releaseUserCreditsCall() {
        if (userCreditsCall != null) {
            userCreditsCall.cancel();
            userCreditsCall = null;
        }
    }

    /**
     * Spends value credits of the logged-in user (redeem-user-credits). The server decides: only a
     * reply whose response code is 0 gives RESULT_OK. A refusal (such as too few credits) or any
     * failure gives an error result with the server's message under R.string.error.
     */
    public static void redeemUserCredits(Context context, OnActivityResultListener onActivityResultListener, int requestCode, long value) {
        releaseRedeemUserCreditsCall();
        Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(context).redeemUserCredits(value);
        redeemUserCreditsCall = call;
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(@NonNull Call<ServerResponse> call, @NonNull Response<ServerResponse> response) {
                if (redeemUserCreditsCall == call) redeemUserCreditsCall = null;
                ServerResponse body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callRemoteCallListenerErrorOnResponseError(context, response, requestCode, onActivityResultListener);
                    return;
                }
                Intent data = new Intent();
                if (body.getMessage() != null) {
                    data.putExtra(context.getString(R.string.message), body.getMessage());
                }
                if (body.getResponse() != null && body.getResponse() == 0) {
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, data);
                } else {
                    data.putExtra(context.getString(R.string.error), body.getMessage() != null
                            ? body.getMessage() : context.getString(R.string.an_error_occurred));
                    onActivityResultListener.onActivityResult(requestCode, RemoteCallListener.REMOTE_RESULT_ERROR, data);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServerResponse> call, @NonNull Throwable t) {
                if (redeemUserCreditsCall == call) redeemUserCreditsCall = null;
                if (call.isCanceled()) return;
                handleNoInternet(context, t);
                callRemoteCallListenerErrorOnResponseException(context, t, requestCode, onActivityResultListener);
            }
        });
    }

    public static void releaseRedeemUserCreditsCall() {
        if (redeemUserCreditsCall != null) {
            redeemUserCreditsCall.cancel();
            redeemUserCreditsCall = null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // M-Pesa purchase
    // ---------------------------------------------------------------------------------------------

    /**
     * Action of the local broadcast that carries an M-Pesa payment result pushed by the server
     * (MFirebaseMessagingService re-broadcasts the message under its "identifier"), with the extras
     * result_code (int, 0 = paid), check_out_request_id, message, amount and credits.
     */
    public static final String PAYMENT_RESULT_BROADCAST_ACTION = "mpesa_payment_result";

    private static final Map<Activity, PurchaseCreditsListener> purchaseCreditsListeners = new WeakHashMap<>();
    private static final Map<Activity, BroadcastReceiver> paymentResultReceivers = new WeakHashMap<>();
    /**
     * Checkout request id of the push now awaiting the customer, null when none is pending. Only a
     * result for this id is accepted.
     */
    @Nullable
    private static String pendingCheckoutRequestId;
    @Nullable
    private static WeakReference<AlertDialog> awaitStkDialog;

    /**
     * A client for the activity's purchases. The outcome of a payment goes to listener, after the
     * await dialog is hidden; a failed payment is also shown in a toast.
     */
    public static MPesaApiClient initializeMPesaApiClient(Activity activity, @Nullable PurchaseCreditsListener listener) {
        final Context appContext = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
        PurchaseCreditsListener outcomeListener = new PurchaseCreditsListener() {
            @Override
            public void onPurchaseCreditsSuccess() {
                pendingCheckoutRequestId = null;
                hideAwaitStkDialog();
                if (listener != null) listener.onPurchaseCreditsSuccess();
            }

            @Override
            public void onPurchaseCreditsFail(String errorMessage) {
                pendingCheckoutRequestId = null;
                hideAwaitStkDialog();
                Toast.makeText(appContext, isStringValid(errorMessage) ? errorMessage
                        : appContext.getString(R.string.purchase_credits_error_message), Toast.LENGTH_LONG).show();
                if (listener != null) listener.onPurchaseCreditsFail(errorMessage);
            }
        };
        purchaseCreditsListeners.put(activity, outcomeListener);
        return new MPesaApiClient(activity, outcomeListener);
    }

    /**
     * Sends the M-Pesa STK push asking phoneNumber to pay amount. sendSTKPushListener only learns
     * whether the request went out (then the await dialog shows); the payment outcome goes to the
     * listener given to initializeMPesaApiClient.
     */
    public static void performSTKPush(Activity activity, MPesaApiClient mPesaApiClient, String phoneNumber, long amount, SendSTKPushListener sendSTKPushListener) {
        if (!validatePhoneNo(phoneNumber)) {
            sendSTKPushListener.onSendSTKPushFail(activity.getString(R.string.invalid_phone_number_error_message));
            return;
        }
        if (!validateAmount(String.valueOf(amount))) {
            sendSTKPushListener.onSendSTKPushFail(activity.getString(R.string.purchase_credits_invalid_amount_error_message));
            return;
        }
        if (mPesaApiClient == null) {
            sendSTKPushListener.onSendSTKPushFail(activity.getString(R.string.purchase_credits_error_message));
            return;
        }
        mPesaApiClient.sendSTKPush(phoneNumber.trim().replace(" ", ""), amount, new MPesaApiClient.STKPushCallback() {
            @Override
            public void onSTKPushSent(String checkoutRequestId) {
                pendingCheckoutRequestId = checkoutRequestId;
                showAwaitStkDialog(activity);
                sendSTKPushListener.onSendSTKPushSuccess();
            }

            @Override
            public void onSTKPushFailed(String errorMessage) {
                sendSTKPushListener.onSendSTKPushFail(errorMessage);
            }
        });
    }

    private static void showAwaitStkDialog(Activity activity) {
        hideAwaitStkDialog();
        if (activity == null || activity.isFinishing()) return;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.mpesa)
                .setMessage(R.string.purchase_credits_wait_for_stk_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        awaitStkDialog = new WeakReference<>(dialog);
    }

    /**
     * Dismisses the "check your phone" dialog shown after an STK push, if it is up.
     */
    public static void hideAwaitStkDialog() {
        AlertDialog dialog = awaitStkDialog != null ? awaitStkDialog.get() : null;
        awaitStkDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with the activity
                Timber.d("await stk dialog already detached");
            }
        }
    }

    /**
     * Listens, while the activity is in front, for the server's payment result. Only a result for
     * the pending push counts, and only result_code 0 is a payment.
     */
    public static void registerBroadcastReceiverOnResume(Activity activity) {
        unregisterBroadcastReceiverOnPause(activity);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String checkoutRequestId = intent.getStringExtra("check_out_request_id");
                if (pendingCheckoutRequestId == null || !pendingCheckoutRequestId.equals(checkoutRequestId)) {
                    Timber.d("payment result for another request ignored: %s", checkoutRequestId);
                    return;
                }
                PurchaseCreditsListener listener = purchaseCreditsListeners.get(activity);
                if (listener == null) return;
                if (intent.getIntExtra("result_code", -1) == 0) {
                    listener.onPurchaseCreditsSuccess();
                } else {
                    String message = intent.getStringExtra("message");
                    listener.onPurchaseCreditsFail(message != null ? message : context.getString(R.string.purchase_credits_error_message));
                }
            }
        };
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(PAYMENT_RESULT_BROADCAST_ACTION));
        paymentResultReceivers.put(activity, receiver);
    }

    public static void unregisterBroadcastReceiverOnPause(Activity activity) {
        BroadcastReceiver receiver = paymentResultReceivers.remove(activity);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        }
    }

    /**
     * A whole number of shillings from 1 to Credit.MAX_AMOUNT_PAYABLE.
     */
    public static boolean validateAmount(@Nullable String amount) {
        if (!isStringValid(amount)) return false;
        try {
            long value = Long.parseLong(amount.trim());
            return value >= 1 && value <= Credit.MAX_AMOUNT_PAYABLE;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static final Pattern KENYAN_MOBILE_NUMBER = Pattern.compile("^(?:\\+254|254|0)[17]\\d{8}$");

    /**
     * A Kenyan mobile number M-Pesa can prompt: 07XXXXXXXX / 01XXXXXXXX, or the same with +254 or
     * 254 in place of the 0. Spaces are ignored.
     */
    public static boolean validatePhoneNo(@Nullable String phoneNumber) {
        if (!isStringValid(phoneNumber)) return false;
        return KENYAN_MOBILE_NUMBER.matcher(phoneNumber.trim().replace(" ", "")).matches();
    }
}
