/*
 * Holds one property record decoded by Gson from JSON, with one flat set of fields covering both
 * houses and lands, and turns it into the matching typed object. The property_type_id value
 * decides the path. isHouse and isLand test it against the house and land constants, and
 * getAppropriateProperty switches on the same constants to build either a House through getHouse
 * or a Land through getLand. Both builders pass fields by position, so they depend on the argument
 * order of the House and Land constructors. Lists and LandSize objects are handed over by
 * reference, not copied, so the typed object shares them with this record.
 */
package alex.mkeja.property;

import alex.mkeja.landsize.LandSize;
import alex.mkeja.propertyfeatures.PropertyFeatureKotlin;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.rooms.RoomKotlin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperProperty {
    @SerializedName("id")
    protected int id;
    @SerializedName("property_status_option_id")
    private int propertyStatusOptionId;
    @SerializedName("property_type_id")

    private int propertyTypeId;
    @SerializedName("property_owner_id")

    private int propertyOwnerId;
    @SerializedName("created_at")

    private String createdAt;
    @SerializedName("updated_at")

    private String updatedAt;
    @SerializedName("description")

    protected String description;
    /**
     * price, awardAmount, minPrice and maxPrice are longs, so amounts beyond the int range still
     * fit.
     */
    @SerializedName("price")
    protected long price;
    @SerializedName("award_amount")
    protected long awardAmount;
    @SerializedName("min_price")

    private long minPrice;
    @SerializedName("max_price")

    private long maxPrice;
    @SerializedName("location_id")

    protected int locationId;
    @SerializedName("location_level")

    protected int locationLevel;
    @SerializedName("longitude")

    protected double longitude;
    @SerializedName("latitude")

    protected double latitude;
    @SerializedName("custom_location")

    protected String customLocation;
    @SerializedName("pictures")

    private List<PropertyPicKotlin> picUrls;
    @SerializedName("property_features")

    private List<PropertyFeatureKotlin> propertyFeatures;


    @SerializedName("owner_username")
    private String ownerUsername;
    @SerializedName("owner_phone_number")
    private String ownerPhoneNumber;
    @SerializedName("owner_profile_pic")
    private String ownerPic;
    @SerializedName("owner_updated_at")
    private String ownerUpdatedAt;

    @SerializedName("house_name")
    private String houseName;
    @SerializedName("house_type_option_id")
    private int houseTypeId;

    @SerializedName("land_type_option_id")
    private int landTypeOptionId;

    /**
     * Filled from the plain JSON key name. There is no setter, so only Gson decoding or code
     * inside this class gives it a value.
     */
    @SerializedName("name")
    private String landName;

    @SerializedName("land_size_class")
    private LandSize landSize;

    @SerializedName("min_land_size_class")
    private LandSize minLandSize;

    @SerializedName("max_land_size_class")
    private LandSize maxLandSize;

    @SerializedName("liked")
    private boolean liked;

    @SerializedName("video")
    private String videoUrl;

    @SerializedName("result_size")
    private int resultSize;

    /**
     * Also getter-only and filled from the JSON. getHouse passes it on, while getLand leaves it
     * out.
     */
    @SerializedName("rooms")
    private List<RoomKotlin> rooms;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPropertyStatusOptionId() {
        return propertyStatusOptionId;
    }

    public void setPropertyStatusOptionId(int propertyStatusOptionId) {
        this.propertyStatusOptionId = propertyStatusOptionId;
    }

    public int getPropertyTypeId() {
        return propertyTypeId;
    }

    public void setPropertyTypeId(int propertyTypeId) {
        this.propertyTypeId = propertyTypeId;
    }

    public int getPropertyOwnerId() {
        return propertyOwnerId;
    }

    public void setPropertyOwnerId(int propertyOwnerId) {
        this.propertyOwnerId = propertyOwnerId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getLocationLevel() {
        return locationLevel;
    }

    public void setLocationLevel(int locationLevel) {
        this.locationLevel = locationLevel;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the stored list itself. Changes a caller makes to it show in this record and in any
     * House or Land already built from it.
     */
    public List<PropertyPicKotlin> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<PropertyPicKotlin> picUrls) {
        this.picUrls = picUrls;
    }

    public void setPropertyFeatures(List<PropertyFeatureKotlin> propertyFeatures) {
        this.propertyFeatures = propertyFeatures;
    }

    public List<PropertyFeatureKotlin> getPropertyFeatures() {
        return propertyFeatures;
    }

    public String getOwnerUsername() {
        return ownerUsername;
    }

    public void setOwnerUsername(String ownerUsername) {
        this.ownerUsername = ownerUsername;
    }

    public String getOwnerPhoneNumber() {
        return ownerPhoneNumber;
    }

    public void setOwnerPhoneNumber(String ownerPhoneNumber) {
        this.ownerPhoneNumber = ownerPhoneNumber;
    }

    public String getOwnerPic() {
        return ownerPic;
    }

    public void setOwnerPic(String ownerPic) {
        this.ownerPic = ownerPic;
    }

    public String getOwnerUpdatedAt() {
        return ownerUpdatedAt;
    }

    public void setOwnerUpdatedAt(String ownerUpdatedAt) {
        this.ownerUpdatedAt = ownerUpdatedAt;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(int houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public int getLandTypeOptionId() {
        return landTypeOptionId;
    }

    public void setLandTypeOptionId(int landTypeOptionId) {
        this.landTypeOptionId = landTypeOptionId;
    }

    public String getLandName() {
        return landName;
    }


    public LandSize getLandSize() {
        return landSize;
    }

    public void setLandSize(LandSize landSize) {
        this.landSize = landSize;
    }

    public LandSize getMinLandSize() {
        return minLandSize;
    }

    public void setMinLandSize(LandSize minLandSize) {
        this.minLandSize = minLandSize;
    }

    public LandSize getMaxLandSize() {
        return maxLandSize;
    }

    public void setMaxLandSize(LandSize maxLandSize) {
        this.maxLandSize = maxLandSize;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(long awardAmount) {
        this.awardAmount = awardAmount;
    }

    public int getResultSize() {
        return resultSize;
    }

    public void setResultSize(int resultSize) {
        this.resultSize = resultSize;
    }

    public List<RoomKotlin> getRooms() {
        return rooms;
    }

    /**
     * Copies the field values as they are at call time, so later setter calls do not reach an
     * already built House except through the shared lists and LandSize objects. locationLevel goes
     * before locationId to match the constructor. Both are ints, so swapping them would still
     * compile but would exchange the two values. houseName, houseTypeId and rooms are the
     * house-only values passed here.
     */
    public House getHouse() {
        return new House(getId(), getPropertyStatusOptionId(), getPropertyTypeId(),
                getPropertyOwnerId(), getCreatedAt(), getUpdatedAt(), getDescription(),
                getPrice(), getAwardAmount(), getMinPrice(), getMaxPrice(),
                getLocationLevel(), getLocationId(), customLocation, getLongitude(), getLatitude(),
                landSize, minLandSize, maxLandSize, getPropertyFeatures(), getPicUrls(),
                getOwnerUsername(), getOwnerPhoneNumber(), getOwnerPic(), getOwnerUpdatedAt(),
                getHouseName(), getHouseTypeId(), isLiked(), getVideoUrl(), getResultSize(), rooms);
    }

    /**
     * Puts the land name right after the id, and the land type and three land sizes near the end.
     * houseName, houseTypeId and rooms are not passed. Unlike getHouse, resultSize comes before
     * videoUrl here, because each builder follows its own constructor's order.
     */
    public Land getLand() {
        return new Land(getId(), getLandName(), getPropertyStatusOptionId(), getPropertyTypeId(),
                getPropertyOwnerId(), getCreatedAt(), getUpdatedAt(), getDescription(),
                getPrice(), getAwardAmount(), getMinPrice(), getMaxPrice(),
                getLocationLevel(), getLocationId(), customLocation, getLongitude(), getLatitude(),
                getPropertyFeatures(), getPicUrls(), getOwnerUsername(),
                getOwnerPhoneNumber(), getOwnerPic(), getOwnerUpdatedAt(),
                getLandTypeOptionId(), getLandSize(), getMinLandSize(), getMaxLandSize(),
                isLiked(), getResultSize(), getVideoUrl());
    }

    /**
     * True for either the plain or the requested house constant, matching the first two cases of
     * getAppropriateProperty.
     */
    public boolean isHouse() {
        return getPropertyTypeId() == Property.PropertyType.HOUSE || getPropertyTypeId() == Property.PropertyType.REQUESTED_HOUSE;
    }

    /**
     * Same test for the plain and requested land constants, matching the land cases of the switch.
     */
    public boolean isLand() {
        return getPropertyTypeId() == Property.PropertyType.LAND || getPropertyTypeId() == Property.PropertyType.REQUESTED_LAND;
    }

    /**
     * Returns a House or a Land as the caller's type T, chosen by propertyTypeId. The cast is
     * unchecked, so the caller must expect the subtype that matches the id, for example House when
     * isHouse() is true. Any id outside the four constants gives null, so callers should check
     * isHouse or isLand first or handle null.
     */
    public <T extends Property> T getAppropriateProperty() {
        switch (propertyTypeId) {
            case Property.PropertyType.HOUSE:
            case Property.PropertyType.REQUESTED_HOUSE:
                return (T) getHouse();

            case Property.PropertyType.LAND:
            case Property.PropertyType.REQUESTED_LAND:
                return (T) getLand();

            default:
                return null;
        }
    }


}
