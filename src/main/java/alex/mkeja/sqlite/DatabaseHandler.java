/*
 * Stores app data locally in SQLite across three tables: one row of saved user credentials, a list
 * of property referrals (property id with referrer id) and one notification level per request id.
 * SQLiteOpenHelper runs onCreate to build the tables the first time the database is opened. When
 * DATABASE_VERSION is raised, onUpgrade drops all three tables and recreates them, so every stored
 * row is lost. Each public method opens the database itself. Writes and bulk deletes close it
 * again, while most reads close only their cursor. addUser and addPropertyReferral each run a read
 * first (a row count or an existence query) and then do their write.
 */
package alex.mkeja.sqlite;

import alex.mkeja.propertyreferral.PropertyReferral;
import alex.mkeja.propertyrequest.RequestNotificationLevel;
import alex.mkeja.userpackage.User;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {


    /*PRIVATE DATABASE CLASS MEMBER FIELDS */

    private static final String TAG = "DatabaseHandler";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which wipes and
     * rebuilds all three tables.
     */
    private static final int DATABASE_VERSION = 12;
    private static final String DATABASE_NAME = "mkeja_db";

    /* Tables' names */
    private static final String USER_CREDENTIALS_TABLE_NAME = "user_credentials";
    private static final String PROPERTY_REFERRAL_TABLE_NAME = "property_referral";
    private static final String REQUEST_NOTIFICATION_LEVEL_TABLE_NAME = "request_notification_level";

    /* Table columns names */
    private static final String KEY_USER_CREDENTIALS_USER_ID = "user_id";
    private static final String KEY_USER_CREDENTIALS_PHONE_NUMBER = "phone_number";
    private static final String KEY_USER_CREDENTIALS_USERNAME = "username";
    private static final String KEY_USER_CREDENTIALS_EMAIL = "email";
    private static final String KEY_USER_CREDENTIALS_PROFILE_PIC = "profile_pic_url";
    private static final String KEY_USER_CREDENTIALS_DATE = "date";

    private static final String KEY_PROPERTY_REFERRAL_ID = "id";
    private static final String KEY_PROPERTY_REFERRAL_PROPERTY_ID = "property_id";
    private static final String KEY_PROPERTY_REFERRAL_REFERRER_ID = "referrer_id";

    private static final String KEY_REQUEST_NOTIFICATION_LEVEL_REQUEST_ID = "request_id";
    private static final String KEY_REQUEST_NOTIFICATION_LEVEL_LEVEL_ID = "notification_level_id";

    /* To provide context in this class */
    private Context context;


    
    /*CONSTRUCTOR */
    
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }



    /* OVERRIDDEN METHODS */

    @Override
    public void onCreate(SQLiteDatabase db) {

        // user_id is declared "INT (10) PRIMARY KEY". SQLite ignores the length, and the column
        // does not become the rowid alias, so ids come from the server User object. Inserting an
        // id that already exists makes the insert fail.
        String userCredentialsTable = "CREATE TABLE " + USER_CREDENTIALS_TABLE_NAME +
                " (" + KEY_USER_CREDENTIALS_USER_ID +  " INT (10) PRIMARY KEY," +
                KEY_USER_CREDENTIALS_PHONE_NUMBER + " VARCHAR (15), " + KEY_USER_CREDENTIALS_USERNAME +
                " VARCHAR (100), " + KEY_USER_CREDENTIALS_EMAIL + " VARCHAR (250), " +
                KEY_USER_CREDENTIALS_PROFILE_PIC + " VARCHAR (250), " + KEY_USER_CREDENTIALS_DATE +
                " VARCHAR (250))";
        db.execSQL(userCredentialsTable);

        // Only id, assigned by SQLite, is unique here. Nothing in the schema stops two rows with
        // the same property_id and referrer_id, so duplicates are kept out only by the check in
        // addPropertyReferral.
        String propertyReferralTable = "CREATE TABLE " + PROPERTY_REFERRAL_TABLE_NAME +
                "(" + KEY_PROPERTY_REFERRAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                KEY_PROPERTY_REFERRAL_PROPERTY_ID + " INT (10), " + KEY_PROPERTY_REFERRAL_REFERRER_ID +
                " INT (10))";
        db.execSQL(propertyReferralTable);

        // request_id is the primary key, so each request holds one level. A plain insert for a
        // request that already has a row fails rather than replacing it, so that row must first be
        // removed with deleteRequestNotificationLevel.
        String requestNotificationLevelTable = "CREATE TABLE " + REQUEST_NOTIFICATION_LEVEL_TABLE_NAME +
                " (" + KEY_REQUEST_NOTIFICATION_LEVEL_REQUEST_ID + " INT (10) PRIMARY KEY, " +
                KEY_REQUEST_NOTIFICATION_LEVEL_LEVEL_ID + " INT (10))";
        db.execSQL(requestNotificationLevelTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The tables have no foreign keys between them, so the order of the drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS " + USER_CREDENTIALS_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PROPERTY_REFERRAL_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + REQUEST_NOTIFICATION_LEVEL_TABLE_NAME);

        // Rebuilding through onCreate keeps the upgraded schema identical to a fresh install.
        onCreate(db);
    }



    /* USER CREDENTIALS METHODS */


    /*
    Add a new user and his/her details to the database
     */
    public void addUser(User user) {

        // Keeps at most one credentials row: any existing user is removed before the new one goes
        // in. deleteUser opens and closes its own connection, and getWritableDatabase below then
        // reopens it.
        if (getUserCount() > 0) {

            // I first delete a user before saving another
            deleteUser();
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_USER_CREDENTIALS_USER_ID, user.getUserId());
        values.put(KEY_USER_CREDENTIALS_PHONE_NUMBER, user.getPhoneNumber());
        values.put(KEY_USER_CREDENTIALS_USERNAME, user.getUsername());
        values.put(KEY_USER_CREDENTIALS_EMAIL, user.getEmail());
        values.put(KEY_USER_CREDENTIALS_PROFILE_PIC, user.getProfilePic());
        values.put(KEY_USER_CREDENTIALS_DATE, user.getDate());

        // Insert new row
        db.insert(USER_CREDENTIALS_TABLE_NAME, null, values);

        // Close database connection
        db.close();
    }

    /*
    Update a user's email address
     */
    public void updateUserEmail(int userId, String email) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_USER_CREDENTIALS_EMAIL, email);

        String whereClause = KEY_USER_CREDENTIALS_USER_ID + "=?";
        // The id is bound as a "?" argument rather than joined into the SQL string. If no row has
        // this id, zero rows change and no error is raised.
        String[] whereArgs = new String[] {String.valueOf(userId)};

        // Updating row
        db.update(USER_CREDENTIALS_TABLE_NAME, values, whereClause, whereArgs);

        // Close database connection
        db.close();
    }

    /*
    Get user and their details if a user's credentials exist in the database
    or else, get null
     */
    public User getUser() {

        SQLiteDatabase db = this.getReadableDatabase();
        User user = null;

        // With no selection, the first row is read. The projection order fixes the indexes used
        // below: 0 is user_id, 1 phone, 2 username, 3 email, 4 profile picture and 5 date.
        Cursor cursor = db.query(USER_CREDENTIALS_TABLE_NAME, new String[]{KEY_USER_CREDENTIALS_USER_ID,
                KEY_USER_CREDENTIALS_PHONE_NUMBER, KEY_USER_CREDENTIALS_USERNAME,
                KEY_USER_CREDENTIALS_EMAIL, KEY_USER_CREDENTIALS_PROFILE_PIC, KEY_USER_CREDENTIALS_DATE},
                null, null, null, null, null);

        // An empty table makes moveToFirst return false, so the method returns null, which callers
        // can treat as "no one signed in".
        if (cursor != null && cursor.moveToFirst()) {

            // User's credentials have already been saved
            user = new User(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5));
        }

        if (cursor != null) {
            cursor.close();
        }

        return user;
    }

    /*
     Delete the user from the database
     */
    public void deleteUser() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + USER_CREDENTIALS_TABLE_NAME);
        // VACUUM rebuilds the database file to release the space freed by the delete. It must run
        // outside a transaction, which holds here because execSQL is called directly.
        db.execSQL("vacuum");
        db.close();

    }

    /*
    Get the number of rows of saved user credentials
     */
    public int getUserCount() {

        // Counts by reading every row and asking the cursor for its size. Because addUser keeps at
        // most one row, the result is normally 0 or 1.
        String countQuery = "SELECT  * FROM " + USER_CREDENTIALS_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }



    /* PROPERTY REFERRAL METHODS */


    /*
    Save a property referral and the referring partner into the database
     */
    public void addPropertyReferral(PropertyReferral propertyReferral) {

        // A null or invalid referral is only logged; nothing is thrown and nothing is stored.
        if (propertyReferral != null && propertyReferral.isValid()) {

            // Check if the referral exists
            if (!doesPropertyReferralExist(propertyReferral)) {

                SQLiteDatabase db = this.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(KEY_PROPERTY_REFERRAL_PROPERTY_ID, propertyReferral.getPropertyId());
                values.put(KEY_PROPERTY_REFERRAL_REFERRER_ID, propertyReferral.getReferrerId());

                // Insert new row
                long id = db.insert(PROPERTY_REFERRAL_TABLE_NAME, null, values);

                // Close database connection
                db.close();

                // id is the new row's generated key, or -1 if the insert failed.
                Log.d(TAG, "save property referral id : " + id);

            }

            else {
                Log.d(TAG, "property referral could not be saved because it already exists");
            }
        }

        else {
            Log.d(TAG, "property referral could not be saved because it is not valid");
        }
    }

    /*
    Check if a property referral exists so as to prevent duplication
     */
    private boolean doesPropertyReferralExist(PropertyReferral propertyReferral) {

        boolean doesPropertyReferralExist = false;

        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = new String[] {KEY_PROPERTY_REFERRAL_PROPERTY_ID, KEY_PROPERTY_REFERRAL_REFERRER_ID};
        // A referral counts as a duplicate only when both ids match. For example, property 5 with
        // referrer 9 binds the arguments "5" and "9", so a row for property 5 with referrer 7 does
        // not block it.
        String selection = KEY_PROPERTY_REFERRAL_PROPERTY_ID + " = ? AND " + KEY_PROPERTY_REFERRAL_REFERRER_ID + " = ?";
        String[] selectionArgs = new String[] {String.valueOf(propertyReferral.getPropertyId()) , String.valueOf(propertyReferral.getReferrerId())};

        Cursor cursor = db.query(PROPERTY_REFERRAL_TABLE_NAME, projection, selection, selectionArgs, null, null, null);

        if (cursor != null) {

            int count = cursor.getCount();
            // Close cursor
            cursor.close();

            // Any matching row, whether one or several, counts as existing.
            if (count > 0)
                doesPropertyReferralExist = true;
        }

        return doesPropertyReferralExist;
    }

    /*
     Get all the saved property referrals
     */
    public ArrayList<PropertyReferral> getAllPropertyReferrals() {

        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<PropertyReferral> propertyReferrals = new ArrayList<>();

        Cursor cursor = db.query(PROPERTY_REFERRAL_TABLE_NAME, new String[]{KEY_PROPERTY_REFERRAL_PROPERTY_ID,
                KEY_PROPERTY_REFERRAL_REFERRER_ID}, null, null, null, null, null);

        if (cursor != null) {

            Log.d(TAG, "searching for property referrals");
            try {
                // The cursor starts before the first row, so moveToNext visits every row in turn.
                // The finally block closes the cursor even if building a PropertyReferral throws.
                while (cursor.moveToNext()) {
                    Log.d(TAG, "inside the while function...");
                    // Column 0 is property_id and column 1 is referrer_id, following the
                    // projection order above. On an empty table the list comes back empty, never
                    // null.
                    propertyReferrals.add(new PropertyReferral(cursor.getInt(0), cursor.getInt(1)));
                }
            }
            finally {
                cursor.close();
            }

            Log.d(TAG, "search for property referrals finished");
        }

        return propertyReferrals;
    }

    /*
    Delete all saved property referrals
     */
    public void deleteAllPropertyReferrals() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + PROPERTY_REFERRAL_TABLE_NAME);
        db.execSQL("vacuum");
        db.close();
    }



    /* REQUEST NOTIFICATION LEVELS */


    /*
    Save a user's notification level for a given request
     */
    public void saveRequestNotificationLevel(RequestNotificationLevel requestNotificationLevel) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_REQUEST_NOTIFICATION_LEVEL_REQUEST_ID, requestNotificationLevel.getRequestId());
        values.put(KEY_REQUEST_NOTIFICATION_LEVEL_LEVEL_ID, requestNotificationLevel.getNotificationLevelId());

        // Insert the row
        db.insert(REQUEST_NOTIFICATION_LEVEL_TABLE_NAME, null, values);

        // Close database connection
        db.close();
    }

    /*
     Get the previously saved user's notification level for a request
     */
    public RequestNotificationLevel getRequestNotificationLevel(int requestId) {

        // Stays null when no row exists for requestId, which tells the caller that no level was
        // saved for that request.
        RequestNotificationLevel requestNotificationLevel = null;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(REQUEST_NOTIFICATION_LEVEL_TABLE_NAME, new String[]{
                        KEY_REQUEST_NOTIFICATION_LEVEL_REQUEST_ID, KEY_REQUEST_NOTIFICATION_LEVEL_LEVEL_ID},
                KEY_REQUEST_NOTIFICATION_LEVEL_REQUEST_ID + " = ?", new String[]{String.valueOf(requestId)},
                null, null, null);

        if (cursor != null && cursor.moveToFirst()) {

            // Indexes follow the projection: 0 is request_id and 1 is notification_level_id.
            requestNotificationLevel = new RequestNotificationLevel(cursor.getInt(0), cursor.getInt(1));
        }

        if (cursor != null) {
            cursor.close();
        }

        return requestNotificationLevel;
    }

    /*
    Get the total number of users' request notification levels saved in the database
     */
    public int getRequestNotificationLevelsCount() {

        // As with getUserCount, the count comes from the size of a full-table cursor.
        String countQuery = "SELECT  * FROM " + REQUEST_NOTIFICATION_LEVEL_TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /*
    Delete a users previously saved notification level for a specific request
     */
    public void deleteRequestNotificationLevel(int requestId) {

        // SQLiteDatabase is Closeable, so try-with-resources closes the connection even if the
        // delete throws. A request id with no row deletes nothing and raises no error.
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            db.delete(REQUEST_NOTIFICATION_LEVEL_TABLE_NAME, KEY_REQUEST_NOTIFICATION_LEVEL_REQUEST_ID +
                    " = ?", new String[]{String.valueOf(requestId)});
        }
    }

    /*
    Delete all the previously saved notification levels for all the requests
     */
    public void deleteAllRequestNotificationLevels() {

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + REQUEST_NOTIFICATION_LEVEL_TABLE_NAME);
        // As in deleteUser, VACUUM compacts the file after every row has been removed.
        db.execSQL("vacuum");
        db.close();
    }
}
