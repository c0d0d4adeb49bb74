package org.evrania.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.io.IOException;

import app.resources.Drawable2;
import app.resources.StringIds;

import kotlin.jvm.functions.Function0;

import org.evrania.android.databinding.ViewFullscreenErrorBinding;

/**
 * A screen-wide error state: an image, the error's message and a retry button.
 */
public final class FullscreenErrorView extends LinearLayout {
    private final ViewFullscreenErrorBinding binding;

    public FullscreenErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewFullscreenErrorBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        binding.imageView.setImageResource(Drawable2.error);
        binding.button.setText(StringIds.retry);
    }

    /**
     * A network failure shows the network message; any other error its own message, or the
     * generic one when it has none.
     */
    public void showError(Throwable error) {
        if (error instanceof IOException) {
            binding.textView.setText(StringIds.networkError);
        } else if (error != null && error.getMessage() != null) {
            binding.textView.setText(error.getMessage());
        } else {
            binding.textView.setText(StringIds.unknownError);
        }
    }

    public void setError(Throwable error) {
        showError(error);
    }

    public void setRetryClickListener(Function0<?> onRetry) {
        binding.button.setOnClickListener(v -> onRetry.invoke());
    }
}
