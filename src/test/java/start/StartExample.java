package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.evrania.android.presentation.ui.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

import stubs.backend.Backend;

/**
 * The README's start command: the host's part only. It starts the stand-in of the backend, points the app at it,
 * starts AppActivity under Robolectric, lets the intro run, and saves the screen reached to
 * app/target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON) // the app is made after the stand-in's address is set
public class StartExample {
    @Test
    public void start() throws Exception {
        Backend backend = new Backend().start(0);
        System.setProperty("evrania.server", backend.baseUrl());
        // The login screen's progress button animates for ever: frames come only as the clock is moved.
        ShadowChoreographer.setPaused(true);
        try {
            AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen reached: " + file.getAbsolutePath());
        } finally {
            System.clearProperty("evrania.server");
            backend.stop();
        }
    }
}
