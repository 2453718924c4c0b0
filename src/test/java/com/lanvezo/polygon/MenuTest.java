/*
 * Robolectric tests of the hamburger menu screen, opened as the supervisor from the drawer's
 * my_account item. Before each test, Plant clears the app's shared scan state, starts a fresh sync
 * server, logs in and opens that item, and waits until the menu fragment fills the frame. One test
 * checks the header texts, the clock, the counts shown after rows are written through SQLAdapter,
 * the sync toast, and that the clock stops when the menu is left. The other checks that logging
 * out empties the stored credentials and starts LoginActivity.
 */
package com.lanvezo.polygon;

import static com.lanvezo.polygon.Plant.click;
import static com.lanvezo.polygon.Plant.text;
import static com.lanvezo.polygon.Plant.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Fragment.UniversalHamburgeMenu;
import com.lanvezo.polygon.Pojo.EXPORTVANNING;
import com.lanvezo.polygon.Pojo.SUPPLY;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.login("supervisor", "Sup@5678");
        ((NavigationView) main.findViewById(R.id.slider_menu)).getMenu().performIdentifierAction(R.id.my_account, 0);
        // The drawer action replaces the fragment, so background tasks and posted main-thread work
        // must finish before any view is read.
        Plant.settle();
    }

    @Test
    public void theMenuShowsTheLoggedInUserTheClockAndTheStoredCounts() {
        assertTrue(Plant.screen(main) instanceof UniversalHamburgeMenu);
        assertEquals("supervisor", text(main, R.id.UserNames));
        assertEquals("2026-12-15 18:10:00", text(main, R.id.LastLogin));
        assertEquals("2027-06-30", text(main, R.id.LastSynceShow));
        assertEquals("Version 1.0", text(main, R.id.virsion));
        // One second of looper time lets the menu's clock write TodayDate, which must have the
        // form dd/dd/dddd dd:dd:dd in digits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(main, R.id.TodayDate).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));

        // Two supply rows and one export row with BIN_COUNT 5 are written straight to the
        // database, so StatusCheck can show the counts they produce.
        List<SUPPLY> refused = new ArrayList<>();
        for (String barcode : new String[]{"TM1BT000000071", "TM1BT000000072"}) {
            SUPPLY row = new SUPPLY();
            row.setMOD_BAR_CD(barcode);
            refused.add(row);
        }
        new SQLAdapter(main).Insert_CREATE_Module_Supply(refused, main);
        EXPORTVANNING vanned = new EXPORTVANNING();
        vanned.setMOD_BAR_CD("TM1BT000000073");
        vanned.setBIN_COUNT(5);
        new SQLAdapter(main).Insert_CREATE_Module_Export(Collections.singletonList(vanned), main);
        click(main, R.id.StatusCheck);
        assertEquals("2", text(main, R.id.Module_Supply_Cnt));
        assertEquals("0", text(main, R.id.Actual));
        assertEquals("1", text(main, R.id.Export_van));
        assertEquals("5", text(main, R.id.Total_bn));
        // The module total of 3 equals the two supply rows plus the one export row.
        assertEquals("3", text(main, R.id.Total_mod_cn));

        click(main, R.id.Sync);
        assertEquals("Sync Completed!", toast());

        click(main, R.id.backimAage); // the menu's clock stops with its view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With the menu gone, no task is left on the main looper, so the clock's repeating
        // callback is no longer scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void logOutClearsTheCredentialsAndOpensLogin() {
        // Log opens a confirmation dialog, and RemoveButtonLog accepts it.
        click(main, R.id.Log);
        click(Plant.dialog(), R.id.RemoveButtonLog);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The default "x" is returned only for a missing key, so an empty result shows both keys
        // were written as empty strings.
        SharedPreferences prefs = main.getSharedPreferences("user_pass", Context.MODE_PRIVATE);
        assertEquals("", prefs.getString("username", "x"));
        assertEquals("", prefs.getString("password", "x"));
    }
}
