/*
 * Checks that the launcher splash hands off to the dashboard after about one second, and that the
 * dashboard shows the expected title and two function labels.
 */
package com.lanvezo.polygon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the state Plant.newDay sets.
        Plant.newDay();
    }

    @Test
    public void launcherOpensTheDashboardAfterOneSecond() {
        SplaceScreen splash = Robolectric.setupActivity(SplaceScreen.class);
        // 900 ms and then 200 ms more bracket the one-second delay: nothing may have started at
        // 900 ms, and the dashboard must have started by 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the captured intent, so MainActivity receives exactly what the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("POLYGON", Plant.text(main, R.id.nav_textview));
        assertEquals("De-Vanning", Plant.text(main, R.id.De_vanning));
        assertEquals("Export Vanning", Plant.text(main, R.id.exportVann));
    }
}
