/*
 * Shared default onFileRemove for TaskAttachmentListeners, so a remove tap does nothing until a
 * real handler is set. invoke only throws on a null file.
 */
package attachment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.PickedFile;

final class NoOpTaskFileRemoveHandler extends Lambda<Unit> implements Function1<PickedFile, Unit> {
    public static final NoOpTaskFileRemoveHandler Instance = new NoOpTaskFileRemoveHandler();
    NoOpTaskFileRemoveHandler() {
        super(1);
    }

    public final void handleFile(PickedFile it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(PickedFile pickedFile) {
        handleFile(pickedFile);
        return Unit.INSTANCE;
    }
}
