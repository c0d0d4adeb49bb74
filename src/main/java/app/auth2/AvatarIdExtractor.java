/*
 * Unwraps the AvatarId payload of the avatar-upload response in ProfileRepository.updateProfile,
 * and is shared as a stateless mapper through INSTANCE.
 */
package app.auth2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.evrania.android.data.model.AvatarId;
import org.evrania.android.data.remote.dataresponses.WebResponse;

final class AvatarIdExtractor extends Lambda implements Function1 {
    public static final AvatarIdExtractor INSTANCE = new AvatarIdExtractor();

    AvatarIdExtractor() {
        super(1);
    }

    public final AvatarId invoke(WebResponse webResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webResponse, "it");

        // A null payload becomes an IllegalStateException, so inside an Rx map the chain ends with
        // that error instead of emitting null.
        AvatarId avatarId = (AvatarId) webResponse.getData();
        if (avatarId == null)
            throw new IllegalStateException("AvatarId is null");

        return avatarId;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((WebResponse) o);
    }
}
