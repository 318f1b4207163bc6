/*
 * Models a house on top of Property, adding a house name, a house type option id and a list of
 * rooms that Gson reads from the keys house_name, house_type_option_id and rooms. Room counts are
 * looked up by matching each room's plural name against a localized string resource, so the
 * Context's language must produce the same names the data carries. Two methods return the ordered
 * step ids a listing flow walks through, one for an actual house and one for a house request.
 */
package alex.mkeja.property;

import alex.mkeja.R;
import alex.mkeja.landsize.LandSize;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.rooms.RoomKotlin;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class House extends Property implements Serializable {
    /**
     * A fixed UID keeps previously serialized House objects readable after the class changes,
     * instead of relying on a compiler-computed value.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("house_name")
    private String houseName;
    @SerializedName("house_type_option_id")
    private int houseTypeId;
    @SerializedName("rooms")
    private List<RoomKotlin> rooms;

    public final static int RENTAL_ID = 1;
    public final static int FOR_SALE_ID = 2;

    public House() {
        super();
    }

    /**
     * Only houseTypeId and rooms are stored here, and the name goes to Property, so getHouseName
     * returns null until setHouseName is called.
     */
    public House(int id, int propertyStatusOptionId, int propertyTypeId, int propertyOwnerId, String createdAt, String updatedAt, String description, long price, long awardAmount, long minPrice, long maxPrice, int locationLevel, int locationId, String customLocation, double longitude, double latitude, LandSize landSize, LandSize minLandSize, LandSize maxLandSize, List<PropertyFeatureKotlin> propertyFeatures, List<PropertyPicKotlin> picUrls, String ownerUsername, String ownerPhoneNumber, String ownerPic, String ownerUpdatedAt, String name, int houseTypeId, boolean liked, String videoUrl, int resultSize, List<RoomKotlin> rooms) {
        super(id, name, propertyStatusOptionId, propertyTypeId, propertyOwnerId, createdAt, updatedAt, description, price, awardAmount, minPrice, maxPrice, locationLevel, locationId, customLocation, longitude, latitude, landSize, minLandSize, maxLandSize, propertyFeatures, picUrls, ownerUsername, ownerPhoneNumber, ownerPic, ownerUpdatedAt, liked, resultSize, videoUrl);
        this.houseTypeId = houseTypeId;
        this.rooms = rooms;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
        // Mirrors the value into Property's name, so getName and getHouseName agree after this
        // setter.
        super.setName(houseName);
    }

    /**
     * Scans rooms in order and returns the quantity of the first room whose plural name exactly
     * equals the localized "bedrooms" string, or 0 if none matches. For example, with rooms
     * [Bathrooms x2, Bedrooms x3] and the resource "Bedrooms", it returns 3. Requires rooms and
     * each plural name to be non-null.
     */
    public int getBedrooms(Context context) {
        for(RoomKotlin roomKotlin : getRooms()) {
            if (roomKotlin.getPluralName().equals(context.getString(R.string.bedrooms))) {
                return roomKotlin.getQuantity();
            }
        }

        return 0;
    }

    /**
     * Same lookup as getBedrooms, matched against R.string.bathrooms.
     */
    public int getBathrooms(Context context) {
        for(RoomKotlin roomKotlin : getRooms()) {
            if (roomKotlin.getPluralName().equals(context.getString(R.string.bathrooms))) {
                return roomKotlin.getQuantity();
            }
        }

        return 0;
    }

    /**
     * Same lookup as getBedrooms, matched against R.string.toilets.
     */
    public int getToilets(Context context) {

        for(RoomKotlin roomKotlin : getRooms()) {
            if (roomKotlin.getPluralName().equals(context.getString(R.string.toilets))) {
                return roomKotlin.getQuantity();
            }
        }

        return 0;
    }

    /**
     * Same lookup as getBedrooms, matched against R.string.garage_capacity, so the room quantity
     * is read as the garage capacity.
     */
    public int getGarageCapacity(Context context) {
        for(RoomKotlin roomKotlin : getRooms()) {
            if (roomKotlin.getPluralName().equals(context.getString(R.string.garage_capacity))) {
                return roomKotlin.getQuantity();
            }
        }

        return 0;
    }

    /**
     * These overrides read and write the inherited owner fields directly.
     */
    @Override
    public String getOwnerUsername() {
        return ownerUsername;
    }

    @Override
    public void setOwnerUsername(String ownerUsername) {
        this.ownerUsername = ownerUsername;
    }

    @Override
    public String getOwnerPhoneNumber() {
        return ownerPhoneNumber;
    }

    @Override
    public void setOwnerPhoneNumber(String ownerPhoneNumber) {
        this.ownerPhoneNumber = ownerPhoneNumber;
    }

    @Override
    public String getOwnerPic() {
        return ownerPic;
    }

    @Override
    public void setOwnerPic(String ownerPic) {
        this.ownerPic = ownerPic;
    }

    public int getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(int houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public List<RoomKotlin> getRooms() {
        return rooms;
    }

    public void setRooms(List<RoomKotlin> rooms) {
        this.rooms = rooms;
    }

    /**
     * A new list is built on each call, so callers may change it freely. The 11 steps run from
     * choosing the type through name, description, price, house type, rooms, features, location,
     * pictures and video, to upload.
     */
    public ArrayList<Integer> actualHouseListProcess() {
        ArrayList<Integer> listingSteps = new ArrayList<>();
        listingSteps.add(PROPERTY_TYPE_STEP);
        listingSteps.add(PROPERTY_NAME_STEP);
        listingSteps.add(PROPERTY_DESCRIPTION_STEP);
        listingSteps.add(PROPERTY_PRICE_STEP);
        listingSteps.add(HOUSE_TYPES_STEP);
        listingSteps.add(ROOMS_STEP);
        listingSteps.add(PROPERTY_FEATURES_STEP);
        listingSteps.add(PROPERTY_LOCATION_STEP);
        listingSteps.add(PROPERTY_PICTURES_STEP);
        listingSteps.add(ADD_PROPERTY_VIDEO_STEP);
        listingSteps.add(READY_TO_UPLOAD_STEP);
        return listingSteps;
    }

    /**
     * A request has 7 steps: it drops the name, features, pictures and video, and uses a min/max
     * price range instead of a single price.
     */
    public ArrayList<Integer> requestHouseListProcess() {
        ArrayList<Integer> listingSteps = new ArrayList<>();
        listingSteps.add(PROPERTY_TYPE_STEP);
        listingSteps.add(PROPERTY_DESCRIPTION_STEP);
        listingSteps.add(MIN_MAX_PRICE_STEP);
        listingSteps.add(HOUSE_TYPES_STEP);
        listingSteps.add(ROOMS_STEP);
        listingSteps.add(PROPERTY_LOCATION_STEP);
        listingSteps.add(READY_TO_UPLOAD_STEP);
        return listingSteps;
    }

    @Override
    public String toString() {
        return "";
    }
}
