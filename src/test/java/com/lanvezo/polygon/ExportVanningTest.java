/*
 * Robolectric tests of export vanning: choosing a RenBan and export location, scanning and typing
 * modules, marking NG through ExportCollectionUpdateScreen, removing and clearing rows, and
 * uploading them to the server as exportData. The newest scan is row 0. export_scanArr and
 * status_ng in Application_class are read directly to check the state the screens share. Each test
 * begins on a fresh day with the operator logged in and export vanning open.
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
import com.lanvezo.polygon.Fragment.ExportCollectionUpdateScreen;
import com.lanvezo.polygon.Fragment.ExportVanningMainScreen;
import com.lanvezo.polygon.Pojo.EXPORTVANNING;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExportVanningTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.operator();
        click(main, R.id.exportVann);
        Plant.settle();
    }

    /** RC2001: container OOLU5550001, 2 in all and 2 remaining. */
    private void chooseContainer(String renban) throws Exception {
        // Location 1 is Thailand.
        chooseContainer(renban, 1);
    }

    /** Export locations by position: 1 Thailand, 2 TDM, 3 TKM, 4 Test. */
    private void chooseContainer(String renban, int location) throws Exception {
        Plant.chooseRenBan(main, R.id.autoCompleteRenBan, renban);
        select(main, R.id.exportLocationSpinner, location);
    }

    private void markNg(int row, int area) {
        // The row's ExportNg radio opens ExportCollectionUpdateScreen. area is the Ng_DemageArea
        // position, and it must be above 0 for the confirm to take effect.
        Plant.row(main, row).findViewById(R.id.ExportNg).performClick();
        Plant.settle();
        select(main, R.id.Ng_DemageArea, area);
        click(main, R.id.login_check);
        Plant.settle();
    }

    private void complete() {
        Plant.complete(main, R.id.Export_Completed_Scan);
    }

    @Test
    public void anNgModuleIsMarkedThroughItsScreenAndUploaded() throws Exception {
        chooseContainer("RB1002");
        // RenBanNum_tes shows the container number looked up from the RenBan.
        assertEquals("MSKU7654321", text(main, R.id.RenBanNum_tes));
        scan("TM1ST000000031");
        scan("TM1BT000000032");
        Plant.sleepAndWake();
        assertEquals("2", text(main, R.id.sn));
        // TM1ST counts under st1.
        assertEquals("1", text(main, R.id.st1));

        // Row 1 is the older scan, TM1ST000000031, which the upload reports as ng.
        Plant.row(main, 1).findViewById(R.id.ExportNg).performClick();
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ExportCollectionUpdateScreen);
        assertEquals("Export-Vanning", text(main, R.id.nav_textview));
        // The first confirm has no damage area chosen and must leave the NG screen open.
        click(main, R.id.login_check);
        assertEquals("Selected NG-Criteria for modules!", toast());
        select(main, R.id.Ng_DemageArea, 6);
        click(main, R.id.login_check);
        Plant.settle();

        assertTrue(Plant.screen(main) instanceof ExportVanningMainScreen);
        assertTrue(((RadioButton) Plant.row(main, 1).findViewById(R.id.ExportNg)).isChecked());
        assertEquals("1", text(main, R.id.ng));
        assertEquals("1", text(main, R.id.ok));
        // The location chosen before the NG screen opened is still selected after returning.
        assertEquals("Thailand", ((android.widget.Spinner) main.findViewById(R.id.exportLocationSpinner)).getSelectedItem());

        complete();
        JsonObject ng = Plant.server.rows("exportData").get("TM1ST000000031");
        assertEquals("ng", ng.get("MOD_ST").getAsString());
        assertEquals("RB1002", ng.get("CONT_REN_NO").getAsString());
        assertEquals("ok", Plant.server.rows("exportData").get("TM1BT000000032").get("MOD_ST").getAsString());
        // Only the empty entry remains after the upload.
        assertEquals(1, Application_class.export_scanArr.size());
    }

    @Test
    public void theNgScreenReturnsUnchangedOnCancelAndBack() throws Exception {
        chooseContainer("RB1002");
        scan("TM1ST000000031");
        Plant.row(main, 0).findViewById(R.id.ExportNg).performClick();
        Plant.settle();
        // Cancel returns without touching the row.
        click(main, R.id.cancl);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ExportVanningMainScreen);
        // shareinvite reopens the NG screen, and the back arrow that screen set returns again; the
        // row stays ok and no NG is counted.
        click(main, R.id.shareinvite);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ExportCollectionUpdateScreen);
        click(main, R.id.backimAage);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ExportVanningMainScreen);
        assertEquals("0", text(main, R.id.ng));
        assertTrue(Application_class.export_scanArr.get(0).isOk());
    }

    @Test
    public void removingNgModulesTakesTheirOwnNgMarks() throws Exception {
        chooseContainer("RB1002");
        scan("TM1BT000000041");
        scan("TM3BT000000042");
        scan("TM1ST000000043");
        // Rows are newest first, so row 2 is TM1BT000000041 and row 1 is TM3BT000000042; status_ng
        // keeps the barcodes in the order they were marked.
        markNg(2, 1);
        markNg(1, 2);
        assertEquals(Arrays.asList("TM1BT000000041", "TM3BT000000042"), Application_class.status_ng);

        // Removing TM3BT000000042 takes only its own barcode out of status_ng and lowers the ng
        // and bt3 counts.
        Plant.row(main, 1).findViewById(R.id.Export).performLongClick();
        click(Plant.dialog(), R.id.Remove);
        assertEquals(Arrays.asList("TM1BT000000041"), Application_class.status_ng);
        assertEquals("1", text(main, R.id.ng));
        assertEquals("0", text(main, R.id.bt3));
        // Row 1 is now TM1BT000000041; removing it leaves only the ok module TM1ST000000043.
        Plant.row(main, 1).findViewById(R.id.Export).performLongClick();
        click(Plant.dialog(), R.id.Remove);
        assertEquals("0", text(main, R.id.ng));
        assertEquals("1", text(main, R.id.ok));
    }

    @Test
    public void scannedFollowsTypedRemovedAndClearedModulesWhileTotalKeepsTheRenBans() throws Exception {
        chooseContainer("RB1002");
        scan("TM1BT000000061");
        // After one scan, row 1 is the empty entry, so typing there adds a second module.
        Plant.type(Plant.row(main, 1).findViewById(R.id.Export), "TM3BT000000062");
        assertEquals("2", text(main, R.id.sn));
        // Totalcount is RB1002's count of 6, not a count of scans, so removal leaves it and only
        // Clear all zeros it.
        assertEquals("6", text(main, R.id.Totalcount));

        Plant.row(main, 0).findViewById(R.id.Export).performLongClick();
        click(Plant.dialog(), R.id.Remove);
        assertEquals("1", text(main, R.id.sn));
        assertEquals("6", text(main, R.id.Totalcount));

        click(main, R.id.Export_ClearAll);
        click(Plant.dialog(), R.id.RemoveButton);
        assertEquals("0", text(main, R.id.sn));
        assertEquals("0", text(main, R.id.Totalcount));
    }

    @Test
    public void scansStopAtTheRemainingCountAndARefusedUploadIsKept() throws Exception {
        // RC2001 holds 2 modules, both remaining; location 3 is TKM and is uploaded as EXP_LOC_ID
        // 3.
        chooseContainer("RC2001", 3);
        scan("TM1BT000000051");
        complete();
        assertEquals(3, Plant.server.rows("exportData").get("TM1BT000000051").get("EXP_LOC_ID").getAsInt());
        click(main, R.id.exportVann);
        Plant.settle();
        chooseContainer("RC2001", 3);
        // TM1BT000000051 was already uploaded by the first completion, so the test expects the
        // second upload refused.
        scan("TM1BT000000051");
        scan("TM1BT000000052");
        // The third scan exceeds the two remaining and is refused.
        scan("TM1BT000000053");
        assertEquals("Scanned Modules count is greater than Total count!", toast());
        complete();

        assertEquals("Please try after sometime!", toast());
        assertEquals(1, Plant.server.rows("exportData").size());
        List<EXPORTVANNING> stored = new SQLAdapter(main).getModule_Module_Export(main);
        assertEquals(2, stored.size()); // two modules of one container
        assertEquals("OOLU5550001", stored.get(1).getISO_CONT_NUM());
        // The refused modules are kept in SQLite with their container and location id 3.
        assertEquals(Integer.valueOf(3), stored.get(1).getSUB_LOC_ID());
    }

    @Test
    public void offlineTheScansStay() throws Exception {
        chooseContainer("RB1002");
        scan("TM1BT000000081");
        // A non-module string such as AB1 is still accepted as a scan, so the list holds two
        // modules plus the empty entry.
        scan("AB1");
        Plant.server.stop();
        complete();
        assertEquals("No Internet connection!", toast());
        assertEquals(3, Application_class.export_scanArr.size());
    }
}
