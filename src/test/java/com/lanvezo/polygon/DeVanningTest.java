/*
 * Robolectric tests of the de-vanning flow: choosing a RenBan and location, scanning or typing
 * barcodes, counting them by type and status, marking NG through DeVanningStatusUpdateScreen,
 * removing and clearing modules, and uploading them to Plant.server on completion. The tests read
 * the shared lists in Application_class directly. devanning_scanArr holds one entry beyond the
 * scanned modules, the empty one the next scan fills, and the newest module sits at row 0. setUp
 * starts each test on a fresh day, logged in as the operator, with the de-vanning screen open.
 */
package com.lanvezo.polygon;

import static com.lanvezo.polygon.Plant.click;
import static com.lanvezo.polygon.Plant.scan;
import static com.lanvezo.polygon.Plant.select;
import static com.lanvezo.polygon.Plant.text;
import static com.lanvezo.polygon.Plant.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Fragment.DeVanningStatusUpdateScreen;
import com.lanvezo.polygon.Fragment.FunctionSelectionDashBoard;
import com.lanvezo.polygon.Pojo.DEVANNING;
import com.lanvezo.polygon.Pojo.LogMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeVanningTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.operator();
        click(main, R.id.De_vanning);
    }

    /** RB1002: container MSKU7654321, 6 in all and 6 remaining; location 2 is P2-Assembly (id 12). */
    private void chooseContainer(String renban, int location) throws Exception {
        // Both steps are needed before a scan is accepted; scanningNeedsRenBanAndLocation checks
        // each one.
        Plant.chooseRenBan(main, R.id.RenBan_Num, renban);
        select(main, R.id.DeVanningLocationSpinner, location);
    }

    private void complete() {
        Plant.complete(main, R.id.Complete_Scan);
    }

    @Test
    public void scannedModulesAreCountedAndUploadedOnComplete() throws Exception {
        chooseContainer("RB1002", 2);
        assertEquals("MSKU7654321", text(main, R.id.Iso_Cont_Num));
        assertEquals("6", text(main, R.id.Actu_Count));

        // The type comes from the barcode's third to fifth characters: 1BT counts in Ty_B1, 3BT in
        // Ty_B2 and 1ST in Ty_B3.
        assertTrue(scan("TM1BT000000001"));
        assertTrue(scan("TM3BT000000002"));
        assertTrue(scan("TM1ST000000003"));
        // The counts are checked only after the activity sleeps and wakes, so they must survive
        // that cycle.
        Plant.sleepAndWake();
        assertEquals("1", text(main, R.id.Ty_B1));
        assertEquals("1", text(main, R.id.Ty_B2));
        assertEquals("1", text(main, R.id.Ty_B3));
        assertEquals("3", text(main, R.id.St_Total));
        assertEquals("3", text(main, R.id.St_Ok));

        complete();
        Map<String, JsonObject> held = Plant.server.rows("devanningData");
        assertEquals(3, held.size());
        JsonObject row = held.get("TM3BT000000002");
        assertEquals("MSKU7654321", row.get("ISO_CONT_NUM").getAsString());
        assertEquals("RB1002", row.get("CONT_REN_NO").getAsString());
        assertEquals(12, row.get("LOCATION_ID").getAsInt());
        // MODULE_TYPE is the barcode's characters three to five, here 3BT from TM3BT000000002.
        assertEquals("3BT", row.get("MODULE_TYPE").getAsString());
        assertEquals("ok", row.get("MOD_ST").getAsString());
        assertEquals("U001", row.get("USER_ID").getAsString());
        // After a successful upload only the empty entry remains, and the dashboard is shown
        // again.
        assertEquals(1, Application_class.devanning_scanArr.size());
        assertTrue(Application_class.synced);
        assertTrue(Plant.screen(main) instanceof FunctionSelectionDashBoard);
    }

    @Test
    public void aBarcodeIsTakenOnce() throws Exception {
        chooseContainer("RB1002", 1);
        scan("TM1BT000000001");
        // A repeat is refused even in lower case, so the total and the type count stay at one.
        scan("TM1BT000000001");
        assertEquals("This module is already scanned!", toast());
        scan("tm1bt000000001");
        assertEquals("1", text(main, R.id.St_Total));
        assertEquals("1", text(main, R.id.Ty_B1));
        scan("TM1BT000000009");
        assertEquals("2", text(main, R.id.St_Total));
        // Scanned input is not length-checked: the three-character TM1 is accepted and counted
        // under Ty_B1.
        scan("TM1");
        assertEquals("3", text(main, R.id.St_Total));
        assertEquals("2", text(main, R.id.Ty_B1));
    }

    @Test
    public void scanningNeedsRenBanAndLocation() throws Exception {
        // RenBan is checked before location, so each missing step gives its own toast and no entry
        // is added.
        scan("TM1BT000000001");
        assertEquals("Please Enter RenBan Number!", toast());
        Plant.chooseRenBan(main, R.id.RenBan_Num, "RB1002");
        scan("TM1BT000000001");
        assertEquals("Select location!", toast());
        assertEquals(1, Application_class.devanning_scanArr.size());
    }

    @Test
    public void scansStopAtTheRemainingCount() throws Exception {
        // RB1001 has 3 of its 4 modules remaining, so the fourth scan is refused and the total
        // stays at 3.
        chooseContainer("RB1001", 1);
        scan("TM1BT000000001");
        scan("TM1BT000000002");
        scan("TM1BT000000003");
        scan("TM1BT000000004");
        assertEquals("Scanned Modules count is greater than Total count!", toast());
        assertEquals("3", text(main, R.id.St_Total));
        complete(); // 3 of the 4 that RB1001 holds: the short-count dialog, which logs no completion
        for (LogMessage log : new SQLAdapter(main).getLogMessage(main, 1)) {
            assertNotEquals("The Scanning is completed", log.getAPP_ERROR_LOG());
        }
        // All three scans still reach the server even though the count was short.
        assertEquals(3, Plant.server.rows("devanningData").size());
    }

    @Test
    public void aTypedBarcodeMustBeFourteenCharactersOfAKnownTypeAndDigits() throws Exception {
        chooseContainer("RB1002", 1);
        // Each wrong entry breaks one rule: an unknown prefix, a letter among the digits, and a
        // type digit outside the known ones.
        for (String wrong : new String[]{"TX1BT123456789", "TM1BT12345678A", "TM2BT123456789"}) {
            type(wrong);
            assertEquals(wrong, "please Enter Valid Barcode Number", toast());
        }
        // Twelve characters is too short, so nothing is added and the list keeps only its empty
        // entry; no toast is asserted for this case.
        type("TM1BT1234567");
        assertEquals(1, Application_class.devanning_scanArr.size());
        type("TM3BT123456789");
        assertEquals("1", text(main, R.id.Ty_B2));
        assertEquals("1", text(main, R.id.St_Total));
        assertEquals("TM3BT123456789", Application_class.devanning_scanArr.get(0).getModule1());
    }

    private void type(String barcode) {
        // The last entry is the empty row waiting for input, so typing goes there.
        int entry = Application_class.devanning_scanArr.size() - 1;
        Plant.type(Plant.row(main, entry).findViewById(R.id.Module1), barcode);
    }

    @Test
    public void anNgModuleNeedsADamageAreaAndIsCountedAndUploadedAsNg() throws Exception {
        chooseContainer("RB1002", 2);
        scan("TM1BT000000001");
        scan("TM3BT000000002");
        // Row 0 is the newest scan, TM3BT000000002, which the upload later reports as ng.
        Plant.row(main, 0).findViewById(R.id.scnning1).performClick();
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof DeVanningStatusUpdateScreen);
        // The status screen shows the RenBan in current_date_view.
        assertEquals("RB1002", text(main, R.id.current_date_view));

        // Confirming with no damage area chosen gives a toast and stays on the status screen.
        click(main, R.id.login_check);
        assertEquals("Selected NG-Criteria for modules!", toast());
        assertTrue(Plant.screen(main) instanceof DeVanningStatusUpdateScreen);
        select(main, R.id.Ng_DemageArea, 5);
        click(main, R.id.login_check);
        Plant.settle();

        assertEquals("1", text(main, R.id.St_Ng));
        assertEquals("1", text(main, R.id.St_Ok));
        assertEquals("2", text(main, R.id.St_Total));
        assertTrue(((RadioButton) Plant.row(main, 0).findViewById(R.id.scnning1)).isChecked());
        // Returning from the status screen keeps the chosen location, P2-Assembly, whose id 12 is
        // uploaded below.
        assertEquals("P2-Assembly", ((android.widget.Spinner) main.findViewById(R.id.DeVanningLocationSpinner)).getSelectedItem());

        complete();
        assertEquals("ng", Plant.server.rows("devanningData").get("TM3BT000000002").get("MOD_ST").getAsString());
        assertEquals("ok", Plant.server.rows("devanningData").get("TM1BT000000001").get("MOD_ST").getAsString());
        assertEquals(12, Plant.server.rows("devanningData").get("TM3BT000000002").get("LOCATION_ID").getAsInt());
    }

    @Test
    public void aLongPressRemovesTheModuleAndItsCounts() throws Exception {
        chooseContainer("RB1002", 1);
        scan("TM1BT000000001");
        scan("TM3BT000000002");
        // Row 1 is the older scan, TM1BT000000001, because newer scans sit above it.
        Plant.row(main, 1).findViewById(R.id.Module1).performLongClick();
        Plant.settle();
        assertEquals("TM1BT000000001", text(Plant.dialog(), R.id.FunctionName));
        click(Plant.dialog(), R.id.Remove);
        // Removal takes the module out of the list and lowers both the total and that module's
        // type count.
        assertEquals("1", text(main, R.id.St_Total));
        assertEquals("0", text(main, R.id.Ty_B1));
        assertEquals("1", text(main, R.id.Ty_B2));
        assertEquals("TM3BT000000002", Application_class.devanning_scanArr.get(0).getModule1());
    }

    @Test
    public void clearAllEmptiesTheListAndTheCounts() throws Exception {
        chooseContainer("RB1002", 1);
        scan("TM1BT000000001");
        scan("TM3BT000000002");
        click(main, R.id.DeVanning_Clear_All);
        assertEquals("devanning", text(Plant.dialog(), R.id.FunctionName));
        click(Plant.dialog(), R.id.RemoveButton);
        assertEquals("0", text(main, R.id.St_Total));
        assertEquals("0", text(main, R.id.Ty_B2));
        // Clear all also resets the RenBan and re-enables the location spinner, leaving only the
        // empty entry.
        assertEquals("", text(main, R.id.RenBan_Num));
        assertEquals(1, Application_class.devanning_scanArr.size());
        assertTrue(main.findViewById(R.id.DeVanningLocationSpinner).isEnabled());
    }

    @Test
    public void aRefusedUploadIsKeptInSqliteAndTheScansStay() throws Exception {
        chooseContainer("RB1002", 1);
        scan("TM1BT000000001");
        complete();
        click(main, R.id.De_vanning);
        chooseContainer("RB1002", 1);
        // This resends TM1BT000000001, which the first completion already uploaded, and the test
        // expects the server to refuse the batch.
        scan("TM1BT000000001");
        scan("TM3BT000000005");
        complete();

        assertEquals("Please try after sometime!", toast());
        // On refusal both modules are written to SQLite, and location 1 is stored as sub-location
        // id 11.
        List<DEVANNING> stored = new SQLAdapter(main).getModule_De_Vanning(main);
        assertEquals(2, stored.size()); // two modules of one container
        assertEquals("TM1BT000000001", stored.get(1).getMOD_BAR_CD());
        assertEquals(Integer.valueOf(11), stored.get(1).getSUB_LOC_ID());
        // The scans stay in the list as two modules plus the empty entry, and synced stays false.
        assertEquals(3, Application_class.devanning_scanArr.size());
        assertFalse(Application_class.synced);
    }

    @Test
    public void offlineTheScansStayOnTheDevice() throws Exception {
        chooseContainer("RB1002", 1);
        scan("TM1BT000000001");
        // Stopping the server makes completion report no connection and keep the scan.
        Plant.server.stop();
        complete();
        assertEquals("No Internet connection!", toast());
        assertEquals(2, Application_class.devanning_scanArr.size());
    }
}
