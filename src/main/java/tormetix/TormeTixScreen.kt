/*
 * Stateless Compose screen for the fingerprint scan. It draws only from its three parameters, so
 * the caller holds the state and decides what the cancel click does. Everything is centred in a
 * column that fills the screen inside the system bars, and the icon, the message and the button
 * are stacked 24 dp apart.
 */
package tormetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.Drawables
import app.resources.Strings
import app.ui.theme.ThemeColors

/** Fingerprint setup: the fingerprint sign (dimmed while no scan runs), the scan's message and a button to leave. */
@Composable
fun TormeTixScreen(enabled: Boolean, message: String, onCancelClick: () -> Unit) {
    // The insets come before the background, so the system bar areas stay unpainted. The 16 dp
    // padding then sits inside the painted area.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxSize()
            .background(ThemeColors.getBackground())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The icon has no content description, so accessibility services skip it and the message
        // text carries the scan state. Alpha is 0.4 while enabled is false.
        Image(
            painter = painterResource(Drawables.fingerprintDialogIcon),
            contentDescription = null,
            modifier = Modifier.alpha(if (enabled) 1f else 0.4f)
        )
        Spacer(Modifier.height(24.dp))
        Text(text = message, color = ThemeColors.getTextColor(), fontSize = 14.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // The button only forwards the click to the caller.
        TextButton(onClick = onCancelClick) {
            Text(text = stringResource(Strings.tormeTixButton), color = ThemeColors.getTextColor(), fontSize = 14.sp)
        }
    }
}
