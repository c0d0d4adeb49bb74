/*
 * Shows a list dialog of actions for one unsent chat message and passes the chosen action to a
 * listener. The message travels through the fragment arguments: the companion's newInstance stores
 * it in a Bundle, onCreate reads it back into a field, and the item click handler hands it to the
 * listener. Item 0 calls onResend and item 1 calls onDelete. Nothing is called if the message or
 * the listener is missing. setListener must be called separately, because the listener lives only
 * in a field and is not put in the arguments.
 */
package app.chat2;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.chat.UnsentChatMessage;

import app.resources.R;

public final class UnsentMessageDialog
        extends DialogFragment {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Bundle key that newInstance writes and onCreate reads; both sides must use the same string.
     */
    private static final String EXTRA_UNSENT_MESSAGE = "extra unsent message";
    public static final int MAX_SHOWN = 8;
    private Listener listener;
    private UnsentChatMessage unsentMessage;

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity fragment = getActivity();
        // Throws if getActivity() returned null.
        Intrinsics.checkNotNull(fragment);
        // Item positions come from the R.array.unsent_message_actions resource, and onItemClick
        // maps position 0 to resend and 1 to delete, so reordering that array swaps the actions.
        AlertDialog dialog = new AlertDialog.Builder(fragment).setItems(R.array.unsent_message_actions, (dialogInterface, which) -> onItemClick(this, dialogInterface, which)).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        return dialog;
    }

    public final void setListener(Listener value) {
        this.listener = value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // This is null when the fragment was created without arguments, for example by the plain
        // constructor instead of newInstance; onItemClick then does nothing for either item.
        this.unsentMessage = bundle != null ? (UnsentChatMessage) bundle.getParcelable(EXTRA_UNSENT_MESSAGE) : null;
    }

    /**
     * Routes the tapped index: 0 resends, 1 deletes, and any other index is ignored. Both branches
     * need a non-null message and a non-null listener before anything is called.
     */
    private static final void onItemClick(UnsentMessageDialog this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (which != 0) {
            if (which == 1) {
                UnsentChatMessage unsentChatMessage = this$0.unsentMessage;
                if (unsentChatMessage != null) {
                    Listener listener = this$0.listener;
                    if (listener != null) {
                        listener.onDelete(unsentChatMessage);
                    }
                }
            }
        } else {
            UnsentChatMessage unsentChatMessage = this$0.unsentMessage;
            if (unsentChatMessage != null) {
                Listener listener = this$0.listener;
                if (listener != null) {
                    listener.onResend(unsentChatMessage);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the message under EXTRA_UNSENT_MESSAGE so onCreate can read it back; a null
         * message fails the parameter check.
         */
        public final UnsentMessageDialog newInstance(UnsentChatMessage message) {
            Intrinsics.checkNotNullParameter(message, "message");
            UnsentMessageDialog fragment = new UnsentMessageDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(EXTRA_UNSENT_MESSAGE, message);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public static interface Listener {
        abstract void onDelete(UnsentChatMessage unsentChatMessage);

        abstract void onResend(UnsentChatMessage unsentChatMessage);
    }
}
