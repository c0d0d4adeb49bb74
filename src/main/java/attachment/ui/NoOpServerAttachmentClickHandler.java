/*
 * Shared default onServerFileClick for ServerAttachmentListeners. invoke only rejects a null
 * document by throwing and then returns Unit, so a server row tap does nothing until a real
 * handler is set.
 */
package attachment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.tasksandfiles.AttachedDocument;

final class NoOpServerAttachmentClickHandler extends Lambda<Unit> implements Function1<AttachedDocument, Unit> {
    public static final NoOpServerAttachmentClickHandler Instance = new NoOpServerAttachmentClickHandler();
    NoOpServerAttachmentClickHandler() {
        super(1);
    }

    public final void handleDocument(AttachedDocument it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(AttachedDocument attachedDocument) {
        handleDocument(attachedDocument);
        return Unit.INSTANCE;
    }
}
