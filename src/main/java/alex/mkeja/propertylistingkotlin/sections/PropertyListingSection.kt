/*
 * Defines the fixed set of sections in a property listing form, each with a localized title read
 * from a Context when it is built and a drawable icon id. The companion builds an ordered section
 * list for a property type: houses get HouseType and Rooms, land gets LandType instead, and both
 * share the other sections in the same order. A Context is passed on every call because the lists
 * are built fresh each time.
 */
package alex.mkeja.propertylistingkotlin.sections

import alex.mkeja.R
import alex.mkeja.property.Property
import android.content.Context

/**
 * The title is read from resources in the constructor, so name keeps the text of the Context's
 * locale at creation time; the sealed hierarchy limits sections to the eleven nested subclasses.
 */
sealed class PropertyListingSection(private val context: Context, val name: String, val icon: Int) {
    class Name(context:Context) : PropertyListingSection(context,context.getString(R.string.name),R.drawable.name)
    class Description(context: Context) : PropertyListingSection(context,context.getString(R.string.description),R.drawable.description)
    class Price(context: Context) : PropertyListingSection(context,context.getString(R.string.price),R.drawable.ic_price)
    class HouseType(context: Context) : PropertyListingSection(context,context.getString(R.string.house_type),R.drawable.house_multicolor)
    class Rooms(context: Context) : PropertyListingSection(context,context.getString(R.string.rooms),R.drawable.ic_sofa)
    class Features(context: Context) : PropertyListingSection(context,context.getString(R.string.features),R.drawable.ic_features)
    class Location(context: Context) : PropertyListingSection(context,context.getString(R.string.location),R.drawable.ic_location)
    class Maps(context: Context) : PropertyListingSection(context,context.getString(R.string.maps),R.drawable.ic_map)
    class Pictures(context: Context) : PropertyListingSection(context,context.getString(R.string.pictures),R.drawable.ic_pictures)
    class LandType(context: Context) : PropertyListingSection(context,context.getString(R.string.land_type),R.drawable.ic_land)
    class LandSize(context: Context) : PropertyListingSection(context,context.getString(R.string.land_size),R.drawable.ic_size)

    companion object {
        /**
         * A lambda rather than a stored list, so each call creates new section objects bound to
         * the Context given; the order here is the list order, with LandSize after Rooms.
         */
        val houseSections: (Context) -> List<PropertyListingSection> = {
            listOf(
                Name(it),
                Description(it),
                Price(it),
                HouseType(it),
                Rooms(it),
                LandSize(it),
                Features(it),
                Location(it),
                Maps(it),
                Pictures(it)
            )
        }

        /**
         * Nine sections: the house list without HouseType and Rooms, with LandType before
         * LandSize.
         */
        val landSections: (Context) -> List<PropertyListingSection> = {
            listOf(
                Name(it),
                Description(it),
                Price(it),
                LandType(it),
                LandSize(it),
                Features(it),
                Location(it),
                Maps(it),
                Pictures(it)
            )
        }

        // Property type 2 gets the house sections; every other type gets the land sections.
        fun getAppropriateSections(context: Context,propertyType: Int) : List<PropertyListingSection> {
            // Any value not equal to HOUSE, including unknown ones, falls through to the land
            // sections.
            return if (propertyType == Property.PropertyType.HOUSE)
                houseSections(context)
            else
                landSections(context)
        }
    }
}
