/*
 * Returns the fragment given at construction, so PinFragment's store-owner lazy resolves to that
 * fragment only when first read.
 */
package app.pin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment f;

    public FragmentProvider(Fragment f) {
        super(0);

        this.f = f;
    }

    @NotNull
    @Override
    public final Fragment invoke() {
        return this.f;
    }
}
