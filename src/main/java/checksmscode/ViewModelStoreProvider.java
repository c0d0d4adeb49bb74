package checksmscode;

import ae.Lazy;

import androidx.lifecycle.ViewModelStore;

import me.Function0;

import kotlin.jvm.internal.Lambda;

import w3.p_2;

/**
 * Supplies the store of the owner held by the shared lazy, so it uses the same owner as the
 * extras.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return p_2.a(this.$owner$delegate).M0();
    }
}
