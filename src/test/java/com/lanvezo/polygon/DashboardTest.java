/*
 * Robolectric tests of the function dashboard. Each of the four function buttons opens its own
 * main screen, and back returns to the dashboard. Scans left unsynced in one function make any
 * other function's button show a warning dialog first. Every test starts from Plant.newDay() with
 * a MainActivity logged in through Plant.operator().
 */
package com.lanvezo.polygon;

import static com.lanvezo.polygon.Plant.click;
import static com.lanvezo.polygon.Plant.scan;
import static com.lanvezo.polygon.Plant.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Fragment.DeVanningMainScreen;
import com.lanvezo.polygon.Fragment.EmptyCollectionMainScreen;
import com.lanvezo.polygon.Fragment.ExportVanningMainScreen;
import com.lanvezo.polygon.Fragment.FunctionSelectionDashBoard;
import com.lanvezo.polygon.Fragment.ModuleSupplyMainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.operator();
    }

    @Test
    public void eachButtonOpensItsFunction() {
        // buttons and screens are parallel arrays, and index i of one must match index i of the
        // other.
        int[] buttons = {R.id.De_vanning, R.id.Module_supply, R.id.Empty_collection, R.id.exportVann};
        Class<?>[] screens = {DeVanningMainScreen.class, ModuleSupplyMainScreen.class,
                EmptyCollectionMainScreen.class, ExportVanningMainScreen.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            Plant.settle();
            assertEquals(screens[i], Plant.screen(main).getClass());
            // Going back before the next click makes sure every button is pressed from the
            // dashboard.
            main.onBackPressed();
            Plant.settle();
            assertTrue(Plant.screen(main) instanceof FunctionSelectionDashBoard);
        }
    }

    @Test
    public void unsyncedScansOfAnotherFunctionAreOfferedForRemoval() {
        click(main, R.id.Module_supply);
        Plant.settle();
        Plant.openLocation(main, 0);
        // One scanned module marked NG with damage area 3 is left unsynced in module supply once
        // the test backs out twice to the dashboard.
        scan("TM1BT000000001");
        Plant.row(main, 0).findViewById(R.id.ScanRadio).performClick();
        Plant.settle();
        Plant.select(main, R.id.Ng_DemageArea, 3);
        click(main, R.id.login_check);
        Plant.settle();
        main.onBackPressed();
        Plant.settle();
        main.onBackPressed();
        Plant.settle();

        click(main, R.id.De_vanning);
        Dialog warning = Plant.dialog();
        assertTrue(warning.isShowing());
        // The dialog names the function holding the unsynced scans, not the function whose button
        // was clicked.
        assertEquals("modulesupplymainscreen", text(warning, R.id.FunctionName));
        click(warning, R.id.CancelBtn);
        assertFalse(warning.isShowing());
        // Cancel keeps the data: the two entries are the scanned module plus the empty entry the
        // list keeps for the next scan.
        assertEquals(2, Application_class.modulesupply_scanArr.size());

        // The function that owns the unsynced scans opens without any warning.
        click(main, R.id.Module_supply);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ModuleSupplyMainScreen);
        main.onBackPressed();
        Plant.settle();

        click(main, R.id.exportVann);
        Dialog again = Plant.dialog();
        // A second click builds a new dialog rather than reshowing the cancelled one.
        assertNotSame(warning, again);
        // Remove empties the module list and the barcode and NG lists, and marks the app synced.
        // It logs under the function-selection module name, after which the export button opens
        // its screen directly.
        click(again, R.id.RemoveButton);
        assertEquals(0, Application_class.modulesupply_scanArr.size());
        assertEquals(0, Application_class.barcode_bt1.size());
        assertEquals(0, Application_class.status_ng.size());
        assertTrue(Application_class.synced);
        assertEquals("funcationSelection", new SQLAdapter(main).getLogMessage(main, 5).get(1).getMODULE_NAME());

        click(main, R.id.exportVann);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ExportVanningMainScreen);
    }
}
