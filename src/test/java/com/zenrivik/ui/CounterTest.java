package com.zenrivik.ui;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** A counting badge draws its number and returns at once: the next number comes with a later draw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CounterTest {

    @Test
    public void aDrawWhileCountingDoesNotHoldTheUiThread() {
        Counter counter = new Counter(RuntimeEnvironment.getApplication(), null, 0);
        counter.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        counter.startCountdown(2);
        counter.draw(canvas); // the first draw loads what drawing needs
        long start = System.nanoTime();
        counter.draw(canvas);
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
    }
}
