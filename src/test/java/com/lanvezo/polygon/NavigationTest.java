/*
 * Robolectric tests of how back and the toolbar images move between the dashboard, the
 * module-supply location list, its scanning screen, the drawer's menu and the devanning status
 * screen for supply. Before each test the device starts a new day and the operator logs in, and
 * openSupplyScanning taps Module_supply and opens the first location. Every step that replaces a
 * fragment is followed by settle, so Plant.screen sees the fragment now filling frame_container.
 */
package com.lanvezo.polygon;

import static com.lanvezo.polygon.Plant.click;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;

import com.lanvezo.polygon.Fragment.DeVanningStatusUpdateScreenModule_Supply;
import com.lanvezo.polygon.Fragment.FunctionSelectionDashBoard;
import com.lanvezo.polygon.Fragment.ModuleSupplyMainScreen;
import com.lanvezo.polygon.Fragment.ModuleSupplyScanningProcess;
import com.lanvezo.polygon.Fragment.UniversalHamburgeMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.operator();
    }

    private void openSupplyScanning() {
        click(main, R.id.Module_supply);
        Plant.settle();
        Plant.openLocation(main, 0);
    }

    @Test
    public void backStepsFromScanningToLocationsToTheDashboard() {
        openSupplyScanning();
        // Back moves one screen at a time: from scanning to the location list, then to the
        // dashboard.
        main.onBackPressed();
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ModuleSupplyMainScreen);
        main.onBackPressed();
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof FunctionSelectionDashBoard);
    }

    @Test
    public void backFromTheMenuReturnsToTheScanningScreen() {
        openSupplyScanning();
        ((NavigationView) main.findViewById(R.id.slider_menu)).getMenu().performIdentifierAction(R.id.my_account, 0);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof UniversalHamburgeMenu);
        // Back from the menu returns to the screen the drawer was opened from, not to the
        // dashboard.
        main.onBackPressed();
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ModuleSupplyScanningProcess);
    }

    @Test
    public void theToolbarImagesFollowTheScreen() {
        openSupplyScanning();
        // On the scanning screen, shareinvite opens the devanning status screen for supply, and
        // each backimAage tap then steps back one screen.
        click(main, R.id.shareinvite);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof DeVanningStatusUpdateScreenModule_Supply);
        click(main, R.id.backimAage);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ModuleSupplyScanningProcess);
        click(main, R.id.backimAage);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ModuleSupplyMainScreen);
    }

    @Test
    public void backOnTheFirstDashboardLeavesTheApp() {
        // On the first dashboard, the same shareinvite image finishes the activity instead of
        // opening a screen.
        click(main, R.id.shareinvite);
        assertTrue(main.isFinishing());
    }
}
