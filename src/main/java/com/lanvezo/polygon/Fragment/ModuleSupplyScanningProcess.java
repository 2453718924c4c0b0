/*
 * Runs a barcode-scanning screen for module supply on a device with the EMDK scanner. It opens the
 * EMDK manager, takes the first supported scanner with a hard trigger, and passes each decoded
 * barcode through AsyncDataUpdate onto the UI thread. There each barcode is checked for a repeat
 * and inserted at the top of the shared Application_class.modulesupply_scanArr list. That list,
 * the type lists barcode_bt1, barcode_bt3 and barcode_st1, and status_ng are static and outlive
 * the fragment; the list keeps a placeholder row as its last element, so the counts shown are its
 * size minus one. Clear All empties that state, while Complete Scanning posts the rows as JSON
 * through Sync_ModuleSupply, resetting the state on success and storing the rows locally when the
 * server answers false. onOpened or onResume start the scanner, onPause and onClosed release it,
 * and onStatus re-arms a read when the scanner goes idle.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.EMDKResults;
import com.symbol.emdk.barcode.BarcodeManager;
import com.symbol.emdk.barcode.ScanDataCollection;
import com.symbol.emdk.barcode.Scanner;
import com.symbol.emdk.barcode.ScannerException;
import com.symbol.emdk.barcode.ScannerInfo;
import com.symbol.emdk.barcode.ScannerResults;
import com.symbol.emdk.barcode.StatusData;
import com.lanvezo.polygon.API;
import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Adapters.Module_Supply_Scan_Adapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.Check_Online_Connection;
import com.lanvezo.polygon.DTO.Module_Supply_ScanDTO;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.LogMessage;
import com.lanvezo.polygon.Pojo.SUPPLY;
import com.lanvezo.polygon.Pojo.TBMSUBLOCATION;
import com.lanvezo.polygon.Pojo.TIESDATum;
import com.lanvezo.polygon.R;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the EMDK, scanner data, scanner status and connection listener interfaces so that the
 * fragment itself receives those callbacks; onConnectionChange and onCheckedChanged have empty
 * bodies.
 */
