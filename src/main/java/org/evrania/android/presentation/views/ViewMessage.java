/*
 * Hosts an inflated message layout and wires its touch and click handling so that the inner chat
 * text view and the outer view act as one pressable unit. Pressing the body text marks the whole
 * view pressed, and releasing or cancelling the touch clears that state. A long press on the body
 * is re-dispatched as a long click on this view, whose own handler reports it handled. The typed
 * listener getters return null and their setters store nothing.
 */
package org.evrania.android.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ViewMessageBinding;

import app.listeners.FileClickListener;

public final class ViewMessage extends LinearLayout {
    private final ViewMessageBinding binding;
    private final SimpleDateFormat timeFormat;
    private ArrayList messages;
    private ArrayList pendingMessages;

    public ViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent and then added as a single child, so its root
        // sits inside this LinearLayout.
        ViewMessageBinding inflate = ViewMessageBinding.inflate(
                LayoutInflater.from(getContext())
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        // Formats times as 24-hour hours and minutes in the device's default locale.
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        messages = new ArrayList();
        pendingMessages = new ArrayList();
        addView(binding.getRoot());
        setupListeners();
    }

    private final void setupListeners() {
        // The lambdas hand this view to static helpers as an explicit argument.
        ViewMessage that = this;

        setOnClickListener(v -> onRootClick(that, v));
        binding.secondChatTextView.setOnTouchListener((v,  event) -> onBodyTouch(that, v, event));
        binding.secondChatTextView.setOnLongClickListener(v -> onBodyLongClick(that, v));
        setOnLongClickListener(v -> onRootLongClick(that, v));
    }

    private static final void onRootClick(
            ViewMessage this$0,
            View it
    ){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getClass();
    }

    // Mirrors the body's pressed state onto the whole message view.
    private static final boolean onBodyTouch(
            ViewMessage this$0,
            View v,
            MotionEvent event
    ){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final int action = event.getActionMasked();
        // ACTION_DOWN sets the pressed state and UP or CANCEL clears it; moves and other actions
        // leave it unchanged.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL){
                this$0.setPressed(false);
            }
        } else {
            this$0.setPressed(true);
        }
        // Calling onTouchEvent here and returning its result keeps the text view's normal
        // handling, including the long-press detection that reaches onBodyLongClick. When the
        // result is true, the view does not run that handling a second time.
        return this$0.binding.secondChatTextView.onTouchEvent(event);
    }

    private static final boolean onBodyLongClick(
            ViewMessage this$0,
            View v
    ){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // performLongClick on this view runs its own long-click listener, onRootLongClick.
        return this$0.performLongClick();
    }

    private static final boolean onRootLongClick(
            ViewMessage this$0,
            View v
    ){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getClass();
        // Returning true reports the long click as handled, so the view does not fall back to
        // showing a context menu.
        return true;
    }

    public interface ImageSelectedListener {}

    public interface MessageLongClickListener {}

    public interface UnsentMessageClickListener {}

    public final FileClickListener getFileClickListener() {
        return null;
    }

    public final void setFileClickListener(FileClickListener fileClickListener) {}

    public final ImageSelectedListener getOnImageSelectedListener() {
        return null;
    }

    public final MessageLongClickListener getOnMessageLongClickListener() {
        return null;
    }

    public final UnsentMessageClickListener getOnUnsentMessageClickListener() {
        return null;
    }

    public final void setOnImageSelectedListener(ImageSelectedListener imageSelectedListener) {}

    /**
     * This overload takes a MessageLongClickListener, so it does not replace the View long-click
     * listener set in setupListeners.
     */
    public final void setOnLongClickListener(MessageLongClickListener messageLongClickListener) {}

    public final void setOnUnsentMessageClickListener(UnsentMessageClickListener unsentMessageClickListener) {}
}
