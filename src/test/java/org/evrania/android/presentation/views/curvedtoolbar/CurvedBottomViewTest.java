package org.evrania.android.presentation.views.curvedtoolbar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own Application class is not in the build yet
public class CurvedBottomViewTest {

    /** Lays the view out 300 x 600 and draws it; returns the peak position it reported last. */
    private static float peakFor(int layoutHeight) {
        CurvedBottomView view = new CurvedBottomView(RuntimeEnvironment.getApplication(), null);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));
        float[] peak = {Float.NaN};
        view.setCurvePeakPositionChangeListener(position -> peak[0] = position);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 600);
        view.draw(new Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888)));
        return peak[0];
    }

    @Test
    public void aFixedHeightLeavesABandBelowTheCurveAndThePeakSitsOnIt() {
        // 600 measured with 200 asked for: a 400 band at the bottom, so its top is at 200.
        assertEquals(200f, peakFor(200), 0f);
    }

    @Test
    public void wrapContentDrawsNoBandAndThePeakIsTheBottomEdge() {
        assertEquals(600f, peakFor(ViewGroup.LayoutParams.WRAP_CONTENT), 0f);
    }
}
