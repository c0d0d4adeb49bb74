// Stand-in for landscapist-coil's CoilImage (com.github.skydoves:landscapist-coil): its POM imports
// a Compose BOM that the registry doesn't serve, so the served AAR can't be resolved. Only the
// parameters this project passes; the image is loaded by Coil 2 (coil-compose, served).
package com.skydoves.landscapist.coil

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

/** The states CoilImage hands to its slots. */
sealed class CoilImageState {
    object Loading : CoilImageState()
}

/**
 * Shows the image of [imageRequest] (by default a request for [imageModel]), with [loading] drawn
 * while it loads.
 */
@Composable
fun CoilImage(
    imageModel: () -> Any? = { null },
    modifier: Modifier = Modifier,
    imageRequest: (() -> ImageRequest)? = null,
    loading: @Composable (BoxScope.(CoilImageState.Loading) -> Unit)? = null
) {
    val context = LocalContext.current
    SubcomposeAsyncImage(
        model = imageRequest?.invoke() ?: ImageRequest.Builder(context).data(imageModel()).build(),
        contentDescription = null,
        modifier = modifier,
        loading = loading?.let { slot -> { Box { slot(CoilImageState.Loading) } } }
    )
}
