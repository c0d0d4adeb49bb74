/*
 * Keeps an ordered list of picked files for a horizontal strip and renders each one through
 * HorizontalAttachmentViewHolder. Adds are deduplicated by file path, and every change redraws the
 * whole list with notifyDataSetChanged. An optional AttachmentsAdapterListener is told when the
 * list goes from empty to filled and when it becomes empty. setOnFileClickListener must be called
 * before the first view holder is created, because onCreateViewHolder throws otherwise.
 */
package attachment.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.attachments2.FileTypeHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.PickedFile;
import org.evrania.android.databinding.ItemHorizontalAttachmentBinding;

public final class AttachmentsAdapter extends RecyclerView.Adapter<HorizontalAttachmentViewHolder> {
    private static final class AdapterDefaults {

    }

    public static final int STABILITY = 8;
    private static final AdapterDefaults defaults = new AdapterDefaults();
    private final FileTypeHelper filesTypeHelper;
    private HorizontalAttachmentViewHolder.HorizontalAttachmentClickListener onFileClickListener;
    private AttachmentsAdapterListener listener;
    private List<PickedFile> files;

    public AttachmentsAdapter(FileTypeHelper filesTypeHelper) {
        super();
        Intrinsics.checkNotNullParameter(filesTypeHelper, "filesTypeHelper");
        this.filesTypeHelper = filesTypeHelper;
        this.files = new ArrayList<>();
    }

    public final void addFiles(List<PickedFile> filesList) {
        Intrinsics.checkNotNullParameter(filesList, "filesList");
        int oldCount = files.size();
        files.addAll(filesList);

        // Keep only the first file for each path
        List<PickedFile> snapshot = new ArrayList<>(files);
        files.clear();
        HashSet<String> seenPaths = new HashSet<>();
        List<PickedFile> distinctFiles = new ArrayList<>();
        // Dedup runs over the old entries followed by the new ones, so existing files win and
        // duplicates inside filesList are dropped too. For example, with [/a] held and [/a, /b,
        // /b] added, the list becomes [/a (the old one), /b].
        for (PickedFile file : snapshot) {
            if (seenPaths.add(file.getFilepath())) {
                distinctFiles.add(file);
            }
        }
        files.addAll(distinctFiles);

        notifyDataSetChanged();

        // onNotEmpty fires only on the first fill, when the list held nothing before and this call
        // added something.
        if (oldCount == 0 && !filesList.isEmpty()) {
            if (listener != null) {
                listener.onNotEmpty();
            }
        }
    }

    public final void setOnFileClickListener(HorizontalAttachmentViewHolder.HorizontalAttachmentClickListener onFileClickListener) {
        Intrinsics.checkNotNullParameter(onFileClickListener, "onFileClickListener");
        this.onFileClickListener = onFileClickListener;
    }

    /**
     * Returns a copy, so callers can change it without touching the adapter's list.
     */
    public final ArrayList<PickedFile> getFiles() {
        ArrayList<PickedFile> result = new ArrayList<>();
        result.addAll(files);
        return result;
    }

    @Override
    public void onBindViewHolder(HorizontalAttachmentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PickedFile file = files.get(position);
        holder.bind(file);
    }

    @Override
    public HorizontalAttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HorizontalAttachmentViewHolder.HorizontalAttachmentClickListener clickListener =
                onFileClickListener;
        // Fails fast when no click listener was set, since every holder needs one for its remove
        // button.
        if (clickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onFileClickListener");
            clickListener = null;
        }

        FileTypeHelper filesTypeHelper = this.filesTypeHelper;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ItemHorizontalAttachmentBinding binding = ItemHorizontalAttachmentBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new HorizontalAttachmentViewHolder(parent, clickListener, filesTypeHelper, binding);
    }

    public final void clearFiles() {
        files.clear();
        notifyDataSetChanged();
        // onEmpty fires on every clear, even when the list was already empty.
        if (listener != null) {
            listener.onEmpty();
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public final void removeFile(PickedFile item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // remove matches by equals and drops only the first match. onEmpty then fires whenever the
        // list ends up empty, even if item was not in it.
        files.remove(item);
        notifyDataSetChanged();
        if (files.isEmpty()) {
            if (listener != null) {
                listener.onEmpty();
            }
        }
    }

    public final void setListener(AttachmentsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Reports changes of the file list between empty and non-empty.
     */
    public interface AttachmentsAdapterListener {
        void onNotEmpty();
        void onEmpty();
    }
}
