/*
 * Holds the two callbacks a comment attachment row uses: onFileClick for a plain tap, and
 * onFileAction, which also receives the comment, for taps on unsent files. Both start as shared
 * no-op handlers, so AttachmentViewHolder can invoke them without null checks, and the setters
 * reject null.
 */
package attachment.ui;

import app.attachments.TopicCommentViewObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.PickedFile;

public final class CommentAttachmentListeners {
    private Function1<? super PickedFile, Unit> onFileClick = NoOpCommentFileClickHandler.Instance;
    private Function2<? super PickedFile, ? super TopicCommentViewObject, Unit> onFileAction =
            NoOpCommentFileActionHandler.Instance;

    public Function1<? super PickedFile, Unit> getOnFileClick() {
        return onFileClick;
    }

    public Function2<? super PickedFile, ? super TopicCommentViewObject, Unit> getOnFileAction() {
        return onFileAction;
    }

    public void setOnFileClick(Function1<? super PickedFile, Unit> onFileClick) {
        Intrinsics.checkNotNullParameter(onFileClick, "<set-?>");
        this.onFileClick = onFileClick;
    }

    public void setOnFileAction(Function2<? super PickedFile, ? super TopicCommentViewObject, Unit> onFileAction) {
        Intrinsics.checkNotNullParameter(onFileAction, "<set-?>");
        this.onFileAction = onFileAction;
    }
}
