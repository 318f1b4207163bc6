package alex.mkeja.propertypaging;

import alex.mkeja.R;
import alex.mkeja.property.Property;
import alex.mkeja.property.SuperProperty;
import alex.mkeja.retrofit.LocationApiInterface;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.rooms.RoomKotlin;
import alex.mkeja.subscriptionplans.Plan;
import alex.mkeja.userpackage.CurrentUser;
import alex.mkeja.utility.Utility;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.paging.ItemKeyedDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Loads properties page by page, keyed by property id, for the paged lists of property requests
 * and of the listings matching a request. The bundle picks the call: without a property type every
 * request (get-requested-properties); a house type (2 listed, 3 requested) searches houses and a
 * land type (1, 4) lands, filtered by the bundle's owner, location, price range, house type and
 * rooms, or land type and land sizes (-1 or a missing key: any). Loading states are posted as the
 * comment sources post them: 1 first page, 2 later page, 3 loaded, 4 failed, 5 empty first page.
 */
public class PropertyItemKeyedDataSource extends ItemKeyedDataSource<Integer, Property> implements PropertyDataSourceInterface {

    private final Context context;
    private Bundle bundle;

    public PropertyItemKeyedDataSource(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Property> callback) {
        loadingStateMutableLiveData.postValue(1);
        List<Property> properties = load(0);
        callback.onResult(properties != null ? properties : new ArrayList<>());
        if (properties != null) loadingStateMutableLiveData.postValue(properties.isEmpty() ? 5 : 3);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Property> callback) {
        loadingStateMutableLiveData.postValue(2);
        List<Property> properties = load(params.key);
        callback.onResult(properties != null ? properties : new ArrayList<>());
        if (properties != null) loadingStateMutableLiveData.postValue(3);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Property> callback) {

    }

    @NonNull
    @Override
    public Integer getKey(@NonNull Property item) {
        return item.getId();
    }

    /**
     * The page after the property with the given id (0: the first page). A failed call posts state
     * 4 and gives null.
     */
    private List<Property> load(int startIndex) {
        LocationApiInterface api = RetrofitBuilder.createService(LocationApiInterface.class);
        int propertyTypeId = bundle.getInt(context.getString(R.string.property_type_id_code), -1);
        int batchSize = Plan.PaymentConstants.PROPERTIES_LOAD_BATCH_SIZE;
        try {
            Response<? extends List<?>> response;
            if (propertyTypeId == Property.PropertyType.HOUSE || propertyTypeId == Property.PropertyType.REQUESTED_HOUSE) {
                int houseType = bundle.getInt(context.getString(R.string.house_type), -1);
                ArrayList<RoomKotlin> rooms = (ArrayList<RoomKotlin>) bundle.getSerializable(context.getString(R.string.rooms));
                response = api.searchRemoteHouse(part(propertyTypeId), part(getNumber(R.string.min_price_code, R.string.min_price)),
                        part(getNumber(R.string.max_price_code, R.string.max_price)), part(getNumber(R.string.location_strict_level)),
                        part(getNumber(R.string.location_id)), part(houseType == Property.HouseType.NOT_SET ? -1 : houseType),
                        part(CurrentUser.getLoggedInUserId(context)), part(getNumber(R.string.owner_id_code)),
                        Utility.createPartFromString(rooms != null ? Utility.getRoomsUploadArrayAsString(rooms) : ""),
                        part(startIndex), part(batchSize)).execute();
            } else if (propertyTypeId == Property.PropertyType.LAND || propertyTypeId == Property.PropertyType.REQUESTED_LAND) {
                int landType = bundle.getInt(context.getString(R.string.land_type_id_code), -1);
                response = api.searchRemoteLand(part(propertyTypeId), part(getNumber(R.string.min_price_code, R.string.min_price)),
                        part(getNumber(R.string.max_price_code, R.string.max_price)), part(getNumber(R.string.location_strict_level)),
                        part(getNumber(R.string.location_id)), part(landType == Property.LandType.NOT_SET ? -1 : landType),
                        part(getNumber(R.string.min_land_size)), part(getNumber(R.string.max_land_size)),
                        part(CurrentUser.getLoggedInUserId(context)), part(getNumber(R.string.owner_id_code)),
                        part(startIndex), part(batchSize)).execute();
            } else {
                Response<List<SuperProperty>> requests = api.getRequestedProperties(CurrentUser.getLoggedInUserId(context), batchSize, startIndex).execute();
                if (requests.isSuccessful()) return Utility.convertSuperPropertiesToProperties(requests.body());
                response = requests;
            }
            if (response.isSuccessful() && response.body() != null) {
                List<Property> properties = new ArrayList<>();
                for (Object property : response.body()) properties.add((Property) property);
                return properties;
            }
            Timber.d("could not load properties: %s", response.code());
        } catch (IOException e) {
            Timber.d("could not load properties: %s", e.getMessage());
        }
        loadingStateMutableLiveData.postValue(4);
        return null;
    }

    /**
     * The number under the first of the keys the bundle holds (an int, long or double), else -1.
     */
    private Number getNumber(int... keys) {
        for (int key : keys) {
            Object value = bundle.get(context.getString(key));
            if (value instanceof Number) return (Number) value;
        }
        return -1;
    }

    /**
     * A positive number as a text part; any other is sent empty, which asks for anything.
     */
    private static okhttp3.RequestBody part(Number number) {
        return Utility.createPartFromString(number.doubleValue() > 0 ? String.valueOf(number) : "");
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Takes effect on the next page loaded; PropertyDataSourceFactory.changeBundle reloads the list.
     */
    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }
}
