/*
 * Paging adapter that shows a mixed list of properties as house rows or land rows. getItemViewType
 * picks a type from the item, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * casts both holder and item to that pair, so all three must agree for a position. New pages
 * arrive through synchronizedSubmit, and clicks go to the two listener wrappers.
 */
package alex.mkeja.propertypaging

import alex.mkeja.property.House
import alex.mkeja.property.Land
import alex.mkeja.property.Property
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class PropertyPagingAdapter(
    private val coroutineScope: CoroutineScope,
    private val houseClickListener: HousePreviewClickListener,
    private val landClickListener : LandPreviewClickListener
) : PagingDataAdapter<Property, RecyclerView.ViewHolder>(Property.PropertyDiffUtil) {

    private val HOUSE_ITEM_TYPE = 1
    private val LAND_ITEM_TYPE = 2

    /**
     * Held for the whole of each submitData call, so submissions made through synchronizedSubmit
     * run one at a time.
     */
    private val mutex = Mutex()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == HOUSE_ITEM_TYPE) {
            Timber.d("house type found")
            HousePreviewViewHolder.create(parent, houseClickListener)
        } else if (viewType == LAND_ITEM_TYPE) {
            Timber.d("land type found")
            LandPreviewViewHolder.create(parent, landClickListener)
        } else {
            // Reached for -1, which getItemViewType returns for an item that is neither a house
            // nor a land.
            throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)

        // A null item binds nothing, and an item that is neither a house nor a land leaves the
        // holder as it was.
        currentItem?.let {
            if (it.isPropertyHouse()) {
                (holder as HousePreviewViewHolder).bind(currentItem as House)
            } else if (it.isPropertyLand()) {
                (holder as LandPreviewViewHolder).bind(currentItem as Land)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // A null item, such as a placeholder, throws here instead of getting a type.
            getItem(position)?.isPropertyHouse() ?: throw NullPointerException() -> HOUSE_ITEM_TYPE
            getItem(position)?.isPropertyLand() ?: throw NullPointerException() -> LAND_ITEM_TYPE
            else -> -1
        }
    }

    suspend fun synchronizedSubmit(properties: PagingData<Property>) = mutex.withLock {
        Timber.d("properties submitted")
        submitData(properties)
    }

    class HousePreviewClickListener(val houseOnClick: (house: House) -> Unit) {
        fun onClick(house: House) {
            houseOnClick(house)
        }
    }

    class LandPreviewClickListener(val landOnClick: (land: Land) -> Unit) {
        fun onClick(land: Land) {
            landOnClick(land)
        }
    }
}
