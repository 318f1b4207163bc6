/*
 * Makes the asynchronous Retrofit calls for reporting: fetching comment or property report options
 * and saving a comment or property report. Every method enqueues a call on the authenticated API
 * interface and reports back through the given `OnActivityResultListener`, echoing the caller's
 * request code so the caller can tell the replies apart. Success calls the listener with
 * `RESULT_OK`, attaching the options list for fetches or null data for saves. HTTP errors and
 * transport failures are logged and then handed to `Utility` helpers, which report the error to
 * the same listener.
 */
package alex.mkeja.reports;

import alex.mkeja.R;
import alex.mkeja.listeners.OnActivityResultListener;
import alex.mkeja.retrofit.RetrofitBuilder;
import alex.mkeja.retrofit.ServerResponse;
import alex.mkeja.utility.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReportRepository {


    public void getCommentReportOptions(Context context, final int requestCode, OnActivityResultListener onActivityResultListener) {
        Call<List<ReportOption>> call = RetrofitBuilder.getAuthApiInterface(context).getCommentReportOptions(0, 0);

        call.enqueue(new Callback<List<ReportOption>>() {
            @Override
            public void onResponse(Call<List<ReportOption>> call, Response<List<ReportOption>> response) {


                // A 2xx reply carries the options list in its body.
                if (response.isSuccessful()) {
                    List<ReportOption> reportOptions = response.body();
                    Timber.d("comment report options fetched. Size: %s", reportOptions.size());

                    Intent data = new Intent();
                    // The list is copied into an `ArrayList` so it can travel as a Serializable
                    // extra; the fragment reads it back with the same `report_options` key.
                    data.putExtra(context.getString(R.string.report_options), new ArrayList(reportOptions));
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, data);


                } else {
                    // Reading `errorBody().string()` can throw `IOException`; in that case the
                    // catch below only prints the trace, and the listener is not called.
                    try {
                        Timber.d("could not fetch comment report options because: %s", response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context, response, requestCode, onActivityResultListener);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ReportOption>> call, Throwable t) {
                // Transport failures, such as no network, go first to the no-internet handler and
                // then to the listener as an error.
                Utility.handleNoInternet(context, t);
                Timber.d("could not get comment report options because: %s ", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context, t, requestCode, onActivityResultListener);
            }
        });

    }

    /**
     * Same flow as `getCommentReportOptions`, but against the property options endpoint.
     */
    public void getPropertyReportOptions(Context context, final int requestCode, OnActivityResultListener onActivityResultListener) {
        Call<List<ReportOption>> call = RetrofitBuilder.getAuthApiInterface(context).getPropertyReportOptions(0, 0);

        call.enqueue(new Callback<List<ReportOption>>() {
            @Override
            public void onResponse(Call<List<ReportOption>> call, Response<List<ReportOption>> response) {


                if (response.isSuccessful()) {
                    List<ReportOption> reportOptions = response.body();
                    Timber.d("property report options fetched. Size: %s", reportOptions.size());

                    Intent data = new Intent();
                    data.putExtra(context.getString(R.string.report_options), new ArrayList(reportOptions));
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, data);


                } else {
                    try {
                        Timber.d("could not fetch property report options because: %s", response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context, response, requestCode, onActivityResultListener);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ReportOption>> call, Throwable t) {
                Utility.handleNoInternet(context, t);
                Timber.d("could not get property report options because: %s ", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context, t, requestCode, onActivityResultListener);
            }
        });

    }

    /**
     * Saves a report for comment `id` with the user's description and option id (-1 when none is
     * chosen). It gets its result through the same listener and request-code scheme as the
     * fetches.
     */
    void saveCommentReport(Context context, final int requestCode, int id, String
            description, int optionId, OnActivityResultListener onActivityResultListener) {

        Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(context).saveCommentReport(id, description, optionId);

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    Timber.d("save comment report success");
                    // No data is attached on success; the caller only checks the result code for
                    // saves.
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);

                } else {
                    try {
                        Timber.d("could not save comment report because: %s", response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context, response, requestCode, onActivityResultListener);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utility.handleNoInternet(context, t);
                Timber.d("could not save comment report because: %s ", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context, t, requestCode, onActivityResultListener);
            }
        });
    }

    /**
     * Same flow as `saveCommentReport`, but sent to the property report endpoint.
     */
    void savePropertyReport(Context context, final int requestCode, int id, String
            description, int optionId, OnActivityResultListener onActivityResultListener) {

        Call<ServerResponse> call = RetrofitBuilder.getAuthApiInterface(context).savePropertyReport(id, description, optionId);

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.isSuccessful()) {
                    Timber.d("save property report success");
                    onActivityResultListener.onActivityResult(requestCode, Activity.RESULT_OK, null);

                } else {
                    try {
                        Timber.d("could not save property report because: %s", response.errorBody().string());
                        Utility.callRemoteCallListenerErrorOnResponseError(context, response, requestCode, onActivityResultListener);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Utility.handleNoInternet(context, t);
                Timber.d("could not save property report because: %s ", t.getMessage());
                t.printStackTrace();
                Utility.callRemoteCallListenerErrorOnResponseException(context, t, requestCode, onActivityResultListener);
            }
        });
    }
}
