package com.classic.okhttp.callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A JsonCallback for list replies that reports through onResponse: on success beforeHandResult
 * gets the list first, on a failure onResponse gets no list and the message. onCompleted follows
 * every outcome.
 */
public abstract class BaseHVJsonElementCallback<T> extends JsonCallback<ArrayList<T>> {

    @Override
    public void onSuccess(ArrayList<T> data, String message) {
        if (data != null) {
            beforeHandResult(data);
        }
        onResponse(data, message);
    }

    @Override
    public void onError(int ErrorCode, ArrayList<T> data, String message) {
        onResponse(null, message);
    }

    @Override
    public void onFailure(int code) {
        onResponse(null, "");
    }

    @Override
    public void onFinish(int id) {
        onCompleted();
    }

    public abstract void onResponse(List<T> list, String errorMsg);

    public void beforeHandResult(List<T> list) {
    }

    public void onCompleted() {
    }

    /**
     * A call that failed without an answer. This layer reports those through onError(int, data,
     * message), so only a subclass calls this.
     */
    public void onError(Call call, Exception e) {
    }
}
