/*
 * Background WorkManager job that loads one cached house from the local Room database by the
 * property id in its input data. It uploads the house to the server as a multipart request through
 * Retrofit and deletes the cached row when the server answers with success. The constructor shows
 * a progress notification and builds upload callbacks that forward percentages to it, using -1 for
 * an error and 100 for completion. doWork stores the loaded house in a field that the upload
 * methods and deleteCachedHouse then read, so they depend on doWork running first. A second method
 * prepares the same fields for a gotev MultipartUploadRequest and starts that upload instead,
 * always returning failure.
 */
package alex.mkeja.propertyworkers;

import alex.mkeja.R;
import alex.mkeja.file.FileUtils;
import alex.mkeja.mpesa.NotificationUtils;
import alex.mkeja.property.House;
import alex.mkeja.property.Property;
import alex.mkeja.propertypaging.PropertyDao;
import alex.mkeja.propertypicture.PropertyPicKotlin;
import alex.mkeja.retrofit.ProgressRequestBody;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.roomdatabases.PropertyDatabase;
import alex.mkeja.utility.Utility;

import android.content.Context;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import net.gotev.uploadservice.Logger;
import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadNotificationConfig;
import net.gotev.uploadservice.UploadStatusDelegate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import timber.log.Timber;

public class SendCachedHouseToServerWorker extends Worker {

    private PropertyDao propertyDao;
    private Context context;
    /**
     * Set in doWork from the input data, or -1 when the key is absent.
     */
    private int propertyId;
    /**
     * Loaded in doWork. Both upload methods and deleteCachedHouse read it and expect it to be
     * non-null.
     */
    private House house;
    /**
     * Built in the constructor and passed to getMultipartBodyList.
     */
    private ProgressRequestBody.UploadCallbacks uploadCallbacks;

    public SendCachedHouseToServerWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        propertyDao = PropertyDatabase.getInstance(context).propertyDao();
        // The field is declared further down in the class, which Java allows. The notification
        // appears as soon as the worker is constructed, before doWork runs.
        notificationUtils = new NotificationUtils(this.context, 13);

        notificationUtils.showImageUploadProgressNotification();


        // Each callback forwards to the same progress listener: the percentage itself, -1 on error
        // and 100 on finish. These match the values that doWork and uploadUsingRetrofit send
        // directly.
        uploadCallbacks = new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                Timber.d( "on progress update: %s", percentage);

