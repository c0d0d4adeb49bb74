/*
 * Checks Metrics' hashing of a fixed code verifier into its expected S256 challenge, and that
 * created verifiers have the right alphabet and length and differ between calls. Runs with a plain
 * Application, so the app's own application class is not created.
 */
package hashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetricsTest {

    private final Metrics metrics = new Metrics();

    @Test
    public void challengeIsTheS256OfTheVerifierAsInRfc7636() {
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM",
                metrics.hash("dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"));
    }

    @Test
    public void verifiersAreFreshUrlSafeAndOfTheAllowedLength() {
        String verifier = metrics.createCodeVerifier();
        // 43 to 128 characters of letters, digits, underscore and dash; two calls in a row must
        // give different values.
        assertTrue(verifier, verifier.matches("[A-Za-z0-9_-]{43,128}"));
        assertNotEquals(verifier, metrics.createCodeVerifier());
    }
}
