package alex.mkeja.searchpropertiespaging

/**
 * Passes the search filters chosen in the filter bottom sheets back to the caller.
 */
interface PropertyFilterBottomSheetInterface {
    /**
     * Every filter argument is nullable, so an implementation receives null for any filter the
     * sheet leaves unset.
     */
    fun onHouseSearch(
        propertyTypeId: Int?,
        houseTypeId: Int?,
        locationId: Int?,
        locationLevel: Int?,
        minPrice: Long?,
        maxPrice: Long?,
        rooms: String?
    )

    fun onLandSearch(
        propertyTypeId: Int?,
        landTypeId: Int?,
        locationId: Int?,
        locationLevel: Int?,
        minPrice: Long?,
        maxPrice: Long?,
        minLandSize: Double?,
        maxLandSize: Double?
    )
}