                notificationUtils.getProgressUpdateListener().onProgressUpdate(percentage);
            }

            @Override
            public void onError() {
                Timber.d( "on error");

                notificationUtils.getProgressUpdateListener().onProgressUpdate(-1);
            }

            @Override
            public void onFinish() {
                Timber.d( "on finish");
                notificationUtils.getProgressUpdateListener().onProgressUpdate(100);
            }
        };

    }


    @Override
    public ListenableWorker.Result doWork() {
        Data data = getInputData();

        // The key is the text of R.string.property_id, so the code that enqueues this work has to
        // use the same resource string.
        propertyId = data.getInt(context.getString(R.string.property_id), -1);

        house = propertyDao.getHouse(propertyId);

        // A missing house sets the notification to -1 and ends with failure. WorkManager does not
        // retry work that returns failure.
        if (house == null) {
            Timber.d( "could not find house");
            notificationUtils.getProgressUpdateListener().onProgressUpdate(-1);

            return Result.failure();
        }

        return uploadUsingRetrofit();
    }

    private NotificationUtils notificationUtils;


    /**
     * Calls execute(), which blocks on the current thread. That is acceptable here because
     * Worker.doWork runs off the main thread. Any other response than 2xx, or an IOException,
     * leaves the cached house in place and returns failure.
     */
    private Worker.Result uploadUsingRetrofit() {
        try {
            String propertyType,
                    price,
                    awardAmount,
                    minPrice,
                    maxPrice,
                    locationLevel,
                    locationId,
                    longitude,
                    latitude,
                    houseType,
                    features,
                    rooms,
                    name,
                    description,
                    videoId,
                    numberOfPics ;

            propertyType = String.valueOf(house.getPropertyTypeId());
            price = String.valueOf(house.getPrice());
            awardAmount = String.valueOf(house.getAwardAmount());
            minPrice = String.valueOf(house.getMinPrice());
            maxPrice = String.valueOf(house.getMaxPrice());

            // get required fields
            // house
            if (house.getLocationLevel() <= 0) {
                locationLevel = "0";
            } else {
                locationLevel = String.valueOf(house.getLocationLevel());
            }

            if (house.getLocationId() == -1) {
                locationId = "-1";
            } else {
                locationId = String.valueOf(house.getLocationId());
            }

            if (house.getLongitude() == -1) {
                longitude = "0";
            } else {
                longitude = String.valueOf(house.getLongitude());
            }

            if (house.getLatitude() == -1) {
                latitude = "0";
            } else {
                latitude = String.valueOf(house.getLatitude());
            }

            // An unset house type, stored as -1, is sent as the NOT_SET constant.
            if (house.getHouseTypeId() == -1) {
                houseType = String.valueOf(Property.HouseType.NOT_SET); // unspecified
            } else {
                houseType = String.valueOf(house.getHouseTypeId());
            }


            // A null features string becomes empty. Otherwise the conversion is run again and its
            // result sent.
            String featureString = Utility.getPropertyFeaturesArraysAsString(new ArrayList<>(house.getPropertyFeatures()));
            if (featureString == null) {
                features = "";
            } else {
                features = Utility.getPropertyFeaturesArraysAsString(new ArrayList<>(house.getPropertyFeatures()));
            }

            // Null rooms become an empty string. Otherwise the rooms are joined by
            // Utility.getRoomsUploadArrayAsString.
            if (house.getRooms() == null) {
                rooms = "";
            } else {
                rooms = Utility.getRoomsUploadArrayAsString(new ArrayList<>(house.getRooms()));
            }

            if (house.getName() == null) {
                name = "";
            } else {
                name = house.getName();
            }

            description = house.getDescription();

            // videoStrings
            if (house.getVideoUrl() == null) {
                videoId = "";
            } else {
                videoId = house.getVideoUrl();
            }

            // number of pics
            numberOfPics = String.valueOf(house.getPicUrls().size());

            ArrayList<PropertyPicKotlin> multipartImageStringsArray;
            multipartImageStringsArray = new ArrayList<PropertyPicKotlin>(house.getPicUrls());

            // check if house is requested,
            if (house.getPropertyTypeId() == Property.PropertyType.REQUESTED_HOUSE) {
                // set name to "Requested house"
                name = context.getString(R.string.requested_house);
                // upload no pictures
                multipartImageStringsArray = new ArrayList<>();
            }

            // Argument order must match the parameters of uploadHouseUsingMultipart. Every text
            // field, including the picture count, goes as a string part, followed by one file part
            // per picture. Example: a requested house with three stored pictures sends a count of
            // 0 and an empty file list.
            Response<ServerResponse> response = RetrofitBuilder.getAuthApiInterface(context).uploadHouseUsingMultipart(
                    Utility.createPartFromString(name),
                    Utility.createPartFromString(price),
                    Utility.createPartFromString(locationId),
                    Utility.createPartFromString(locationLevel),
                    Utility.createPartFromString(longitude),
                    Utility.createPartFromString(latitude),
                    Utility.createPartFromString(description),
                    Utility.createPartFromString(houseType),
                    Utility.createPartFromString(propertyType),
                    Utility.createPartFromString(features),
                    Utility.createPartFromString(rooms),
                    Utility.createPartFromString(videoId),
                    Utility.createPartFromString(String.valueOf(multipartImageStringsArray.size())),
                    getMultipartBodyList(multipartImageStringsArray, uploadCallbacks)
            ).execute();

            // Retrofit reports success only for a 2xx status, and only then is the cached row
            // deleted.
            if (response.isSuccessful()) {
                Timber.d( "house uploaded successfully");
                notificationUtils.getProgressUpdateListener().onProgressUpdate(100);
                deleteCachedHouse();
                return Result.success();
            } else {
                try {
                    notificationUtils.getProgressUpdateListener().onProgressUpdate(-1);
                    // Reading errorBody().string() can itself throw IOException. That is caught
                    // here, so the method still falls through to failure.
                    Timber.d( "could not upload house because: %s", response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            notificationUtils.getProgressUpdateListener().onProgressUpdate(-1);
            e.printStackTrace();
        }

        return Result.failure();
    }

    private List<MultipartBody.Part> getMultipartBodyList(ArrayList<PropertyPicKotlin> imageUrisList, ProgressRequestBody.UploadCallbacks uploadCallbacks) {
        if (imageUrisList == null) {
            return null;
        }

        List<MultipartBody.Part> multipartBodies = new ArrayList<>();

        for (int i = 0; i < imageUrisList.size(); i++) {
            String picUrl = imageUrisList.get(i).getPicUrl();

            Uri imageUri = Uri.parse(picUrl);

            File file = FileUtils.getFile(context, imageUri);

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

            MultipartBody.Part partFile = MultipartBody.Part.createFormData(String.valueOf((i + 1)), String.valueOf((i + 1)), requestFile);
            multipartBodies.add(partFile);
        }

        return multipartBodies;
    }

    /**
     * Builds the same fields as uploadUsingRetrofit but sends them through the gotev upload
     * service. This path also includes award_amount, min_price and max_price.
     */
    private Worker.Result uploadHouse() {
        try {
            String propertyType,
                    price,
                    awardAmount,
                    minPrice,
                    maxPrice,
                    locationLevel,
                    locationId,
                    longitude,
                    latitude,
                    houseType,
                    features,
                    rooms,
                    name,
                    description,
                    videoId,
                    numberOfPics ;

            propertyType = String.valueOf(house.getPropertyTypeId());
            price = String.valueOf(house.getPrice());
            awardAmount = String.valueOf(house.getAwardAmount());
            minPrice = String.valueOf(house.getMinPrice());
            maxPrice = String.valueOf(house.getMaxPrice());

            // get required fields
            // house
            if (house.getLocationLevel() <= 0) {
                locationLevel = "0";
            } else {
                locationLevel = String.valueOf(house.getLocationLevel());
            }

            if (house.getLocationId() == -1) {
                locationId = "-1";
            } else {
                locationId = String.valueOf(house.getLocationId());
            }

            if (house.getLongitude() == -1) {
                longitude = "0";
            } else {
                longitude = String.valueOf(house.getLongitude());
            }

            if (house.getLatitude() == -1) {
                latitude = "0";
            } else {
                latitude = String.valueOf(house.getLatitude());
            }

            if (house.getHouseTypeId() == -1) {
                houseType = String.valueOf(Property.HouseType.NOT_SET); // unspecified
            } else {
                houseType = String.valueOf(house.getHouseTypeId());
            }


            String featureString = Utility.getPropertyFeaturesArraysAsString(new ArrayList<>(house.getPropertyFeatures()));
            if (featureString == null) {
                features = "";
            } else {
                features = Utility.getPropertyFeaturesArraysAsString(new ArrayList<>(house.getPropertyFeatures()));
            }

            if (house.getRooms() == null) {
                rooms = "";
            } else {
                rooms = Utility.getRoomsUploadArrayAsString(new ArrayList<>(house.getRooms()));
            }

            if (house.getName() == null) {
                name = "";
            } else {
                name = house.getName();
            }

            description = house.getDescription();

            // videoStrings
            if (house.getVideoUrl() == null) {
                videoId = "";
            } else {
                videoId = house.getVideoUrl();
            }

            // number of pics
            numberOfPics = String.valueOf(house.getPicUrls().size());

            ArrayList<PropertyPicKotlin> multipartImageStringsArray;
            multipartImageStringsArray = new ArrayList<PropertyPicKotlin>(house.getPicUrls());

            // check if house is requested,
            if (house.getPropertyTypeId() == Property.PropertyType.REQUESTED_HOUSE) {
                // set name to "Requested house"
                name = context.getString(R.string.requested_house);
                // upload no pictures
                multipartImageStringsArray = new ArrayList<>();
            }


            // Sets the upload service's logging to debug level before the request is built.
            Logger.setLogLevel(Logger.LogLevel.DEBUG);

            final UploadNotificationConfig config = new UploadNotificationConfig();

            // Parameter names are the server's form field names. The upload service retries the
            // request up to 5 times, and the delegate callbacks only write to the log.
            MultipartUploadRequest request = new MultipartUploadRequest(context, "http://www.property-uploads.example/api/upload-house")
                    .addParameter("house_name", name)
                    .addParameter("price", price)
                    .addParameter("award_amount", awardAmount)
                    .addParameter("location_level", locationLevel)
                    .addParameter("location_id", locationId)
                    .addParameter("longitude", longitude)
                    .addParameter("latitude", latitude)
                    .addParameter("description", description)
                    .addParameter("no_of_pics", String.valueOf(multipartImageStringsArray.size()))
                    .addParameter("house_type_option_id", houseType)
                    .addParameter("property_type_id", propertyType)
                    .addParameter("min_price", minPrice)
                    .addParameter("max_price", maxPrice)
                    .addParameter("video", videoId)
                    .addParameter("property_features", features)
                    .addParameter("rooms", rooms)
                    .setNotificationConfig(config)
                    .setMaxRetries(5)
                    .setDelegate(new UploadStatusDelegate() {
                        @Override
                        public void onProgress(Context context, UploadInfo uploadInfo) {

                        }

                        @Override
                        public void onError(Context context, UploadInfo uploadInfo, net.gotev.uploadservice.ServerResponse serverResponse, Exception exception) {
                            Timber.d( "upload experienced an error");
                        }

                        @Override
                        public void onCompleted(Context context, UploadInfo uploadInfo, net.gotev.uploadservice.ServerResponse serverResponse) {
                            Timber.d( "upload completed");
                        }

                        @Override
                        public void onCancelled(Context context, UploadInfo uploadInfo) {
                            Timber.d( "upload cancelled");
                        }
                    });


            for (int picIndex = 0; picIndex < multipartImageStringsArray.size(); picIndex++) {
                // Null entries and the transparent_background placeholder URI are skipped. Each
                // kept picture keeps its 1-based index as its name, so a skipped entry leaves a
                // gap. no_of_pics still counts the full list.
                if (multipartImageStringsArray.get(picIndex) != null && !multipartImageStringsArray.get(picIndex).getPicUrl().equals("res:/" + R.drawable.transparent_background)) {
                    String imageUri = multipartImageStringsArray.get(picIndex).getPicUrl();

                    Timber.d( "Adding pic no : " + (picIndex + 1) + " uri : " + imageUri);

                    request.addFileToUpload(imageUri, String.valueOf((picIndex + 1)));
                }
            }

            // startUpload hands the request to the upload service and returns without waiting for
            // the upload, so this method's result does not reflect the upload outcome.
            request.startUpload();
        } catch (MalformedURLException e) {
            Timber.d( "MalformedURLException: %s", e.getMessage());
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            Timber.d( "FileNotFoundException: %s", e.getMessage());
            e.printStackTrace();
        }

        // Reached after startUpload as well as after either exception, so this path always reports
        // failure.
        return Result.failure();
    }

    private void deleteCachedHouse() {
        // Removes the row for the house loaded in doWork. It is called only after a successful
        // Retrofit response.
        propertyDao.deleteHouse(house);
    }

}
