/*
 * Callback interface for per-stream events: a reset carrying an OkHttp ErrorCode, request and
 * response headers, and body data read from an Okio source. IGNORE is a shared listener that
 * accepts everything and discards the data.
 */
package net.lorralin;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http2.ErrorCode;

import okio.BufferedSource;

public interface StreamListener {

    StreamListenerCompanion COMPANION = StreamListenerCompanion.INSTANCE;
    /**
     * A single no-op instance serves all callers, since it keeps no state.
     */
    StreamListener IGNORE = new StreamListenerCompanion.IgnoringStreamListener();

    void onReset(int streamId, ErrorCode errorCode);

    boolean onRequestHeaders(int streamId, List requestHeaders);

    boolean onResponseHeaders(int streamId, List responseHeaders, boolean inFinished);

    boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException;

    final class StreamListenerCompanion {
        static final StreamListenerCompanion INSTANCE = new StreamListenerCompanion();

        private StreamListenerCompanion() {
        }

        private static final class IgnoringStreamListener implements StreamListener {
            /**
             * Only null-checks its argument; the reset is otherwise ignored.
             */
            @Override public void onReset(int streamId, ErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }

            /**
             * Returns true for any headers without storing them.
             */
            @Override
            public boolean onRequestHeaders(int streamId, List requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onResponseHeaders(int streamId, List responseHeaders, boolean inFinished) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public boolean onData(int streamId, BufferedSource source, int byteCount, boolean inFinished) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // Consumes exactly byteCount bytes so the source moves past this chunk; Okio's
                // skip throws EOFException if fewer bytes are available.
                source.skip(byteCount);
                return true;
            }

            public IgnoringStreamListener() {
            }
        }
    }
}
