package com.lanvezo.polygon;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanvezo.polygon.DTO.Devanning_ScanDTO;
import com.lanvezo.polygon.DTO.Empty_Collection_ScanDTO;
import com.lanvezo.polygon.DTO.Export_vanning_ScanDTO;
import com.lanvezo.polygon.DTO.Module_Supply_ScanDTO;
import com.symbol.emdk.barcode.Scanner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import polygon.stub.SyncServer;

/** What the tests share: the stand-in sync server, the app's shared state, waiting for tasks. */
final class Plant {

    static SyncServer server;
    private static int port;
    private static final AtomicInteger running = new AtomicInteger();
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    /** Runs a task's background work on a thread of its own, as the device does. */
    private static final Executor background = command -> {
        running.incrementAndGet();
        pool.execute(() -> {
            try {
                command.run();
            } finally {
                running.decrementAndGet();
            }
        });
    };
    private static ActivityController<MainActivity> mainScreen;

    private Plant() {
    }

    /** A fresh stand-in server on the one port that the app's API points at. */
    static SyncServer freshServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new SyncServer(port);
        server.start();
        if (port == 0) {
            port = server.port();
            System.setProperty("polygon.server", "http://127.0.0.1:" + port);
            System.setProperty("polygon.online", "http://127.0.0.1:" + port + "/");
        }
        return server;
    }

    /** Starts every test as a new day on the device: no scans in memory, a fresh server. */
    static void newDay() throws IOException {
        Application_class.devanning_scanArr = new ArrayList<Devanning_ScanDTO>();
        Application_class.modulesupply_scanArr = new ArrayList<Module_Supply_ScanDTO>();
        Application_class.emptycollection_scanArr = new ArrayList<Empty_Collection_ScanDTO>();
        Application_class.export_scanArr = new ArrayList<Export_vanning_ScanDTO>();
        Application_class.barcode_bt1 = new ArrayList<String>();
        Application_class.barcode_bt3 = new ArrayList<String>();
        Application_class.barcode_st1 = new ArrayList<String>();
        Application_class.status_ng = new ArrayList<String>();
        Application_class.position = 0;
        Application_class.position_spinner = 0;
        Application_class.position_selected_renban = 0;
        Application_class.frag_name = "";
        Application_class.overlay_frag_name = "";
        Application_class.function_frag_name = "";
        Application_class.count = 0;
        Application_class.synced = true;
        ShadowPausedAsyncTask.overrideExecutor(background);
        freshServer();
    }

    /** Lets background tasks finish, then runs what they posted to the main thread, until quiet. */
    static void settle() {
        for (int round = 0; round < 20; round++) {
            long deadline = System.currentTimeMillis() + 10000;
            while (running.get() > 0 && System.currentTimeMillis() < deadline) {
                Thread.yield();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: lists lay out
            if (running.get() == 0) {
                return;
            }
        }
    }

    /** The first-day sync through LoginActivity, permissions granted; leaves the login screen. */
    static ActivityController<LoginActivity> firstDaySync() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        click(ShadowDialog.getLatestDialog(), R.id.confirm_btn_dialog);
        settle();
        return login;
    }

    /** The first-day sync, then the given user's login: the main screen that the login opens. */
    static MainActivity login(String user, String password) {
        LoginActivity login = firstDaySync().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.login_check);
        Intent next = shadowOf(login).getNextStartedActivity();
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle();
        return mainScreen.get();
    }

    static MainActivity operator() {
        return login("operator", "Op@1234");
    }

    /** The screen goes dark and wakes again: the main screen is paused, stopped and resumed. */
    static void sleepAndWake() {
        mainScreen.pause().stop().restart().start().resume();
        settle();
    }

    /**
     * Complete, Yes, then Confirm on a function's screen. The upload starts with the confirm, which
     * also replaces the screen; here its work begins only once the dashboard shows.
     */
    static void complete(Activity activity, int completeId) {
        click(activity, completeId);
        click(dialog(), R.id.RemoveButton);
        List<Runnable> started = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(started::add);
        click(dialog(), R.id.confirm_btn_dialog);
        ShadowPausedAsyncTask.overrideExecutor(background);
        started.forEach(background::execute);
        settle();
    }

    /** Types into a RenBan field and picks the first suggestion from its drop-down. */
    static void chooseRenBan(Activity activity, int id, String typed) throws Exception {
        AutoCompleteTextView field = (AutoCompleteTextView) activity.findViewById(id);
        field.requestFocus();
        field.setText(typed);
        ListAdapter suggestions = field.getAdapter(); // it filters on a thread of its own
        for (int i = 0; i < 200 && !(suggestions.getCount() > 0 && suggestions.getItem(0).toString().startsWith(typed)); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(field)).getListView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's trigger pulled over a label; answers whether a scanner took it. */
    static boolean scan(String barcode) {
        boolean taken = Scanner.pullTrigger(barcode);
        settle();
        return taken;
    }

    /** Taps a location of the supply or empty-collection list: P1-Dock-5, P2-Assembly, P2-Weld. */
    static void openLocation(Activity activity, int index) {
        ((RecyclerView) activity.findViewById(R.id.more_event_recycler_view)).getChildAt(index)
                .findViewById(R.id.textview_name).performClick();
        settle();
    }

    /** A barcode typed through the dialog that a tap on the list's entry row opens. */
    static void type(View entry, String barcode) {
        entry.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(alert).getView()).setText(barcode);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Row {@code index} of the scan list on screen. */
    static View row(Activity activity, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    static Fragment screen(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
