package alex.mkeja.termsandconditions;

import alex.mkeja.R;
import alex.mkeja.retrofit.LocationApiInterface;
import alex.mkeja.retrofit.RetrofitBuilder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * One titled section of the terms and conditions, as served by get-terms-and-conditions.
 */
public class TermAndCondition {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    /**
     * The pending fetch, kept so the screen that started it can cancel it when it goes away.
     */
    private static Call<List<TermAndCondition>> fetchTermsAndConditionsCall;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Fetches all terms without authentication. The listener gets exactly one callback, unless
     * the call is cancelled through destroyFetchTermsAndConditionsCall first, in which case it
     * gets none. A missing body counts as an empty list.
     */
    public static void fetchTermsAndConditions(final Context context, final FetchTermsAndConditionsListener listener) {
        destroyFetchTermsAndConditionsCall();
        LocationApiInterface locationApiInterface = RetrofitBuilder.createService(LocationApiInterface.class);
        fetchTermsAndConditionsCall = locationApiInterface.getTermsAndConditions();
        fetchTermsAndConditionsCall.enqueue(new Callback<List<TermAndCondition>>() {
            @Override
            public void onResponse(@NonNull Call<List<TermAndCondition>> call, @NonNull Response<List<TermAndCondition>> response) {
                if (call.isCanceled()) return;
                if (response.isSuccessful()) {
                    List<TermAndCondition> body = response.body();
                    ArrayList<TermAndCondition> termAndConditions = body != null ? new ArrayList<>(body) : new ArrayList<>();
                    Timber.d("terms and conditions fetched. Size: %s", termAndConditions.size());
                    listener.onFetchTermsAndConditionsSuccess(termAndConditions);
                } else {
                    try {
                        Timber.d("could not fetch terms and conditions because: %s",
                                response.errorBody() != null ? response.errorBody().string() : response.message());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    listener.onFetchTermsAndConditionsFailure(response.code(), context.getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<TermAndCondition>> call, @NonNull Throwable t) {
                if (call.isCanceled()) return;
                Timber.d("fetch terms and conditions error: %s", t.getMessage());
                t.printStackTrace();
                String message = t.getMessage() != null ? t.getMessage() : context.getString(R.string.an_error_occurred);
                listener.onFetchTermsAndConditionsFailure(-1, message);
            }
        });
    }

    /**
     * Cancels and forgets the pending fetch. Safe to call at any time, and repeatedly.
     */
    public static void destroyFetchTermsAndConditionsCall() {
        if (fetchTermsAndConditionsCall != null) {
            fetchTermsAndConditionsCall.cancel();
            fetchTermsAndConditionsCall = null;
        }
    }
}
