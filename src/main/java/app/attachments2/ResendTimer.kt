/*
 * Counts down from MAX_SECONDS to zero in one-second steps and publishes each remaining second
 * through a read-only StateFlow, whose value starts at MAX_SECONDS before any countdown runs.
 */
package app.attachments2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.evrania.android.data.model.registration.TimeBeforeResendSms

class ResendTimer {
    private val countdownState = MutableStateFlow(TimeBeforeResendSms(MAX_SECONDS.toLong()))
    val countdown: StateFlow<TimeBeforeResendSms> = countdownState.asStateFlow()

    private var timerJob: Job? = null

    fun startCountdown() {
        // Cancelling first means a restart leaves only one job writing to the flow.
        cancelCountdown()

        timerJob = CoroutineScope(Dispatchers.Default).launch {
            // downTo is inclusive, so 50 gives 51 emissions, ending on 0 about 50 seconds after
            // the start.
            for (sec in MAX_SECONDS downTo 0) {
                countdownState.emit(TimeBeforeResendSms(sec.toLong()))
                delay(1_000)
            }
        }
    }

    fun cancelCountdown() {
        timerJob?.cancel()
    }

    companion object {
        const val MAX_SECONDS = 50
    }
}
