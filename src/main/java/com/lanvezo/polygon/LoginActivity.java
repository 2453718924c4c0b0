/*
 * Login screen that first forces a data sync with a server, then checks typed credentials against
 * the user table that the sync downloads. On start, a dialog that cannot be cancelled asks the
 * user to confirm. Confirming checks five runtime permissions and, when all are granted, runs
 * Sync_All. Sync_All gathers locally stored devanning, supply, empty-collection and export-vanning
 * records through SQLAdapter, posts them with the device ID as one JSON object, and parses the
 * reply into an Example. A reply with success true rewrites the local tables and loads the users
 * into tiesmuserArrayList; success false schedules another sync ten seconds later. Login succeeds
 * only on an exact name and password match, which saves the user to shared preferences and opens
 * MainActivity.
 */
package com.lanvezo.polygon;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.Pojo.DEVANNING;
import com.lanvezo.polygon.Pojo.EMPTYCOLLECT;
import com.lanvezo.polygon.Pojo.EXPORTVANNING;
import com.lanvezo.polygon.Pojo.Example;
import com.lanvezo.polygon.Pojo.LogMessage;
import com.lanvezo.polygon.Pojo.SUPPLY;
import com.lanvezo.polygon.Pojo.TBMLOCATION;
import com.lanvezo.polygon.Pojo.TBMSUBLOCATION;
import com.lanvezo.polygon.Pojo.TIESDATum;
import com.lanvezo.polygon.Pojo.TIESMUSER;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sync results are kept in instance fields so the login button handler, running later on the UI
 * thread, can read what Sync_All.onPostExecute stored.
 */
public class LoginActivity extends Activity {
    /**
     * Sent with every permission request and matched in onRequestPermissionsResult; a result
     * carrying any other code falls through the switch and does nothing.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private EditText user_name, password;
    private TextView current_date_view, current_date_view1;
    private View view1;
    /**
     * Filled from Settings.Secure in onCreate and sent under deviceID in every sync payload; being
     * public static, it can be read without a reference to this activity.
     */
    public static String android_id;
    private URL url2;
    /**
     * Outcome flag shared between the two halves of Sync_All: doInBackground sets it to excep, no,
     * or the text form of the server's success boolean, and onPostExecute branches on it.
     */
    String message;
    /**
     * Parsed server reply; its master and function data are read only in the branch where message
     * equals true.
     */
    private Example syncData;
    ProgressDialog progressBar;
    /**
     * Starts empty and is filled only in Sync_All.onPostExecute after a successful sync, so a
     * login attempt can match a user only once a sync has succeeded in this activity.
     */
    ArrayList<TIESMUSER> tiesmuserArrayList = new ArrayList<>();

    ArrayList<SUPPLY> modulesupply;
    ArrayList<EMPTYCOLLECT> moduleEmptycollection;
    ArrayList<EXPORTVANNING> exportvanningArrayList;
    ArrayList<DEVANNING> devanningsModuleArrayList;

    private int progressBarStatus = 0;
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;

