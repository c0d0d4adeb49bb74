package org.evrania.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SMS code field of the check-code layout.
 */
public final class MaskedEditText extends AppCompatEditText {
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
