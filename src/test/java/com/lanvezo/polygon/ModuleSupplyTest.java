/*
 * Robolectric tests of the module-supply function as the operator: choosing a location, scanning
 * modules, marking one NG, removing scans and uploading. Before each test the device starts a new
 * day, the operator logs in, and Module_supply is tapped so the location list shows. Plant.scan
 * pulls the scanner trigger and waits, and complete drives CompleteScaning and its dialogs until
 * the upload has run. Results are read from the on-screen counts, from the rows the sync server
 * holds under "supplyData", from the shared Application_class lists, and from the supply rows that
 * SQLAdapter stores when an upload is refused.
 */
package com.lanvezo.polygon;

import static com.lanvezo.polygon.Plant.click;
import static com.lanvezo.polygon.Plant.scan;
import static com.lanvezo.polygon.Plant.select;
import static com.lanvezo.polygon.Plant.text;
import static com.lanvezo.polygon.Plant.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Fragment.ModuleCollectionUpdateScreen;
import com.lanvezo.polygon.Fragment.ModuleSupplyScanningProcess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ModuleSupplyTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.operator();
        click(main, R.id.Module_supply);
        Plant.settle();
    }

    private void complete() {
        Plant.complete(main, R.id.CompleteScaning);
    }

    @Test
    public void modulesScannedAtALocationAreUploadedWithTheirNgMark() {
        // Location index 1 shows the zone P2-Assembly in its rows and uploads SUB_LOC_ID 12.
        Plant.openLocation(main, 1);
        scan("TM1BT000000011");
        scan("TM3BT000000012");
        // A repeated barcode is refused with a toast and not added, so the total stays at 2.
        scan("TM3BT000000012");
        assertEquals("This module is already scanned!", toast());
        // The scans, the zone in row 0 and the counts must survive pausing and resuming the main
        // screen: one barcode under bt1, one under bt3, and two in total.
        Plant.sleepAndWake();
        assertEquals("P2-Assembly", ((android.widget.TextView) Plant.row(main, 0).findViewById(R.id.Supplyzon)).getText().toString());
        assertEquals("1", text(main, R.id.bt1));
        assertEquals("1", text(main, R.id.bt3));
        assertEquals("2", text(main, R.id.total));

        // The row's radio opens the NG screen titled Supply, and back returns to the scanning
        // screen before the radio is tapped again.
        Plant.row(main, 0).findViewById(R.id.ScanRadio).performClick();
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ModuleCollectionUpdateScreen);
        assertEquals("Supply", text(main, R.id.nav_textview));
        click(main, R.id.backimAage);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ModuleSupplyScanningProcess);
        Plant.row(main, 0).findViewById(R.id.ScanRadio).performClick();
        Plant.settle();
        // Confirming with no NG criterion chosen only shows a toast. After spinner position 1 is
        // chosen, the confirm is accepted, leaving 1 NG and 1 OK, and the row's radio stays
        // checked.
        click(main, R.id.login_check);
        assertEquals("Selected NG-Criteria for modules!", toast());
        select(main, R.id.Ng_DemageArea, 1);
        click(main, R.id.login_check);
        Plant.settle();
        assertEquals("1", text(main, R.id.ng));
        assertEquals("1", text(main, R.id.ok));
        assertTrue(((RadioButton) Plant.row(main, 0).findViewById(R.id.ScanRadio)).isChecked());

        complete();
        Map<String, JsonObject> held = Plant.server.rows("supplyData");
        assertEquals(2, held.size());
        // Row 0 was the one marked NG, and the server holds TM3BT000000012 as ng, so the newest
        // scan is listed first.
        assertEquals("ng", held.get("TM3BT000000012").get("MOD_ST").getAsString());
        assertEquals("ok", held.get("TM1BT000000011").get("MOD_ST").getAsString());
        assertEquals(12, held.get("TM1BT000000011").get("SUB_LOC_ID").getAsInt());
        // After the upload, modulesupply_scanArr still holds one entry while status_ng is empty.
        assertEquals(1, Application_class.modulesupply_scanArr.size());
        assertEquals(0, Application_class.status_ng.size());
    }

    @Test
    public void aLongPressRemovesAModuleAndClearAllRemovesTheRest() {
        Plant.openLocation(main, 0);
        scan("TM1BT000000011");
        scan("TM1ST000000012");
        scan("TM3BT000000013");
        // Even the short label TM1 is accepted as a fourth row.
        scan("TM1");
        assertEquals("4", text(main, R.id.total));
        // The rows are newest first: TM1, ...13, ...12, ...11. Removing row 0 shifts them up, so
        // the second removal at index 1 takes TM1ST000000012, which leaves st1 at 0 and ...13
        // first.
        Plant.row(main, 0).findViewById(R.id.Barnum).performLongClick();
        click(Plant.dialog(), R.id.Remove);
        Plant.row(main, 1).findViewById(R.id.Barnum).performLongClick();
        click(Plant.dialog(), R.id.Remove);
        assertEquals("2", text(main, R.id.total));
        assertEquals("0", text(main, R.id.st1));
        assertEquals("TM3BT000000013", Application_class.modulesupply_scanArr.get(0).getBarnum());

        click(main, R.id.ClearAll);
        // The ClearAll dialog names the function it clears before RemoveButton accepts it.
        assertEquals("modulesupplyscanning", text(Plant.dialog(), R.id.FunctionName));
        click(Plant.dialog(), R.id.RemoveButton);
        assertEquals("0", text(main, R.id.total));
        assertEquals("0", text(main, R.id.bt1));
        // The counts drop to 0 while modulesupply_scanArr keeps one entry.
        assertEquals(1, Application_class.modulesupply_scanArr.size());
    }

    @Test
    public void aRefusedUploadIsKeptInSqlite() {
        // Location index 2 is the one that records SUB_LOC_ID 13.
        Plant.openLocation(main, 2);
        scan("TM1BT000000011");
        complete();
        // The second upload repeats TM1BT000000011 and adds a new barcode. The server is expected
        // to refuse it with a toast and keep only its one row from the first upload, while both
        // scans are stored locally with SUB_LOC_ID 13.
        click(main, R.id.Module_supply);
        Plant.settle();
        Plant.openLocation(main, 2);
        scan("TM1BT000000011");
        scan("TM1BT000000021");
        complete();

        assertEquals("Please try after sometime!", toast());
        assertEquals(1, Plant.server.rows("supplyData").size());
        assertEquals(2, new SQLAdapter(main).getModule_Module_Supply(main).size());
        assertEquals(Integer.valueOf(13), new SQLAdapter(main).getModule_Module_Supply(main).get(0).getSUB_LOC_ID());
    }
}
