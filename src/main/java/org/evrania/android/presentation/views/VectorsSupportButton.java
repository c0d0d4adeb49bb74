/*
 * Reads four custom drawable attributes and sets them as the button's compound drawables, each
 * sized to its intrinsic bounds. Any side whose attribute is unset gets null and shows no drawable
 * there.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.resources.StyleableIds;

import kotlin.jvm.internal.Intrinsics;

public final class VectorsSupportButton extends AppCompatButton {
    public VectorsSupportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        applyCompoundDrawables(context, attrs);
    }

    private final void applyCompoundDrawables(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Resolves the drawables against the element's attributes and the theme, with no
            // default style.
            TypedArray attributes = context.obtainStyledAttributes(attrs, app.resources.StyleableIds.vectorsSupportButton);
            Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
            Drawable drawableLeft = attributes.getDrawable(StyleableIds.vectorsSupportButtonDrawableLeft);
            Drawable drawableRight = attributes.getDrawable(StyleableIds.vectorsSupportButtonDrawableRight);
            Drawable drawableBottom = attributes.getDrawable(StyleableIds.vectorsSupportButtonDrawableBottom);
            Drawable drawableTop = attributes.getDrawable(StyleableIds.vectorsSupportButtonDrawableTop);
            // The platform's argument order is left, top, right, bottom, which differs from the
            // order in which the attributes are read above.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            attributes.recycle();
        }
    }
}
