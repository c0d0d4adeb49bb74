/*
 * Shared default onFileAction for CommentAttachmentListeners, reached through Instance. invoke
 * only checks that neither the file nor the comment is null, throwing if one is, and then returns
 * Unit.
 */
package attachment.ui;

import app.attachments.TopicCommentViewObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.PickedFile;

final class NoOpCommentFileActionHandler extends Lambda<Unit> implements Function2<PickedFile, TopicCommentViewObject, Unit> {
    public static final NoOpCommentFileActionHandler Instance = new NoOpCommentFileActionHandler();
    NoOpCommentFileActionHandler() {
        // Kotlin's Lambda records the arity, 2 here to match Function2.
        super(2);
    }

    public final void handleFileAction(PickedFile f, TopicCommentViewObject vo) {
        Intrinsics.checkNotNullParameter(f, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(vo, "<anonymous parameter 1>");
    }

    @Override
    public Unit invoke(PickedFile f, TopicCommentViewObject c) {
        handleFileAction(f, c);
        return Unit.INSTANCE;
    }
}
