/*
 * Robolectric tests of empty collection. Modules scanned at an opened location are counted by
 * type, one is marked NG through EmptyCollectionUpdateScreen, and completion uploads them to the
 * server as emptyData. When the upload is refused, the modules are kept in SQLite. Each test
 * begins on a fresh day with the operator logged in and the empty collection screen open.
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
import com.lanvezo.polygon.Fragment.EmptyCollectionUpdateScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EmptyCollectionTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.operator();
        click(main, R.id.Empty_collection);
        Plant.settle();
    }

    private void complete() {
        Plant.complete(main, R.id.Empty_collection_Scanning);
    }

    @Test
    public void modulesScannedAtALocationAreUploadedWithTheirNgMark() {
        // Location position 1 here is P2-Assembly, uploaded as sub-location 12; position 2 is
        // uploaded as 13.
        Plant.openLocation(main, 1);
        scan("TM1BT000000011");
        scan("TM3BT000000012");
        // The duplicate is refused, leaving two modules.
        scan("TM3BT000000012");
        assertEquals("This module is already scanned!", toast());
        Plant.sleepAndWake();
        assertEquals("P2-Assembly", ((android.widget.TextView) Plant.row(main, 0).findViewById(R.id.Supplyzoncheck)).getText().toString());
        assertEquals("1", text(main, R.id.bt1));
        assertEquals("1", text(main, R.id.bt3));
        assertEquals("2", text(main, R.id.Total));

        // Row 0 is the newer scan, TM3BT000000012, which the upload reports as ng.
        Plant.row(main, 0).findViewById(R.id.ScanRadiocheck).performClick();
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof EmptyCollectionUpdateScreen);
        click(main, R.id.login_check);
        assertEquals("Selected NG-Criteria for modules!", toast());
        // Area position 1 is enough, since only position 0 is rejected.
        select(main, R.id.Ng_DemageArea, 1);
        click(main, R.id.login_check);
        Plant.settle();
        assertEquals("1", text(main, R.id.ng));
        assertEquals("1", text(main, R.id.Ok));
        assertTrue(((RadioButton) Plant.row(main, 0).findViewById(R.id.ScanRadiocheck)).isChecked());

        complete();
        Map<String, JsonObject> held = Plant.server.rows("emptyData");
        assertEquals(2, held.size());
        assertEquals("ng", held.get("TM3BT000000012").get("MOD_ST").getAsString());
        assertEquals("ok", held.get("TM1BT000000011").get("MOD_ST").getAsString());
        assertEquals(12, held.get("TM1BT000000011").get("SUB_LOC_ID").getAsInt());
        // Completion trims the scan list down to its one empty entry and empties status_ng.
        assertEquals(1, Application_class.emptycollection_scanArr.size());
        assertEquals(0, Application_class.status_ng.size());
    }

    @Test
    public void aRefusedUploadIsKeptInSqlite() {
        Plant.openLocation(main, 2);
        scan("TM1BT000000011");
        complete();
        click(main, R.id.Empty_collection);
        Plant.settle();
        Plant.openLocation(main, 2);
        // The second session repeats TM1BT000000011, which was already uploaded, and the test
        // expects that upload refused.
        scan("TM1BT000000011");
        scan("TM1BT000000021");
        complete();

        assertEquals("Please try after sometime!", toast());
        // The server still holds only the first upload, while SQLite keeps both modules of the
        // refused one.
        assertEquals(1, Plant.server.rows("emptyData").size());
        assertEquals(2, new SQLAdapter(main).getModule_Empty_Collection(main).size());
        assertEquals(Integer.valueOf(13), new SQLAdapter(main).getModule_Empty_Collection(main).get(0).getSUB_LOC_ID());
    }
}
