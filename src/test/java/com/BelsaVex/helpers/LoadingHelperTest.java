/*
 * Tests LoadingHelper under Robolectric by advancing the main looper's fake clock. A helper built
 * with both views sets the bar's max to 3000 and fills it over time, then hides the container and
 * drops its click listener. hideLoading does this at once, and a null container leaves the bar
 * untouched.
 */
package com.BelsaVex.helpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingHelperTest {
    /**
     * JUnit creates a new instance for each test, so every test gets fresh views.
     */
    RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
    ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);

    /**
     * Runs the main-looper tasks that fall due within ms of fake time, so timer steps fire without
     * real waiting.
     */
    void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void timerCountsUpThenHides() {
        new LoadingHelper(container, bar);
        assertEquals(3000, bar.getMax());
        idle(1000);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 3000);
        // True here means a click listener is attached while loading.
        assertTrue(container.performClick());
        // Brings the total to 3500 ms of fake time, past the bar's 3000 max.
        idle(2500);
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(container.hasOnClickListeners());
    }

    @Test
    public void hideLoadingHidesAtOnce() {
        new LoadingHelper(container, bar).hideLoading();
        assertEquals(View.GONE, container.getVisibility());
        assertFalse(container.hasOnClickListeners());
    }

    @Test
    public void missingViewStartsNoTimer() {
        // Preset values, so any change the helper made would show in the assertions.
        bar.setMax(50);
        bar.setProgress(7);
        new LoadingHelper(null, bar);
        idle(4000);
        assertEquals(50, bar.getMax());
        assertEquals(7, bar.getProgress());
        // Passes only if hideLoading with both views null throws nothing.
        new LoadingHelper(null, null).hideLoading();
    }
}
