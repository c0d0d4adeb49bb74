package app.auth2

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Single

/** The device's Firebase Cloud Messaging token. */
class FcmTokenSource {

    /** Emits the current token; fails when Firebase is not set up or has no token to give. */
    fun observeToken(): Single<String> = Single.create { emitter ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { emitter.onSuccess(it) }
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
