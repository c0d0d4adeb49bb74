/*
 * Renders one picked file in the horizontal strip, chosen by the file's type: either an image
 * preview loaded from its local path or a titled document icon. Each bind shows one of the two
 * views and hides the other, so a recycled holder never keeps the previous mode. It also sets the
 * remove button to report the bound file to the click listener passed in by the adapter.
 */
package attachment.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments2.FileTypeHelper;
import app.extensions.ContextUtilsKt;
import app.extensions.ImageViewExtKt;
import app.extensions.ViewExtKt;
import app.resources.Drawable2;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.databinding.ItemHorizontalAttachmentBinding;
import org.evrania.android.presentation.views.RoundCornerImageView;

public final class HorizontalAttachmentViewHolder extends RecyclerView.ViewHolder {
    private final ViewGroup parent;
    private final HorizontalAttachmentClickListener clickListener;
    private final FileTypeHelper filesTypeHelper;
    private final ItemHorizontalAttachmentBinding binding;
    private final View itemView;

    public HorizontalAttachmentViewHolder(
            ViewGroup parent,
            HorizontalAttachmentClickListener clickListener,
            FileTypeHelper filesTypeHelper,
            ItemHorizontalAttachmentBinding binding
    ) {
        super(binding.getRoot());
        this.parent = parent;
        this.clickListener = clickListener;
        this.filesTypeHelper = filesTypeHelper;
        this.binding = binding;
        this.itemView = super.itemView;
    }

    public interface HorizontalAttachmentClickListener {
        public void onRemoveClick(final PickedFile file);
    }

    /**
     * The type icon is set as the title's top compound drawable, so it sits above the file name.
     */
    private void bindGenericFile(PickedFile file) {
        ViewExtKt.gone(binding.imageViewChatAttachmentPic);
        ViewExtKt.visible(binding.textViewChatAttachmentDocTitle);

        int iconRes = filesTypeHelper.getFileIconRes(file.getName());
        binding.textViewChatAttachmentDocTitle.setCompoundDrawablesWithIntrinsicBounds(null, ContextUtilsKt.getDrawable(itemView.getContext(), iconRes), null, null);
        binding.textViewChatAttachmentDocTitle.setText(file.getName());
    }

    private void bindImagePreview(PickedFile file) {
        ViewExtKt.gone(binding.textViewChatAttachmentDocTitle);
        ViewExtKt.visible(binding.imageViewChatAttachmentPic);

        RoundCornerImageView preview = binding.imageViewChatAttachmentPic;
        String filepath = file.getFilepath();
        // The preview is center-cropped, uses an encode quality of 20 for the stored image, and
        // shows a placeholder until loading ends.
        RequestOptions requestOptions = new RequestOptions().centerCrop().encodeQuality(20).placeholder(Drawable2.imagePreviewDrawable);

        ImageViewExtKt.loadUrl(preview, filepath, requestOptions);
    }

    public final void bind(PickedFile file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (filesTypeHelper.isImageType(file.getType())) {
            bindImagePreview(file);
        } else {
            bindGenericFile(file);
        }

        // Set again on every bind, so the remove tap reports the file shown now and not one from
        // an earlier position.
        binding.removeButton.setOnClickListener(v -> clickListener.onRemoveClick(file));
    }
}
