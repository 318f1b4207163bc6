/*
 * Room data access for the properties and lands tables. It offers a live query of all properties,
 * plus inserts, updates, deletes, id changes and single-row lookups. Everything except the live
 * query is a suspend function, to be called from a coroutine.
 */
package alex.mkeja.propertypaging

import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PropertyDaoKotlin {
    /**
     * Once the LiveData is observed, Room runs this query again and emits a new list whenever the
     * properties table changes.
     */
    @Query("SELECT * FROM properties")
    fun getAllPropertiesLiveData(): LiveData<List<Property>>

    /**
     * A house whose primary key is already stored is skipped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertHouse(house: House)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateProperty(property: Property)

    @Delete
    suspend fun deleteHouse(house: House)

    @Delete
    suspend fun deleteLand(land: Land)

    /**
     * IS acts like = for the non-null Int passed in; if no row has oldId, nothing changes.
     */
    @Query("UPDATE properties SET id = :newId WHERE id IS :oldId")
    suspend fun updateHouseId(oldId: Int, newId: Int)

    @Query("UPDATE lands SET id = :newId WHERE id IS :oldId")
    suspend fun updateLandId(oldId: Int, newId: Int)

    @Query("SELECT * FROM properties WHERE id IN (:propertyId) LIMIT 1")
    suspend fun getHouse(propertyId: Int): House

    @Query("SELECT * FROM lands WHERE id IN (:propertyId) LIMIT 1")
    suspend fun getLand(propertyId: Int): Land

    @Query("SELECT * FROM properties WHERE id IN (:propertyId) LIMIT 1")
    suspend fun getProperty(propertyId: Int): Property?

    @Query("DELETE FROM properties")
    suspend fun deleteAllHouses()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLand(land: Land)

    @Query("DELETE FROM lands")
    suspend fun deleteAllLands()

    @Query("DELETE FROM properties")
    suspend fun deleteAllProperties()
}
