/*
 * Bridges Retrofit calls to small functional callbacks, so callers pass lambdas instead of
 * implementing Callback. Every overload leads into callApiResponse, which enqueues the call
 * asynchronously and splits the outcome into exactly one success or one failure call. callApiData
 * then unwraps the data field, and callApi ignores the body. The OnFail overloads wrap a handler
 * with no arguments as a message handler that ignores the text.
 */
package cubes.b92.data.source.remote.networking;

import androidx.annotation.NonNull;

import cubes.b92.common.tools.Tools;
import cubes.b92.data.source.remote.networking.response.base.BaseResponse;
import cubes.b92.data.source.remote.networking.response.base.BaseResponseWithData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiUtils {
    @FunctionalInterface
    public interface OnSuccess {
        void onSuccess();
    }

    @FunctionalInterface
    public interface OnFailMessage {
        void onFail(String message);
    }

    @FunctionalInterface
    public interface OnFail {
        void onFail();
    }

    @FunctionalInterface
    public interface OnSuccessResponse<T extends BaseResponse> {
        void onSuccess(T response);
    }

    @FunctionalInterface
    public interface OnSuccessData<R> {
        void onSuccess(R data);
    }

    /**
     * Adapter for callers that do not want the failure text: the message is discarded.
     */
    public static <T extends BaseResponse> void callApi(Call<T> call, OnSuccess onSuccess, OnFail onFail) {
        callApi(call, onSuccess, s -> onFail.onFail());
    }

    /**
     * Success ignores the body, so any response with status 1 counts, whatever else it holds.
     */
    public static <T extends BaseResponse> void callApi(Call<T> call, OnSuccess onSuccess, OnFailMessage onFailMessage) {
        callApiResponse(
                call,
                s -> onSuccess.onSuccess(),
                onFailMessage
        );
    }

    public static <T extends BaseResponseWithData<R>, R> void callApiData(Call<T> call, OnSuccessData<R> onSuccessData, OnFail onFail) {
        callApiData(call, onSuccessData, s -> onFail.onFail());
    }

    /**
     * A status-1 response whose data is null still fails, with the fixed text "no data", so
     * onSuccessData never receives null.
     */
    public static <T extends BaseResponseWithData<R>, R> void callApiData(Call<T> call, OnSuccessData<R> onSuccessData, OnFailMessage onFailMessage) {
        callApiResponse(call,
                response -> {
                    if (response.data != null) {
                        onSuccessData.onSuccess(response.data);
                    } else {
                        onFailMessage.onFail("no data");
                    }
                },
                onFailMessage
        );
    }

    public static <T extends BaseResponse> void callApiResponse(Call<T> call, OnSuccessResponse<T> onSuccessResponse, OnFailMessage onFailMessage) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                // A response counts as successful only when the body reports status 1
                if (response.isSuccessful()) {
                    T body = response.body();
                    if (body != null) {
                        // Example: HTTP 200 with body status 0 goes to onFail with the body's own
                        // message, which may itself be null.
                        if (body.status == 1) {
                            onSuccessResponse.onSuccess(body);
                        } else {
                            Tools.log("onFail(), body.status != 1");
                            onFailMessage.onFail(body.message);
                        }
                    } else {
                        // A 2xx reply with no body, such as a 204, fails with the HTTP reason
                        // phrase.
                        Tools.log("onFail(), body == null");
                        onFailMessage.onFail(response.message());
                    }
                } else {
                    Tools.log("onFail(), response !isSuccessful()");
                    // Any exception thrown while reading the error body is caught, and its
                    // localized message is sent instead, so onFail is still reached exactly once.
                    try {
                        onFailMessage.onFail(response.errorBody().string());
                    } catch (Exception e) {
                        onFailMessage.onFail(e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // Covers transport and conversion failures; getMessage may return null, and that
                // null is passed on as the message.
                String errorMsg = t.getMessage();
                Tools.log("onFailure(), api error, " + errorMsg);
                t.printStackTrace();
                onFailMessage.onFail(errorMsg);
            }
        });
    }
}
