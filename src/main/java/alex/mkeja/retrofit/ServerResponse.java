package alex.mkeja.retrofit;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The server's generic reply: {"response": int, "message": string}.
 * <p>
 * For actions (update, delete, comment, redeem, ...) response is a status code and 0 means
 * success; any other value is a refusal explained by message. For queries that return one number
 * (user credits, number of matches, realtor payment rate, id of an uploaded picture) response is
 * that number. It is null when the reply carries no response field, so a malformed reply never
 * reads as success.
 */
public class ServerResponse {

    @SerializedName("response")
    @Nullable
    private Integer response;

    @SerializedName("message")
    @Nullable
    private String message;

    public ServerResponse() {
    }

    public ServerResponse(@Nullable Integer response, @Nullable String message) {
        this.response = response;
        this.message = message;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(@Nullable Integer response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ServerResponse{response=" + response + ", message='" + message + "'}";
    }
}
