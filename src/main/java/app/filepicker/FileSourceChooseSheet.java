/*
 * Shows a bottom sheet whose three buttons report a camera, gallery or other choice to a
 * ChooseListener, passing an optional integer request key, and then dismiss the sheet.
 * Companion.newInstance puts the key into the fragment arguments only when it is non-null, and
 * onActivityCreated reads it back into viewId before wiring the buttons. onCreateView inflates the
 * binding through a themed inflater. Buttons get click handlers only once both the binding and a
 * listener exist, and whichever of the two arrives last triggers bindListeners.
 */
package app.filepicker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.EvraNiaApplication;
import org.evrania.android.databinding.ViewFileSourceChooseBinding;

import app.resources.ThemeIds;

public final class FileSourceChooseSheet extends BottomSheetDialogFragment {

    /**
     * Each callback receives the sheet's request key, which is null when the sheet was created
     * without one.
     */
    public interface ChooseListener {
        void onCameraClick(Integer requestKey);
        void onGalleryClick(Integer requestKey);
        void onOtherClick(Integer requestKey);
    }

    public static final class Companion {
        /**
         * A null requestKey leaves the arguments unset, so onActivityCreated later stores null
         * rather than an int default.
         */
        public final FileSourceChooseSheet newInstance(Integer requestKey) {
            FileSourceChooseSheet viewId = new FileSourceChooseSheet();
            if (requestKey != null) {
                Bundle args = new Bundle();
                args.putInt("ru.handh.evrania.EXTRA.view.id", (int) requestKey);
                viewId.setArguments(args);
            }
            return viewId;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private ViewFileSourceChooseBinding binding;
    private ChooseListener listener;
    private Integer viewId;

    public static final int SPACING = 8;
    public static final Companion Companion = new Companion(null);

    /**
     * Intrinsics.checkNotNull throws a NullPointerException while binding is still null, so this
     * may only be called after onCreateView has run.
     */
    private ViewFileSourceChooseBinding getBinding() {
        ViewFileSourceChooseBinding value = this.binding;
        if (value == null) {
            Intrinsics.checkNotNull(value);
        }

        return value;
    }

    /**
     * With no listener set this returns without touching the buttons, so clicks do nothing until a
     * listener arrives and this runs again.
     */
    private void bindListeners() {
        ChooseListener current = this.listener;

        if (current != null) {
            ChooseListener onChooseFileSourceClickListener = current;
            // Buttons map by position: second to camera, third to gallery, first to other.
            // Reordering the layout means changing these lines.
            getBinding().secondButton.setOnClickListener((view) -> {
                handleCameraClick(onChooseFileSourceClickListener, this, view);
            });
            getBinding().thirdButton.setOnClickListener((view) -> {
                handleGalleryClick(onChooseFileSourceClickListener, this, view);
            });
            getBinding().firstButton.setOnClickListener((view) -> {
                handleOtherClick(onChooseFileSourceClickListener, this, view);
            });
        }
    }

    /**
     * Calls the listener with the stored key first and dismisses afterwards. The gallery and other
     * handlers keep the same order, and the clicked view is unused.
     */
    private static final void handleCameraClick(
            ChooseListener clickListener,
            FileSourceChooseSheet sheet,
            View view
    ) {
        Intrinsics.checkNotNullParameter(clickListener, "$onChooseFileSourceClickListener");
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        clickListener.onCameraClick(sheet.viewId);
        sheet.dismiss();

    }

    private static final void handleGalleryClick(
            ChooseListener clickListener,
            FileSourceChooseSheet sheet,
            View view
    ) {
        Intrinsics.checkNotNullParameter(clickListener, "$onChooseFileSourceClickListener");
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        clickListener.onGalleryClick(sheet.viewId);
        sheet.dismiss();

    }

    private static final void handleOtherClick(
            ChooseListener clickListener,
            FileSourceChooseSheet sheet,
            View view
    ) {
        Intrinsics.checkNotNullParameter(clickListener, "$onChooseFileSourceClickListener");
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        clickListener.onOtherClick(sheet.viewId);
        sheet.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        // If arguments exist but lack the key, getInt yields 0, not null. With newInstance that
        // cannot happen, because arguments are only set together with the key.
        this.viewId = arguments != null ? arguments.getInt("ru.handh.evrania.EXTRA.view.id") : null;
        bindListeners();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection runs before super.onAttach, so injected members exist before any later
        // lifecycle callback.
        EvraNiaApplication.Companion.get(context).getApplicationComponent().inject(this);
        super.onAttach(context);
    }

    /**
     * Stores the listener and binds the buttons at once if the binding exists; otherwise the
     * buttons pick it up in onActivityCreated.
     */
    public final void setOnChooseFileSourceClickListener(ChooseListener onChooseFileSourceClickListener) {
        Intrinsics.checkNotNullParameter(onChooseFileSourceClickListener, "onChooseFileSourceClickListener");
        listener = onChooseFileSourceClickListener;
        if (binding != null) {
            bindListeners();
        }
    }

    /**
     * This does not bind the buttons. The listener takes effect only when bindListeners next runs,
     * for example in onActivityCreated.
     */
    public final void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Wrapping the activity in the sheet theme and cloning the inflater makes the inflated
        // views resolve their attributes from that theme.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), ThemeIds.fileSourceSheetTheme);

        LayoutInflater themedInflater = inflater.cloneInContext(contextThemeWrapper);
        binding = ViewFileSourceChooseBinding.inflate(themedInflater);
        return getBinding().getRoot();
    }
}