@SuppressWarnings({"WeakerAccess", "unused", "ConstantConditions"})
public class ModuleSupplyScanningProcess extends Fragment implements EMDKManager.EMDKListener, Scanner.DataListener, Scanner.StatusListener,
        BarcodeManager.ScannerConnectionListener, CompoundButton.OnCheckedChangeListener {
    // Reused by the navigation listeners below, each of which builds a new transaction that
    // replaces frame_container.
    Fragment fragment;
    FragmentManager fm;
    FragmentTransaction ft;
    // Set in onAttach and used by Sync_ModuleSupply's result handler, which runs after the confirm
    // button has already replaced this fragment.
    MainActivity act;

    RecyclerView recyclerView;
    TextView FunctionName;
    // These views are static, so each onCreateView overwrites them with the newest layout's
    // widgets. bt1, bt3 and st1 show the sizes of the three type lists, ng shows the size of
    // status_ng, total shows the row count minus the placeholder, and ok shows total minus ng.
    public static TextView startscan_supply;
    public static TextView bt1;
    public static TextView bt3;
    public static TextView st1;
    public static TextView ok;
    public static TextView ng;
    public static TextView total;


    // Fetched from emdkManager in onOpened, onResume and initScanner, and set back to null in
    // onPause and onClosed.
    private BarcodeManager barcodeManager = null;
    // Non-null only between a successful initScanner and the next deInitScanner; initScanner skips
    // all setup while it is set.
    private Scanner scanner = null;
    private TextView Renbanno = null;
    private EditText Actual = null;
    private List<ScannerInfo> deviceList = null;
    SQLAdapter sql_log;
    LogMessage logMessage;
    ArrayList<LogMessage> logmessage;
    Button RemoveButton;
    Button CancelBtn;
    Button ClearAll;
    Button CompleteScaning;
    TextView password;
    TextView phmname;
    TextView Faciemail;
    TextView ModuleNo;
    public static ArrayList<TIESDATum> tiesdataArrayList;
    // Result code that the background half of Sync_ModuleSupply or Error_Log writes and that their
    // onPostExecute reads: "true" or "false" from the server's success flag, "excep" after any
    // exception, and "no" when offline. Both tasks share this single field.
    private String message;
    ArrayList<TBMSUBLOCATION> tbsublocation;
    ArrayList<String> tbsublocation1;
    private EMDKManager emdkManager = null;
    // Rebuilt on each sync with one SUPPLY per row sent; it is written to the local database only
    // when the server answers false.
    ArrayList<SUPPLY> modulesupply;
    int position;
    ArrayList<UserDTO> user;
    TextView dummy_tv;
    ArrayList<Module_Supply_ScanDTO> itemsDatas;
    ImageView edit_details;


    // Number of rows whose barcode matches the current scan, ignoring case. Because it is a field,
    // it keeps its value between scans until a repeat resets it; any value above zero makes the
    // scan be rejected.
    int count = 0;

    // Keeps the host as a MainActivity; any other host fails here with a ClassCastException
    // carrying the context's description.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.act = (MainActivity) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnArticleSelectedListener");
        }
    }

    // Inflates the layout, binds the static counter views, marks this screen in Application_class
    // and appends a placeholder row to the shared list. It then asks EMDK for a manager, whose
    // onOpened callback arrives later, and wires Clear All, Complete Scanning and the two
    // MainActivity toolbar views.
    public View
    onCreateView(LayoutInflater inflater,
                 ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_supply_scanning_process, container, false);


        startscan_supply = (TextView) view.findViewById(R.id.startscan_supply);
        dummy_tv = (TextView) view.findViewById(R.id.dummy_tv);
        bt1 = (TextView) view.findViewById(R.id.bt1);
        bt3 = (TextView) view.findViewById(R.id.bt3);
        st1 = (TextView) view.findViewById(R.id.st1);
        ok = (TextView) view.findViewById(R.id.ok);
        ng = (TextView) view.findViewById(R.id.ng);
        total = (TextView) view.findViewById(R.id.total);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ClearAll = (Button) view.findViewById(R.id.ClearAll);
        CompleteScaning = (Button) view.findViewById(R.id.CompleteScaning);


        // Records this screen as the current one in the shared Application_class fields and clears
        // the overlay name.
        Application_class.frag_name = "modulesupplyscanning";
        Application_class.overlay_frag_name = "";

        MainActivity.nav_textview.setText("Supply");
        itemsDatas = new ArrayList<>();
        sql_log = new SQLAdapter(getActivity());
        // Both buttons start disabled; the first accepted scan enables them, and so does onResume
        // when the list already holds scans.
        CompleteScaning.setEnabled(false);
        ClearAll.setEnabled(false);
        // Placeholder row kept at the end of the scan list
        Application_class.modulesupply_scanArr.add(new Module_Supply_ScanDTO("_________________", "",
                "", "", true, false, true, ""));

        // A non-success status only shows a toast and any exception is ignored, so the list and
        // buttons are still set up below.
        try {
            EMDKResults results = EMDKManager.getEMDKManager(getActivity(), this);
            if (results.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {
                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter is handed the shared list itself; later changes in this class install a new
        // adapter over the list instead of notifying this one.
        recyclerView.setAdapter(new Module_Supply_Scan_Adapter(Application_class.modulesupply_scanArr, getActivity()));
        // One LogMessage is reused for every local log entry: its fields are set again before each
        // insert, and DATE_TIME is filled in at insert time.
        logMessage = new LogMessage();
        logMessage.setFUNCTION_ID(2);
        logMessage.setMODULE_NAME("modulesupplyscanning");
        logMessage.setID(2);
        logMessage.setSYSTEM_ERROR_LOG("");
        logMessage.setUSER_ID(Application_class.user_id);
        logMessage.setDEVICE_ID(Application_class.device_id);

        // Acts only when the list holds at least one scan besides the placeholder. The dialog is
        // not cancelable, so the user has to choose Remove or Cancel.
        ClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Application_class.modulesupply_scanArr.size() > 1) {
                    final Dialog dialogView = new Dialog(getActivity());
                    dialogView.setContentView(R.layout.clear_all_scan_data);
                    dialogView.setCancelable(false);
                    Window window = dialogView.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);
                    FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);
                    FunctionName.setText(Application_class.frag_name);

                    dialogView.show();

                    RemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Resets the shared state to the placeholder alone: counters, the
                            // three type lists, status_ng and the scan list, which is cleared and
                            // then replaced by a new list.
                            ok.setText("0");
                            ng.setText("0");
                            total.setText("0");
                            bt1.setText("0");
                            bt3.setText("0");
                            st1.setText("0");
                            Application_class.barcode_bt1.clear();
                            Application_class.barcode_bt3.clear();
                            Application_class.barcode_st1.clear();
                            Application_class.status_ng.clear();
                            Application_class.modulesupply_scanArr.clear();
                            // A new list object is assigned, so the setAdapter call below is what
                            // gives the RecyclerView the list that the rest of the class now uses.
                            Application_class.modulesupply_scanArr = new ArrayList<>();
                            Application_class.modulesupply_scanArr.add(new Module_Supply_ScanDTO("_________________", "",
                                    "", "", true, false, true, ""));

                            recyclerView.setAdapter(new Module_Supply_Scan_Adapter(Application_class.modulesupply_scanArr, getActivity()));

                            try {
                                // Recomputed from the reset state: size 1 minus the placeholder
                                // minus an empty status_ng gives 0 for OK, and 0 for NG and total.
                                ok.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1 - Application_class.status_ng.size()));

                                ng.setText(String.valueOf(Application_class.status_ng.size()));
                                total.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1));
                            } catch (Exception e) {

                            }
                            logMessage.setFUNCTION_ID(2);
                            logMessage.setMODULE_NAME("modulesupplyscanning");
                            logMessage.setID(2);
                            logMessage.setSYSTEM_ERROR_LOG("check");
                            logMessage.setUSER_ID(Application_class.user_id);
                            logMessage.setDEVICE_ID(Application_class.device_id);
                            // Writes a local log entry with a yyyy/MM/dd HH:mm:ss timestamp
                            // through sql_log, then closes the dialog.
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String datetime = simpleDateFormat.format(calendar.getTime());
                            logMessage.setDATE_TIME(datetime);
                            logMessage.setAPP_ERROR_LOG("It will clear all the inserted data.");
                            sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);
                            dialogView.dismiss();

                        }
                    });

                    CancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogView.dismiss();
                        }
                    });

                }
            }
        });

        // Leads to the sync through two confirmations: this dialog, then a top-anchored dialog
        // whose confirm button starts Sync_ModuleSupply. Like Clear All, it acts only when there
        // is at least one scan.
        CompleteScaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Application_class.modulesupply_scanArr.size() > 1) {
                    final Dialog dialogView = new Dialog(getActivity());
                    dialogView.setContentView(R.layout.completed_all_scan_data);
                    dialogView.setCancelable(false);
                    Window window = dialogView.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);

                    dialogView.show();

                    RemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogView.dismiss();

                            final Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.scanning_completed_synce);
                            dialog.setCancelable(false);
                            dialog.show();
                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();
                            window.setGravity(Gravity.TOP | Gravity.CENTER);
                            // x and y are offsets from the TOP | CENTER gravity position; the
                            // width spans the screen, and clearing FLAG_FULLSCREEN removes
                            // full-screen mode from this window.
                            wlp.x = 120;
                            wlp.y = 120;
                            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            window.setAttributes(wlp);

                            Button confirm_btn_dialog = (Button) dialog.findViewById(R.id.confirm_btn_dialog);


                            dialog.show();

                            confirm_btn_dialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The sync is started and the fragment replaced straight away,
                                    // without waiting for the upload, so the task's result handler
                                    // runs after this fragment has been replaced and reports
                                    // through act.
                                    new Sync_ModuleSupply().execute();
                                    fragment = new FunctionSelectionDashBoard();
                                    fm = getFragmentManager();
                                    ft = fm.beginTransaction();
                                    ft.replace(R.id.frame_container, fragment);
                                    ft.commit();

                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                    CancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogView.dismiss();

                        }
                    });

                }
            }
        });

        // Both listeners are set on MainActivity's static toolbar views, replacing whatever
        // listener the previous screen had set there. Back goes to ModuleSupplyMainScreen, the
        // second view goes to DeVanningStatusUpdateScreenModule_Supply, and exceptions from the
        // transaction are ignored.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    fragment = new ModuleSupplyMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();

                } catch (Exception e) {
                }
            }
        });

        MainActivity.shareinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    fragment = new DeVanningStatusUpdateScreenModule_Supply();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } catch (Exception e) {
                }
            }
        });
        return view;
    }

    // doInBackground returns the barcode unchanged. The real work is in onPostExecute, which
    // AsyncTask runs on the UI thread, so the scanner callback can hand off each barcode without
    // touching views itself.
    public class AsyncDataUpdate extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            return strings[0];
        }

        @Override
        protected void onPostExecute(String data) {
            // A null barcode only disables both buttons; any other value enables them and then
            // goes through the repeat check.
            if (data != null) {

                CompleteScaning.setEnabled(true);
                ClearAll.setEnabled(true);
                // The barcode is shown in dummy_tv and read back as S, which the rest of this
                // method uses.
                dummy_tv.setText(data);

                String S = dummy_tv.getText().toString();
                // Count earlier scans of the same barcode
                for (int i = 0; i < Application_class.modulesupply_scanArr.size(); i++) {
                    if (Application_class.modulesupply_scanArr.get(i).getBarnum().equalsIgnoreCase(S)) {
                        count = count + 1;
                    } else {

                        // When the list does not end with the placeholder, a non-matching row
                        // resets count to 0, so only matches after the last non-match are counted.
                        // With the placeholder last, as the rest of the class keeps it, this
                        // branch does nothing and count is the total number of matches; for
                        // example, list [X1, Y2, placeholder] with scan x1 gives count 1.
                        if (Application_class.modulesupply_scanArr.get(Application_class.modulesupply_scanArr.size() - 1).getBarnum()
                                .equalsIgnoreCase("_________________")) {
                        } else {
                            count = 0;
                        }
                    }
                }

                // Size 1 means only the placeholder is present, so the first scan is added without
                // consulting count, and it also writes the "Scanning process has started." log
                // entry.
                if (Application_class.modulesupply_scanArr.size() == 1) {

                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy HHmmss");
                    // The row date uses the ddMMyyyy HHmmss pattern; Sync_ModuleSupply later
                    // splits it at the space into SCAN_DT and SCAN_TM.
                    String datetime = simpleDateFormat.format(calendar.getTime());

                    // Inserting at index 0 shows the newest scan at the top and leaves the
                    // placeholder last.
                    Application_class.modulesupply_scanArr.add(0, new Module_Supply_ScanDTO(S, Application_class.loc, "",
                            "", true, false, true, datetime));

                    // Characters 2 to 4 of the barcode give the module type; for "AB1BTXYZ",
                    // that is "1BT". Types other than 1BT, 3BT and 1ST, and barcodes shorter than
                    // 5 characters, are still listed but go into none of the three type lists.
                    if (Application_class.modulesupply_scanArr.get(0).getBarnum().regionMatches(true, 2, "1BT", 0, 3)) {
                        Application_class.barcode_bt1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());

                    } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().regionMatches(true, 2, "3BT", 0, 3)) {
                        Application_class.barcode_bt3.add(Application_class.modulesupply_scanArr.get(0).getBarnum());

                    } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().regionMatches(true, 2, "1ST", 0, 3)) {
                        Application_class.barcode_st1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());

                    }
                    try {
                        // After this insert the list holds the new scan plus the placeholder, so
                        // the toast marks the start of scanning.
                        if (Application_class.modulesupply_scanArr.size() == 2) {
                            Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    logMessage.setFUNCTION_ID(2);
                    logMessage.setMODULE_NAME("modulesupplyscanning");
                    logMessage.setID(2);
                    logMessage.setSYSTEM_ERROR_LOG("not show error");
                    logMessage.setUSER_ID(Application_class.user_id);
                    logMessage.setDEVICE_ID(Application_class.device_id);
                    Calendar calendar1 = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    String datetime1 = simpleDateFormat1.format(calendar1.getTime());
                    logMessage.setDATE_TIME(datetime1);
                    logMessage.setAPP_ERROR_LOG("Scanning process has started.");
                    sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);
                    // With the list [new scan, placeholder] and an empty status_ng, OK is 2 - 1 -
                    // 0 = 1, NG is 0 and total is 1; the type counters show the sizes of the three
                    // lists.
                    bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                    bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                    st1.setText(String.valueOf(Application_class.barcode_st1.size()));
                    try {
                        ok.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1 - Application_class.status_ng.size()));
                        ng.setText(String.valueOf(Application_class.status_ng.size()));
                        total.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1));
                    } catch (Exception e) {

                    }
                } else {
                    // No earlier row matched, so the scan is inserted at the top and classified
                    // the same way as the first scan, and count stays 0 for the next scan.
                    if (count == 0) {
                        count = 0;
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyy HHmmss");
                        String datetime = simpleDateFormat.format(calendar.getTime());

                        Application_class.modulesupply_scanArr.add(0, new Module_Supply_ScanDTO(S, Application_class.loc, "",
                                "", true, false, true, datetime));

                        if (Application_class.modulesupply_scanArr.get(0).getBarnum().regionMatches(true, 2, "1BT", 0, 3)) {
                            Application_class.barcode_bt1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());

                        } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().regionMatches(true, 2, "3BT", 0, 3)) {
                            Application_class.barcode_bt3.add(Application_class.modulesupply_scanArr.get(0).getBarnum());

                        } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().regionMatches(true, 2, "1ST", 0, 3)) {
                            Application_class.barcode_st1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());

                        }
                        try {
                            if (Application_class.modulesupply_scanArr.size() == 2) {
                                Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                        bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                        st1.setText(String.valueOf(Application_class.barcode_st1.size()));
                        try {
                            // Example: three earlier scans, one of them in status_ng, plus this
                            // one gives size 5, so OK is 5 - 1 - 1 = 3, NG is 1 and total is 4.
                            ok.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1 - Application_class.status_ng.size()));
                            ng.setText(String.valueOf(Application_class.status_ng.size()));
                            total.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1));
                        } catch (Exception e) {

                        }

                    } else {

                        // The repeat is rejected: nothing is added, count goes back to 0 so the
                        // next scan is counted afresh, and a local log entry records the
                        // rejection.
                        Toast.makeText(getActivity(), "This module is already scanned!", Toast.LENGTH_SHORT).show();
                        count = 0;
                        logMessage.setFUNCTION_ID(2);
                        logMessage.setMODULE_NAME("modulesupplyscanning");
                        logMessage.setID(2);
                        logMessage.setSYSTEM_ERROR_LOG("test");
                        logMessage.setUSER_ID(Application_class.user_id);
                        logMessage.setDEVICE_ID(Application_class.device_id);
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String datetime2 = simpleDateFormat.format(calendar.getTime());
                        logMessage.setDATE_TIME(datetime2);

                        logMessage.setAPP_ERROR_LOG("This module has already been scanned");
                        sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);
                    }

                }

                // Runs for every non-null barcode, including a rejected repeat, and installs a new
                // adapter over the shared list.
                recyclerView.setAdapter(new Module_Supply_Scan_Adapter(Application_class.modulesupply_scanArr, getActivity()));
            } else {
                CompleteScaning.setEnabled(false);
                ClearAll.setEnabled(false);
            }
        }
    }

    // Restores the buttons and counters from the shared state, which can hold scans from before
    // this fragment was created, and restarts the scanner when EMDK is already open.
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Application_class.modulesupply_scanArr.size() > 1) {
                ClearAll.setEnabled(true);
                CompleteScaning.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // emdkManager is set only in onOpened. On the first resume it is still null, and onOpened
        // starts the scanner instead. After onPause has released the barcode feature, a new
        // BarcodeManager is fetched here.
        if (emdkManager != null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            if (barcodeManager != null) {

                // Added back here because onPause removes the connection listener.
                barcodeManager.addConnectionListener(this);
            }
            initScanner();
        }

        try {
            if (Application_class.modulesupply_scanArr.size() > 1 && Application_class.modulesupply_scanArr.get(Application_class.modulesupply_scanArr.size() - 2).getBarnum().equals("_________________")) {
                // Drops the row just before the last one when it is a placeholder too. When
                // onCreateView has appended its placeholder to a list that already ended with
                // one, this removes the earlier placeholder; a resume without that append keeps
                // every scan.
                Application_class.modulesupply_scanArr.remove(Application_class.modulesupply_scanArr.size() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recomputed after the placeholder cleanup above, so total counts scans only.
        try {
            ok.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1 - Application_class.status_ng.size()));
            ng.setText(String.valueOf(Application_class.status_ng.size()));
            total.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1));
            bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
            bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
            st1.setText(String.valueOf(Application_class.barcode_st1.size()));
        } catch (Exception e) {

        }

    }

    // Tears down in reverse order of setup: first the scanner, then the connection listener and
    // the BarcodeManager reference, then the barcode feature in EMDK. The EMDK manager itself
    // stays open, so onResume can fetch a new BarcodeManager.
    @Override
    public void onPause() {
        super.onPause();

        deInitScanner();
        if (barcodeManager != null) {
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
            deviceList = null;
        }
        if (emdkManager != null) emdkManager.release(EMDKManager.FEATURE_TYPE.BARCODE);


    }

    // Each step sits in its own try, so an exception from cancelRead or disable still lets the
    // listeners be removed and the scanner released. scanner is then set to null so that
    // initScanner will build a new one.
    public void deInitScanner() {
        if (scanner != null) {
            try {
                scanner.cancelRead();
                scanner.disable();
            } catch (Exception e) {
            }
            try {
                scanner.removeDataListener(this);
                scanner.removeStatusListener(this);
            } catch (Exception e) {
            }
            try {
                scanner.release();
            } catch (Exception e) {
            }
            scanner = null;
        }

    }

    // Only successful results are handled. Each item in the collection gets its own
    // AsyncDataUpdate, so a result with several barcodes is checked and inserted one barcode at a
    // time. The cancelRead afterwards ends the current read, and onStatus starts a new one when
    // the scanner reports IDLE.
    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            ArrayList<ScanDataCollection.ScanData> scanData = scanDataCollection.getScanData();
            for (ScanDataCollection.ScanData data : scanData) {
                final String S = data.getData();
                new AsyncDataUpdate().execute(S);


            }
            try {
                scanner.cancelRead();
            } catch (ScannerException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        // Stored in emdkManager; the rest of the class reads that field.
        this.emdkManager = emdkManager;
        // deviceList is read here and again inside initScanner, which also fetches barcodeManager
        // anew.
        barcodeManager = (BarcodeManager) this.emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);

        deviceList = barcodeManager.getSupportedDevicesInfo();
        initScanner();
    }


    /**
     * EMDK closed abruptly. Clean up the resources
     */
    @Override
    public void onClosed() {
        // Unlike onPause, this releases the whole EMDK manager and clears the field, so onResume
        // skips scanner setup while emdkManager is null.
        if (this.emdkManager != null) {
            // Remove connection listener
            if (barcodeManager != null) {
                barcodeManager.removeConnectionListener(this);
                barcodeManager = null;
            }
            // Release the EMDK manager resources
            this.emdkManager.release();
            this.emdkManager = null;
        }
    }

    // Only IDLE is acted on: read is called so that the hard-triggered scanner waits for the next
    // trigger press. Other states leave the scanner alone, and a failing read is only printed.
    @Override
    public void onStatus(StatusData statusData) {
        StatusData.ScannerStates state = statusData.getState();
        switch (state) {
            case IDLE:
                try {
                    scanner.read();
                } catch (ScannerException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnectionChange(ScannerInfo scannerInfo, BarcodeManager.ConnectionState connectionState) {
    }

    // Requires emdkManager to be set; the callers are onOpened and the null-checked onResume. It
    // does nothing while a scanner exists and always takes the first supported device.
    private void initScanner() {
        if (scanner == null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            deviceList = barcodeManager.getSupportedDevicesInfo();
            if ((deviceList != null) && (deviceList.size() != 0)) {
                scanner = barcodeManager.getDevice(deviceList.get(0));
            }
            if (scanner != null) {
                // The listeners are attached before enable, so status changes that follow
                // enabling, such as IDLE, reach onStatus and start the first read. A failing
                // enable is only printed and leaves the listeners attached.
                scanner.triggerType = Scanner.TriggerType.HARD;
                scanner.addDataListener(this);
                scanner.addStatusListener(this);

                try {
                    scanner.enable();
                } catch (ScannerException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    // Uploads the current scans: doInBackground builds and posts the JSON and leaves a result code
    // in message, and onPostExecute acts on that code.
    private class Sync_ModuleSupply extends AsyncTask {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built with getActivity when execute is called, before the fragment replacement that
            // follows it takes effect. It cannot be cancelled, so it stays up until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading..");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Object doInBackground(Object[] params) {

            // When isOnline reports false, nothing is sent and message becomes "no".
            Check_Online_Connection c = new Check_Online_Connection(act);
            c.pause();

            if (c.isOnline()) {
                HttpURLConnection connection = null;
                StringBuilder sb = new StringBuilder();
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                URL url;
                modulesupply = new ArrayList<>();
                try {

                    // The last row is the placeholder and is not sent
                    for (int k = 0; k < Application_class.modulesupply_scanArr.size() - 1; k++) {

                        // Each row goes two ways: as a JSON object for the request, and as a
                        // SUPPLY kept in modulesupply for local storage in case the server answers
                        // false.
                        SUPPLY supply = new SUPPLY();
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("MOD_BAR_CD", Application_class.modulesupply_scanArr.get(k).getBarnum());
                        supply.setMOD_BAR_CD(Application_class.modulesupply_scanArr.get(k).getBarnum());
                        // MODULE_TYPE is characters 2 to 4 of the barcode. The date is split at
                        // index 8: characters 0 to 7 are the ddMMyyyy date and everything after
                        // the space is HHmmss. substring(2, 5) needs a barcode of at least five
                        // characters, and a shorter one throws, which ends the whole sync as
                        // "excep".
                        jsonObject1.put("MODULE_TYPE", Application_class.modulesupply_scanArr.get(k).getBarnum().substring(2, 5));
                        supply.setMODULE_TYPE(Application_class.modulesupply_scanArr.get(k).getBarnum().substring(2, 5));
                        jsonObject1.put("SCAN_DT", Application_class.modulesupply_scanArr.get(k).getDate().substring(0, 8));
                        supply.setSCAN_DT(Application_class.modulesupply_scanArr.get(k).getDate().substring(0, 8));
                        jsonObject1.put("SCAN_TM", Application_class.modulesupply_scanArr.get(k).getDate().substring(9));
                        supply.setSCAN_TM(Application_class.modulesupply_scanArr.get(k).getDate().substring(9));
                        jsonObject1.put("SUB_LOC_ID", Application_class.loc_id);
                        supply.setSUB_LOC_ID(Application_class.loc_id);
                        jsonObject1.put("USER_ID", Application_class.user_id);
                        supply.setUSER_ID(Application_class.user_id);
                        jsonObject1.put("FUNCTION_ID", 2);
                        supply.setFUNCTION_ID(2);
                        jsonObject1.put("DEV_ID", Application_class.device_id);
                        supply.setDEV_ID(Application_class.device_id);
                        // MOD_ST is "ok" or "ng" according to the row's isOk flag.
                        if (Application_class.modulesupply_scanArr.get(k).isOk()) {
                            jsonObject1.put("MOD_ST", "ok");
                            supply.setMOD_ST("ok");

                        } else {
                            jsonObject1.put("MOD_ST", "ng");
                            supply.setMOD_ST("ng");

                        }
                        jsonObject1.put("MOD_ST_REMARK", "");
                        supply.setMOD_ST_REMARK("");

                        jsonObject1.put("MOD_IMAGE_PATH", "");
                        supply.setMOD_IMAGE_PATH("");

                        jsonObject1.put("REC_SYNC_ST", 1);
                        supply.setREC_SYNC_ST(1);

                        // CREATE_DT carries the full send time, UPADATE_DT the date only, and
                        // CREATE_BY and UPDATE_BY the username. The SUPPLY copy leaves these four
                        // fields empty and is marked UPLOADED "no".
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String datetime = simpleDateFormat.format(calendar.getTime());
                        jsonObject1.put("CREATE_DT", datetime);
                        supply.setCREATE_DT("");

                        jsonObject1.put("CREATE_BY", Application_class.username);
                        supply.setCREATE_BY("");

                        Calendar calendar1 = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy/MM/dd");
                        String datetime1 = simpleDateFormat1.format(calendar1.getTime());
                        jsonObject1.put("UPADATE_DT", datetime1);
                        supply.setUPADATE_DT("");

                        jsonObject1.put("UPDATE_BY", Application_class.username);
                        supply.setUPDATE_BY("");

                        supply.setUPLOADED("no");

                        jsonArray.put(jsonObject1);
                        modulesupply.add(supply);

                    }


                    // The body is one object: supplyData holds the row array and deviceID holds
                    // the device id.
                    jsonObject.put("supplyData", jsonArray);
                    jsonObject.put("deviceID", Application_class.device_id);
                    url = new URL(API.DevanningModuleSupplySync);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.connect();
                    OutputStream os = new BufferedOutputStream(connection.getOutputStream());
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    bw.write(jsonObject.toString());
                    Log.e("jsondata", jsonObject.toString());
                    bw.close();
                    os.close();
                    // getResponseCode waits for the reply. For an error status,
                    // HttpURLConnection's getInputStream throws, which lands in the catch as
                    // "excep".
                    connection.getResponseCode();

                    InputStreamReader in = new InputStreamReader(connection.getInputStream());
                    // Reads the reply one character at a time until -1 and then parses it. message
                    // becomes "true" or "false" from the success field; a missing or non-boolean
                    // field, or a reply that is not JSON, also ends as "excep".
                    int inputStreamData = in.read();
                    while (inputStreamData != -1) {
                        char current = (char) inputStreamData;
                        inputStreamData = in.read();
                        sb.append(current);
                    }
                    Log.e("stringbuilder", sb.toString());
                    JSONObject jsonObject2 = new JSONObject(sb.toString());
                    message = String.valueOf(jsonObject2.getBoolean("success"));
                } catch (Exception e) {
                    message = "excep";
                    e.printStackTrace();
                } finally {

                    connection.disconnect();
                }
            } else {
                message = "no";
            }
            return null;
        }

        /**
         * Uses act for toasts and the database, because the confirm handler replaced this fragment
         * right after starting the task.
         */
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressDialog.dismiss();

            SQLAdapter sql_log = new SQLAdapter(act);

            // "excep" and "no" only show a toast, and the scans stay in the shared list so they
            // can be sent again.
            if (message.equalsIgnoreCase("excep")) {
                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("no")) {

                Toast.makeText(act, "No Internet connection!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("true")) {
                // On success the shared state goes back to a single placeholder row, the
                // navigation positions go to 0 and both synced flags are set. The OK, NG and total
                // views are emptied rather than set to 0.
                Application_class.synced = true;
                Application_class.synceDevanning = true;
                Application_class.position_selected_renban = 0;
                Application_class.position_spinner = 0;
                Application_class.modulesupply_scanArr.clear();
                Application_class.barcode_bt1.clear();
                Application_class.barcode_bt3.clear();
                Application_class.barcode_st1.clear();

                Application_class.barcode_bt1 = new ArrayList<>();
                Application_class.barcode_bt3 = new ArrayList<>();
                Application_class.barcode_st1 = new ArrayList<>();
                Application_class.status_ng.clear();
                ok.clearComposingText();
                ok.setText("");
                ng.clearComposingText();
                ng.setText("");


                total.clearComposingText();
                total.setText("");
                Application_class.modulesupply_scanArr = new ArrayList<>();
                Application_class.modulesupply_scanArr.add(new Module_Supply_ScanDTO("_________________", "",
                        "", "", true, false, true, ""));
                recyclerView.setAdapter(new Module_Supply_Scan_Adapter(Application_class.modulesupply_scanArr, act));

            } else if (message.equalsIgnoreCase("false")) {
                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();
                // On false the rows are stored locally through Insert_CREATE_Module_Supply, and
                // the shared list is left as it was.
                sql_log.Insert_CREATE_Module_Supply(modulesupply, act);
            }
        }
    }

    // Posts entries of Application_class.log_message as errorLogData in the same way
    // Sync_ModuleSupply posts scans, and it shares that task's message field for its result.
    private class Error_Log extends AsyncTask {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading..");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Object doInBackground(Object[] params) {

            Check_Online_Connection c = new Check_Online_Connection(getActivity());
            c.pause();

            if (c.isOnline()) {
                HttpURLConnection connection = null;
                StringBuilder sb = new StringBuilder();
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                URL url;
                LogMessage log = new LogMessage();
                logmessage = new ArrayList<>();
                try {

                    for (int k = 0; k < Application_class.log_message.size() - 1; k++) {

                        // Copies each entry's eight fields into one JSON object under the same
                        // field names.
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("ID", Application_class.log_message.get(k).getID());
                        jsonObject1.put("DEVICE_ID", Application_class.log_message.get(k).getDEVICE_ID());
                        jsonObject1.put("FUNCTION_ID", Application_class.log_message.get(k).getFUNCTION_ID());
                        jsonObject1.put("USER_ID", Application_class.log_message.get(k).getUSER_ID());
                        jsonObject1.put("MODULE_NAME", Application_class.log_message.get(k).getMODULE_NAME());
                        jsonObject1.put("APP_ERROR_LOG", Application_class.log_message.get(k).getAPP_ERROR_LOG());
                        jsonObject1.put("SYSTEM_ERROR_LOG", Application_class.log_message.get(k).getSYSTEM_ERROR_LOG());
                        jsonObject1.put("DATE_TIME", Application_class.log_message.get(k).getDATE_TIME());

                        jsonArray.put(jsonObject1);
                        logmessage.add(log);

                    }


                    // Unlike the supply request, this body has no top-level deviceID; each entry
                    // carries its own DEVICE_ID.
                    jsonObject.put("errorLogData", jsonArray);
                    url = new URL(API.ErrorLog);
                    connection = (HttpURLConnection) url.openConnection();

                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.connect();
                    OutputStream os = new BufferedOutputStream(connection.getOutputStream());
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    bw.write(jsonObject.toString());
                    Log.e("jsondata", jsonObject.toString());
                    bw.close();
                    os.close();
                    connection.getResponseCode();

                    InputStreamReader in = new InputStreamReader(connection.getInputStream());
                    int inputStreamData = in.read();
                    while (inputStreamData != -1) {
                        char current = (char) inputStreamData;
                        inputStreamData = in.read();
                        sb.append(current);
                    }
                    Log.e("stringbuilder", sb.toString());
                    JSONObject jsonObject2 = new JSONObject(sb.toString());
                    // As in Sync_ModuleSupply, message becomes "true" or "false" from the success
                    // field, and any exception, an error status or an unparsable reply among them,
                    // makes it "excep".
                    message = String.valueOf(jsonObject2.getBoolean("success"));
                } catch (Exception e) {
                    message = "excep";
                    e.printStackTrace();
                } finally {

                    connection.disconnect();
                }
            } else {
                message = "no";
            }
            return null;
        }

        /**
         * "excep" shows nothing, "no" and "true" each show a toast, and "false" matches no branch
         * and so does nothing.
         */
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressDialog.dismiss();


            if (message.equalsIgnoreCase("excep")) {
            } else if (message.equalsIgnoreCase("no")) {

                Toast.makeText(getActivity(), "No Internet connection!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("true")) {
                Toast.makeText(getActivity(), "Error logs are inserted!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
