package app.attachments2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evrania.android.data.model.PickedFile;

import app.auth.SubjectFileRequestBody;
import app.extensions.HtmlTextExtKt;
import app.resources.Drawable2;
import app.upload.FileRequestBody;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.text.StringsKt;

public final class FileTypeHelper {

    public static final Companion companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;

    private final Context context;

    public FileTypeHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns the extension without the dot, taken after the last dot: "photo.JPG" gives "JPG",
     * while "archive." and "README" both give "". Unlike DocumentStatusHelper.getFileExtension,
     * the dot is left out.
     */
    private final String getExtension(String fileName) {
        int idx = fileName.lastIndexOf(".");
        return ((idx == -1) || (idx + 1 >= fileName.length())) ? "" : fileName.substring(idx + 1);
    }

    /**
     * Default-argument bridge: when the bit with value 4 is set in mask, the part name was omitted
     * and "files" replaces it; no other bits change anything.
     */
    public static MultipartBody.Part createProgressFormPart$default(
            FileTypeHelper fileTypeHelper, File file, kotlin.jvm.functions.Function1 progressListener, String str, int mask, Object obj) {
        if ((mask & 4) != 0) {
            str = "files";
        }
        return fileTypeHelper.createProgressFormPart(file, progressListener, str);
    }

    /**
     * Starts from the document icon and changes it only when the name yields a known MIME type.
     * Checks run in order: "image" wins, "vnd." and "text" keep the document icon, and only types
     * containing "zip" or "rar" get the archive icon. For example, "a.zip" maps to
     * "application/zip" and gets the archive icon, while a null name or an unknown extension keeps
     * the document icon.
     */
    public final int getFileIconRes(String str) {
        int iconRes = Drawable2.iconFileDocument;
        if (str != null) {
            String mimeTypeFromName = getMimeTypeFromName(str);
            if (mimeTypeFromName != null) {
                if (mimeTypeFromName.contains("image")) {
                    iconRes = Drawable2.iconFileImage;
                } else if (mimeTypeFromName.contains("vnd.")) {
                    iconRes = Drawable2.iconFileDocument;
                } else if (mimeTypeFromName.contains("text")) {
                    iconRes = Drawable2.iconFileDocument;
                } else if (mimeTypeFromName.contains("zip") || mimeTypeFromName.contains("rar")) {
                    iconRes = Drawable2.iconFileArchive;
                }
            }
        }
        return iconRes;
    }

    public final String getMimeTypeFromUri(Uri uri) {
        String mimeType;
        Intrinsics.checkNotNullParameter(uri, "uri");
        String scheme = uri.getScheme();
        // Content URIs are resolved by asking the provider behind them through the ContentResolver
        // rather than by reading the URI text.
        if (Intrinsics.areEqual(scheme, "content")) {
            ContentResolver resolver = this.context.getContentResolver();
            mimeType = resolver.getType(uri);
            if (mimeType == null) {
                mimeType = "*/*";
            }
        } else {
            // Any other scheme, such as a file URI, uses the extension found in the URI string,
            // lowercased so that "PDF" and "pdf" look up the same entry.
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            Intrinsics.checkNotNull(extension);
            String substring = extension.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(substring, "toLowerCase(...)");
            mimeType = mimeTypeMap.getMimeTypeFromExtension(substring);
            if (mimeType == null) {
                mimeType = "*/*";
            }
        }
        return mimeType;
    }

