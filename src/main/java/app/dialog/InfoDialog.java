/*
 * Builder records each part as a resource id, text or flag, where 0 or null means unset. build
 * inflates the view_dialog binding and hides any part left unset instead of showing it empty. It
 * then wires each set button to dismiss the dialog after its listener and applies cancelable. show
 * is build followed by Dialog.show, and it returns the shown dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import org.evrania.android.databinding.ViewDialogBinding;

/**
 * Message dialog on layout view_dialog: optional icon, title, message or progress, and up to two
 * buttons; a button runs its listener and then closes the dialog.
 */
public class InfoDialog extends AppCompatDialog {

    /**
     * Package-private, so code outside this package gets instances only through Builder.
     */
    InfoDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Drawable resource for the icon; 0 means no icon, and the image view is then removed from
         * the layout.
         */
        private int iconRes;
        /**
         * Colour resource for the icon tint; 0 keeps the drawable's own colours, and the tint is
         * ignored when there is no icon.
         */
        private int iconTintRes;
        private CharSequence title;
        private CharSequence message;
        private boolean showProgress;
        /**
         * String resource for the first button; 0 hides that button.
         */
        private int positiveText;
        private View.OnClickListener positiveListener;
        private int negativeText;
        private View.OnClickListener negativeListener;
        /**
         * Text colour resource for both buttons; 0 keeps the layout's colour.
         */
        private int buttonsColorRes;
        /**
         * Defaults to true, so the dialog can be cancelled, for example with back, unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(int drawableRes) {
            iconRes = drawableRes;
            return this;
        }

        public Builder setIconTint(int colorRes) {
            iconTintRes = colorRes;
            return this;
        }

        public Builder setTitle(int titleRes) {
            // Resolves the string at once with the builder's context, so the title is stored as
            // plain text.
            return setTitle(context.getString(titleRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        /**
         * Same as setMessage(int).
         */
        public Builder setMessageRes(int messageRes) {
            return setMessage(messageRes);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setShowProgress(boolean show) {
            showProgress = show;
            return this;
        }

        /**
         * Same as setShowProgress.
         */
        public Builder setProgressVisible(boolean visible) {
            return setShowProgress(visible);
        }

        /**
         * Stores a resource id, not text. A null listener still gives a working button that only
         * dismisses the dialog.
         */
        public Builder setPositiveButton(int textRes, View.OnClickListener listener) {
            positiveText = textRes;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textRes, View.OnClickListener listener) {
            negativeText = textRes;
            negativeListener = listener;
            return this;
        }

        public Builder setButtonsColor(int colorRes) {
            buttonsColorRes = colorRes;
            return this;
        }

        /**
         * Same as setButtonsColor.
         */
        public Builder setButtonColor(int colorRes) {
            return setButtonsColor(colorRes);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public InfoDialog build() {
            InfoDialog dialog = new InfoDialog(context);
            ViewDialogBinding binding = ViewDialogBinding.inflate(LayoutInflater.from(context));
            setText(binding.textView, title);
            setText(binding.secondTextView, message);
            // The progress bar follows its own flag, separate from the message's visibility, so
            // both can be visible at once.
            binding.progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
            if (iconRes != 0) {
                binding.imageView.setImageResource(iconRes);
                // The tint is applied only inside the icon branch: with iconRes set and
                // iconTintRes 0, the drawable keeps its original colours.
                if (iconTintRes != 0) {
                    ImageViewCompat.setImageTintList(binding.imageView,
                            ColorStateList.valueOf(ContextCompat.getColor(context, iconTintRes)));
                }
            } else {
                // GONE rather than an empty image, so the icon takes no space.
                binding.imageView.setVisibility(View.GONE);
            }
            // The positive button goes into firstButton and the negative one into secondButton;
            // each is hidden when its text id is 0.
            bindButton(dialog, binding.firstButton, positiveText, positiveListener);
            bindButton(dialog, binding.secondButton, negativeText, negativeListener);
            // The content view is set only after every view is bound, so the dialog is complete
            // before anyone can show it.
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public InfoDialog show() {
            InfoDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * Only null hides the view; any non-null text keeps it visible.
         */
        private static void setText(TextView view, CharSequence text) {
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }

        /**
         * Reads buttonsColorRes when build runs, so the colour applies whatever order the setters
         * were called in.
         */
        private void bindButton(InfoDialog dialog, TextView button, int textRes, View.OnClickListener listener) {
            if (textRes == 0) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(textRes);
            if (buttonsColorRes != 0) {
                button.setTextColor(ContextCompat.getColor(context, buttonsColorRes));
            }
            // The caller's listener runs first, and then the dialog is dismissed, whether or not a
            // listener was given.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            });
        }
    }
}
