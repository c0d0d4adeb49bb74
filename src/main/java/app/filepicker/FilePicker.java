/*
 * Lets a host fragment or activity pick files through runtime permissions, a source sheet, a
 * document picker and an image crop screen, and reports what was picked to a PickerListener. The
 * host is held only through weak references, and getContext and every opening method try the
 * activity reference first, then the fragment. Permission answers are stored by
 * onRequestPermissionsResult and acted on by processPendingPermissions, which re-checks the real
 * grant state in handlePermissionResult. Activity results come in through onActivityResult and go
 * by request code to the matching picker's submit, whose callback feeds handlePickedFiles. Files
 * are checked against a 20 MB limit, and saveState/restoreState carry the selection settings
 * across recreation.
 */
package app.filepicker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.attachments2.FileTypeHelper;
import app.extensions.ViewUtilsKt;
import app.resources.ArrayIds;
import app.resources.ColorRes;
import app.resources.StringIds;

import kotlin.collections.ArraysKt;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.dialog.InfoDialog;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.PermissionsType;
import org.evrania.android.data.model.PickedFile;
import org.evrania.android.data.model.tasksandfiles.DocumentClientData;

import kotlin.text.StringsKt;

/**
 * The listener, the anchor view and filesTypeHelper must be supplied before results arrive,
 * because the result and error paths throw when any of them is still unset.
 */
public final class FilePicker {

    public static final Companion Companion = new Companion(null);

