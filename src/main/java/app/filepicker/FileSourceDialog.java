/*
 * Shows a progress layout as a dialog with no title bar that the user cannot cancel.
 */
package app.filepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.resources.LayoutIds;

public final class FileSourceDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // With attachToRoot false, inflate returns the layout's own root, not the container, and the
        // fragment manager attaches it.
        View view = inflater.inflate(LayoutIds.dialog_file_picker_progress, container,
                false);

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is embedded rather than shown as a dialog, so the
        // title feature is only requested for a real dialog.
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setCancelable(false);

        return view;
    }
}
