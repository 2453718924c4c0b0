/*
 * Robolectric tests of LoginActivity. The first-day sync posts rows stored in SQLite to the server
 * and downloads users, RenBan data and locations, and it reports both a lost connection and a
 * failing server. Without permissions no user can log in. A synced user's credentials are checked
 * and saved to the user_pass preferences. Plant.firstDaySync drives the sync, and get() on its
 * result gives the LoginActivity.
 */
package com.lanvezo.polygon;

import static com.lanvezo.polygon.Plant.click;
import static com.lanvezo.polygon.Plant.text;
import static com.lanvezo.polygon.Plant.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Pojo.DEVANNING;
import com.lanvezo.polygon.Pojo.SUPPLY;
import com.lanvezo.polygon.Pojo.TIESDATum;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
    }

    @Test
    public void firstDaySyncPostsStoredRowsAndStoresTheMasterData() {
        List<SUPPLY> supplies = new ArrayList<>();
        List<DEVANNING> devannings = new ArrayList<>();
        // Each barcode makes one supply row at sub-location 12 and one de-vanning row, so each
        // table has two unsynced rows before the sync.
        for (String barcode : new String[]{"TM1BT000000777", "TM3BT000000778"}) {
            SUPPLY kept = new SUPPLY();
            kept.setMOD_BAR_CD(barcode);
            kept.setSUB_LOC_ID(12);
            kept.setCREATE_DT("2026/12/16 10:00:00");
            kept.setUPADATE_DT("2026/12/16");
            supplies.add(kept);
            DEVANNING module = new DEVANNING(); // two modules of one container
            module.setISO_CONT_NUM("MSKU7654321");
            module.setCONT_REN_NO("RB1002");
            module.setMOD_BAR_CD(barcode);
            module.setCREATE_DT("2026/12/16 10:00:00");
            module.setUPADATE_DT("2026/12/16");
            devannings.add(module);
        }
        // The rows go into SQLite first so the sync has something to post.
        new SQLAdapter(app).Insert_CREATE_Module_Supply(supplies, app);
        new SQLAdapter(app).Insert_CREATE_Module_De_Vanning(devannings, app);

        LoginActivity login = Plant.firstDaySync().get();

        assertEquals("SYNCE DONE..", toast());
        // The sync posts both tables, and the server must then hold two rows of each.
        assertEquals(2, Plant.server.rows("supplyData").size());
        assertEquals(2, Plant.server.rows("devanningData").size());
        SQLAdapter sql = new SQLAdapter(app);
        // Downloaded master data: two users, three RenBans with RB1001 first at 3 remaining, three
        // locations, and two sub-locations starting at location 11.
        assertEquals(2, sql.getTBMMUSER(app).size());
        List<TIESDATum> ties = sql.getTIESDATA(app);
        assertEquals(3, ties.size());
        assertEquals("RB1001", ties.get(0).getCONT_REN_NO());
        assertEquals(Integer.valueOf(3), ties.get(0).getREMAINING_CNT());
        assertEquals(3, sql.getModule_Tb_MLocation(app).size());
        assertEquals(2, sql.getSubLocation(app).size());
        assertEquals(Integer.valueOf(11), sql.getSubLocation(app).get(0).getLOCATION_ID());
        // The posted rows remain in SQLite after the sync.
        assertEquals(2, sql.getModule_De_Vanning(app).size());
        assertEquals("TM1BT000000777", sql.getModule_Module_Supply(app).get(0).getMOD_BAR_CD());
        assertTrue(text(login, R.id.current_date_view).length() > 0);
        // The progress dialog shown during the sync is dismissed once it finishes.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    @Test
    public void offlineTheSyncSaysSo() {
        Plant.server.stop();
        Plant.firstDaySync();
        assertEquals("No Internet connection!", toast());
        // Offline, the dialog stays up and no users are stored.
        assertTrue(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals(0, new SQLAdapter(app).getTBMMUSER(app).size());
    }

    @Test
    public void aSyncServerThatFailsAsksToTryLater() throws Exception {
        // A second HTTP server on a free loopback port answers every path with status 200 and an
        // empty body.
        HttpServer network = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        network.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        network.start();
        String online = System.getProperty("polygon.online");
        // The polygon.online property points the app at that server, and finally puts the previous
        // value back.
        System.setProperty("polygon.online", "http://127.0.0.1:" + network.getAddress().getPort() + "/");
        try {
            // With Plant.server stopped, only the empty-bodied server answers, and the test
            // expects the app to report that as try later.
            Plant.server.stop();
            Plant.firstDaySync();
            assertEquals("Please try after sometime!", toast());
        } finally {
            System.setProperty("polygon.online", online);
            network.stop(0);
        }
    }

    @Test
    public void withoutPermissionsTheSyncAsksForThemAndNoUserLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Confirming the first dialog starts the permission request.
        click(ShadowDialog.getLatestDialog(), R.id.confirm_btn_dialog);
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        int denied = PackageManager.PERMISSION_DENIED;
        // All five requested permissions are denied while the camera rationale is on, which brings
        // up the dialog asking for them.
        login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{denied, denied, denied, denied, denied});
        assertEquals("You need to allow access to both the permissions", text(Plant.dialog(), android.R.id.message));

        ((EditText) login.findViewById(R.id.user_name)).setText("operator");
        ((EditText) login.findViewById(R.id.password)).setText("Op@1234");
        // No sync has run, so these credentials leave the activity open.
        click(login, R.id.login_check);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aSyncedUserLogsIn() {
        LoginActivity login = Plant.firstDaySync().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("supervisor");
        ((EditText) login.findViewById(R.id.password)).setText("Sup@5678");
        click(login, R.id.login_check);

        // A valid login starts MainActivity and finishes LoginActivity.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The name, password and user id are saved to user_pass, and supervisor's id is U002.
        SharedPreferences prefs = app.getSharedPreferences("user_pass", Context.MODE_PRIVATE);
        assertEquals("supervisor", prefs.getString("username", ""));
        assertEquals("Sup@5678", prefs.getString("password", ""));
        assertEquals("U002", prefs.getString("userid", ""));
    }

    @Test
    public void emptyOrWrongCredentialsAreRefused() {
        LoginActivity login = Plant.firstDaySync().get();
        // Empty fields get their own message.
        click(login, R.id.login_check);
        assertEquals("User ID or Password doesn't match", snackbar(login));

        ((EditText) login.findViewById(R.id.user_name)).setText("Operator");
        ((EditText) login.findViewById(R.id.password)).setText("Op@1234");
        // A name that differs only in case is refused with a separate wrong-credentials message,
        // and no activity is started.
        click(login, R.id.login_check);
        assertEquals("User ID or password is wrong, please re enter correct user credentials", snackbar(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void cancelClearsBothFields() {
        LoginActivity login = Plant.firstDaySync().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("operator");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        // Cancel empties both fields.
        click(login, R.id.cancl);
        assertEquals("", text(login, R.id.user_name));
        assertEquals("", text(login, R.id.password));
    }

    private static String snackbar(LoginActivity login) {
        // The main looper idles for a second so the snackbar is showing before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text(login, android.support.design.R.id.snackbar_text);
    }
}