    /**
     * Uri.fromFile always produces a file-scheme URI, so this path always takes the extension
     * branch of getMimeTypeFromUri.
     */
    public final String getMimeTypeFromFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        Uri fromFile = Uri.fromFile(file);
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(...)");
        return getMimeTypeFromUri(fromFile);
    }

    public final String getMimeTypeFromName(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        String ext = getExtension(str);
        if (!Intrinsics.areEqual(ext, "")) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        return null;
    }

    /**
     * Uses the MIME type the picker already reported, and derives one from the query URI only when
     * that type is null.
     */
    public final String getMimeTypeFromChosenFile(ChosenFile chosenFile) {
        String mimeType;
        Intrinsics.checkNotNullParameter(chosenFile, "chosenFile");
        String mediaPath = chosenFile.getMimeType();
        if (mediaPath == null) {
            Uri uri = Uri.parse(chosenFile.getQueryUri());
            Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
            mimeType = getMimeTypeFromUri(uri);
        } else {
            mimeType = mediaPath;
        }
        return mimeType;
    }

    /**
     * Plain substring test, so any string that contains "image" anywhere counts, e.g. "image/png".
     */
    public final boolean isImageType(String str) {
        Intrinsics.checkNotNullParameter(str, "fileType");
        return str.contains("image");
    }

    /**
     * The body type comes from the file's extension. The file name goes through
     * replaceIllegalChars and is trimmed before it is put into the quoted filename parameter.
     * addUnsafeNonAscii accepts non-ASCII characters in the header value, which the regular add
     * would reject.
     */
    public final MultipartBody.Part createFormPart(String partName, File file) {
        Intrinsics.checkNotNullParameter(partName, "partName");
        Intrinsics.checkNotNullParameter(file, "file");
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(getMimeTypeFromFile(file)), file);
        Headers.Builder headersBuilder = new Headers.Builder();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String sanitizedName = HtmlTextExtKt.replaceIllegalChars(name);
        headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=\"" + partName + "\"; filename=\"" + StringsKt.trim((CharSequence) sanitizedName).toString() + "\"");
        return MultipartBody.Part.create(headersBuilder.build(), fileBody);
    }

    /**
     * Builds one part per picked file, all under the name "files" and in list order; an empty list
     * gives an empty result, and an element that is not a PickedFile makes the cast throw.
     */
    public final ArrayList createFormParts(List files) {
        Intrinsics.checkNotNullParameter(files, "files");
        ArrayList parts = new ArrayList();
        for (Object obj : files) {
            parts.add(createFormPart("files", new File(((PickedFile) obj).getFilepath())));
        }
        return parts;
    }

    /**
     * Writes the same header as createFormPart, but the body is a SubjectFileRequestBody tied to
     * the given subject.
     */
    public final MultipartBody.Part createFormPartWithSubject(String partName, File file, io.reactivex.rxjava3.subjects.PublishSubject subject) {
        Intrinsics.checkNotNullParameter(partName, "partName");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Uri fromFile = Uri.fromFile(file);
        Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(...)");
        String mimeType = getMimeTypeFromUri(fromFile);
        MediaType finalMediaType = MediaType.parse(mimeType);
        if (finalMediaType == null) {
            finalMediaType = MediaType.parse("*/*");
        }
        RequestBody fileBody = new SubjectFileRequestBody(file, subject, finalMediaType);
        Headers.Builder headersBuilder = new Headers.Builder();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String sanitizedName = HtmlTextExtKt.replaceIllegalChars(name);
        headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=\"" + partName + "\"; filename=\"" + StringsKt.trim((CharSequence) sanitizedName).toString() + "\"");
        return MultipartBody.Part.create(headersBuilder.build(), fileBody);
    }

    /**
     * Progress variant: the callback goes to FileRequestBody together with the file, and callers
     * using the bridge method above get "files" as the part name.
     */
    public final MultipartBody.Part createProgressFormPart(File file, kotlin.jvm.functions.Function1 progressListener, String partName) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(progressListener, "progressListener");
        Intrinsics.checkNotNullParameter(partName, "partName");
        RequestBody fileBody = new FileRequestBody(file, MediaType.parse(getMimeTypeFromFile(file)), progressListener);
        Headers.Builder headersBuilder = new Headers.Builder();
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        String sanitizedName = HtmlTextExtKt.replaceIllegalChars(name);
        headersBuilder.addUnsafeNonAscii("Content-Disposition", "form-data; name=\"" + partName + "\"; filename=\"" + StringsKt.trim((CharSequence) sanitizedName).toString() + "\"");
        return MultipartBody.Part.create(headersBuilder.build(), fileBody);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
