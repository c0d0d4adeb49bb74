/*
 * Runs ResendTimer's countdown in real time. It starts at MAX_SECONDS, falls once started, and
 * keeps its last value when cancelled. A restart cancelled within 200 ms still reads MAX_SECONDS,
 * so each start resets the count.
 */
package app.attachments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResendTimerTest {

    private static long left(ResendTimer timer) {
        return timer.getCountdown().getValue().getTimeLeft();
    }

    @Test
    public void countsDownFromFiftyAndCancelKeepsTheLastValue() throws InterruptedException {
        ResendTimer timer = new ResendTimer();
        assertEquals(ResendTimer.MAX_SECONDS, left(timer));

        timer.startCountdown();
        long deadline = System.currentTimeMillis() + 5_000;
        // Polls every 20 ms until the count passes 48 or five seconds go by, so a stalled timer
        // fails the assertion instead of hanging.
        while (left(timer) > 48 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        timer.cancelCountdown();
        long stopped = left(timer);
        assertTrue(stopped <= 48);

        // Waiting longer than a tick shows that the count stops falling after cancel.
        Thread.sleep(1_500);
        assertEquals(stopped, left(timer));

        timer.startCountdown();
        Thread.sleep(200);
        timer.cancelCountdown();
        assertEquals(ResendTimer.MAX_SECONDS, left(timer));
    }
}
