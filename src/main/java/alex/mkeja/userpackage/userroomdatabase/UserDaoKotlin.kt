/*
 * Room data-access interface for user_table, which these reads treat as holding one User at most.
 * Inserts replace a row on key conflict, reads return a single row either directly or as
 * observable LiveData, and rows can be deleted one at a time or all at once.
 */
package alex.mkeja.userpackage.userroomdatabase

import alex.mkeja.userpackage.User
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDaoKotlin{

    // The same user comes back from update-profile: its row is replaced.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User)

    @Delete
    suspend fun deleteUser(user: User)

    /**
     * Returns the first row, or null on an empty table; it is not suspend, so it blocks the
     * calling thread.
     */
    @Query("Select * from user_table")
    fun getUser(): User?



    @Query("Delete from user_table")
    suspend fun deleteAllUsers()


    /**
     * Observable form of the same query; Room emits again whenever user_table changes.
     */
    @Query("Select * from user_table")
    fun getUserLiveData(): LiveData<User?>
}
