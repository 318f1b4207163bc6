/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on this machine that answers the
 * endpoints the app calls (RetrofitBuilder's interfaces) over an in-memory store. It listens at the address of the
 * "mkeja.server.url" system property (RetrofitBuilder.SERVER_SETTING), e.g. http://127.0.0.1:18231/api/, and loads
 * its reference lists and first listings from data.json beside it.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Okio;

public final class BackendServer {
    public static final String URL_SETTING = "mkeja.server.url";
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    /** The endpoints the app calls only through RetrofitBuilder.createServiceWithAuth. */
    private static final Set<String> AUTHENTICATED = Set.of("upload-house", "upload-land",
            "attach-picture-to-property", "get-common-land-sizes", "get-property-features", "update-profile",
            "get-all-user-notifications", "mark-multiple-notifications-as-read", "save-firebase-token",
            "get-user-credits", "redeem-user-credits",
            "save-property-comment", "save-comment-reply", "delete-comment", "save-comment-report",
            "update-property-name", "update-property-price", "update-property-description", "update-house-type-option-id",
            "update-land-type-option-id", "update-land-size", "update-rooms", "update-property-features", "update-location",
            "update-coordinates", "edit-property-picture", "delete-property-pic",
            "book", "delete-property", "register-property-like", "deregister-property-like", "save-property-report",
            "send-property-request-chat-message-notif");
    private static final List<String> USER_FIELDS = List.of("username", "email", "phone_number", "profile_picture");
    private static final Pattern DISPOSITION = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private static BackendServer running;

    private final Gson gson = new Gson();
    private final String baseUrl;
    private final JsonObject data;
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<String, Integer> usersByProvider = new HashMap<>();
    private final TreeMap<Integer, JsonObject> properties = new TreeMap<>();
    private final Map<Integer, Picture> pictures = new HashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    /** Each user's credit balance (absent: none); seeded from data.json users' "credits", spent by redeem-user-credits. */
    private final Map<Integer, Long> credits = new HashMap<>();
    /** The address each YouTube video's thumbnail is served at, once it was asked for. */
    private final Map<String, String> thumbnails = new HashMap<>();
    private int lastUserId;
    private int lastPropertyId;
    private int lastPictureId;
    private final TreeMap<Integer, JsonObject> notifications = new TreeMap<>();
    private final Map<Integer, Integer> notificationUsers = new HashMap<>();
    private final Map<Integer, String> firebaseTokens = new HashMap<>();
    private int lastNotificationId;

    private static final class Session {
        final int userId;
        final String accessToken = UUID.randomUUID().toString();
        final String refreshToken = UUID.randomUUID().toString();
        final long expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000;

        Session(int userId) {
            this.userId = userId;
        }
    }

    private static final class Picture {
        final byte[] bytes;
        final String type;

        Picture(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** An answer other than 200: the status and the message sent as {"message": ...}. */
    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** The text fields and the files of one request. */
    private static final class Request {
        final Map<String, String> fields = new HashMap<>();
        final List<Picture> files = new ArrayList<>();
        Integer userId;

        String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        long number(String name) {
            return (long) decimal(name);
        }

        double decimal(String name) {
            String value = get(name);
            try {
                return value.isEmpty() ? 0 : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new Refusal(422, "The " + name + " must be a number.");
            }
        }
    }

    /** Starts the server at the setting's address once per process and returns that address. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            String url = System.getProperty(URL_SETTING);
            if (url == null) throw new IllegalStateException(URL_SETTING + " is not set");
            running = new BackendServer(url);
        }
        return running.baseUrl;
    }

    private BackendServer(String url) throws IOException {
        baseUrl = url.endsWith("/") ? url : url + "/";
        URI uri = URI.create(baseUrl);
        try (InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject fields = user.getAsJsonObject();
            createUser(fields.get("provider").getAsString(), fields.get("provider_user_id").getAsString(), fields);
        }
        for (JsonElement listing : data.getAsJsonArray("listings")) {
            Request request = new Request();
            for (Map.Entry<String, JsonElement> field : listing.getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                request.fields.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            request.userId = (int) request.number("owner");
            createProperty(request, request.fields.containsKey("house_name"));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext(uri.getPath(), exchange -> handle(exchange, exchange.getRequestURI().getPath().substring(uri.getPath().length())));
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    private void handle(HttpExchange exchange, String endpoint) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request request = read(exchange);
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                if (authorization != null && authorization.startsWith("Bearer ")) {
                    Session session = accessTokens.get(authorization.substring(7));
                    if (session != null && session.expiresAt > System.currentTimeMillis()) request.userId = session.userId;
                }
                if (AUTHENTICATED.contains(endpoint) && request.userId == null) {
                    throw new Refusal(401, "Unauthenticated.");
                }
                if (endpoint.startsWith("pictures/")) {
                    Picture picture = pictures.get(Integer.valueOf(endpoint.substring(9)));
                    if (picture == null) throw new Refusal(404, "No such picture");
                    send(exchange, 200, picture.type, picture.bytes);
                    return;
                }
                answer = answer(endpoint, request);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            answer = Map.of("message", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = Map.of("message", String.valueOf(e));
        }
        send(exchange, status, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String endpoint, Request request) {
        switch (endpoint) {
            case "get-user-credits":
                return response((int) (long) credits.getOrDefault(request.userId, 0L), "Your credit balance");
            case "redeem-user-credits":
                return redeemUserCredits(request);
            case "youtube/v3/videos":
                return youTubeVideos(request);
            case "youtube/v3/channels":
                return youTubeChannels(request);
            case "social_auth":
                return socialAuth(request);
            case "update-profile":
                return updateProfile(request);
            case "refresh_token": {
                Session old = refreshTokens.remove(request.get("refresh_token"));
                if (old == null) throw new Refusal(401, "The refresh token is invalid.");
                accessTokens.remove(old.accessToken);
                return tokens(new JsonObject(), old.userId);
            }
            case "get-all-properties": {
                long ownerId = request.number("owner_id");
                return page(request, p -> !isRequest(p) && (ownerId <= 0 || p.get("property_owner_id").getAsLong() == ownerId));
            }
            case "search-properties-using-single-string": {
                String query = request.get("search_string").toLowerCase(Locale.ROOT);
                return page(request, p -> !isRequest(p) && (text(p, "name").contains(query)
                        || text(p, "description").contains(query) || text(p, "custom_location").contains(query)));
            }
            case "house-search-v2":
                return page(request, search(request).and(houseFilter(request)));
            case "land-search-v2": {
                double minSize = request.decimal("min_land_size");
                double maxSize = request.decimal("max_land_size");
                return page(request, search(request).and(matches(request, "land_type_option_id")).and(p -> {
                    double size = landAcres(p);
                    return size <= 0 || ((minSize <= 0 || size >= minSize) && (maxSize <= 0 || size <= maxSize));
                }));
            }
            case "get-requested-properties":
                return page(request, BackendServer::isRequest);
            case "search-house":
            case "search-land":
                return page(request, requestSearch(request, endpoint.equals("search-house")));
            case "send-property-request-chat-message-notif":
                return sendRequestChatMessage(request);
            case "get-property-using-property-id":
                return property(request, p -> true);
            case "get-house-using-property-id":
                return property(request, BackendServer::isHouse);
            case "get-land-using-property-id":
                return property(request, p -> !isHouse(p));
            case "upload-house":
            case "upload-land": {
                boolean house = endpoint.equals("upload-house");
                int id = createProperty(request, house);
                return response(id, (house ? "House" : "Land") + " uploaded");
            }
            case "attach-picture-to-property": {
                JsonObject property = ownListing(request);
                if (request.files.isEmpty()) throw new Refusal(422, "No picture was sent");
                int pictureId = attachPictures(property, request.files);
                return response(pictureId, baseUrl + "pictures/" + pictureId);
            }
            case "get-all-rooms":
                return data.get("rooms");
            case "get-property-features": {
                JsonArray features = new JsonArray();
                for (JsonElement feature : data.getAsJsonArray("property_features")) {
                    for (JsonElement type : feature.getAsJsonObject().getAsJsonArray("property_type_ids")) {
                        if (type.getAsLong() == request.number("property_type_id")) features.add(feature);
                    }
                }
                return features;
            }
            case "get-common-land-sizes":
                return data.get("land_sizes");
            case "save-feedback":
                return saveFeedback(request);
            case "get-terms-and-conditions":
                return data.get("terms_and_conditions");
            case "save-property-referral":
                return savePropertyReferrals(request);
            case "get-all-user-notifications":
                return userNotifications(request);
            case "mark-multiple-notifications-as-read":
                return markNotificationsRead(request.userId, Arrays.asList(request.get("notification_array").split(",")));
            case "mark-multiple-in-app-notifications-as-read":
                return markInAppNotificationsRead(request);
            case "save-firebase-token":
                return saveFirebaseToken(request);
            case "book":
                return book(request);
            case "delete-property":
                return deleteProperty(request);
            case "register-property-like":
            case "deregister-property-like":
                return like(request, endpoint.startsWith("register"));
            case "register-property-view":
                return registerView(request);
            case "get-property-report-options":
                return data.get("property_report_options");
            case "save-property-report":
                return savePropertyReport(request);
            case "get-property-comments": {
                int propertyId = listing(request).get("id").getAsInt();
                return commentPage(request, c -> !c.has("parent_comment_id") && c.get("property_id").getAsInt() == propertyId);
            }
            case "get-comment-replies": {
                int parentId = comment(request, "parent_comment_id").get("id").getAsInt();
                return commentPage(request, c -> c.has("parent_comment_id") && c.get("parent_comment_id").getAsInt() == parentId);
            }
            case "get-single-comment":
                return withSender(comment(request, "comment_id"));
            case "save-property-comment":
                return saveComment(request, listing(request).get("id").getAsInt(), null);
            case "save-comment-reply": {
                JsonObject parent = comment(request, "parent_comment_id");
                return saveComment(request, parent.get("property_id").getAsInt(), parent.get("id").getAsInt());
            }
            case "delete-comment":
                return deleteComment(request);
            case "get-comment-report-options":
                return data.get("comment_report_options");
            case "save-comment-report":
                return saveCommentReport(request);
            case "update-property-name":
                return updatePropertyName(request);
            case "update-property-price":
                return updatePropertyPrice(request);
            case "update-property-description":
                return updateListing(request, "description", "Description");
            case "update-house-type-option-id":
                return updatePropertyType(request, true, "house_type_option_id");
            case "update-land-type-option-id":
                return updatePropertyType(request, false, "land_type_option_id");
            case "update-land-size":
                return updateLandSize(request);
            case "update-rooms":
                return updateRooms(request);
            case "update-property-features":
                return updatePropertyFeatures(request);
            case "update-location":
                return updateLocation(request);
            case "update-coordinates":
                return updateCoordinates(request);
            case "edit-property-picture":
                return editPropertyPicture(request);
            case "delete-property-pic":
                return deletePropertyPicture(request);
            default:
                throw new Refusal(404, "No endpoint " + endpoint);
        }
    }

    /** Spends value credits of the signed-in user: response 0 once they are taken, 1 (nothing taken) when the balance is short. */
    private JsonObject redeemUserCredits(Request request) {
        long value = request.number("value");
        if (value <= 0) throw new Refusal(422, "The value must be at least 1.");
        long balance = credits.getOrDefault(request.userId, 0L);
        if (balance < value) {
            return response(1, "Not enough credits: " + value + " needed, " + balance + " left.");
        }
        credits.put(request.userId, balance - value);
        return response(0, value + " credits redeemed, " + (balance - value) + " left.");
    }

    /**
     * YouTube Data API v3 videos.list with part=snippet, for the videos of data.json: each asked id that is known
     * gives an item with the snippet's title, channelId and medium thumbnail (served under pictures/); an unknown id
     * is left out, as YouTube does. Only those fields are sent, the ones the app asks for.
     */
    private JsonObject youTubeVideos(Request request) {
        JsonArray items = new JsonArray();
        for (JsonObject video : youTube(request, "youtube_videos")) {
            JsonObject medium = new JsonObject();
            medium.addProperty("url", thumbnails.computeIfAbsent(video.get("id").getAsString(), id ->
                    keep(new Picture(Base64.getDecoder().decode(video.get("thumbnail_png").getAsString()), "image/png"))));
            JsonObject thumbnailSizes = new JsonObject();
            thumbnailSizes.add("medium", medium);
            JsonObject snippet = new JsonObject();
            snippet.add("title", video.get("title"));
            snippet.add("channelId", video.get("channel_id"));
            snippet.add("thumbnails", thumbnailSizes);
            JsonObject item = new JsonObject();
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** YouTube Data API v3 channels.list with part=snippet: the known channels' titles. */
    private JsonObject youTubeChannels(Request request) {
        JsonArray items = new JsonArray();
        for (JsonObject channel : youTube(request, "youtube_channels")) {
            JsonObject snippet = new JsonObject();
            snippet.add("title", channel.get("title"));
            JsonObject item = new JsonObject();
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /** The entries of a data.json list whose ids the request's comma-separated id names; YouTube wants an API key and part=snippet. */
    private List<JsonObject> youTube(Request request, String list) {
        if (request.get("key").isEmpty()) throw new Refusal(403, "The request is missing a valid API key.");
        if (!request.get("part").equals("snippet")) throw new Refusal(400, "Only part=snippet is answered here.");
        List<JsonObject> found = new ArrayList<>();
        for (String id : request.get("id").split(",")) {
            for (JsonElement entry : data.getAsJsonArray(list)) {
                if (entry.getAsJsonObject().get("id").getAsString().equals(id.trim())) found.add(entry.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject socialAuth(Request request) {
        String provider = request.get("provider");
        String providerUserId = request.get("provider_user_id");
        if (provider.isEmpty() || providerUserId.isEmpty()) {
            throw new Refusal(422, "The provider and provider user id are required.");
        }
        Integer userId = usersByProvider.get(provider + ":" + providerUserId);
        if (userId == null) {
            JsonObject fields = new JsonObject();
            for (String name : USER_FIELDS) {
                fields.addProperty(name, request.get(name));
            }
            userId = createUser(provider, providerUserId, fields);
        }
        JsonObject answer = new JsonObject();
        answer.add("user", users.get(userId));
        answer.addProperty("date", now());
        return tokens(answer, userId);
    }

    /** Changes the signed-in user's sent fields (an empty part leaves a field as it is); a sent picture is kept and served under pictures/. */
    private JsonObject updateProfile(Request request) {
        JsonObject user = users.get(request.userId);
        for (String name : List.of("username", "email", "phone_number")) {
            if (!request.get(name).isEmpty()) user.addProperty(name, request.get(name));
        }
        if (!request.files.isEmpty()) {
            user.addProperty("profile_picture", keep(request.files.get(0)));
        }
        return user;
    }

    private JsonObject tokens(JsonObject answer, int userId) {
        Session session = new Session(userId);
        accessTokens.put(session.accessToken, session);
        refreshTokens.put(session.refreshToken, session);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        answer.addProperty("access_token", session.accessToken);
        answer.addProperty("refresh_token", session.refreshToken);
        return answer;
    }

    private int createUser(String provider, String providerUserId, JsonObject fields) {
        JsonObject user = new JsonObject();
        int id = ++lastUserId;
        user.addProperty("user_id", id);
        user.addProperty("owner_id", id);
        for (String name : USER_FIELDS) {
            user.add(name, fields.get(name));
        }
        user.addProperty("date", now());
        users.put(id, user);
        usersByProvider.put(provider + ":" + providerUserId, id);
        for (JsonElement welcome : data.getAsJsonArray("welcome_notifications")) {
            addNotification(id, welcome.getAsJsonObject());
        }
        if (fields.has("credits")) credits.put(id, fields.get("credits").getAsLong());
        return id;
    }

    /** Stores a notification for the user; its data (title, message, identifier, ...) is what the app shows. */
    private void addNotification(int userId, JsonObject fields) {
        JsonObject notification = new JsonObject();
        int id = ++lastNotificationId;
        notification.addProperty("id", String.valueOf(id));
        notification.add("data", fields.deepCopy());
        notification.addProperty("created_at", now());
        notification.addProperty("updated_at", now());
        notifications.put(id, notification);
        notificationUsers.put(id, userId);
    }

    /**
     * The user's notifications, newest first, batch_size at a time (all when it is 0 or less or missing). start_index
     * is the id of the last notification of the page before (the app's paging key), so a page holds the ids below
     * it; an empty or missing one starts from the newest. The older list's order field is taken and not used.
     */
    private List<JsonObject> userNotifications(Request request) {
        long start = request.number("start_index");
        long size = request.number("batch_size");
        NavigableMap<Integer, JsonObject> below = start > 0 ? notifications.headMap((int) start, false) : notifications;
        List<JsonObject> page = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> notification : below.descendingMap().entrySet()) {
            if (size > 0 && page.size() == size) break;
            if (request.userId.equals(notificationUsers.get(notification.getKey()))) page.add(notification.getValue());
        }
        return page;
    }

    /**
     * Marks notifications read from "<id>_<read time>" entries (notification_array; the older call also sends their
     * number as no_of_notifications). A notification keeps its first read time; a user's call passes over ids that
     * are not the user's. The Kotlin list sends read times in milliseconds, the older list in seconds: a time above
     * 10^11 is taken as milliseconds.
     */
    private JsonObject markNotificationsRead(Integer userId, List<String> entries) {
        List<String> sent = new ArrayList<>();
        for (String entry : entries) {
            if (!entry.isBlank()) sent.add(entry.trim());
        }
        if (sent.isEmpty()) throw new Refusal(422, "No notifications were sent.");
        int marked = 0;
        for (String entry : sent) {
            int separator = entry.lastIndexOf('_');
            int id;
            long time;
            try {
                id = Integer.parseInt(entry.substring(0, Math.max(separator, 0)));
                time = Long.parseLong(entry.substring(separator + 1));
            } catch (NumberFormatException e) {
                throw new Refusal(422, "The entry " + entry + " is not <id>_<read time>.");
            }
            JsonObject notification = notifications.get(id);
            if (notification == null || (userId != null && !userId.equals(notificationUsers.get(id)))) continue;
            if (!notification.has("read_time")) {
                Date readTime = new Date(time > 100_000_000_000L ? time : time * 1000);
                notification.addProperty("read_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(readTime));
                notification.addProperty("updated_at", now());
                marked++;
            }
        }
        return response(marked, marked + " notifications marked as read");
    }

    /**
     * The older upload path (through the upload library, which sends no token): no_of_notifications, then id_<i> and
     * read_time_<i> (seconds) for each; the notifications are found by id alone.
     */
    private JsonObject markInAppNotificationsRead(Request request) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < request.number("no_of_notifications"); i++) {
            entries.add(request.get("id_" + i) + "_" + request.get("read_time_" + i));
        }
        return markNotificationsRead(null, entries);
    }

    /** Keeps the user's Firebase messaging token, the address of the user's device for push messages. */
    private JsonObject saveFirebaseToken(Request request) {
        String token = request.get("token");
        if (token.isEmpty()) throw new Refusal(422, "The token is required.");
        firebaseTokens.put(request.userId, token);
        return response(request.userId, "Token saved");
    }

    /** Stores a listing from the upload fields; the owner is the request's user. */
    private int createProperty(Request request, boolean house) {
        long type = request.number("property_type_id");
        if (house != (type == 2 || type == 3)) {
            throw new Refusal(422, "Property type " + type + " is not a " + (house ? "house" : "land") + " type");
        }
        JsonObject property = new JsonObject();
        int id = ++lastPropertyId;
        property.addProperty("id", id);
        property.addProperty("property_type_id", type);
        property.addProperty("property_owner_id", request.userId);
        property.addProperty("created_at", now());
        property.addProperty("updated_at", now());
        for (String name : Arrays.asList("price", "min_price", "max_price", "location_id", "location_level")) {
            property.addProperty(name, request.number(name));
        }
        property.addProperty("longitude", request.decimal("longitude"));
        property.addProperty("latitude", request.decimal("latitude"));
        property.addProperty("description", request.get("description"));
        property.addProperty("custom_location", request.get("custom_location"));
        property.addProperty("video", request.get("video"));
        if (house) {
            property.addProperty("house_name", request.get("house_name"));
            property.addProperty("name", request.get("house_name"));
            property.addProperty("house_type_option_id", request.number("house_type_option_id"));
            JsonArray rooms = new JsonArray();
            for (JsonElement sent : list(request.get("rooms"))) {
                JsonObject room = find("rooms", sent.getAsJsonObject().get("id").getAsLong()).deepCopy();
                room.add("room_quantity", sent.getAsJsonObject().get("room_quantity"));
                rooms.add(room);
            }
            property.add("rooms", rooms);
        } else {
            property.addProperty("name", request.get("name"));
            property.addProperty("land_type_option_id", request.number("land_type_option_id"));
            if (type == 4) {
                // Read as min_land_size by a land on its own, as min_land_size_class inside the lists' properties.
                for (String bound : Arrays.asList("min_land_size", "max_land_size")) {
                    property.add(bound, acres(request.decimal(bound)));
                    property.add(bound + "_class", acres(request.decimal(bound)));
                }
            }
        }
        JsonArray features = new JsonArray();
        for (JsonElement featureId : list(request.get("property_features"))) {
            features.add(find("property_features", featureId.getAsLong()));
        }
        property.add("property_features", features);
        if (!(request.get("length_in_square_feet") + request.get("width_in_square_feet") + request.get("acres_string")).isEmpty()) {
            JsonObject landSize = new JsonObject();
            for (String side : Arrays.asList("length_in_square_feet", "width_in_square_feet")) {
                if (!request.get(side).isEmpty()) landSize.addProperty(side, request.decimal(side));
            }
            landSize.addProperty("acres_string", request.get("acres_string"));
            property.add("land_size_class", landSize);
        }
        property.add("pictures", new JsonArray());
        attachPictures(property, request.files);
        properties.put(id, property);
        return id;
    }

    /** Keeps a picture under the next id; returns the address it is served at (pictures/<id>). */
    private String keep(Picture file) {
        pictures.put(++lastPictureId, file);
        return baseUrl + "pictures/" + lastPictureId;
    }

    /** Keeps the files as the property's pictures, served back under pictures/; returns the last one's id. */
    private int attachPictures(JsonObject property, List<Picture> files) {
        for (Picture file : files) {
            String url = keep(file);
            JsonObject picture = new JsonObject();
            picture.addProperty("id", lastPictureId);
            picture.addProperty("url", url);
            picture.addProperty("created_at", now());
            picture.addProperty("updated_at", now());
            property.getAsJsonArray("pictures").add(picture);
        }
        return lastPictureId;
    }

    private JsonObject property(Request request, Predicate<JsonObject> kind) {
        JsonObject property = listing(request);
        if (!kind.test(property)) throw new Refusal(404, "No such property");
        JsonObject answer = withOwner(property);
        answer.addProperty("liked", likes.getOrDefault(property.get("id").getAsInt(), Set.of()).contains((int) request.number("user_id")));
        return answer;
    }

    /** Users who like each listing (register-property-like), the views of each listing, the reports sent. */
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    private final List<JsonObject> propertyReports = new ArrayList<>();

    /** The listing a request's property_id names (404 unknown). */
    private JsonObject listing(Request request) {
        JsonObject property = properties.get((int) request.number("property_id"));
        if (property == null) throw new Refusal(404, "No such property");
        return property;
    }

    /** The listing a request names, which only its owner may change (404 unknown, 403 someone else's). */
    private JsonObject ownListing(Request request) {
        JsonObject property = listing(request);
        if (property.get("property_owner_id").getAsInt() != request.userId) {
            throw new Refusal(403, "Only the owner can change this property");
        }
        return property;
    }

    /** Marks the owner's listing booked (property status option 2). */
    private JsonObject book(Request request) {
        JsonObject property = ownListing(request);
        property.addProperty("property_status_option_id", 2);
        property.addProperty("updated_at", now());
        return response(property.get("id").getAsInt(), "Property booked");
    }

    /** Removes the owner's listing with its likes and views. */
    private JsonObject deleteProperty(Request request) {
        int id = ownListing(request).get("id").getAsInt();
        properties.remove(id);
        likes.remove(id);
        views.remove(id);
        return response(id, "Property deleted");
    }

    /** Adds or takes away the signed-in user's like of a listing. */
    private JsonObject like(Request request, boolean liked) {
        int id = listing(request).get("id").getAsInt();
        Set<Integer> users = likes.computeIfAbsent(id, key -> new java.util.HashSet<>());
        if (liked) users.add(request.userId);
        else users.remove(request.userId);
        return response(users.size(), liked ? "Property liked" : "Property like removed");
    }

    /** Counts a view of a listing (user_id -1 is a visitor who is not signed in); answers the count. */
    private JsonObject registerView(Request request) {
        int id = listing(request).get("id").getAsInt();
        return response(views.merge(id, 1, Integer::sum), "Property view registered");
    }

    /** Keeps a report of a listing: a description, a report option (-1 for none), or both. */
    private JsonObject savePropertyReport(Request request) {
        return report(request, "property_id", listing(request), "property_report_options", propertyReports);
    }

    /** Keeps a report of a listing or comment under `key`: a description, one of `options` (-1 for none), or both. */
    private JsonObject report(Request request, String key, JsonObject reported, String options, List<JsonObject> reports) {
        long option = request.fields.containsKey("report_option_id") ? request.number("report_option_id") : -1;
        if (option != -1) find(options, option);
        if (option == -1 && request.get("description").isEmpty()) {
            throw new Refusal(422, "A report needs a description or a report option.");
        }
        JsonObject report = new JsonObject();
        report.addProperty(key, reported.get("id").getAsInt());
        report.addProperty("user_id", request.userId);
        report.addProperty("description", request.get("description"));
        report.addProperty("report_option_id", option);
        report.addProperty("created_at", now());
        reports.add(report);
        return response(reports.size(), "Report saved");
    }

    /*
     * The owner's changes to one part of a listing (the edit screens' update-* calls): response 0 once changed,
     * 1 with the reason when the value is refused; someone else's listing is refused (403), an unknown one 404.
     */

    /** Marks the listing changed and answers the update endpoints' success (response 0). */
    private static JsonObject changed(JsonObject property, String what) {
        property.addProperty("updated_at", now());
        return response(0, what + " updated");
    }

    /** Sets a text field (description, ...) of the owner's listing as sent. */
    private JsonObject updateListing(Request request, String field, String what) {
        JsonObject property = ownListing(request);
        property.addProperty(field, request.get(field));
        return changed(property, what);
    }

    /** A listing's name; a house's is also its house_name. An empty name is refused. */
    private JsonObject updatePropertyName(Request request) {
        JsonObject property = ownListing(request);
        if (request.get("name").isEmpty()) return response(1, "The name is required.");
        property.addProperty("name", request.get("name"));
        if (isHouse(property)) property.addProperty("house_name", request.get("name"));
        return changed(property, "Name");
    }

    /** A listing's price, at least 1. */
    private JsonObject updatePropertyPrice(Request request) {
        JsonObject property = ownListing(request);
        if (request.number("price") <= 0) return response(1, "The price must be at least 1.");
        property.addProperty("price", request.number("price"));
        return changed(property, "Price");
    }

    /** A house's house type or a land's land type (422 for the other kind of listing, 1 for none chosen). */
    private JsonObject updatePropertyType(Request request, boolean house, String field) {
        JsonObject property = ownListing(request);
        if (isHouse(property) != house) throw new Refusal(422, "Property " + property.get("id") + " is not a " + (house ? "house" : "land"));
        if (request.number(field) <= 0) return response(1, "Choose a type.");
        property.addProperty(field, request.number(field));
        return changed(property, house ? "House type" : "Land type");
    }

    /** A listing's land size: length and width in square feet, acres, or both; none sent is refused. */
    private JsonObject updateLandSize(Request request) {
        JsonObject property = ownListing(request);
        JsonObject landSize = new JsonObject();
        for (String side : Arrays.asList("length_in_square_feet", "width_in_square_feet")) {
            if (!request.get(side).isEmpty()) landSize.addProperty(side, request.decimal(side));
        }
        if (!request.get("acres_string").isEmpty()) landSize.addProperty("acres_string", request.get("acres_string"));
        if (landSize.size() == 0) return response(1, "The land size is required.");
        property.add("land_size_class", landSize);
        return changed(property, "Land size");
    }

    /** A house's rooms from [{"id": room id, "room_quantity": n}, ...], each room as get-all-rooms lists it. */
    private JsonObject updateRooms(Request request) {
        JsonObject property = ownListing(request);
        if (!isHouse(property)) throw new Refusal(422, "Only a house has rooms");
        JsonArray rooms = new JsonArray();
        for (JsonElement sent : list(request.get("rooms"))) {
            JsonObject room = find("rooms", sent.getAsJsonObject().get("id").getAsLong()).deepCopy();
            room.add("room_quantity", sent.getAsJsonObject().get("room_quantity"));
            rooms.add(room);
        }
        property.add("rooms", rooms);
        return changed(property, "Rooms");
    }

    /** A listing's features from a JSON array of feature ids (get-property-features'). */
    private JsonObject updatePropertyFeatures(Request request) {
        JsonObject property = ownListing(request);
        JsonArray features = new JsonArray();
        for (JsonElement featureId : list(request.get("features"))) {
            features.add(find("property_features", featureId.getAsLong()));
        }
        property.add("property_features", features);
        return changed(property, "Features");
    }

    /** A listing's place: the location tree's id and level, and the typed (custom) location. */
    private JsonObject updateLocation(Request request) {
        JsonObject property = ownListing(request);
        property.addProperty("location_id", request.number("location_id"));
        property.addProperty("location_level", request.number("location_level"));
        property.addProperty("custom_location", request.get("custom_location"));
        return changed(property, "Location");
    }

    /** A listing's map point. */
    private JsonObject updateCoordinates(Request request) {
        JsonObject property = ownListing(request);
        property.addProperty("latitude", request.decimal("latitude"));
        property.addProperty("longitude", request.decimal("longitude"));
        return changed(property, "Coordinates");
    }

    /** The listing's picture with this id (null when it has none). */
    private static JsonObject listingPicture(JsonObject property, long pictureId) {
        for (JsonElement picture : property.getAsJsonArray("pictures")) {
            if (picture.getAsJsonObject().get("id").getAsLong() == pictureId) return picture.getAsJsonObject();
        }
        return null;
    }

    /** Replaces one of the owner's listing's pictures with the sent file, kept at its id and address; answers both. */
    private JsonObject editPropertyPicture(Request request) {
        JsonObject picture = listingPicture(ownListing(request), request.number("pic_id"));
        if (picture == null) throw new Refusal(404, "No such picture");
        if (request.files.isEmpty()) throw new Refusal(422, "No picture was sent");
        int id = picture.get("id").getAsInt();
        pictures.put(id, request.files.get(0));
        picture.addProperty("updated_at", now());
        return response(id, picture.get("url").getAsString());
    }

    /** Takes a picture off the owner's listing: response 0 once removed, 1 when the listing has no such picture. */
    private JsonObject deletePropertyPicture(Request request) {
        JsonObject property = ownListing(request);
        JsonObject picture = listingPicture(property, request.number("property_picture_id"));
        if (picture == null) return response(1, "The listing has no such picture.");
        property.getAsJsonArray("pictures").remove(picture);
        pictures.remove(picture.get("id").getAsInt());
        return changed(property, "Pictures");
    }

    /**
     * The listings that pass the filter, newest first. start_index is the lowest id of the page before (the
     * app's paging key), so a page holds the ids below it; 0 or no number starts from the newest.
     */
    private List<JsonObject> page(Request request, Predicate<JsonObject> filter) {
        long start = request.number("start_index");
        long size = request.number("batch_size");
        NavigableMap<Integer, JsonObject> below = start > 0 ? properties.headMap((int) start, false) : properties;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject property : below.descendingMap().values()) {
            if (size > 0 && page.size() == size) break;
            if (filter.test(property)) page.add(withOwner(property));
        }
        return page;
    }

    /** The filters that the house and land searches share. */
    private static Predicate<JsonObject> search(Request request) {
        String location = request.get("typed_location").toLowerCase(Locale.ROOT);
        long minPrice = request.number("min_price");
        long maxPrice = request.number("max_price");
        return matches(request, "property_type_id")
                .and(p -> text(p, "custom_location").contains(location))
                .and(p -> minPrice <= 0 || p.get("price").getAsLong() >= minPrice)
                .and(p -> maxPrice <= 0 || p.get("price").getAsLong() <= maxPrice);
    }

    /**
     * House type, then rooms by the filter's mode: a single room has no bedroom and no bathroom, a bedsitter no
     * bedroom and its own bathroom (as the app's property request puts them); otherwise the bedrooms asked for.
     */
    private static Predicate<JsonObject> houseFilter(Request request) {
        String mode = request.get("room_selection_mode");
        long bedrooms = request.number("bedrooms");
        return matches(request, "house_type_option_id").and(p -> {
            switch (mode) {
                case "single":
                    return rooms(p, "bedrooms") == 0 && rooms(p, "bathrooms") == 0;
                case "bedsitter":
                    return rooms(p, "bedrooms") == 0 && rooms(p, "bathrooms") > 0;
                default:
                    return request.get("bedrooms").isEmpty() || rooms(p, "bedrooms") == bedrooms;
            }
        });
    }

    /** An empty field matches every listing; else the listing's field must be equal. */
    private static Predicate<JsonObject> matches(Request request, String field) {
        return p -> request.get(field).isEmpty() || (p.has(field) && p.get(field).getAsLong() == request.number(field));
    }

    private static long rooms(JsonObject property, String pluralName) {
        for (JsonElement room : property.getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("plural_name").getAsString().equals(pluralName)) {
                return room.getAsJsonObject().get("room_quantity").getAsLong();
            }
        }
        return 0;
    }

    /** A property request (a requested house, 3, or land, 4) rather than a listing. */
    private static boolean isRequest(JsonObject property) {
        long type = property.get("property_type_id").getAsLong();
        return type == 3 || type == 4;
    }

    /** A land size of so many acres, as the app reads a request's min_land_size and max_land_size (-1: any). */
    private static JsonObject acres(double acres) {
        JsonObject size = new JsonObject();
        size.addProperty("acres_numerical_value", acres);
        size.addProperty("acres_string", acres > 0 ? String.valueOf(acres) : "");
        return size;
    }

    /** The land size in acres of a property's field (-1 when it has none). */
    private static double acresOf(JsonObject property, String field) {
        if (!property.has(field) || !property.get(field).isJsonObject()) return -1;
        JsonElement acres = property.getAsJsonObject(field).get("acres_numerical_value");
        return acres == null || acres.isJsonNull() ? -1 : acres.getAsDouble();
    }

    /** A listing's land size in acres: its length times its width in square feet, else its acres (-1: none). */
    private static double landAcres(JsonObject property) {
        JsonObject size = property.has("land_size_class") && property.get("land_size_class").isJsonObject()
                ? property.getAsJsonObject("land_size_class") : new JsonObject();
        if (!size.has("length_in_square_feet") || !size.has("width_in_square_feet")) return acresOf(property, "land_size_class");
        return size.get("length_in_square_feet").getAsDouble() * size.get("width_in_square_feet").getAsDouble() / 43560;
    }

    /**
     * search-house and search-land over listings (types 2, 1) and requests (3, 4) alike. An empty field asks for
     * anything. A listing's price lies between starting_price and end_price; a request's own price range (and land
     * size range) must overlap the asked one. The location must be the asked place (same level and id); a house must
     * have at least the rooms asked for (a rooms array as upload-house takes it).
     */
    private Predicate<JsonObject> requestSearch(Request request, boolean house) {
        long start = request.number("starting_price");
        long end = request.number("end_price");
        long level = request.number("location_level");
        long locationId = request.number("location_id");
        long ownerId = request.number("owner_id");
        double minSize = request.decimal("min_land_size");
        double maxSize = request.decimal("max_land_size");
        Predicate<JsonObject> filter = matches(request, "property_type_id")
                .and(p -> isHouse(p) == house)
                .and(p -> ownerId <= 0 || p.get("property_owner_id").getAsLong() == ownerId)
                .and(p -> locationId <= 0 || level <= 0
                        || (p.get("location_level").getAsLong() == level && p.get("location_id").getAsLong() == locationId))
                .and(p -> {
                    if (!isRequest(p)) {
                        long price = p.get("price").getAsLong();
                        return (start <= 0 || price >= start) && (end <= 0 || price <= end);
                    }
                    long min = p.get("min_price").getAsLong();
                    long max = p.get("max_price").getAsLong();
                    return (start <= 0 || max <= 0 || max >= start) && (end <= 0 || min <= 0 || min <= end);
                });
        if (house) {
            return filter.and(matches(request, "house_type_option_id")).and(p -> {
                for (JsonElement asked : list(request.get("rooms"))) {
                    JsonObject room = find("rooms", asked.getAsJsonObject().get("id").getAsLong());
                    if (rooms(p, room.get("plural_name").getAsString()) < asked.getAsJsonObject().get("room_quantity").getAsLong()) {
                        return false;
                    }
                }
                return true;
            });
        }
        return filter.and(matches(request, "land_type_option_id")).and(p -> {
            double low = isRequest(p) ? acresOf(p, "min_land_size") : acresOf(p, "land_size_class");
            double high = isRequest(p) ? acresOf(p, "max_land_size") : low;
            return (minSize <= 0 || high <= 0 || high >= minSize) && (maxSize <= 0 || low <= 0 || low <= maxSize);
        });
    }

    /**
     * A chat message on a property request (written by the app to the realtime database), to be pushed to the
     * request's topic: kept with its sender, who must be the signed-in user.
     */
    private JsonObject sendRequestChatMessage(Request request) {
        JsonObject property = listing(requestIdAsProperty(request));
        if (!isRequest(property)) throw new Refusal(422, "Property " + property.get("id") + " is not a request");
        if (request.number("sender_id") != request.userId) throw new Refusal(403, "The sender must be the signed-in user");
        if (request.get("message").isEmpty() || request.get("message_id").isEmpty()) {
            throw new Refusal(422, "The message and its id are required.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("request_id", property.get("id").getAsInt());
        message.addProperty("message_id", request.get("message_id"));
        message.addProperty("message", request.get("message"));
        message.addProperty("sender_id", request.userId);
        message.addProperty("timestamp", request.number("timestamp"));
        requestChatMessages.add(message);
        return response(requestChatMessages.size(), "Chat message notification sent");
    }

    /** The request's request_id as a property_id, to find the request as a listing. */
    private static Request requestIdAsProperty(Request request) {
        Request byId = new Request();
        byId.fields.put("property_id", request.get("request_id"));
        return byId;
    }

    /** The chat messages sent out on property requests (send-property-request-chat-message-notif). */
    private final List<JsonObject> requestChatMessages = new ArrayList<>();

    private static boolean isHouse(JsonObject property) {
        long type = property.get("property_type_id").getAsLong();
        return type == 2 || type == 3;
    }

    private static String text(JsonObject property, String field) {
        return property.get(field).getAsString().toLowerCase(Locale.ROOT);
    }

    private JsonObject withOwner(JsonObject property) {
        JsonObject answer = property.deepCopy();
        JsonObject owner = users.get(property.get("property_owner_id").getAsInt());
        answer.add("owner_username", owner.get("username"));
        answer.add("owner_phone_number", owner.get("phone_number"));
        answer.add("owner_profile_pic", owner.get("profile_picture"));
        answer.add("owner_updated_at", owner.get("date"));
        return answer;
    }

    private JsonObject find(String list, long id) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) return item.getAsJsonObject();
        }
        throw new Refusal(422, "No item " + id + " in " + list);
    }

    private static JsonArray list(String json) {
        return json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    /** Comments and replies by id (a reply has a parent_comment_id), and the reports of comments. */
    private final TreeMap<Integer, JsonObject> comments = new TreeMap<>();
    private final List<JsonObject> commentReports = new ArrayList<>();
    private int lastCommentId;

    /** The comment a request's field names (404 unknown). */
    private JsonObject comment(Request request, String field) {
        JsonObject comment = comments.get((int) request.number(field));
        if (comment == null) throw new Refusal(404, "No such comment");
        return comment;
    }

    /**
     * The comments that pass the filter, newest first, batch_size at a time (all when 0 or less), each with its
     * sender and number of replies. start_index is the lowest id of the page before (the app's paging key), so a
     * page holds the ids below it; 0 starts from the newest.
     */
    private List<JsonObject> commentPage(Request request, Predicate<JsonObject> filter) {
        long start = request.number("start_index");
        long size = request.number("batch_size");
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject comment : (start > 0 ? comments.headMap((int) start, false) : comments).descendingMap().values()) {
            if (size > 0 && page.size() == size) break;
            if (filter.test(comment)) page.add(withSender(comment));
        }
        return page;
    }

    /** A comment as the app reads it: the sender's current name and picture, and its number of replies. */
    private JsonObject withSender(JsonObject comment) {
        JsonObject answer = comment.deepCopy();
        JsonObject sender = users.get(comment.get("sender_id").getAsInt());
        answer.add("sender_name", sender.get("username"));
        answer.add("sender_profile_pic", sender.get("profile_picture"));
        int id = comment.get("id").getAsInt();
        answer.addProperty("replies_no", comments.values().stream()
                .filter(c -> c.has("parent_comment_id") && c.get("parent_comment_id").getAsInt() == id).count());
        return answer;
    }

    /** Keeps the signed-in user's comment on a listing, or reply to a comment (parentId); an empty body is refused. */
    private JsonObject saveComment(Request request, int propertyId, Integer parentId) {
        String body = request.get("comment_body");
        if (body.isEmpty()) throw new Refusal(422, "The comment body is required.");
        JsonObject comment = new JsonObject();
        int id = ++lastCommentId;
        comment.addProperty("id", id);
        comment.addProperty("property_id", propertyId);
        if (parentId != null) comment.addProperty("parent_comment_id", parentId);
        comment.addProperty("sender_id", request.userId);
        comment.addProperty("body", body);
        comment.addProperty("created_at", now());
        comment.addProperty("updated_at", now());
        comments.put(id, comment);
        return response(0, parentId == null ? "Comment saved" : "Reply saved");
    }

    /** Removes the signed-in user's own comment with its replies (403 someone else's). */
    private JsonObject deleteComment(Request request) {
        JsonObject comment = comment(request, "comment_id");
        if (comment.get("sender_id").getAsInt() != request.userId) throw new Refusal(403, "Only the sender can delete this comment");
        int id = comment.get("id").getAsInt();
        comments.values().removeIf(c -> c.get("id").getAsInt() == id
                || (c.has("parent_comment_id") && c.get("parent_comment_id").getAsInt() == id));
        return response(0, "Comment deleted");
    }

    /** Keeps a report of a comment: a description, a report option (-1 for none), or both. */
    private JsonObject saveCommentReport(Request request) {
        return report(request, "comment_id", comment(request, "comment_id"), "comment_report_options", commentReports);
    }

    private final List<JsonObject> feedback = new ArrayList<>();

    /** Keeps a user's feedback; an empty description is refused. */
    private JsonObject saveFeedback(Request request) {
        if (request.get("description").isEmpty()) throw new Refusal(422, "The description is required.");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", feedback.size() + 1);
        entry.addProperty("user_id", request.number("user_id"));
        entry.addProperty("description", request.get("description"));
        entry.addProperty("created_at", now());
        feedback.add(entry);
        return response(feedback.size(), "Feedback saved");
    }

    private final List<JsonObject> propertyReferrals = new ArrayList<>();

    /**
     * Keeps the referrals sent as property_id_<i>/referrer_id_<i>, i below no_of_property_referrals (a missing pair
     * is skipped); all are refused, none kept, if one names a listing or a referrer that doesn't exist.
     */
    private JsonObject savePropertyReferrals(Request request) {
        List<JsonObject> sent = new ArrayList<>();
        for (int i = 0; i < request.number("no_of_property_referrals"); i++) {
            if (request.get("property_id_" + i).isEmpty()) continue;
            int propertyId = (int) request.number("property_id_" + i);
            int referrerId = (int) request.number("referrer_id_" + i);
            if (!properties.containsKey(propertyId)) throw new Refusal(422, "No property " + propertyId);
            if (!users.containsKey(referrerId)) throw new Refusal(422, "No referrer " + referrerId);
            JsonObject referral = new JsonObject();
            referral.addProperty("property_id", propertyId);
            referral.addProperty("referrer_id", referrerId);
            referral.addProperty("created_at", now());
            sent.add(referral);
        }
        if (sent.isEmpty()) throw new Refusal(422, "No property referrals were sent.");
        propertyReferrals.addAll(sent);
        return response(sent.size(), "Property referrals saved");
    }

    private static JsonObject response(int response, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("response", response);
        answer.addProperty("message", message);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** Reads a form-encoded or multipart body (and a query's fields); a multipart part with a file name is a file. */
    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            try (MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(exchange.getRequestBody())), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Map<String, String> disposition = new HashMap<>();
                    Matcher matcher = DISPOSITION.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    while (matcher.find()) disposition.put(matcher.group(1), matcher.group(2));
                    if (disposition.containsKey("filename")) {
                        String fileType = part.headers().get("Content-Type");
                        request.files.add(new Picture(part.body().readByteArray(), fileType == null ? "image/jpeg" : fileType));
                    } else {
                        request.fields.put(disposition.get("name"), part.body().readUtf8());
                    }
                }
            }
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            String body = (query == null ? "" : query + "&") + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int equals = pair.indexOf('=');
                request.fields.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return request;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
