/*
 * Streams a file into the request in 8192-byte chunks. After each chunk it emits a Progress to the
 * subject with the percent written so far.
 */
package app.auth

import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

/** A file's body that tells [subject] how much of the file has been written, ending at 100. */
class SubjectFileRequestBody(
    private val file: File,
    private val subject: PublishSubject<FileUploader.Progress>,
    private val mediaType: MediaType
) : RequestBody() {

    override fun contentType(): MediaType = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(8192)
        var uploaded = 0L
        file.inputStream().use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // For a 20000-byte file, the chunks give 8192, 16384 and 20000 bytes written,
                // which is about 41, 82 and 100 percent. The zero-length check avoids dividing by
                // a zero length.
                subject.onNext(FileUploader.Progress(file.path, if (length == 0L) 100f else 100f * uploaded / length))
                read = input.read(buffer)
            }
        }
        // An empty file yields no chunk, so this sends its single 100 report.
        if (length == 0L) subject.onNext(FileUploader.Progress(file.path, 100f))
    }
}