    /**
     * Receives every accepted result and is set by attach or setListener; reading it while unset
     * throws an uninitialized-property error naming onPhotoPickerListener.
     */
    private PickerListener listener;
    /**
     * Caller tag passed back with each result; the sheet callbacks, showFilePicker,
     * showPickerForRequest and restoreState overwrite it, and saveState stores it only when
     * non-null.
     */
    private Integer viewId;
    /**
     * A pending permission answer waiting for processPendingPermissions; -1 and an empty array
     * mean none, and both are reset after every processing pass.
     */
    private int pendingRequestCode = -1;
    private int[] pendingGrantResults = new int[0];
    /**
     * Weak so the picker never keeps the host alive; once the host is collected or detach clears
     * these, most host-dependent steps silently do nothing.
     */
    private WeakReference activityRef;
    private WeakReference fragmentRef;
    /**
     * Camera output path that survives recreation through saveState/restoreState and is given to a
     * recreated camera picker when its result arrives.
     */
    private String pickerPath;
    /**
     * Fixes the crop window to a square aspect ratio; only showPickerForRequest can set it to
     * true, and showFilePicker resets it to false.
     */
    private boolean isSquare;
    /**
     * True when the flow started from showFilePicker; handlePermissionResult uses it to decide
     * whether a grant opens the source directly or goes through requestStoragePermissionFor.
     */
    private boolean fromChooserDialog;
    /**
     * Attached to every PickedFile built here; while it is non-null the document picker allows
     * only a single file.
     */
    private DocumentClientData damagedDocument;
    /**
     * Granular media permissions used from API 33 on; selectStoragePermissions picks between this
     * set and storagePermissions.
     */
    private final String[] mediaPermissions = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO"
    };
    private final String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    /**
     * Built on first use; each PermissionsType pairs a permission list with an explanation string
     * and a request code (111, 112 or 113) that later routes the answer in handlePermissionResult.
     */
    private final Lazy cameraPermissions = LazyKt.lazy(new CameraPermissionsLambda());
    private final Lazy galleryPermissions = LazyKt.lazy(new GalleryPermissionsLambda());
    private final Lazy filePermissions = LazyKt.lazy(new FilePermissionsLambda());
    /**
     * Each sheet click first stores the sheet's number in viewId, so the result that follows is
     * tagged with it.
     */
    private FileSourceChooseSheet.ChooseListener bottomDialogListener = new FileSourceChooseSheet.ChooseListener() {
        @Override
        public void onCameraClick(Integer num) {
            FilePicker.setSelectedRequestCode(FilePicker.this, num);
            // Checks the file permission set; handleFilePermission then opens the document picker
            // when granted or asks for the permissions (code 112) otherwise.
            FilePicker.setPermissionGranted(FilePicker.this, FilePicker.isPermissionGranted(FilePicker.this, FilePicker.getFilePermissionsOf(FilePicker.this)));
        }

        @Override
        public void onGalleryClick(Integer num) {
            FilePicker.setSelectedRequestCode(FilePicker.this, num);
            // Opens the gallery at once when granted; otherwise the request uses code 113 and the
            // answer is resolved in handlePermissionResult.
            if (FilePicker.isPermissionGranted(FilePicker.this, FilePicker.getGalleryPermissionsOf(FilePicker.this))) {
                FilePicker.openGalleryOf(FilePicker.this);
            } else {
                FilePicker.requestPermissionsFor(FilePicker.this, FilePicker.getGalleryPermissionsOf(FilePicker.this));
            }
        }

        @Override
        public void onOtherClick(Integer num) {
            FilePicker.setSelectedRequestCode(FilePicker.this, num);
            // Uses the camera permission set, which also contains the storage permissions, so one
            // denied storage permission also blocks this path.
            if (FilePicker.isPermissionGranted(FilePicker.this, FilePicker.getCameraPermissionsOf(FilePicker.this))) {
                FilePicker.openCameraOf(FilePicker.this);
            } else {
                FilePicker.requestPermissionsFor(FilePicker.this, FilePicker.getCameraPermissionsOf(FilePicker.this));
            }
        }
    };
    /**
     * Created on demand by the opening methods, or rebuilt in handleActivityResult when a result
     * arrives and the field is null, as after recreation.
     */
    private CameraImagePicker cameraPicker;
    private com.kbeanie.multipicker.api.FilePicker documentPicker;
    private ImagePicker galleryPicker;
    /**
     * View that error snackbars attach to; read through getAnchorViewRef, and reading it while
     * unset throws.
     */
    private WeakReference anchorViewRef;
    /**
     * Registered in registerLaunchers; when no host was available it is null and launchCrop does
     * nothing.
     */
    private ActivityResultLauncher cropLauncher;
    /**
     * Must be assigned before files are picked, because handlePickedFiles reads it through
     * getFilesTypeHelper, which throws while it is unset.
     */
    public FileTypeHelper filesTypeHelper;
    private ImagePickerCallback pickerCallback = new ImagePickerCallback() {
        @Override
        public void onImagesChosen(List list) {
            // The chosen images are only null-checked here; image results reach the listener
            // through the crop launcher and handleCropResult instead.
            Intrinsics.checkNotNullParameter(list, "list");
        }

        @Override
        public void onError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // The open dialog is closed first, so the error snackbar is not shown under it.
            FilePicker.dismissDialogOf(FilePicker.this);
            Reference activityReference = FilePicker.getActivityRef(FilePicker.this);
            Activity activity = null;
            if (activityReference != null) {
                activity = (Activity) activityReference.get();
            }
            Reference anchor = null;
            Reference anchorReference = FilePicker.getAnchorViewRef(FilePicker.this);
            if (anchorReference == null) {
                // Throws when neither attach nor setSnackbarAnchorView supplied a view, before any
                // check of whether the activity is alive.
                Intrinsics.throwUninitializedPropertyAccessException("snackBarAnchorView");
            } else {
                anchor = anchorReference;
            }
            View view = (View) anchor.get();
            // The snackbar is shown only while both the activity and the anchor view are still
            // reachable; otherwise the error is dropped.
            if (activity != null && view != null) {
                ViewUtilsKt.showSnackbar(activity, view, error, 5);
            }
        }
    };
    private FilePickerCallback documentCallback = new FilePickerCallback() {
        @Override
        public void onFilesChosen(List list) {
            // A null list is ignored; a non-null list goes through size checks and copying in
            // handlePickedFiles.
            if (list != null) {
                FilePicker.handlePickedFilesOf(FilePicker.this, list);
            }
        }

        @Override
        public void onError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            FilePicker.dismissDialogOf(FilePicker.this);
            Reference activityReference = FilePicker.getActivityRef(FilePicker.this);
            Activity activity = null;
            if (activityReference != null) {
                activity = (Activity) activityReference.get();
            }
            Reference anchor = null;
            Reference anchorReference = FilePicker.getAnchorViewRef(FilePicker.this);
            if (anchorReference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("snackBarAnchorView");
            } else {
                anchor = anchorReference;
            }
            View view = (View) anchor.get();
            if (activity != null && view != null) {
                ViewUtilsKt.showSnackbar(activity, view, error, 5);
            }
        }
    };

    /**
     * Kept so that repeated denials reuse one snackbar by replacing its text instead of stacking
     * new ones; handlePermissionResult dismisses it first.
     */
    private Snackbar snackbar;
    /**
     * Set by onRequestPermissionsResult and cleared by processPendingPermissions.
     */
    private boolean hasPendingPermissionResult;
    private boolean awaitingResult;

    /**
     * Example: on API 34 this returns the three READ_MEDIA permissions, and on API 30 the two
     * external-storage permissions.
     */
    private final String[] selectStoragePermissions() {
        return Build.VERSION.SDK_INT >= 33 ? mediaPermissions : storagePermissions;
    }

    /**
     * The activity is preferred; with only a fragment, its context is returned, which can itself
     * be null when the fragment is not attached.
     */
    private final Context getContext() {
        Context context;
        WeakReference weakReference = activityRef;
        if (weakReference != null && (context = (Activity) weakReference.get()) != null) {
            return context;
        }
        WeakReference weakReference2 = fragmentRef;
        if (weakReference2 != null) {
            Fragment fragment = (Fragment) weakReference2.get();
            if (fragment != null) {
                return fragment.getContext();
            }
        }
        return null;
    }

    /**
     * Copies a content URI into the app cache under its display name and returns the copy's path,
     * or null when there is no context, no display name, or the copy fails.
     */
    private final String copyUriToCache(Uri uri) {
        Context context = getContext();
        String str = null;
        if (context != null) {
            String fileName;
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        uri,
                        new String[]{"_display_name"},
                        null,
                        null,
                        null
                );
                if (cursor != null) {
                    // moveToFirst on an empty cursor returns false, so the getCount check below is
                    // what keeps column 0 from being read with no row.
                    cursor.moveToFirst();
                }
                String name = cursor == null || cursor.getCount() == 0 ? null : cursor.getString(0);
                fileName = name == null ? "" : name;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // An empty display name skips the copy and returns null, and handlePickedFiles then
            // falls back to the original path string.
            if (fileName.length() > 0) {
                try {
                    // Only the last path segment is used so the copy stays inside the cache directory
                    File file = new File(
                            context.getCacheDir(),
                            new File(fileName).getName()
                    );
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        try {
                            // Copies in 4096-byte chunks until read returns -1; for example, a
                            // 10,000-byte stream is written as 4096, 4096 and 1808 bytes.
                            byte[] buffer = new byte[4096];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                            inputStream.close();
                        }
                    }
                    str = file.getPath();
                } catch (Exception exception) {
                    Toast.makeText(context, "File not found or damaged", Toast.LENGTH_LONG).show();
                }
            }
        }
        return str;
    }

    /**
     * Returns the display name for content URIs and otherwise the last path segment; for example,
     * a path of /dir/photo.jpg gives "photo.jpg", a path with no slash is returned whole, and no
     * name at all gives "".
     */
    private final String getFileName(Uri uri) {
        String name;
        String str = null;
        Context context = getContext();
        if (context != null && Intrinsics.areEqual(uri.getScheme(), "content")) {
            Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            try {
                if (query != null && query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_display_name");
                    // A missing column (index -1) falls back to column 0, which is the only column
                    // in the projection.
                    name = query.getString(columnIndex < 0 ? 0 : columnIndex);
                } else {
                    name = null;
                }
            } catch (Throwable throwable) {
                // The cursor is closed on both paths: here with the thrown error, which is then
                // rethrown, and below after a normal read.
                CloseableKt.closeFinally(query, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(query, null);
        } else {
            name = null;
        }
        if (name == null) {
            name = uri.getPath();
            // Only runs when the content query gave no name or the URI is not a content URI.
            int slashIndex = name == null ? -1 : name.lastIndexOf('/');
            if (slashIndex != -1) {
                if (name != null) {
                    String substring = name.substring(slashIndex + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    str = substring;
                }
                name = str;
            }
        }
        return name == null ? "" : name;
    }

    private final PermissionsType getFilePermissions() {
        return (PermissionsType) filePermissions.getValue();
    }

    /**
     * Trusts the size reported by the picker unless it is 0 for a content URI, in which case the
     * size is queried from the content resolver.
     */
    private final long resolveItemSize(ChosenFile fileItem) {
        if (fileItem.getSize() == 0L) {
            String originalPath = fileItem.getOriginalPath();
            Intrinsics.checkNotNullExpressionValue(originalPath, "getOriginalPath(...)");
            if (originalPath.contains("content:/")) {
                Context context = getContext();
                // Throws when the host is gone, so size checks need a live context for content
                // URIs.
                Intrinsics.checkNotNull(context);
                Uri parse = Uri.parse(fileItem.getQueryUri());
                Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                return getUriSize(
                        context,
                        parse
                );
            }
        }
        return fileItem.getSize();
    }

    private final PermissionsType getGalleryPermissions() {
        return (PermissionsType) galleryPermissions.getValue();
    }

    private final PermissionsType getCameraPermissions() {
        return (PermissionsType) cameraPermissions.getValue();
    }

    /**
     * Reads the _size column as a string; no row or a null value gives 0, while a non-numeric
     * value makes Long.parseLong throw.
     */
    private final long getUriSize(Context context, Uri uri) {
        String string = null;
        Cursor query = null;

        try {
            query = context.getContentResolver().query(
                    uri,
                    new String[]{"_size"},
                    null,
                    null,
                    null
            );

            if (query != null) {
                query.moveToFirst();
            }
            if (query != null && query.getCount() > 0) {
                string = query.getString(0);
            }
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return string == null ? 0L : Long.parseLong(string);
    }

    /**
     * Builds PickedFile objects for items within the size limit, counts the rejected ones, shows a
     * limit message when needed, and passes the accepted list to the listener.
     */
    private final void handlePickedFiles(List list) {
        dismissDialog();
        ArrayList arrayList = new ArrayList();
        int size = list.size();
        int rejectedCount = 0;
        for (int i = 0; i < size; i++) {
            if (isItemSizeValid((ChosenFile) list.get(i))) {
                String path = null;
                // An existing file path is used as is; otherwise the path is treated as a URI and
                // copied into the cache, and the original string is kept if the copy returns null.
                if (new File(((ChosenFile) list.get(i)).getOriginalPath()).exists()) {
                    path = ((ChosenFile) list.get(i)).getOriginalPath();
                } else {
                    Uri parse = Uri.parse(((ChosenFile) list.get(i)).getOriginalPath());
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    String cachedPath = copyUriToCache(parse);
                    if (cachedPath == null) {
                        cachedPath = ((ChosenFile) list.get(i)).getOriginalPath();
                    }
                    path = cachedPath;
                }
                String displayName = ((ChosenFile) list.get(i)).getDisplayName();
                if (displayName == null) {
                    displayName = "";
                }
                String mimeType = getFilesTypeHelper().getMimeTypeFromChosenFile((ChosenFile) list.get(i));
                // A null path throws here, so every accepted item must end with a path.
                Intrinsics.checkNotNull(path);

                arrayList.add(new PickedFile(mimeType, displayName, path, damagedDocument));
            } else {
                rejectedCount++;
            }
        }
        // Traced cases: 3 accepted and 0 rejected report silently; 2 and 1 show the partial
        // message and report; 1 and 1 show the single message and report; 0 and 1 show the single
        // message only; 0 and 2, or an empty input list, show the all-rejected message.
        if (!arrayList.isEmpty() || rejectedCount == 1) {
            if ((arrayList.size() > 1 || rejectedCount > 1) && rejectedCount > 0) {
                showLimitMessage(Boolean.TRUE);
            } else if (rejectedCount == 1) {
                showLimitMessage(null);
            }
            if (!arrayList.isEmpty()) {
                PickerListener pickerListener = null;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onPhotoPickerListener");
                } else {
                    pickerListener = listener;
                }
                pickerListener.onFilesPicked(arrayList, viewId);
                return;
            }
            return;
        }
        showLimitMessage(Boolean.FALSE);
    }

    /**
     * The grant array is not read; each case re-checks the current permission state, so a partial
     * grant still counts as denied when any permission in the set is missing.
     */
    private final void handlePermissionResult(int requestCode, int[] grantResults) {
        Snackbar sb = this.snackbar;
        if (sb != null) {
            sb.dismiss();
        }
        switch (requestCode) {
            case 111:
                if (hasPermissions(getCameraPermissions())) {
                    // When the flow is not chooser-driven, a camera grant leads to
                    // requestStoragePermissionFor(true, true), which opens the source chooser.
                    if (fromChooserDialog) {
                        openCamera();
                        return;
                    } else {
                        requestStoragePermissionFor(true, true);
                        return;
                    }
                } else {
                    showPermissionSnackbar(requestCode);
                    return;
                }

            case 112:
                handleFilePermission(hasPermissions(getFilePermissions()));
                return;

            case 113:
                // When the flow is not chooser-driven, the gallery result goes through
                // requestStoragePermissionFor, which shows the chooser on a grant or opens the
                // gallery if storage was already allowed.
                if (fromChooserDialog) {
                    if (hasPermissions(getGalleryPermissions())) {
                        openGallery();
                        return;
                    }
                    showPermissionSnackbar(requestCode);
                    return;
                }
                requestStoragePermissionFor(hasPermissions(getGalleryPermissions()), true);
                return;

            default:
                return;
        }
    }

    /**
     * With granted set, the source chooser opens. Otherwise, a missing WRITE_EXTERNAL_STORAGE, or
     * galleryFallback being false, requests the camera set again, and galleryFallback true opens
     * the gallery directly.
     */
    private final void requestStoragePermissionFor(boolean granted, boolean galleryFallback) {
        if (granted) {
            showSourceChooser();
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when held, so a non-zero result means
        // this permission is missing.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            requestPermissionWithRationale(getCameraPermissions());
        } else if (galleryFallback) {
            openGallery();
        } else {
            requestPermissionWithRationale(getCameraPermissions());
        }
    }

    /**
     * Closes the fragment tagged "dialog" that showChooserDialog shows, looking in the activity's
     * fragment manager first and then in the fragment's.
     */
    private final void dismissDialog() {
        Fragment dialog;
        Activity activity;
        WeakReference weakReference = activityRef;
        if (weakReference == null || (activity = (Activity) weakReference.get()) == null) {
            dialog = null;
        } else {
            dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("dialog");
        }
        if (dialog == null) {
            WeakReference weakReference2 = fragmentRef;
            if (weakReference2 != null) {
                Fragment fragment = (Fragment) weakReference2.get();
                if (fragment != null) {
                    FragmentManager manager = fragment.getFragmentManager();
                    if (manager != null) {
                        dialog = manager.findFragmentByTag("dialog");
                    }
                }
            }
        }
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    /**
     * The camera picker is configured here but not started; the image comes from the crop screen
     * launched with the camera source, which runs even when no picker could be built.
     */
    private final void openCamera() {
        Activity activity;

        WeakReference activityWeakRef = activityRef;
        if (activityWeakRef == null || (activity = (Activity) activityWeakRef.get()) == null) {
            WeakReference fragmentWeakRef = fragmentRef;
            if (fragmentWeakRef != null) {
                Fragment fragment = (Fragment) fragmentWeakRef.get();
                if (fragment != null) {
                    cameraPicker = new CameraImagePicker(fragment);
                }
            }
        } else if (activity != null) {
            cameraPicker = new CameraImagePicker(activity);
        }

        CameraImagePicker cameraPicker = this.cameraPicker;
        if (cameraPicker != null) {
            cameraPicker.setCacheLocation(400);
            showChooserDialog();
            cameraPicker.setImagePickerCallback(pickerCallback);
        }
        launchCrop(FileSource.CAMERA, isSquare);
    }

    /**
     * Does nothing without a context or a registered launcher; the result comes back to
     * handleCropResult through the launcher's callback.
     */
    private final void launchCrop(FileSource fileSource, boolean square) {
        Context context = getContext();
        if (context != null) {
            ActivityResultLauncher launcher = cropLauncher;
            if (launcher == null) {
                return;
            }
            String string = context.getString(StringIds.cropTitle);
            // The two flags enable the gallery source for GALLERY and the camera source for
            // CAMERA, and no source URI is given, so the crop screen obtains the image from the
            // enabled source.
            CropImageOptions options = new CropImageOptions(fileSource == FileSource.GALLERY, fileSource == FileSource.CAMERA);
            options.guidelines = CropImageView.Guidelines.ON;
            options.fixAspectRatio = square;
            // A padding ratio of 0 makes the initial crop window cover the whole image.
            options.initialCropWindowPaddingRatio = 0.0f;
            options.activityTitle = string;
            options.toolbarColor = Integer.valueOf(ContextCompat.getColor(context, ColorRes.cropColor));
            launcher.launch(new CropImageContractOptions(null, options));
        }
    }

    private final void openDocumentPicker() {
        Activity activity;
        WeakReference weakReference = activityRef;
        if (weakReference == null || (activity = (Activity) weakReference.get()) == null) {
            WeakReference weakReference2 = fragmentRef;
            if (weakReference2 != null) {
                Fragment fragment = (Fragment) weakReference2.get();
                if (fragment != null) {
                    documentPicker = new com.kbeanie.multipicker.api.FilePicker(fragment);
                }
            }
        } else {
            documentPicker = new com.kbeanie.multipicker.api.FilePicker(activity);
        }
        com.kbeanie.multipicker.api.FilePicker picker = documentPicker;

        if (picker != null) {
            showChooserDialog();
            picker.setFilePickerCallback(documentCallback);
            // Multiple selection is allowed only for a normal pick; replacing a damaged document
            // takes exactly one file.
            if (damagedDocument == null) {
                picker.allowMultiple();
            }
            picker.pickFile();
        }
    }

    /**
     * Like openCamera, this configures the picker and then leaves the image to the crop screen
     * launched with the gallery source.
     */
    private final void openGallery() {
        Activity activity;
        WeakReference weakReference = activityRef;
        if (weakReference == null || (activity = (Activity) weakReference.get()) == null) {
            WeakReference weakReference2 = fragmentRef;
            if (weakReference2 != null) {
                Fragment fragment = (Fragment) weakReference2.get();
                if (fragment != null) {
                    galleryPicker = new ImagePicker(fragment);
                }
            }
        } else {
            galleryPicker = new ImagePicker(activity);
        }
        ImagePicker picker = galleryPicker;
        if (picker != null) {
            picker.setCacheLocation(400);
        }
        ImagePicker currentPicker = galleryPicker;
        if (currentPicker != null) {
            showChooserDialog();
            currentPicker.setImagePickerCallback(pickerCallback);
        }
        launchCrop(FileSource.GALLERY, isSquare);
    }

    /**
     * Sends a result to the gallery, camera or document picker by request code, rebuilding that
     * picker with its cache location and callback when the field is null, as after recreation.
     */
    private final void handleActivityResult(int requestCode, Intent intent) {
        switch (requestCode) {
            case 3111:
                if (galleryPicker == null) {
                    Activity activity;
                    WeakReference weakReference = activityRef;
                    if (weakReference == null || (activity = (Activity) weakReference.get()) == null) {
                        WeakReference weakReference2 = fragmentRef;
                        if (weakReference2 != null) {
                            Fragment fragment = (Fragment) weakReference2.get();
                            if (fragment != null) {
                                galleryPicker = new ImagePicker(fragment);
                            }
                        }
                    } else {
                        galleryPicker = new ImagePicker(activity);
                    }

                    ImagePicker picker = galleryPicker;
                    if (picker != null) {
                        picker.setCacheLocation(400);
                    }
                    ImagePicker currentPicker = galleryPicker;
                    if (currentPicker != null) {
                        currentPicker.setImagePickerCallback(pickerCallback);
                    }
                }
                awaitingResult = true;
                ImagePicker resultPicker = galleryPicker;
                if (resultPicker != null) {
                    resultPicker.submit(intent);
                    return;
                }
                return;
            case 4222:
                if (cameraPicker == null) {
                    Activity activity;
                    WeakReference weakReference3 = activityRef;
                    if (weakReference3 == null || (activity = (Activity) weakReference3.get()) == null) {
                        WeakReference weakReference4 = fragmentRef;
                        if (weakReference4 != null) {
                            Fragment fragment = (Fragment) weakReference4.get();
                            if (fragment != null) {
                                cameraPicker = new CameraImagePicker(fragment);
                            }
                        }
                    } else {
                        cameraPicker = new CameraImagePicker(activity);
                    }
                    CameraImagePicker picker = cameraPicker;
                    if (picker != null) {
                        picker.setCacheLocation(400);
                        // The camera path restored from saved state; without one the picker
                        // reports the photo as missing (pickImage would start the camera again).
                        picker.reinitialize(pickerPath);
                        picker.setImagePickerCallback(pickerCallback);
                    }
                }
                awaitingResult = true;
                // A camera result with no intent is dropped without submitting.
                if (intent != null) {
                    CameraImagePicker cameraResultPicker = cameraPicker;
                    if (cameraResultPicker != null) {
                        cameraResultPicker.submit(intent);
                        return;
                    }
                    return;
                }
                return;
            case 7555:
                if (documentPicker == null) {
                    Activity activity;
                    WeakReference weakReference5 = activityRef;
                    if (weakReference5 == null || (activity = (Activity) weakReference5.get()) == null) {
                        WeakReference weakReference6 = fragmentRef;
                        if (weakReference6 != null) {
                            Fragment fragment = (Fragment) weakReference6.get();
                            if (fragment != null) {
                                documentPicker = new com.kbeanie.multipicker.api.FilePicker(fragment);
                            }
                        }
                    } else {
                        documentPicker = new com.kbeanie.multipicker.api.FilePicker(activity);
                    }
                    com.kbeanie.multipicker.api.FilePicker picker = documentPicker;
                    if (picker != null) {
                        picker.setFilePickerCallback(documentCallback);
                        // Rebuilt document pickers follow the same multiple-selection rule as
                        // openDocumentPicker, so restoring damagedDocument first matters.
                        if (damagedDocument == null) {
                            picker.allowMultiple();
                        }
                    }
                }
                awaitingResult = false;
                com.kbeanie.multipicker.api.FilePicker documentResultPicker = documentPicker;
                if (documentResultPicker != null) {
                    documentResultPicker.submit(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Applies the 20 MB limit to the size resolved by resolveItemSize.
     */
    private final boolean isItemSizeValid(ChosenFile fileItem) {
        return isSizeWithinLimit(bytesToMb(resolveItemSize(fileItem)));
    }

    /**
     * A failure or a cancel closes the progress dialog; failures that carry an exception are
     * reported to Crashlytics.
     */
    private final void handleCropResult(CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            processCroppedImage(result);
            return;
        }
        dismissDialog();
        Exception error = result.getError();
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    /**
     * Reports a successful crop as a single "image" PickedFile named from the content URI, or
     * shows the single-file limit message when the crop is over 20 MB; nothing is reported when
     * either the URI or the path is missing.
     */
    private final void processCroppedImage(CropImageView.CropResult result) {
        dismissDialog();
        Uri uri = result.getUriContent();
        Context context = getContext();
        // Throws when the host is gone before the crop result arrives.
        Intrinsics.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String filePath = result.getUriFilePath(applicationContext, true);
        if (uri != null && filePath != null) {
            if (isFileSizeValid(new File(filePath))) {
                PickerListener pickerListener = null;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onPhotoPickerListener");
                } else {
                    pickerListener = listener;
                }
                pickerListener.onFilePicked(new PickedFile("image", getFileName(uri), filePath, damagedDocument), viewId);
            } else {
                showLimitMessage(null);
            }
        }
    }

    /**
     * Shows the permission set's explanation, and the positive button starts the system request
     * through onRationaleConfirmed.
     */
    private final void showRationale(PermissionsType permissionsType) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new InfoDialog.Builder(context).setTitle(StringIds.permissionRationaleTitle).setMessage(context.getString(permissionsType.getExplanation())).setPositiveButton(StringIds.permissionRationaleButton, view -> onRationaleConfirmed(this, permissionsType, view)).show();
    }

    /**
     * A fragment request delivers its answer to the fragment's own onRequestPermissionsResult,
     * which has to forward it to this class for anything to happen.
     */
    private final void requestPermissions(PermissionsType permissionsType) {
        Activity activity;

        WeakReference activityRef = this.activityRef;
        if (activityRef == null || (activity = (Activity) activityRef.get()) == null) {
            WeakReference fragmentRef = this.fragmentRef;
            if (fragmentRef != null) {
                Fragment fragment = (Fragment) fragmentRef.get();
                if (fragment != null) {
                    fragment.requestPermissions(permissionsType.getPermissions(), permissionsType.getRequestType());
                }
            }
        } else if (activity != null) {
            ActivityCompat.requestPermissions(
                    activity,
                    permissionsType.getPermissions(),
                    permissionsType.getRequestType()
            );
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so this returns true. It returns false
     * as soon as any permission in the set is missing, and with no context the checks are skipped
     * and it returns true.
     */
    private final boolean hasPermissions(PermissionsType permissionsType) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        for (String str : permissionsType.getPermissions()) {
            Context context = getContext();
            if (context != null && ContextCompat.checkSelfPermission(
                    context,
                    str
            ) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used both for the code-112 answer and for the sheet's camera entry.
     */
    private final void handleFilePermission(boolean granted) {
        if (granted) {
            openDocumentPicker();
        } else {
            requestPermissionWithRationale(getFilePermissions());
        }
    }

    /**
     * The sheet is tagged "FilePickerBottomDialog" so attachDialogListener can find it again after
     * recreation.
     */
    private final void showFilePickerDialog() {
        Activity activity;
        FileSourceChooseSheet sheet = FileSourceChooseSheet.Companion.newInstance(viewId);
        sheet.setListener(bottomDialogListener);
        WeakReference weakReference = activityRef;
        if (weakReference != null && (activity = (Activity) weakReference.get()) != null) {
            sheet.show(((FragmentActivity) activity).getSupportFragmentManager(), "FilePickerBottomDialog");
            return;
        }
        WeakReference weakReference2 = fragmentRef;
        if (weakReference2 != null) {
            Fragment fragment = (Fragment) weakReference2.get();
            if (fragment != null) {
                FragmentManager manager = fragment.getFragmentManager();
                if (manager != null) {
                    sheet.show(manager, "FilePickerBottomDialog");
                }
            }
        }
    }

    /**
     * Explains a denial with an action that opens the app settings. Code 111 shows the camera
     * explanation and every other code shows the file explanation, including gallery code 113.
     */
    private final void showPermissionSnackbar(int requestCode) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        Snackbar snackbar = this.snackbar;
        if (snackbar != null) {
            String rationale = requestCode == 111 ?
                    context.getString(getCameraPermissions().getExplanation()) :
                    context.getString(getFilePermissions().getExplanation());

            Snackbar rationale2 = snackbar.setText(rationale);
            // An already visible snackbar just takes the new text.
            if (rationale2.isShown()) {
                return;
            }
            rationale2.show();
        } else {
            WeakReference anchorViewRef2 = anchorViewRef;
            if (anchorViewRef2 == null) {
                // Throws when no anchor view was ever supplied.
                Intrinsics.throwUninitializedPropertyAccessException("snackBarAnchorView");
                anchorViewRef2 = null;
            }
            View view = (View) anchorViewRef2.get();
            if (view == null) {
                return;
            }
            String rationale3 = requestCode == 111 ?
                    context.getString(getCameraPermissions().getExplanation()) : context.getString(getFilePermissions().getExplanation());

            // -1 is Snackbar.LENGTH_SHORT.
            Snackbar snackBarWithAction = Snackbar.make(view, rationale3, -1);
            String actionText = context.getString(StringIds.openSettings);
            Snackbar action = snackBarWithAction.setAction(actionText, view1 -> openAppSettingsOf(FilePicker.this, requestCode, view1));

            Intrinsics.checkNotNullExpressionValue(action, "setAction(...)");

            View findViewById = action.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            TextView textView = (TextView) findViewById;

            // 17 is Gravity.CENTER, the unlimited line count keeps long explanations from being
            // cut, and -1 is opaque white.
            textView.setGravity(17);
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setTextColor(-1);
            action.show();
            this.snackbar = action;
        }
    }

    /**
     * Opens this app's system settings page, falling back to the fragment's activity; the request
     * code is reused so the return is reported under the permission's code.
     */
    private final void openAppSettings(int requestCode) {
        Activity activity;

        WeakReference weakReference = activityRef;
        if (weakReference == null || (activity = (Activity) weakReference.get()) == null) {
            activity = null;
            WeakReference fragmentWeakRef = fragmentRef;
            if (fragmentWeakRef != null) {
                Fragment fragment = (Fragment) fragmentWeakRef.get();
                if (fragment != null) {
                    activity = fragment.getActivity();
                }
            }
        }
        if (activity != null) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The dialog is tagged "dialog" so dismissDialog can close it once a result, error or cancel
     * arrives.
     */
    private final void showChooserDialog() {
        Activity activity;
        DialogFragment dialog = new FileSourceDialog();
        WeakReference weakReference = activityRef;
        if (weakReference != null && (activity = (Activity) weakReference.get()) != null) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "dialog");
            return;
        }
        WeakReference weakReference2 = fragmentRef;
        if (weakReference2 != null) {
            Fragment fragment = (Fragment) weakReference2.get();
            if (fragment != null) {
                FragmentManager manager = fragment.getFragmentManager();
                if (manager != null) {
                    dialog.show(manager, "dialog");
                }
            }
        }
    }

    /**
     * Item 0 opens the camera flow and item 1 the gallery flow, and the dialog is closed
     * afterwards for any item.
     */
    private final void showSourceChooser() {
        Context context = getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(StringIds.chooserTitle);
            builder.setItems(ArrayIds.chooserItems, (dialogInterface, which) -> onChooserItemClicked(FilePicker.this, dialogInterface, which));
            builder.create().show();
        }
    }

    /**
     * Only the first permission in the set decides whether a rationale is shown first; an empty
     * set, or no live host, does nothing.
     */
    private final void requestPermissionWithRationale(PermissionsType permissionsType) {
        Activity activity;

        String[] permissions = permissionsType.getPermissions();
        if (permissions.length > 0) {
            String permission = permissions[0];

            WeakReference activityRef = this.activityRef;
            if (activityRef == null || (activity = (Activity) activityRef.get()) == null) {
                WeakReference fragmentRef = this.fragmentRef;
                if (fragmentRef != null) {
                    Fragment fragment = (Fragment) fragmentRef.get();
                    if (fragment != null) {
                        if (fragment.shouldShowRequestPermissionRationale(permission)) {
                            showRationale(permissionsType);
                            return;
                        } else {
                            requestPermissions(permissionsType);
                            return;
                        }
                    }
                }
            } else if (activity != null) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    showRationale(permissionsType);
                    return;
                } else {
                    requestPermissions(permissionsType);
                    return;
                }
            }
        }
    }

    /**
     * An activity host must be an AppCompatActivity, or the cast throws; a fragment host registers
     * through its activity's registry under a key unique to this instance.
     */
    private final void registerLaunchers() {
        Activity activity;
        WeakReference weakReference = activityRef;
        ComponentActivity compatActivity = (weakReference == null || (activity = (Activity) weakReference.get()) == null) ? null : (AppCompatActivity) activity;

        WeakReference weakReference2 = fragmentRef;
        Fragment fragment = (weakReference2 == null) ? null : (Fragment) weakReference2.get();

        if (compatActivity != null) {
            ActivityResultLauncher launcher = compatActivity.registerForActivityResult(new CropImageContract(), result -> onCameraCropResult(FilePicker.this, (CropImageView.CropResult) result));
            cropLauncher = launcher;
        } else if (fragment != null)
            // attach runs from onViewCreated, after the fragment is created, when the fragment may
            // no longer register; the activity's registry takes a registration at any time.
            cropLauncher = fragment.requireActivity().getActivityResultRegistry().register("FilePicker.crop." + System.identityHashCode(this), new CropImageContract(), result -> onGalleryCropResult(FilePicker.this, (CropImageView.CropResult) result));
        else
            cropLauncher = null;
    }

    /**
     * null selects the single-file message, TRUE the partial message and FALSE the all-rejected
     * message, each formatted with 20 to match isSizeWithinLimit and shown on the activity's
     * content view.
     */
    private final void showLimitMessage(Boolean bool) {
        Activity activity;
        WeakReference weakReference = activityRef;
        if (weakReference == null || (activity = (Activity) weakReference.get()) == null) {
            activity = null;
            WeakReference weakReference2 = fragmentRef;
            if (weakReference2 != null) {
                Fragment fragment = (Fragment) weakReference2.get();
                if (fragment != null) {
                    activity = fragment.getActivity();
                }
            }
        }
        if (activity != null) {
            int messageId = StringIds.fileSizeLimitSingle;

            if (bool != null) {
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    messageId = StringIds.fileSizeLimitPartial;
                } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    messageId = StringIds.fileSizeLimitAll;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            View findViewById = activity.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            ViewUtilsKt.showSnackbar(activity, findViewById, activity.getString(messageId, 20L), 5);
        }
    }

    /**
     * These static forwarders let the anonymous listeners and callbacks reach private members and
     * state.
     */
    public static final boolean isPermissionGranted(FilePicker filePicker, PermissionsType permissions) {
        return filePicker.hasPermissions(permissions);
    }

    public static final void requestPermissionsFor(FilePicker filePicker, PermissionsType permissions) {
        filePicker.requestPermissionWithRationale(permissions);
    }

    public static final String[] getStoragePermissionsOf(FilePicker filePicker) {
        return filePicker.selectStoragePermissions();
    }

    public static final WeakReference getActivityRef(FilePicker filePicker) {
        return filePicker.activityRef;
    }

    public static final PermissionsType getFilePermissionsOf(FilePicker filePicker) {
        return filePicker.getFilePermissions();
    }

    /**
     * Stores the sheet's number as viewId, so the result that follows is tagged with it.
     */
    public static final void setSelectedRequestCode(FilePicker filePicker, Integer requestCode) {
        filePicker.viewId = requestCode;
    }

    public static final void setPermissionGranted(FilePicker filePicker, boolean granted) {
        filePicker.handleFilePermission(granted);
    }

    private static final void openAppSettingsOf(FilePicker filePicker, int requestCode, View view) {
        filePicker.openAppSettings(requestCode);
    }

    public static final void dismissDialogOf(FilePicker filePicker) {
        filePicker.dismissDialog();
    }

    public static final void openCameraOf(FilePicker filePicker) {
        filePicker.openCamera();
    }

    public static final PermissionsType getGalleryPermissionsOf(FilePicker filePicker) {
        return filePicker.getGalleryPermissions();
    }

    public static final void openGalleryOf(FilePicker filePicker) {
        filePicker.openGallery();
    }

    public static final PermissionsType getCameraPermissionsOf(FilePicker filePicker) {
        return filePicker.getCameraPermissions();
    }

    public static final WeakReference getAnchorViewRef(FilePicker filePicker) {
        return filePicker.anchorViewRef;
    }

    /**
     * The receiver is checked first, and then the clicked index selects camera or gallery.
     */
    private static final void onChooserItemClicked(FilePicker filePicker, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(filePicker, "this$0");
        if (which == 0) {
            filePicker.openCamera();
        } else if (which == 1)
            filePicker.openGallery();

        dialogInterface.cancel();
    }

    private static final void onRationaleConfirmed(FilePicker filePicker, PermissionsType permissionsType, View view) {
        Intrinsics.checkNotNullParameter(filePicker, "this$0");
        Intrinsics.checkNotNullParameter(permissionsType, "$permissions");
        filePicker.requestPermissions(permissionsType);
    }

    /**
     * Both crop callbacks lead to handleCropResult, so activity and fragment hosts handle crops
     * the same way.
     */
    private static final void onCameraCropResult(FilePicker filePicker, CropImageView.CropResult result) {
        Intrinsics.checkNotNullParameter(filePicker, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        filePicker.handleCropResult(result);
    }

    public static final void handlePickedFilesOf(FilePicker filePicker, List list) {
        filePicker.handlePickedFiles(list);
    }

    private static final void onGalleryCropResult(FilePicker filePicker, CropImageView.CropResult result) {
        Intrinsics.checkNotNullParameter(filePicker, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        filePicker.handleCropResult(result);
    }

    /**
     * Integer division truncates: 22,020,095 bytes gives 20 and still passes the limit, while
     * 22,020,096 bytes (21 × 1,048,576) gives 21 and is rejected.
     */
    public final long bytesToMb(long bytes) {
        return ((bytes / 1024) / 1024);
    }

    public final FileTypeHelper getFilesTypeHelper() {
        FileTypeHelper filesTypeHelper = this.filesTypeHelper;
        if (filesTypeHelper != null) {
            return filesTypeHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filesTypeHelper");
        return null;
    }

    public final boolean isFileSizeValid(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return isSizeWithinLimit(bytesToMb(file.length()));
    }

    /**
     * The limit is inclusive, so a value of exactly 20 passes.
     */
    public final boolean isSizeWithinLimit(long megabytes) {
        return megabytes <= 20L;
    }

    /**
     * A null view or listener keeps the earlier one, and each call registers a new crop launcher
     * for the current host.
     */
    public final void attach(Fragment fragment, View view, PickerListener pickerListener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragmentRef = new WeakReference(fragment);
        if (view != null) {
            anchorViewRef = new WeakReference(view);
        }
        if (pickerListener != null) {
            listener = pickerListener;
        }
        registerLaunchers();
    }

    /**
     * Only the host references are cleared; the launcher, pickers, listener and saved settings
     * stay in place.
     */
    public final void detach() {
        WeakReference weakReference = this.activityRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        WeakReference weakReference2 = this.fragmentRef;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
    }

    /**
     * Bit 0 of the mask means the caller gave no tag, so viewId becomes null.
     */
    public static void showFilePickerDefault$default(FilePicker filePicker, Integer num, int mask, Object marker) {
        if ((mask & 1) != 0) {
            num = null;
        }
        filePicker.showFilePicker(num);
    }

    /**
     * Resets the square flag and the damaged document and marks the flow as chooser-driven before
     * the sheet opens.
     */
    public final void showFilePicker(Integer viewId) {
        isSquare = false;
        this.viewId = viewId;
        fromChooserDialog = true;
        damagedDocument = null;
        showFilePickerDialog();
    }

    public final void retryWithDamagedDocument(DocumentClientData documentClientData) {
        Intrinsics.checkNotNullParameter(documentClientData, "damagedDocumentItem");
        // The damaged document is set after showFilePicker, because showFilePicker clears it;
        // setting it first would lose it.
        showFilePickerDefault$default(this, null, 1, null);
        damagedDocument = documentClientData;
    }


    /**
     * Skips the sheet: with camera permissions held the source chooser opens, and otherwise
     * requestStoragePermissionFor decides whether to ask for them again.
     */
    public final void showPickerForRequest(int requestCode, boolean isSquare) {
        this.isSquare = isSquare;
        viewId = requestCode;
        fromChooserDialog = false;
        damagedDocument = null;

        requestStoragePermissionFor(
                hasPermissions(getCameraPermissions()),
                false
        );
    }

    /**
     * Takes the result code before the request code; any result other than RESULT_OK only closes
     * the dialog.
     */
    public final void onActivityResult(int resultCode, int requestCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            handleActivityResult(requestCode, intent);
        } else {
            dismissDialog();
        }
    }

    /**
     * Any 0 (PERMISSION_GRANTED) in the stored results counts as granted; for example, [-1, 0]
     * goes to handlePermissionResult and [-1, -1] to the snackbar. The pending state is always
     * reset, even when nothing was pending.
     */
    public final void processPendingPermissions() {
        if (hasPendingPermissionResult) {
            boolean isGranted = pendingGrantResults.length != 0
                    && ArraysKt.contains(pendingGrantResults, 0);
            if (isGranted)
                handlePermissionResult(pendingRequestCode, pendingGrantResults);
            else
                showPermissionSnackbar(pendingRequestCode);
        }
        pendingRequestCode = -1;
        pendingGrantResults = new int[0];
        hasPendingPermissionResult = false;
    }

    /**
     * Only codes 111 to 113 are stored; they are processed at once when a fragment host is
     * attached, and otherwise they wait for an explicit processPendingPermissions call.
     */
    public final void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        switch (requestCode) {
            case 111:
            case 112:
            case 113:
                pendingRequestCode = requestCode;
                pendingGrantResults = grantResults;
                hasPendingPermissionResult = true;

                WeakReference weakReference = fragmentRef;
                Fragment fragment = null;
                if (weakReference != null) {
                    fragment = (Fragment) weakReference.get();
                }
                if (fragment != null) {
                    processPendingPermissions();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Only keys that are present are read. The sheet listener is then reattached, because a
     * recreated sheet would otherwise have no listener.
     */
    public final void restoreState(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("ru.handh.evrania.picker.path")) {
                pickerPath = bundle.getString("ru.handh.evrania.picker.path");
            }
            if (bundle.containsKey("ru.handh.evrania.image.view.id")) {
                viewId = bundle.getInt("ru.handh.evrania.image.view.id");
            }
            if (bundle.containsKey("ru.handh.evrania.is.square")) {
                isSquare = bundle.getBoolean("ru.handh.evrania.is.square");
            }
            if (bundle.containsKey("ru.handh.evrania.is.from.chooser.dialog")) {
                boolean fromDialog = bundle.getBoolean("ru.handh.evrania.is.from.chooser.dialog");
                fromChooserDialog = fromDialog;
            }
            if (bundle.containsKey("ru.handh.evrania.damagedDocument")) {
                damagedDocument = (DocumentClientData) bundle.getParcelable("ru.handh.evrania.damagedDocument");
            }
            attachDialogListener();
        }
    }

    /**
     * The keys match those in restoreState; a null viewId or damagedDocument is simply left out.
     */
    public final void saveState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        bundle.putString("ru.handh.evrania.picker.path", pickerPath);
        Integer num = viewId;
        if (num != null) {
            int intValue = num.intValue();
            bundle.putInt("ru.handh.evrania.image.view.id", intValue);
        }
        bundle.putBoolean("ru.handh.evrania.is.from.chooser.dialog", fromChooserDialog);
        bundle.putBoolean("ru.handh.evrania.is.square", isSquare);
        DocumentClientData documentClientData = damagedDocument;
        if (documentClientData != null) {
            bundle.putParcelable("ru.handh.evrania.damagedDocument", documentClientData);
        }
    }

    /**
     * Finds the sheet by its tag, first in the activity's fragment manager and then in the
     * fragment's, and gives it this picker's listener again.
     */
    private void attachDialogListener() {
        Fragment dialog;
        Activity activity;

        WeakReference weakReference = activityRef;
        if (weakReference == null || (activity = (Activity) weakReference.get()) == null) {
            dialog = null;
        } else {
            dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("FilePickerBottomDialog");
        }
        if (dialog == null) {
            WeakReference weakReference2 = fragmentRef;
            if (weakReference2 != null) {
                Fragment fragment = (Fragment) weakReference2.get();
                if (fragment != null) {
                    FragmentManager manager = fragment.getFragmentManager();
                    if (manager != null) {
                        dialog = manager.findFragmentByTag("FilePickerBottomDialog");
                    }
                }
            }
        }
        if (dialog != null) {
            ((FileSourceChooseSheet) dialog).setListener(bottomDialogListener);
        }
    }

    public final void setSnackbarAnchorView(View view) {
        Intrinsics.checkNotNullParameter(view, "snackbarAnchorView");
        anchorViewRef = new WeakReference(view);
    }

    public final void setListener(PickerListener pickerListener) {
        Intrinsics.checkNotNullParameter(pickerListener, "listener");
        listener = pickerListener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final class CameraPermissionsLambda extends Lambda implements Function0 {

        CameraPermissionsLambda() {
            super(0);
        }

        @Override
        public final PermissionsType invoke() {
            // On API 33 and later this gives four permissions: CAMERA plus the three media
            // permissions.
            return new PermissionsType((String[]) ArraysKt.plus(new String[]{"android.permission.CAMERA"}, getStoragePermissionsOf(FilePicker.this)), StringIds.cameraPermissionExplanation, 111);
        }
    }

    private final class FilePermissionsLambda extends Lambda implements Function0 {

        FilePermissionsLambda() {
            super(0);
        }

        @Override
        public final PermissionsType invoke() {
            return new PermissionsType(getStoragePermissionsOf(FilePicker.this), StringIds.filePermissionExplanation, 112);
        }
    }

    private final class GalleryPermissionsLambda extends Lambda implements Function0 {

        GalleryPermissionsLambda() {
            super(0);
        }

        @Override
        public final PermissionsType invoke() {
            return new PermissionsType(getStoragePermissionsOf(FilePicker.this), StringIds.galleryPermissionExplanation, 113);
        }
    }

    /**
     * onFilePicked carries a single cropped image and onFilesPicked the accepted document list,
     * each with the caller's viewId tag.
     */
    public interface PickerListener {
        void onFilePicked(PickedFile pickedFile, Integer num);

        void onFilesPicked(List<PickedFile> list, Integer num);
    }
}
