/*
 * Holds the tap and remove callbacks for rows of files picked for a task. Both start as shared
 * no-op handlers, so AttachmentViewHolder can invoke them right away. The setters reject null,
 * which keeps that guarantee after any change.
 */
package attachment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.PickedFile;

public final class TaskAttachmentListeners {
    private Function1<? super PickedFile, Unit> onFileRemove = NoOpTaskFileRemoveHandler.Instance;
    private Function1<? super PickedFile, Unit> onFileClick = NoOpTaskFileClickHandler.Instance;

    public Function1<? super PickedFile, Unit> getOnFileClick() {
        return onFileClick;
    }

    public Function1<? super PickedFile, Unit> getOnFileRemove() {
        return onFileRemove;
    }

    public void setOnFileClick(Function1<? super PickedFile, Unit> onFileClick) {
        Intrinsics.checkNotNullParameter(onFileClick, "<set-?>");
        this.onFileClick = onFileClick;
    }

    public void setOnFileRemove(Function1<? super PickedFile, Unit> onFileRemove) {
        Intrinsics.checkNotNullParameter(onFileRemove, "<set-?>");
        this.onFileRemove = onFileRemove;
    }
}
