// Stand-in for Huawei's task type (HMS), which can't be had here. Only the members the app calls.
package com.huawei.hmf.tasks;

/**
 * The result of a request that has already completed, handed to the listeners as they are added.
 */
public class Task<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    private final T mResult;
    private final Exception mError;

    private Task(T result, Exception error) {
        mResult = result;
        mError = error;
    }

    public static <T> Task<T> succeeded(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failed(Exception error) {
        return new Task<>(null, error);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (mError == null) listener.onSuccess(mResult);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (mError != null) listener.onFailure(mError);
        return this;
    }
}
