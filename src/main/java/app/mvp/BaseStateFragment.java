/*
 * Base fragment that implements StateView by switching a subclass-supplied ViewFlipper between
 * child 0 for loading, child 1 for content and child 2 for error. showContent and showLoading do
 * nothing when getFlipper returns null or the target child is already shown. showError skips only
 * when child 2 is already shown. Otherwise it switches when a flipper exists and hands the
 * Throwable to the error view if one exists. The constructor's layout id goes both to BaseFragment
 * and to a field.
 */
package app.mvp;

import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import app.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.presentation.views.FullscreenErrorView;

public abstract class BaseStateFragment extends BaseFragment implements StateView {
    private final int layoutId;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    protected abstract FullscreenErrorView getErrorView();

    protected abstract ViewFlipper getFlipper();

    public BaseStateFragment() {
        // Mask 1 marks the argument as omitted, so the layout id defaults to 0.
        this(0, 1, null);
    }

    public BaseStateFragment(int i) {
        super(i);
        this.layoutId = i;
    }

    public /* synthetic */ BaseStateFragment(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    @Override // app.mvp.StateView
    public void showContent() {
        ViewAnimator flipper = getFlipper();
        // Short-circuit evaluation keeps getDisplayedChild off a null flipper; the flipper is
        // fetched again below, so getFlipper may be called twice.
        boolean z = flipper != null && flipper.getDisplayedChild() == 1;
        if (!z) {
            ViewFlipper flipper2 = getFlipper();
            if (flipper2 != null) {
                flipper2.setDisplayedChild(1);
            }
        }
    }

    @Override // app.mvp.StateView
    public void showLoading() {
        ViewAnimator flipper = getFlipper();
        boolean z = flipper != null && flipper.getDisplayedChild() == 0;
        if (!z) {
            ViewFlipper flipper2 = getFlipper();
            if (flipper2 != null) {
                flipper2.setDisplayedChild(0);
            }
        }
    }

    @Override // app.mvp.StateView
    public void showError(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "ex");
        ViewAnimator flipper = getFlipper();
        boolean z = flipper != null && flipper.getDisplayedChild() == 2;
        // The Throwable is passed on only when the fragment is not already showing child 2; a
        // second showError while the error child shows leaves the old error visible.
        if (!z) {
            ViewFlipper flipper2 = getFlipper();
            if (flipper2 != null) {
                flipper2.setDisplayedChild(2);
            }
            FullscreenErrorView errorView = getErrorView();
            if (errorView != null) {
                errorView.showError(ex);
            }
        }
    }
}
