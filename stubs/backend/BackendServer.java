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
            "book", "delete-property", "register-property-like", "deregister-property-like", "save-property-report");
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
                return page(request, p -> ownerId <= 0 || p.get("property_owner_id").getAsLong() == ownerId);
            }
            case "search-properties-using-single-string": {
                String query = request.get("search_string").toLowerCase(Locale.ROOT);
                return page(request, p -> text(p, "name").contains(query)
                        || text(p, "description").contains(query) || text(p, "custom_location").contains(query));
            }
            case "house-search-v2":
                return page(request, search(request).and(houseFilter(request)));
            case "land-search-v2":
                return page(request, search(request).and(
                        matches(request, "land_type_option_id")));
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
                return response(attachPictures(property, request.files), "Picture attached");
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
        int id = listing(request).get("id").getAsInt();
        long option = request.fields.containsKey("report_option_id") ? request.number("report_option_id") : -1;
        if (option != -1) find("property_report_options", option);
        if (option == -1 && request.get("description").isEmpty()) {
            throw new Refusal(422, "A report needs a description or a report option.");
        }
        JsonObject report = new JsonObject();
        report.addProperty("property_id", id);
        report.addProperty("user_id", request.userId);
        report.addProperty("description", request.get("description"));
        report.addProperty("report_option_id", option);
        report.addProperty("created_at", now());
        propertyReports.add(report);
        return response(propertyReports.size(), "Report saved");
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
