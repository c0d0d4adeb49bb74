/*
 * Keypad view that inflates ViewPinKeyboardBinding into itself and registers itself as the click
 * listener on its ten key buttons, its text view and its delete button. setExitText switches the
 * text view's label according to the PIN operation.
 */
package org.evrania.android.presentation.views.pinkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.resources.StringIds;

import java.util.ArrayList;
import java.util.Iterator;

import org.evrania.android.databinding.ViewPinKeyboardBinding;

import pin.PinOperation;

public final class PinKeyboardView extends FrameLayout implements View.OnClickListener  {
    /**
     * Holds the inflated child views; setExitText reads the text view through it.
     */
    private final ViewPinKeyboardBinding binding;
    /**
     * The twelve clickable views in the order they were added; inside this class, it is used only
     * to attach the click listener.
     */
    private ArrayList keyViews;

    public interface PinKeyboardClickListener {

    }

    public PinKeyboardView(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0.
        this(context, attrs, 0);
    }

    public PinKeyboardView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without a parent and then attached with addView, so the layout becomes a child
        // of this FrameLayout.
        binding = ViewPinKeyboardBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());


        keyViews = new ArrayList();
        keyViews.add(binding.keyButton1);
        keyViews.add(binding.keyButton2);
        keyViews.add(binding.keyButton3);
        keyViews.add(binding.keyButton4);
        keyViews.add(binding.keyButton5);
        keyViews.add(binding.keyButton6);
        keyViews.add(binding.keyButton7);
        keyViews.add(binding.keyButton8);
        keyViews.add(binding.keyButton9);
        keyViews.add(binding.keyButton10);
        keyViews.add(binding.textView);
        keyViews.add(binding.deleteButton);
        // Each collected view reports clicks to this view's onClick.
        Iterator iterator = keyViews.iterator();
        while (iterator.hasNext())
            ((View)iterator.next()).setOnClickListener((View.OnClickListener)this);
    }

    public final PinKeyboardClickListener getOnPinKeyboardViewClickListener() {
        return null;
    }

    public final void setOnPinKeyboardViewClickListener(PinKeyboardClickListener listenerInitial) {
    }

    @Override
    public void onClick(View view) {
    }

    public final void setExitText(PinOperation pinMode) {
        // CHECK_PIN_RUNNING and CHECK_PIN_START get the check-PIN exit text; any other value,
        // including null, gets the plain exit text.
        if (pinMode == PinOperation.CHECK_PIN_RUNNING ||
                pinMode == PinOperation.CHECK_PIN_START)
            binding.textView.setText(StringIds.pinKeyboardCheckPinExit);
        else
            binding.textView.setText(StringIds.pinKeyboardExit);
    }
}
