// Replacement for the unserved com.zhy okhttputils library, written from its callers: the result callback.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called on okhttp's thread to turn the response into the result. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /** Download progress, on the main thread. */
    public void inProgress(float progress, long total) {
    }
}
