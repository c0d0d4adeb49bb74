package app.auth

/** Upload progress of chat attachments. */
class FileUploader {

    /** [progress] percent (0 to 100) of the file at [filePath] has been sent. */
    data class Progress(val filePath: String, val progress: Float)
}
