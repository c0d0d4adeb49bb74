/*
 * Shared default onFileClick for TaskAttachmentListeners. invoke only throws on a null file and
 * otherwise returns Unit with no side effects.
 */
package attachment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.PickedFile;

final class NoOpTaskFileClickHandler extends Lambda<Unit> implements Function1<PickedFile, Unit> {
    public static final NoOpTaskFileClickHandler Instance = new NoOpTaskFileClickHandler();
    NoOpTaskFileClickHandler() {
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
