package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import org.evrania.android.databinding.ViewDialogBinding;

/**
 * The app's message dialog (layout view_dialog): an optional icon, a title, a message, an optional
 * progress bar and up to two buttons; a button closes the dialog after running its action.
 */
public final class InfoDialog extends AppCompatDialog {

    private InfoDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        private final Context context;
        private final InfoDialog dialog;
        private final ViewDialogBinding binding;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new InfoDialog(context);
            this.binding = ViewDialogBinding.inflate(LayoutInflater.from(context));
            dialog.setContentView(binding.getRoot());
            binding.imageView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.textView.setVisibility(View.GONE);
            binding.secondTextView.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
        }

        public Builder setIcon(int drawableRes) {
            binding.imageView.setImageResource(drawableRes);
            binding.imageView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setIconTint(int colorRes) {
            binding.imageView.setColorFilter(ContextCompat.getColor(context, colorRes));
            return this;
        }

        public Builder setTitle(int stringRes) {
            binding.textView.setText(stringRes);
            binding.textView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(int stringRes) {
            return setMessage(context.getString(stringRes));
        }

        public Builder setMessage(String message) {
            binding.secondTextView.setText(message);
            binding.secondTextView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessageRes(int stringRes) {
            return setMessage(stringRes);
        }

        public Builder setShowProgress(boolean show) {
            binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setProgressVisible(boolean visible) {
            return setShowProgress(visible);
        }

        public Builder setPositiveButton(int stringRes, View.OnClickListener action) {
            bindButton(binding.firstButton, stringRes, action);
            return this;
        }

        public Builder setNegativeButton(int stringRes, View.OnClickListener action) {
            bindButton(binding.secondButton, stringRes, action);
            return this;
        }

        public Builder setButtonsColor(int colorRes) {
            int color = ContextCompat.getColor(context, colorRes);
            binding.firstButton.setTextColor(color);
            binding.secondButton.setTextColor(color);
            return this;
        }

        public Builder setButtonColor(int colorRes) {
            return setButtonsColor(colorRes);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public InfoDialog build() {
            return dialog;
        }

        public InfoDialog show() {
            dialog.show();
            return dialog;
        }

        private void bindButton(android.widget.Button button, int stringRes, View.OnClickListener action) {
            button.setText(stringRes);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(view -> {
                dialog.dismiss();
                action.onClick(view);
            });
        }
    }
}
