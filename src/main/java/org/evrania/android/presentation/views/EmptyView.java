/*
 * Inflates a layout with an image, a message and a retry button into a centered vertical
 * LinearLayout. When XML attributes are given, it fills those views from them. Without attributes,
 * the child views keep what the inflated layout defines. After construction, callers can swap the
 * image and message and can show or hide the retry button, attaching a click callback when it is
 * shown.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.extensions.ViewExtKt;

import app.resources.Dimen;
import app.resources.Drawable2;
import app.resources.StringIds;
import app.resources.StyleableIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ViewStateEmptyBinding;

public final class EmptyView extends LinearLayout {
    private final ViewStateEmptyBinding binding;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ViewStateEmptyBinding inflate = ViewStateEmptyBinding.inflate(
                LayoutInflater.from(getContext()),
                this
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        // Must run after binding is assigned, because applyAttributes writes into the bound child
        // views.
        applyAttributes(context, attrs);
    }

    private final void applyAttributes(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // One dimension resource, converted to whole pixels, is used as padding on all four sides.
        int padding = context.getResources().getDimensionPixelSize(Dimen.emptyViewPadding);
        setPadding(padding, padding, padding, padding);
        if (attrs != null) {
            Theme theme = context.getTheme();
            // No default style attribute or style resource is passed, so values come only from the
            // element's attributes and the theme.
            TypedArray ta = theme.obtainStyledAttributes(attrs, app.resources.StyleableIds.emptyView, 0, 0);
            Intrinsics.checkNotNullExpressionValue(ta, "obtainStyledAttributes(...)");
            try {
                // A missing image or message attribute falls back to the default drawable or the
                // default string resource.
                binding.imageView.setImageResource(
                        ta.getResourceId(StyleableIds.emptyViewImage, Drawable2.emptyViewDefaultImage)
                );
                binding.textView.setText(
                        ta.getResourceId(StyleableIds.emptyViewMessage, StringIds.emptyViewDefaultMessage)
                );
                // -1 marks an absent button text. With a text, the button is shown carrying that
                // text; without one, it is hidden with the invisible extension.
                int buttonResId = ta.getResourceId(StyleableIds.emptyViewButtonText, -1);
                if (buttonResId != -1) {
                    AppCompatButton button = binding.buttonRetryEmpty;
                    Intrinsics.checkNotNullExpressionValue(button, "buttonRetryEmpty");
                    ViewExtKt.visible(button);
                    binding.buttonRetryEmpty.setText(buttonResId);
                } else {
                    AppCompatButton button = binding.buttonRetryEmpty;
                    Intrinsics.checkNotNullExpressionValue(button, "buttonRetryEmpty");
                    ViewExtKt.invisible(button);
                }
            } finally {
                // Recycling in finally releases the TypedArray even when a resource lookup throws;
                // the array must not be read after this.
                ta.recycle();
            }
        }
    }

    public final void setEmptyImage(int drawableResId) {
        // Making the image visible before setting it brings the image back in case it had been
        // hidden.
        binding.imageView.setVisibility(VISIBLE);
        binding.imageView.setImageResource(drawableResId);
    }

    public final void setEmptyMessage(int stringResId) {
        binding.textView.setText(stringResId);
    }

    public final void hideRetryButton() {
        AppCompatButton button = binding.buttonRetryEmpty;
        Intrinsics.checkNotNullExpressionValue(button, "buttonRetryEmpty");
        ViewExtKt.invisible(button);
    }

    /**
     * Each call replaces the previous click listener on the button. A null callback throws before
     * the button is touched.
     */
    public final void showRetryButton(int stringResId, Function0 onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        AppCompatButton button = binding.buttonRetryEmpty;
        Intrinsics.checkNotNullExpressionValue(button, "buttonRetryEmpty");
        ViewExtKt.visible(button);
        binding.buttonRetryEmpty.setText(stringResId);
        // The lambda ignores the clicked view and only runs the supplied callback through
        // invokeClickListener.
        binding.buttonRetryEmpty.setOnClickListener(v -> invokeClickListener(onClickListener, v));
    }

    private static final void invokeClickListener(
            Function0 onClickListener,
            View it
    ) {
        Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
        onClickListener.invoke();
    }
}
