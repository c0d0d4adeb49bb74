/*
 * Streams a file as an OkHttp request body and reports upload progress. contentLength and
 * contentType come straight from the file and the given media type. writeTo copies the file to the
 * sink in 8 KB chunks and passes a whole-number percentage to the listener between chunks.
 */
package app.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class FileRequestBody extends RequestBody {
    private final File file;
    private final MediaType mediaType;
    private final Function1<? super Integer, Unit> progressListener;

    public FileRequestBody(File file, MediaType mediaType, Function1<? super Integer, Unit> progressListener) {
        super();

        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(progressListener, "progressListener");

        this.file = file;
        this.mediaType = mediaType;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // length is read once and used as the divisor; a zero-length file returns -1 on the first
        // read, so it never reaches the division.
        long length = this.file.length();
        byte[] buffer = new byte[8192];
        FileInputStream in = new FileInputStream(this.file);

        try {
            FileInputStream fileInputStream = in;
            int read = fileInputStream.read(buffer);
            long uploaded = 0;

            while (read != -1) {
                uploaded += (long) read;
                sink.write(buffer, 0, read);
                read = fileInputStream.read(buffer);
                // Progress is reported only when another chunk follows, so the final chunk never
                // triggers a call and 100 is not sent here; with 20000 bytes and full 8192-byte
                // reads it reports 40, then 81.
                if (read != -1) {
                    // uploaded is a long, so 100 * uploaded cannot overflow int before the cast,
                    // even for large files.
                    this.progressListener.invoke((int) (100 * uploaded / length));
                }
            }

            Unit unit = Unit.INSTANCE;
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                CloseableKt.closeFinally(in, thrown);
            }
        }

        CloseableKt.closeFinally(in, (Throwable) null);
    }
}
