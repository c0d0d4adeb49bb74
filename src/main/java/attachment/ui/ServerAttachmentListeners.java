/*
 * Holds the one callback a server document row uses for taps. It starts as the shared no-op
 * handler so AttachmentViewHolder can call it without a null check, and the setter rejects null.
 */
package attachment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;

public final class ServerAttachmentListeners {
    private Function1<? super AttachedDocument, Unit> onServerFileClick = NoOpServerAttachmentClickHandler.Instance;

    public Function1<? super AttachedDocument, Unit> getOnServerFileClick() {
        return onServerFileClick;
    }

    public void setOnServerFileClick(Function1<? super AttachedDocument, Unit> onServerFileClick) {
        Intrinsics.checkNotNullParameter(onServerFileClick, "<set-?>");
        this.onServerFileClick = onServerFileClick;
    }
}
