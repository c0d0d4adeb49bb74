/*
 * Streams download progress for Glide image fetches to callbacks keyed by URL. Glide's URL loader
 * is swapped for an OkHttp one whose network interceptor wraps each response body. Every read on
 * that body reports the running byte count to a ProgressDispatcher. The dispatcher looks up the
 * callback in a shared static map, throttles intermediate reports to whole-percent changes and
 * posts them to the main thread. Callers register before the load and unregister afterwards, and
 * the dispatcher also drops the entry once the bytes read reach the total.
 */
package org.evrania.android.presentation.ui.chat.core.progressimageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class GlideProgressModule extends LibraryGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        OkHttpClient client = createClient();
        // Replacing rather than appending makes Glide fetch every GlideUrl through this client, so
        // network image loads pass through the progress interceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(GlideProgressModule::interceptWithProgress)
                .build();
    }

    private static Response interceptWithProgress(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The body is wrapped after proceed returns, so progress counts bytes as the consumer
        // reads them.
        Response response = chain.proceed(request);
        ProgressDispatcher listener = new ProgressDispatcher();
        return response.newBuilder()
                .body(new ProgressResponseBody(request.url(), response.body(), listener))
                .build();
    }

    /**
     * The key must equal the request URL as HttpUrl prints it, since onProgress looks callbacks up
     * by url.toString(); a differently formatted string never receives progress.
     */
    static void registerListener(String requestUrl, final ProgressCallback callback) {
        ProgressDispatcher.register(requestUrl, callback);
    }

    static void unregisterListener(String requestUrl) {
        ProgressDispatcher.unregister(requestUrl);
    }

    private interface ResponseProgressListener {
        void onProgress(HttpUrl url, long bytesRead, long totalBytes);
    }

    private static class ProgressDispatcher implements ResponseProgressListener {

        private final Handler mainHandler;
        /**
         * Both maps are static and shared by every dispatcher instance; they are synchronized
         * because reads on OkHttp threads can overlap register and unregister calls from other
         * threads.
         */
        private static final Map<String, ProgressCallback> listeners;
        private static final Map<String, Long> lastPercents;

        static {
            listeners = Collections.synchronizedMap(new HashMap<>());
            lastPercents = Collections.synchronizedMap(new HashMap<>());
        }

        ProgressDispatcher() {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        static void register(String requestUrl, ProgressCallback callback) {
            listeners.put(requestUrl, callback);
        }

        static void unregister(String requestUrl) {
            listeners.remove(requestUrl);
            lastPercents.remove(requestUrl);
        }

        @Override
        public void onProgress(HttpUrl url, long bytesRead, long totalBytes) {
            String requestUrl = url.toString();
            final ProgressCallback listener = listeners.get(requestUrl);
            if (listener == null) return;

            // The callback was fetched above, so unregistering on completion still lets this final
            // report be posted while later reads for the URL find nothing.
            if (totalBytes <= bytesRead) unregister(requestUrl);

            if (shouldNotify(requestUrl, bytesRead, totalBytes)) {
                // Posting to the main looper makes ProgressCallback run on the UI thread, after
                // this read has returned.
                mainHandler.post(() -> dispatchProgress(listener, bytesRead, totalBytes));
            }
        }

        private static void dispatchProgress(ProgressCallback callback, long bytesRead, long totalBytes) {
            callback.onProgress(bytesRead, totalBytes);
        }

        // Intermediate reads are reported only when their whole percentage changes.
        private boolean shouldNotify(String requestUrl, long bytesRead, long totalBytes) {
            // Zero and final reads always pass. Example: 2,500 of 10,000 bytes gives 25; a later
            // read at 2,590 also gives 25 and is suppressed, while 2,600 gives 26 and is reported.
            if (bytesRead != 0 && totalBytes != bytesRead) {
                long percents = (long) (100f * bytesRead / totalBytes);
                Long last = lastPercents.get(requestUrl);
                if (last == null || percents != last) {
                    lastPercents.put(requestUrl, percents);
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final HttpUrl url;
        private final ResponseBody delegateBody;
        private final ResponseProgressListener listener;
        private BufferedSource cachedSource;

        ProgressResponseBody(HttpUrl url, ResponseBody delegateBody, ResponseProgressListener listener) {
            this.url = url;
            this.delegateBody = delegateBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegateBody.contentType();
        }

        @Override
        public long contentLength() {
            return delegateBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is built once and cached, so repeated source() calls share one
            // byte counter instead of wrapping the delegate again from zero.
            if (cachedSource == null) {
                cachedSource = Okio.buffer(wrapSource(delegateBody.source()));
            }
            return cachedSource;
        }


        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long contentLength = delegateBody.contentLength();
                    // At end of stream (-1) the running total is set to the content length, so the
                    // last report has bytesRead equal to totalBytes and triggers the dispatcher's
                    // completion branch.
                    if (bytesRead == -1) {
                        totalBytesRead = contentLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    listener.onProgress(url, totalBytesRead, contentLength);
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Receives the cumulative bytes and the content length reported by the response body,
     * delivered through the main-thread handler.
     */
    public interface ProgressCallback {
        void onProgress(final long bytesRead, final long totalBytes);
    }
}
