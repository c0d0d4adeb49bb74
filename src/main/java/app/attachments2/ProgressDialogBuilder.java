/*
 * Shows an indeterminate, non-cancelable progress dialog and replaces its content with a custom
 * layout set up as a progress message. The dialog is shown first, then its window gets the app
 * background and a fixed width, and only after that does the inflated layout become its content.
 * The caller receives a dialog that is already on screen and is responsible for dismissing it.
 */
package app.attachments2;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.extensions.ContextUtilsKt;
import app.extensions.ViewExtKt;
import app.resources.Dimen;
import app.resources.Drawable2;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogBuilder {

    public final ProgressDialog createDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // No title, no message, indeterminate set to true and cancelable set to false, so the back
        // button does not close the dialog.
        ProgressDialog progressDialog = ProgressDialog.show(context, null, null, true, false);
        if (progressDialog != null) {
            Window window = progressDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(ContextUtilsKt.getDrawable(context, Drawable2.dialogBackground));
                // The width comes from a dimension resource, and -2 is WRAP_CONTENT for the
                // height.
                window.setLayout(context.getResources().getDimensionPixelSize(Dimen.dialogWidth), -2);
            }
        }
        // Inflated without a parent; the dialog becomes its parent once setContentView attaches it
        // below.
        View view = LayoutInflater.from(context).inflate(LayoutIds.progressDialog, (ViewGroup) null, false);

        // Each view is changed only if it is found, so a layout that lacks any of these ids still
        // produces a working dialog.
        AppCompatTextView appCompatTextView = view.findViewById(ViewIds.dialogTitle);
        if (appCompatTextView != null) {
            ViewExtKt.visible(appCompatTextView);
        }
        // Looks up the same title view again, this time as a TextView, to set the progress message
        // text.
        TextView textView = view.findViewById(ViewIds.dialogTitle);
        if (textView != null) {
            textView.setText(context.getString(StringIds.progressMessage));
        }
        // The subtitle and both buttons are hidden while the title, progress bar and image stay
        // visible, which leaves a message-only progress view.
        AppCompatTextView appCompatTextView2 = view.findViewById(ViewIds.dialogSubtitle);
        if (appCompatTextView2 != null) {
            ViewExtKt.gone(appCompatTextView2);
        }
        ProgressBar progressBar = view.findViewById(ViewIds.progressBar);
        if (progressBar != null) {
            ViewExtKt.visible(progressBar);
        }
        AppCompatImageView appCompatImageView = view.findViewById(ViewIds.dialogImage);
        if (appCompatImageView != null) {
            ViewExtKt.visible(appCompatImageView);
        }
        AppCompatButton appCompatButton = view.findViewById(ViewIds.primaryButton);
        if (appCompatButton != null) {
            ViewExtKt.gone(appCompatButton);
        }
        AppCompatButton appCompatButton2 = view.findViewById(ViewIds.secondaryButton);
        if (appCompatButton2 != null) {
            ViewExtKt.gone(appCompatButton2);
        }
        if (progressDialog != null) {
            progressDialog.setContentView(view);
        }
        // Throws if show returned null, so the method never returns null.
        Intrinsics.checkNotNull(progressDialog);
        return progressDialog;
    }
}
