package app.ui.component

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/**
 * Shows message in a snackbar of its own (no Scaffold needed), then calls onDismiss once it is gone.
 */
@Composable
fun SnackBarMessage(modifier: Modifier = Modifier, message: String, onDismiss: () -> Unit) {
    val state = remember { SnackbarHostState() }
    LaunchedEffect(message) {
        state.showSnackbar(message)
        onDismiss()
    }
    // A composable lambda answers Kotlin's function-arity check as a Function2, so it is called as what it is.
    val snackbar = ComposableSingletons.snackbarLambda as ComposableLambda
    SnackbarHost(state, modifier) { data -> snackbar.invoke(data, currentComposer, 0) }
}

/** highlightSubstring for Kotlin callers. */
@Composable
fun highlightSearchQuery(text: String, query: String): AnnotatedString? =
    AnnotatedTextUtils.highlightSubstring(text, query, currentComposer, 0)