    ArrayList<TBMLOCATION> tiesdataLocation;
    ArrayList<TBMSUBLOCATION> tiesSubLocation;
    static ArrayList<Example> itemsData;
    ArrayList<TIESDATum> tiesdataArrayList;
    SQLAdapter sql, sql_log;
    String USER_NAME, USER_PASSWORD;
    private Button login_check, login, cancl;
    ArrayList<String> arr;
    /**
     * Date is formatted once in onCreate. The same string is shown after each login press and
     * saved as the last-sync time, so both carry the activity's start time rather than the moment
     * the sync finished.
     */
    String Date, firstsync, status, api1, lastsync;
    SharedPreferences sharedpreferences;
    Calendar calendar;
    SimpleDateFormat simpledateformat;
    Dialog syncDialog;
    LinearLayout ll;
    LogMessage logMessage;
    FragmentTransaction ft;
    FragmentManager fm;
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        user_name = (EditText) findViewById(R.id.user_name);
        password = (EditText) findViewById(R.id.password);
        login_check = (Button) findViewById(R.id.login_check);
        login = (Button) findViewById(R.id.login);
        cancl = (Button) findViewById(R.id.cancl);
        ll = (LinearLayout) findViewById(R.id.ll);
        current_date_view = (TextView) findViewById(R.id.current_date_view);
        current_date_view1 = (TextView) findViewById(R.id.current_date_view1);
        // sql performs every database read and write in this class, both when building the upload
        // and when storing the download.
        sql = new SQLAdapter(LoginActivity.this);
        sql_log = new SQLAdapter(getApplication());
        android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);


        // Private preferences file that receives the logged-in user's name, password and id on a
        // successful match.
        sharedpreferences = getSharedPreferences("user_pass", MODE_PRIVATE);

        calendar = Calendar.getInstance();
        // Pattern puts the day first, then the month and four-digit year, then the time on a
        // 24-hour clock.
        simpledateformat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date = simpledateformat.format(calendar.getTime());

        // The dialog is shown at once and cannot be cancelled, so the back key cannot close it. It
        // closes only after a successful sync or when a confirm press triggers a permission
        // request.
        syncDialog = new Dialog(LoginActivity.this, R.style.dialog_style);
        syncDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        syncDialog.setContentView(R.layout.first_day_sync);
        syncDialog.setCancelable(false);
        syncDialog.show();
        Window window = syncDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With TOP and CENTER_HORIZONTAL gravity, these values offset the window by 60 pixels from
        // its gravity position. Clearing FLAG_FULLSCREEN keeps the status bar visible above the
        // dialog.
        wlp.x = 60;
        wlp.y = 60;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(wlp);

        Button confirmButton = (Button) syncDialog.findViewById(R.id.confirm_btn_dialog);
        // firstsync is compared with first, ignoring case. Any exception from this check, such as
        // one from a null value, falls back to showing the dialog as well.
        try {
            if (!firstsync.equalsIgnoreCase("first")) {
                syncDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            syncDialog.show();
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sync needs all five permissions. Without them, a press only requests them and
                // closes the dialog, so the sync does not start on that press.
                if (view.getId() == R.id.confirm_btn_dialog) {
                    if (!checkPermission()) {
                        requestPermission();
                        syncDialog.dismiss();
                    } else {
                        // Sync_All runs asynchronously, so the snackbar appears straight away
                        // while Sync_All's progress dialog blocks the screen.
                        new Sync_All().execute();
                        Snackbar.make(view, "Must match the user ID and password case sensitive", Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

        login_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so leading and trailing spaces never count toward a
                // match. The later comparison uses equals and is therefore exact and
                // case-sensitive.
                USER_NAME = user_name.getText().toString().trim();
                USER_PASSWORD = password.getText().toString().trim();
                current_date_view1.setText(Date);
                view1 = view;
                if (USER_NAME.length() > 0 && USER_PASSWORD.length() > 0) {
                    // Linear search over the synced users. The first entry whose name and password
                    // both match ends the handler through the return below.
                    for (int i = 0; i < tiesmuserArrayList.size(); i++) {
                        if (USER_NAME.equals(tiesmuserArrayList.get(i).getUSER_NAME()) && USER_PASSWORD.equals(tiesmuserArrayList.get(i).getPASSWORD())) {
                            // Stores the typed name, the password and the matched entry's USER_ID
                            // under the keys username, password and userid.
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("username", USER_NAME);
                            editor.putString("password", USER_PASSWORD);
                            editor.putString("userid", tiesmuserArrayList.get(i).getUSER_ID());
                            editor.apply();
                            editor.commit();

                            // Calling finish removes the login screen from the back stack, so
                            // pressing Back in MainActivity does not return here.
                            Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(mainIntent);
                            finish();
                            Toast.makeText(LoginActivity.this, "Successfully logged in Polygon", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Snackbar.make(view, "User ID or password is wrong, please re enter correct user credentials", Snackbar.LENGTH_LONG).show();

                        }
                    }
                } else {
                    // Reached when either field is empty after trimming, before any user is
                    // compared.
                    Snackbar.make(view, "User ID or Password doesn't match", Snackbar.LENGTH_SHORT).show();
                }
            }
        });

        cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_name.setText("");
                password.setText("");
            }
        });
    }

    /**
     * Opens MainActivity and finishes this screen like a successful login, but performs no
     * credential check and writes no preferences; the UserDTO it builds stays local to the method.
     */
    private void saveTask() {
        final UserDTO task = new UserDTO();
        task.setUSER_NAME(USER_NAME);
        task.setUSER_PASSWORD(USER_PASSWORD);

        Intent taskDetailsIntent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(taskDetailsIntent);
        finish();
    }

    /**
     * Each check uses the application context. The result is true only when all five are granted,
     * and it gates the sync on the confirm button.
     */
    private boolean checkPermission() {
        int camera = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        int wifiState = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_WIFI_STATE);
        int readStorage = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int networkState = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_NETWORK_STATE);
        int writeStorage = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return camera == PackageManager.PERMISSION_GRANTED && wifiState == PackageManager.PERMISSION_GRANTED
                && readStorage == PackageManager.PERMISSION_GRANTED && networkState == PackageManager.PERMISSION_GRANTED
                && writeStorage == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The order of this array fixes the grantResults indices read back in
     * onRequestPermissionsResult: camera 0, wifi state 1, read storage 2, network state 3, write
     * storage 4.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, as Android delivers when a request is interrupted, skips
                // both messages. Otherwise five entries are expected, in the order set by
                // requestPermission.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean wifiStateAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readStorageAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean networkStateAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean writeStorageAccepted = grantResults[4] == PackageManager.PERMISSION_GRANTED;

                    if (cameraAccepted && wifiStateAccepted && readStorageAccepted && networkStateAccepted && writeStorageAccepted)
                        Snackbar.make(ll, "Permission Granted, Now you can access location data and camera.", Snackbar.LENGTH_LONG).show();
                    else {
                        Snackbar.make(ll, "Permission Denied, You cannot access location data and camera.", Snackbar.LENGTH_LONG).show();

                        // Rationale checks exist only from API 23 and are made here for the camera
                        // alone. When Android says an explanation is due, the OK button asks again
                        // for all five permissions with the same code, which brings the flow back
                        // into this method.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            try {
                                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                    showMessageOKCancel("You need to allow access to both the permissions",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_WIFI_STATE,
                                                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                                                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                                                    }
                                                }
                                            });
                                    // Returns once the explanation dialog is shown. If no
                                    // rationale is due, the denial snackbar is the only feedback.
                                    return;
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Cancel has no listener, so it only closes the dialog and does not request anything again.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(LoginActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Called from onPostExecute on the main thread, so the Handler posts to the main looper, where
     * AsyncTask.execute must be called. After 10000 ms, ten seconds, a fresh Sync_All starts. Each
     * further success false schedules the next one, so retries keep running until another outcome
     * arrives.
     */
    public void sync_again() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Sync_All().execute();

            }
        }, 10000);
    }

    /**
     * Raw AsyncTask whose parameters and result are unused. Every outcome travels through message
     * and the activity's fields, which onPostExecute reads after doInBackground returns, an order
     * AsyncTask guarantees.
     */
    private class Sync_All extends AsyncTask {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This progress dialog blocks input until onPostExecute dismisses it, whatever the
            // outcome.
            progressDialog = new ProgressDialog(LoginActivity.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // When the device is offline, all database and network work is skipped and message
            // becomes no.
            Check_Online_Connection online_connection = new Check_Online_Connection(getApplication());
            online_connection.pause();
            boolean value = online_connection.isOnline();
            if (value) {
                HttpURLConnection conn = null;
                StringBuilder sb = new StringBuilder();
                JSONObject text = new JSONObject();
                JSONArray devanningModule = new JSONArray();
                JSONArray supplyModule = new JSONArray();
                JSONArray emptycollectModule = new JSONArray();
                JSONArray exportvanningModule = new JSONArray();
                try {
                    // Each of the four module blocks has its own try. If building one module
                    // fails, its catch still stores the entries built up to the failure under the
                    // same key, and the next module is processed.
                    try {
                        devanningsModuleArrayList = sql.getModule_De_Vanning(LoginActivity.this);
                        for (int i = 0; i < devanningsModuleArrayList.size(); i++) {
                            JSONObject jsonOrd = new JSONObject();
                            jsonOrd.put("ISO_CONT_NUM", devanningsModuleArrayList.get(i).getISO_CONT_NUM());
                            jsonOrd.put("CONT_REN_NO", devanningsModuleArrayList.get(i).getCONT_REN_NO());
                            jsonOrd.put("MOD_BAR_CD", devanningsModuleArrayList.get(i).getMOD_BAR_CD());
                            jsonOrd.put("MODULE_TYPE", devanningsModuleArrayList.get(i).getMODULE_TYPE());
                            jsonOrd.put("SCAN_DT", devanningsModuleArrayList.get(i).getSCAN_DT());
                            jsonOrd.put("SCAN_TM", devanningsModuleArrayList.get(i).getSCAN_TM());
                            // The same sub-location getter is sent under LOCATION_ID for
                            // devanning. Supply and empty collection use SUB_LOC_ID, and export
                            // uses EXP_LOC_ID.
                            jsonOrd.put("LOCATION_ID", devanningsModuleArrayList.get(i).getSUB_LOC_ID());
                            jsonOrd.put("USER_ID", devanningsModuleArrayList.get(i).getUSER_ID());
                            jsonOrd.put("FUNCTION_ID", devanningsModuleArrayList.get(i).getFUNCTION_ID());
                            jsonOrd.put("DEV_ID", devanningsModuleArrayList.get(i).getDEV_ID());
                            jsonOrd.put("MOD_ST", devanningsModuleArrayList.get(i).getMOD_ST());
                            jsonOrd.put("MOD_ST_REMARK", devanningsModuleArrayList.get(i).getMOD_ST_REMARK());
                            jsonOrd.put("MOD_IMAGE_PATH", devanningsModuleArrayList.get(i).getMOD_IMAGE_PATH());
                            jsonOrd.put("REC_SYNC_ST", devanningsModuleArrayList.get(i).getREC_SYNC_ST());
                            // Only the first ten characters of the timestamp are sent. A value
                            // shorter than ten characters throws, and the catch below then sends
                            // the rows built before it.
                            jsonOrd.put("CREATE_DT", devanningsModuleArrayList.get(i).getCREATE_DT().substring(0, 10));
                            jsonOrd.put("CREATE_BY", devanningsModuleArrayList.get(i).getCREATE_BY());
                            // The key is spelled UPADATE_DT in the outgoing JSON in all four
                            // modules, so renaming it changes the payload field name.
                            jsonOrd.put("UPADATE_DT", devanningsModuleArrayList.get(i).getUPADATE_DT().substring(0, 10));
                            jsonOrd.put("UPDATE_BY", devanningsModuleArrayList.get(i).getUPDATE_BY());
                            devanningModule.put(jsonOrd);
                        }
                        text.put("devanningData", devanningModule);
                    } catch (Exception ex) {
                        text.put("devanningData", devanningModule);
                        ex.printStackTrace();
                    }

                    try {
                        modulesupply = sql.getModule_Module_Supply(LoginActivity.this);
                        for (int i = 0; i < modulesupply.size(); i++) {
                            JSONObject jsonOrd = new JSONObject();
                            jsonOrd.put("MOD_BAR_CD", modulesupply.get(i).getMOD_BAR_CD());
                            jsonOrd.put("MODULE_TYPE", modulesupply.get(i).getMODULE_TYPE());
                            jsonOrd.put("SCAN_DT", modulesupply.get(i).getSCAN_DT());
                            jsonOrd.put("SCAN_TM", modulesupply.get(i).getSCAN_TM());
                            jsonOrd.put("SUB_LOC_ID", modulesupply.get(i).getSUB_LOC_ID());
                            jsonOrd.put("USER_ID", modulesupply.get(i).getUSER_ID());
                            jsonOrd.put("FUNCTION_ID", modulesupply.get(i).getFUNCTION_ID());
                            jsonOrd.put("DEV_ID", modulesupply.get(i).getDEV_ID());
                            jsonOrd.put("MOD_ST", modulesupply.get(i).getMOD_ST());
                            jsonOrd.put("MOD_ST_REMARK", modulesupply.get(i).getMOD_ST_REMARK());
                            jsonOrd.put("MOD_IMAGE_PATH", modulesupply.get(i).getMOD_IMAGE_PATH());
                            jsonOrd.put("REC_SYNC_ST", modulesupply.get(i).getREC_SYNC_ST());
                            jsonOrd.put("CREATE_DT", modulesupply.get(i).getCREATE_DT().substring(0, 10));
                            jsonOrd.put("CREATE_BY", modulesupply.get(i).getCREATE_BY());
                            jsonOrd.put("UPADATE_DT", modulesupply.get(i).getUPADATE_DT().substring(0, 10));
                            jsonOrd.put("UPDATE_BY", modulesupply.get(i).getUPDATE_BY());
                            supplyModule.put(jsonOrd);
                        }
                        text.put("supplyData", supplyModule);
                    } catch (Exception ex) {
                        text.put("supplyData", supplyModule);
                        ex.printStackTrace();
                    }

                    try {
                        moduleEmptycollection = sql.getModule_Empty_Collection(LoginActivity.this);
                        for (int i = 0; i < moduleEmptycollection.size(); i++) {
                            JSONObject jsonOrd = new JSONObject();
                            jsonOrd.put("MOD_BAR_CD", moduleEmptycollection.get(i).getMOD_BAR_CD());
                            jsonOrd.put("MODULE_TYPE", moduleEmptycollection.get(i).getMODULE_TYPE());
                            jsonOrd.put("SCAN_DT", moduleEmptycollection.get(i).getSCAN_DT());
                            jsonOrd.put("SCAN_TM", moduleEmptycollection.get(i).getSCAN_TM());
                            jsonOrd.put("SUB_LOC_ID", moduleEmptycollection.get(i).getSUB_LOC_ID());
                            jsonOrd.put("USER_ID", moduleEmptycollection.get(i).getUSER_ID());
                            jsonOrd.put("FUNCTION_ID", moduleEmptycollection.get(i).getFUNCTION_ID());
                            jsonOrd.put("DEV_ID", moduleEmptycollection.get(i).getDEV_ID());
                            jsonOrd.put("MOD_ST", moduleEmptycollection.get(i).getMOD_ST());
                            jsonOrd.put("MOD_ST_REMARK", moduleEmptycollection.get(i).getMOD_ST_REMARK());
                            jsonOrd.put("MOD_IMAGE_PATH", moduleEmptycollection.get(i).getMOD_IMAGE_PATH());
                            jsonOrd.put("REC_SYNC_ST", moduleEmptycollection.get(i).getREC_SYNC_ST());
                            jsonOrd.put("CREATE_DT", moduleEmptycollection.get(i).getCREATE_DT().substring(0, 10));
                            jsonOrd.put("CREATE_BY", moduleEmptycollection.get(i).getCREATE_BY());
                            jsonOrd.put("UPADATE_DT", moduleEmptycollection.get(i).getUPADATE_DT().substring(0, 10));
                            jsonOrd.put("UPDATE_BY", moduleEmptycollection.get(i).getUPDATE_BY());
                            emptycollectModule.put(jsonOrd);
                        }
                        text.put("emptyData", emptycollectModule);
                    } catch (Exception ex) {
                        // Unlike the other three module catches, this one prints nothing, so a
                        // failure in empty collection leaves no stack trace in the log.
                        text.put("emptyData", emptycollectModule);
                    }
                    try {
                        exportvanningArrayList = sql.getModule_Module_Export(LoginActivity.this);
                        for (int i = 0; i < exportvanningArrayList.size(); i++) {
                            JSONObject jsonOrd = new JSONObject();
                            jsonOrd.put("ISO_CONT_NUM", exportvanningArrayList.get(i).getISO_CONT_NUM());
                            jsonOrd.put("CONT_REN_NO", exportvanningArrayList.get(i).getCONT_REN_NO());
                            jsonOrd.put("MOD_BAR_CD", exportvanningArrayList.get(i).getMOD_BAR_CD());
                            jsonOrd.put("MODULE_TYPE", exportvanningArrayList.get(i).getMODULE_TYPE());
                            jsonOrd.put("SCAN_DT", exportvanningArrayList.get(i).getSCAN_DT());
                            jsonOrd.put("SCAN_TM", exportvanningArrayList.get(i).getSCAN_TM());
                            jsonOrd.put("EXP_LOC_ID", exportvanningArrayList.get(i).getSUB_LOC_ID());
                            // Export rows also carry an export type, a bin id and a bin count,
                            // next to the container numbers shared with devanning.
                            jsonOrd.put("EXP_TYPE_ID", exportvanningArrayList.get(i).getEXP_TYPE_ID());
                            jsonOrd.put("BIN_ID", exportvanningArrayList.get(i).getBIN_ID());
                            jsonOrd.put("BIN_COUNT", exportvanningArrayList.get(i).getBIN_COUNT());
                            jsonOrd.put("USER_ID", exportvanningArrayList.get(i).getUSER_ID());
                            jsonOrd.put("FUNCTION_ID", exportvanningArrayList.get(i).getFUNCTION_ID());
                            jsonOrd.put("DEV_ID", exportvanningArrayList.get(i).getDEV_ID());
                            jsonOrd.put("MOD_ST", exportvanningArrayList.get(i).getMOD_ST());
                            jsonOrd.put("MOD_ST_REMARK", exportvanningArrayList.get(i).getMOD_ST_REMARK());
                            jsonOrd.put("MOD_IMAGE_PATH", exportvanningArrayList.get(i).getMOD_IMAGE_PATH());
                            jsonOrd.put("REC_SYNC_ST", exportvanningArrayList.get(i).getREC_SYNC_ST());
                            jsonOrd.put("CREATE_DT", exportvanningArrayList.get(i).getCREATE_DT().substring(0, 10));
                            jsonOrd.put("CREATE_BY", exportvanningArrayList.get(i).getCREATE_BY());
                            jsonOrd.put("UPADATE_DT", exportvanningArrayList.get(i).getUPADATE_DT().substring(0, 10));
                            jsonOrd.put("UPDATE_BY", exportvanningArrayList.get(i).getUPDATE_BY());
                            exportvanningModule.put(jsonOrd);
                        }
                        text.put("exportData", exportvanningModule);
                    } catch (Exception ex) {
                        text.put("exportData", exportvanningModule);
                        ex.printStackTrace();
                    }

                    //device
                    text.put("deviceID", android_id);

                    //Sync the local device data with server
                    URL url = new URL(API.DailyMainSync);
                    // One POST both uploads the local scans and downloads the fresh master and
                    // function data. The whole JSON object is sent as a UTF-8 body to
                    // API.DailyMainSync.
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.connect();
                    OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(text.toString());
                    // The complete payload, device ID included, is also written to the log at
                    // error level under the tag jsondata.
                    Log.e("jsondata", text.toString());
                    // Closing the writer flushes the buffered body onto the connection before the
                    // response is requested.
                    writer.close();
                    os.close();

                    // This call forces the request to complete. For an HTTP status of 400 or
                    // above, getInputStream then throws and the outcome becomes excep.
                    conn.getResponseCode();

                    //Receive input downloaded from server
                    InputStreamReader in = new InputStreamReader(conn.getInputStream());
                    // The reply is read one char at a time until read returns -1. The reader
                    // decodes with the platform default charset.
                    int data = in.read();
                    while (data != -1) {
                        char current = (char) data;
                        data = in.read();
                        sb.append(current);
                    }
                    // The reply must be a JSON object with a boolean success field; a missing or
                    // non-boolean field throws and gives excep. For example, a body whose success
                    // is false sets message to the string false.
                    JSONObject object = new JSONObject(sb.toString());
                    Gson gson = new Gson();
                    // Gson maps the same text onto Example. Its masterData and functionsData are
                    // used only when success is true.
                    syncData = gson.fromJson(object.toString(), Example.class);

                    message = object.getBoolean("success") + "";
                } catch (Exception e) {
                    message = "excep";
                    e.printStackTrace();
                } finally {
                    conn.disconnect();
                }

            } else {
                message = "no";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The progress dialog is dismissed before branching, so every outcome, including an
            // unexpected message value, releases the screen.
            progressDialog.dismiss();

            // There are four outcomes. excep and no only show a toast and leave the sync dialog up
            // for another confirm; true stores the download; false retries through sync_again. Any
            // other value does nothing more.
            if (message.equalsIgnoreCase("excep")) {
                Toast.makeText(getApplication(), "Please try after sometime!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("no")) {
                Toast.makeText(getApplication(), "No Internet connection!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("true")) {
                syncDialog.dismiss();
                // Marks the sync as done in two static flags on Application_class.
                Application_class.synced = true;
                Toast.makeText(getApplication(), "SYNCE DONE..", Toast.LENGTH_SHORT).show();

                Application_class.synceDevanning = true;

                // Users are inserted with no delete call in this method, then the table is read
                // back into tiesmuserArrayList, the list the login button searches.
                sql.Insert_CREATE_TB_MMUSER(syncData.getMasterData().getTIESMUSER(), LoginActivity.this);
                tiesmuserArrayList = sql.getTBMMUSER(LoginActivity.this);

                // For each function table, the old rows are deleted before the server's rows are
                // inserted and read back. This order makes the local table hold the downloaded set
                // rather than a merge with it.
                sql.Delete_Devanning(LoginActivity.this);
                sql.Insert_CREATE_Module_De_Vanning(syncData.getFunctionsData().getDevanningData(), LoginActivity.this);
                devanningsModuleArrayList = sql.getModule_De_Vanning(LoginActivity.this);

                sql.Delete_ModuleExport(LoginActivity.this);
                sql.Insert_CREATE_Module_Export(syncData.getFunctionsData().getExportData(), LoginActivity.this);
                exportvanningArrayList = sql.getModule_Module_Export(LoginActivity.this);

                sql.Delete_EmptyCollection(LoginActivity.this);
                sql.Insert_CREATE_Module_Empty_Collection(syncData.getFunctionsData().getEmptyData(), LoginActivity.this);
                moduleEmptycollection = sql.getModule_Empty_Collection(LoginActivity.this);

                sql.Delete_ModuleSupply(LoginActivity.this);
                sql.Insert_CREATE_Module_Supply(syncData.getFunctionsData().getSupplyData(), LoginActivity.this);
                modulesupply = sql.getModule_Module_Supply(LoginActivity.this);

                // Ties data follows the same delete, insert and reload order as the function
                // tables.
                sql.Delete_TiesData(LoginActivity.this);
                sql.Insert_CREATE_TIES_DATA(syncData.getMasterData().getTIESDATA(), LoginActivity.this);
                tiesdataArrayList = sql.getTIESDATA(LoginActivity.this);

                // Locations and sub-locations are inserted and reloaded with no delete call in
                // this method.
                sql.Insert_CREATE_TB_M_LOCATION(syncData.getMasterData().getTBMLOCATION(), LoginActivity.this);
                tiesdataLocation = sql.getModule_Tb_MLocation(LoginActivity.this);

                sql.Insert_Create_TB_M_SUB_LOCATION(syncData.getMasterData().getTBMSUBLOCATION(), LoginActivity.this);
                tiesSubLocation = sql.getSubLocation(LoginActivity.this);

                // Displays the activity's start timestamp from Date and passes it to
                // Insert_LastSync together with the values no and first.
                current_date_view.setText(Date);
                sql.Insert_LastSync(LoginActivity.this, "no", Date, "first");
            } else if (message.equalsIgnoreCase("false")) {
                // The server answered success false. The sync dialog stays open and another
                // attempt starts ten seconds later.
                Toast.makeText(getApplication(), "All devices not synced", Toast.LENGTH_SHORT).show();
                sync_again();
            }
        }
    }

    /**
     * Copies the app database file Polygon.db, located relative to Environment.getDataDirectory,
     * to the root of external storage under the same name.
     */
    private void exportDB() {
        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        FileChannel source = null;
        FileChannel destination = null;
        String currentDBPath = "com.lanvezo.polygon" + "/databases/" + "Polygon.db";
        String backupDBPath = "Polygon.db";
        File currentDB = new File(data, currentDBPath);
        File backupDB = new File(sd, backupDBPath);
        try {
            source = new FileInputStream(currentDB).getChannel();
            destination = new FileOutputStream(backupDB).getChannel();
            // The copy runs from position 0 up to the source's size. An IOException prints its
            // stack trace and shows no toast.
            destination.transferFrom(source, 0, source.size());
            source.close();
            destination.close();
            Toast.makeText(this, "DB Exported!", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
