package profile.edit;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ItemAvatarBinding;

/**
 * One avatar of the profile edit carousel. The selected avatar is drawn in full, the others
 * dimmed; the one the carousel stops on becomes the selected one.
 */
public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public static final Companion COMPANION = new Companion();

    private static final float DIMMED_ALPHA = 0.5f;

    private final ItemAvatarBinding binding;

    public AvatarViewHolder(ViewGroup parent, ItemAvatarBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(Drawable avatar, boolean selected) {
        binding.avatar.setImageDrawable(avatar);
        setSelected(selected);
    }

    /** The carousel came to rest on this avatar. */
    public final void onScrollEnded() {
        setSelected(true);
    }

    /** The carousel moved this avatar out of the centre. */
    public final void recycle() {
        setSelected(false);
    }

    private void setSelected(boolean selected) {
        binding.avatar.setSelected(selected);
        binding.avatar.setAlpha(selected ? 1f : DIMMED_ALPHA);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
