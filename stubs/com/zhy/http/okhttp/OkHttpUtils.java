// Replacement for the unserved com.zhy okhttputils library, written from its callers: builders handing on to okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient mClient = new OkHttpClient();
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * okhttputils' GetBuilder also takes query params, headers, a tag and an id; this one keeps
     * only the url.
     */
    public static class GetBuilder {
        private String mUrl;

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl).get().build());
        }
    }

    public static class PostStringBuilder {
        private String mUrl;
        private String mContent;
        private MediaType mMediaType = MediaType.parse("text/plain;charset=utf-8");

        public PostStringBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            mContent = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            mMediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(mUrl)
                    .post(RequestBody.create(mMediaType, mContent)).build());
        }
    }

    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        /**
         * Runs the request on okhttp's threads; the callback's onError/onResponse arrive on the main thread.
         */
        public <T> void execute(final Callback<T> callback) {
            // okhttputils also calls the callback's onBefore on the main thread before sending and
            // its onAfter after every result; this stub calls neither.
            mClient.newCall(mRequest).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    sendError(call, e, callback);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            sendError(call, new IOException("HTTP " + response.code()), callback);
                            return;
                        }
                        final T result = callback.parseNetworkResponse(response);
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result);
                            }
                        });
                    } catch (Exception e) {
                        sendError(call, e, callback);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    private static void sendError(final Call call, final Exception e, final Callback<?> callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }

    public static void runOnMain(Runnable runnable) {
        mMainHandler.post(runnable);
    }
}
