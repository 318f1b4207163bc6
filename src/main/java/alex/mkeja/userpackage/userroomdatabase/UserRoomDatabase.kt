package alex.mkeja.userpackage.userroomdatabase

import alex.mkeja.userpackage.User
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Holds the signed-in user in user_table; at most one row is expected.
 */
@Database(
    entities = [User::class], version = 1, exportSchema = false
)
abstract class UserRoomDatabase : RoomDatabase() {
    abstract fun userDaoKotlin(): UserDaoKotlin

    companion object {
        @Volatile
        private var INSTANCE: UserRoomDatabase? = null

        fun getInstance(context: Context): UserRoomDatabase {
            synchronized(this) {
                var instance = INSTANCE

                if (instance == null) {
                    // CurrentUser reads the stored user synchronously from UI code (the blocking
                    // getUser), so main-thread queries are allowed on this small table.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        UserRoomDatabase::class.java,
                        "UserRoomDatabase"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()

                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
