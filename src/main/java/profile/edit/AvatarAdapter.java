/*
 * Feeds a RecyclerView with avatar drawables as an endless loop. Every adapter position is reduced
 * modulo the list size to pick a drawable. The item whose reduced position matches the reduced
 * selected position is bound as selected. setAvatars replaces the whole list and redraws it.
 */
package profile.edit;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.databinding.ItemAvatarBinding;

public final class AvatarAdapter extends RecyclerView.Adapter {
    private final List avatars = new ArrayList();
    /**
     * Raw adapter position, which can be very large; only its remainder by the list size matters.
     * Setting it does not rebind views that are already shown.
     */
    private int selectedPosition;

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public final int getAvatarCount() {
        return avatars.size();
    }

    public void bindAvatar(AvatarViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Example with 5 avatars: position 12 binds drawable 2, and a selected position of
        // 1073741822 (remainder 2) marks that drawable as selected. With an empty list
        // getItemCount is 0, so this method is never reached.
        int avatarPosition = avatars.size() == 0 ? 0 : position % avatars.size();
        int selectedAvatarPosition = avatars.size() == 0 ? 0 : selectedPosition % avatars.size();
        holder.bind((Drawable) avatars.get(avatarPosition), selectedAvatarPosition == avatarPosition);
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AvatarViewHolder.Companion companion = AvatarViewHolder.COMPANION;
        ItemAvatarBinding inflate = ItemAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new AvatarViewHolder(parent, inflate);
    }

    /**
     * Copies the given items into the owned list, then redraws every item.
     */
    public final void setAvatars(List avatars) {
        Intrinsics.checkNotNullParameter(avatars, "avatars");
        this.avatars.clear();
        this.avatars.addAll(avatars);
        notifyDataSetChanged();
    }

    // The carousel is endless: positions wrap around the avatar list.
    @Override
    public int getItemCount() {
        return avatars.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAvatar((AvatarViewHolder) holder, position);
    }
}
