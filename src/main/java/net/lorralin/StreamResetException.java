/*
 * Reports a reset stream as an IOException; the message embeds the ErrorCode, which is also kept
 * in the public errorCode field.
 */
package net.lorralin;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.http2.ErrorCode;

public final class StreamResetException extends IOException {

    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
