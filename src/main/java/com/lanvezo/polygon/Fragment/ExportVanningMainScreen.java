/*
 * Runs one export-vanning scan session. The user picks a location from a spinner and a RenBan
 * number from an autocomplete list built from locally stored TIES rows, and the device's hardware
 * scanner sends barcodes in through the EMDK callbacks. Each barcode goes through AsyncDataUpdate,
 * which adds a row to the front of the shared Application_class.export_scanArr and updates the
 * per-type and ok/ng counters. That list always ends with an underscore sentinel row. All session
 * state lives in Application_class statics, so it outlives this fragment, and onResume rebuilds
 * the screen from it. The completed-scan flow posts every non-sentinel row as JSON through
 * Sync_Export and clears the session when the server replies with success.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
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
import com.lanvezo.polygon.Adapters.Export_Vanning_Scan_Adapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.Check_Online_Connection;
import com.lanvezo.polygon.DTO.Export_vanning_ScanDTO;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.EXPORTVANNING;
import com.lanvezo.polygon.Pojo.LogMessage;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen fragment that serves as its own EMDK, scanner data, scanner status and connection
 * listener, and as the autocomplete item-click listener. onCheckedChanged and onConnectionChange
 * have empty bodies, so the radio buttons rely on the anonymous listeners set in onCreateView.
 */
public class ExportVanningMainScreen extends Fragment implements EMDKManager.EMDKListener, Scanner.DataListener, Scanner.StatusListener, BarcodeManager.ScannerConnectionListener,CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    /**
     * Reused by every navigation handler in this class, each of which replaces the content of
     * R.id.frame_container.
     */
    Fragment fragment;
    RadioButton scne1, scne2, scne3;
    FragmentTransaction ft;
    FragmentManager fm;
    ArrayList<String> locationNames;
    /**
     * One LogMessage instance is shared by every log point. Each point overwrites its fields
     * before it calls Insert_CREATE_LOGGING_MESSAGE, so nothing carries over from an earlier entry
     * except fields a later point does not set.
     */
    LogMessage logMessage;
    /**
     * Local database adapter used only to write log entries; Sync_Export makes its own adapter for
     * saving export rows.
     */
    SQLAdapter sql_log;
    ArrayList<TBMSUBLOCATION> tbsublocation;
    ArrayList<UserDTO> user;
    TextView password;
    /**
     * Filled by Sync_Export.doInBackground in step with the JSON payload, one EXPORTVANNING per
     * sent row. onPostExecute reads it to store the rows locally when the server reports failure.
     */
    ArrayList<EXPORTVANNING> exportvanningArrayList;
    ArrayList<LogMessage> logmessage;
    TextView dummy_tv, FunctionName;
    /**
     * Static, so these point at the views from the most recent onCreateView; each new view
     * hierarchy reassigns them.
     */
    static public TextView sn, fb, fc, bt1, bt3, st1, ok, ng;
    static public TextView RenBanNum_tes, StartScanningMode, Totalcount;
    Spinner exportLocationSpinner;
    String SpinnerValue;
    /**
     * Result code handed from doInBackground to onPostExecute in both tasks: "true" or "false"
     * from the server's success flag, "excep" for any exception, and "no" when the connectivity
     * check fails.
     */
    private String message;

    int position1;
    /**
     * RemoveButton and CancelBtn are reassigned each time one of the two dialogs opens, so they
     * always refer to the dialog shown most recently.
     */
    Button confirm_btn_dialog, Export_ClearAll, Export_Completed_Scan, RemoveButton, CancelBtn , RemoveOkButton , RemoveCancelBtn;

    /**
     * Index 0 is a prompt, and AsyncDataUpdate rejects scans while the spinner sits on it. The
     * chosen index, not the text, is stored in Application_class.position_spinner and sent as
     * EXP_LOC_ID; choosing "TDM", for example, sends 2.
     */
    String[] SPINNERVALUES = {
            "Selected Loc",                   //0
            "Thailand",                    //1
            "TDM",                       //2
            "TKM",                        //3
            "Test"};
    ArrayList<Export_vanning_ScanDTO> itemsDatas;
    /**
     * Loaded from SQLAdapter.getTIESDATA in onCreateView. Its indices match RENBAN_SEARCH one to
     * one, so Application_class.position_selected_renban indexes both arrays.
     */
    public static ArrayList<TIESDATum> tiesdataArrayList;
    ImageView edit_details;
    RecyclerView recyclerView;
    AutoCompleteTextView autoCompleteRenBan;
    /**
     * barcodeManager, deviceList, emdkManager and scanner are null until the EMDK callbacks and
     * initScanner fill them, and onPause and onClosed null them again.
     */
    private BarcodeManager barcodeManager = null;
    private List<ScannerInfo> deviceList = null;
    private EMDKManager emdkManager = null;
    private Scanner scanner = null;
    /**
     * Set in onAttach. Sync_Export uses it for its context because onPostExecute can run after the
     * confirm handler has replaced this fragment, and getActivity() returns null once a fragment
     * is detached.
     */
    MainActivity act;
    /**
     * Duplicate counter for AsyncDataUpdate. It is a field, so it keeps its value between scans
     * until the duplicate branch resets it to 0.
     */
    int count = 0;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The host must be MainActivity. Any other host causes the ClassCastException to be
        // rethrown with a message naming the host.
        try {
            act = (MainActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnArticleSelectedListener");
        }
    }

    /**
     * Empty until onCreateView sizes it to tiesdataArrayList and fills it with each row's
     * CONT_REN_NO.
     */
    String[] RENBAN_SEARCH = {};

    /**
     * Builds the screen and wires every button, then appends a sentinel row to the shared scan
     * list and starts the asynchronous EMDK connection. Values already held in Application_class
     * are restored later, in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.export_vanning_mainscreen, container, false);
        dummy_tv = (TextView) v.findViewById(R.id.dummy_tv);

        StartScanningMode = (TextView) v.findViewById(R.id.StartScanningMode);
        Totalcount = (TextView) v.findViewById(R.id.Totalcount);
        sn = (TextView) v.findViewById(R.id.sn);
        fb = (TextView) v.findViewById(R.id.fb);
        fc = (TextView) v.findViewById(R.id.fc);
        bt1 = (TextView) v.findViewById(R.id.bt1);
        bt3 = (TextView) v.findViewById(R.id.bt3);
        st1 = (TextView) v.findViewById(R.id.st1);
        ok = (TextView) v.findViewById(R.id.ok);
        ng = (TextView) v.findViewById(R.id.ng);

        RenBanNum_tes = (TextView) v.findViewById(R.id.RenBanNum_tes);
        autoCompleteRenBan = (AutoCompleteTextView) v.findViewById(R.id.autoCompleteRenBan);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        Export_ClearAll = (Button) v.findViewById(R.id.Export_ClearAll);
        Export_Completed_Scan = (Button) v.findViewById(R.id.Export_Completed_Scan);

        exportLocationSpinner = (Spinner) v.findViewById(R.id.exportLocationSpinner);


        scne1 = (RadioButton) v.findViewById(R.id.scne1);
        scne2 = (RadioButton) v.findViewById(R.id.scne2);
        scne3 = (RadioButton) v.findViewById(R.id.scne3);

        // Any change of scne1's checked state disables all three radio buttons.
        scne1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                scne1.setEnabled(false);
                scne2.setEnabled(false);
                scne3.setEnabled(false);

            }
        });

        // A change on scne2, like one on scne3 below, disables scne1 and leaves scne2 and scne3
        // enabled.
        scne2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                scne1.setEnabled(false);
                scne2.setEnabled(true);
                scne3.setEnabled(true);
            }
        });

        scne3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                scne1.setEnabled(false);
                scne2.setEnabled(true);
                scne3.setEnabled(true);
            }
        });


        // Publishes the title and the active fragment names in shared Application_class fields,
        // which code outside this class can read.
        MainActivity.nav_textview.setText("Export Vanning");
        Application_class.frag_name = "exportvanning";

        Application_class.function_frag_name = "exportvanning";
        Application_class.overlay_frag_name = "";


        Application_class.count++;
        itemsDatas = new ArrayList<>();

        Application_class.overlay_frag_name = "";
        deviceList = new ArrayList<ScannerInfo>();
        tiesdataArrayList = new ArrayList<TIESDATum>();
        sql_log = new SQLAdapter(getActivity());

        SQLAdapter sqlAdapter = new SQLAdapter(getActivity());
        // A fresh local query each time the view is built, so the RenBan list matches the database
        // at that moment.
        tiesdataArrayList = sqlAdapter.getTIESDATA(getActivity());

        // Entry k holds the CONT_REN_NO of TIES row k; for example, picking RENBAN_SEARCH[3] means
        // tiesdataArrayList.get(3) supplies the container number and counts.
        RENBAN_SEARCH = new String[tiesdataArrayList.size()];
        for (int k = 0; k < tiesdataArrayList.size(); k++) {
            RENBAN_SEARCH[k] = tiesdataArrayList.get(k).getCONT_REN_NO();
        }

        // A sentinel row is appended on every view creation, even when the shared list already
        // ends with one. onResume then removes the extra: [A, B, S] becomes [A, B, S, S], and
        // removing index size-2 restores [A, B, S].
        Application_class.export_scanArr.add(new Export_vanning_ScanDTO("_________________", "", "", true, false, true, ""));

        try {
            // The connection opens asynchronously, and onOpened receives the manager later. A
            // non-success status only shows a toast, and any thrown exception is swallowed, so
            // scanning then just never starts.
            EMDKResults results = EMDKManager.getEMDKManager(getActivity(), this);
            if (results.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {
                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, RENBAN_SEARCH);
        // Suggestions appear after the first typed character. A picked item goes to onItemClick,
        // which records its index.
        autoCompleteRenBan.setThreshold(1);//will start working from first character
        autoCompleteRenBan.setAdapter(adapter);
        autoCompleteRenBan.setOnItemClickListener(this);


        tbsublocation = new ArrayList<TBMSUBLOCATION>();
        SQLAdapter sql1 = new SQLAdapter(getActivity());
        tbsublocation = sql1.getSubLocation(getActivity());
        locationNames = new ArrayList<>();

        locationNames.add(0, "Select Location");
        for (int i = 0; i < tbsublocation.size(); i++) {
            String SublocationName = tbsublocation.get(i).getSUB_LOCATION_NAME();
            locationNames.add(SublocationName);
        }

        // Replaces the shared back button's handler so that it returns to
        // FunctionSelectionDashBoard. Transaction errors are swallowed.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment = new FunctionSelectionDashBoard();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } catch (Exception e) {
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter gets the shared list itself. Each later change is shown by building a new
        // adapter rather than by notifying this one.
        recyclerView.setAdapter(new Export_Vanning_Scan_Adapter(Application_class.export_scanArr, getActivity()));

        // Default fields for the shared log entry. Every log point sets these same values again
        // before it writes.
        logMessage = new LogMessage();
        logMessage.setFUNCTION_ID(4);
        logMessage.setMODULE_NAME("exportvanning");
        logMessage.setID(1);
        logMessage.setSYSTEM_ERROR_LOG("check");
        logMessage.setUSER_ID(Application_class.user_id);
        logMessage.setDEVICE_ID(Application_class.device_id);

        // Does nothing unless at least one real row exists besides the sentinel (size > 1). Two
        // dialogs follow: the first asks for confirmation, and the second holds the button that
        // starts the upload.
        Export_Completed_Scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Application_class.export_scanArr.size() > 1) {

                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.completed_all_scan_data);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    RemoveButton = (Button) dialog.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialog.findViewById(R.id.CancelBtn);

                    dialog.show();

                    RemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The first dialog is dismissed before the second is built, so only
                            // one is on screen at a time.
                            dialog.dismiss();
                            final Dialog dialogdelete = new Dialog(getActivity(), R.style.dialog_style);
                            dialogdelete.requestWindowFeature(Window.FEATURE_NO_TITLE);

                            dialogdelete.setContentView(R.layout.scanning_completed_synce);
                            dialogdelete.setCancelable(false);
                            dialogdelete.show();

                            Window window = dialogdelete.getWindow();

                            WindowManager.LayoutParams wlp = window.getAttributes();

                            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                            // With TOP | CENTER_HORIZONTAL gravity, x and y are offsets in pixels
                            // from that anchor, and the width then fills the screen.
                            wlp.x = 120;   //x position
                            wlp.y = 120;   //y position
                            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            // Removes the full-screen flag from this dialog's window only.
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            window.setAttributes(wlp);
                            Button confirmButton = (Button) dialogdelete.findViewById(R.id.confirm_btn_dialog);
                            // Shown again after the layout attributes have been applied to the
                            // window.
                            dialogdelete.show();

                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Starts the upload and then at once swaps in the dashboard.
                                    // The task's progress dialog appears first, because
                                    // onPreExecute runs inside execute() on the UI thread, but the
                                    // result toast and the reset happen after navigation.
                                    Sync_Export sync_pickListRealtime = new Sync_Export();
                                    sync_pickListRealtime.execute();
                                    fragment = new FunctionSelectionDashBoard();
                                    fm = getFragmentManager();
                                    ft = fm.beginTransaction();
                                    ft.replace(R.id.frame_container, fragment);
                                    ft.commit();

                                    dialogdelete.dismiss();
                                }
                            });
                        }
                    });


                    CancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // Also needs size > 1. On confirmation, it empties every shared tally and the scan list,
        // resets both selection indices to 0, resets both inputs, and writes a log entry.
        Export_ClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Application_class.export_scanArr.size() > 1) {
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.setContentView(R.layout.clear_all_scan_data);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    RemoveButton = (Button) dialog.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialog.findViewById(R.id.CancelBtn);

                    FunctionName = (TextView) dialog.findViewById(R.id.FunctionName);
                    FunctionName.setText(Application_class.frag_name);

                    dialog.show();
                    RemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ok.setText("0");
                            ng.setText("0");
                            Totalcount.setText("0");

                            bt1.setText("0");
                            bt3.setText("0");
                            st1.setText("0");

                            Application_class.barcode_bt1.clear();
                            Application_class.barcode_bt3.clear();
                            Application_class.barcode_st1.clear();
                            Application_class.status_ng.clear();
                            // After the clear, a new list holding only the sentinel replaces the
                            // old one, and the recycler gets a new adapter over it, so the screen
                            // cannot show old rows.
                            Application_class.export_scanArr.clear();
                            Application_class.position_selected_renban = 0;
                            Application_class.position_spinner = 0;
                            autoCompleteRenBan.setText("");
                            RenBanNum_tes.setText("");
                            exportLocationSpinner.setSelection(0);
                            Application_class.export_scanArr = new ArrayList<>();
                            Application_class.export_scanArr.add(new Export_vanning_ScanDTO("_________________", "", "", true, false, true, ""));
                            recyclerView.setAdapter(new Export_Vanning_Scan_Adapter(Application_class.export_scanArr, getActivity()));

                            try {
                                // With only the sentinel left, size is 1 and status_ng is empty,
                                // so ok = 1 - 1 - 0 = 0, ng = 0 and sn = 0.
                                ok.setText(String.valueOf(Application_class.export_scanArr.size() - 1 - Application_class.status_ng.size()));
                                ng.setText(String.valueOf(Application_class.status_ng.size()));
                                sn.setText(String.valueOf((Application_class.export_scanArr.size() - 1)));
                            } catch (Exception e) {
                            }

                            logMessage.setFUNCTION_ID(4);
                            logMessage.setMODULE_NAME("exportvanning");
                            logMessage.setID(1);
                            logMessage.setSYSTEM_ERROR_LOG("ok text");
                            logMessage.setUSER_ID(Application_class.user_id);
                            logMessage.setDEVICE_ID(Application_class.device_id);
                            // Log timestamps use the yyyy/MM/dd HH:mm:ss pattern and the device's
                            // local time.
                            Calendar now = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            logMessage.setDATE_TIME(sdf.format(now.getTime()));

                            logMessage.setAPP_ERROR_LOG("It will clear all the inserted data.");
                            sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);

                            dialog.dismiss();
                        }
                    });

                    CancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // The shared shareinvite view is repointed to open ExportCollectionUpdateScreen. Errors
        // are swallowed, as for the back button.
        MainActivity.shareinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment = new ExportCollectionUpdateScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } catch (Exception e) {
                }
            }
        });


        // The spinner shows the fixed SPINNERVALUES array, and its index is copied into
        // Application_class.position_spinner on every selection.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_list_item_1, SPINNERVALUES);
        exportLocationSpinner.setAdapter(adapter1);

        exportLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int i, long arg3) {

                Application_class.position_spinner = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        return v;
    }


    /**
     * Brings the screen back into line with the shared session state, then reconnects the scanner
     * and refreshes the counters. It runs after onCreateView, so the sentinel cleanup below sees
     * the row just appended there.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // Removes the second-to-last row when it is also a sentinel. This undoes the extra
            // append from onCreateView while an earlier session is still in progress.
            if (Application_class.export_scanArr.size() > 1 && Application_class.export_scanArr.get(Application_class.export_scanArr.size() - 2).getExport().equals("_________________")) {
                Application_class.export_scanArr.remove(Application_class.export_scanArr.size() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Rows already exist, so the session is under way. Both inputs are locked, and the
            // saved spinner index and RenBan index are restored. If the TIES table has become
            // shorter than the saved index, the array access throws, and the toast asks the user
            // to sync again.
            if (Application_class.export_scanArr.size() > 1) {
                autoCompleteRenBan.setEnabled(false);
                exportLocationSpinner.setEnabled(false);
                RenBanNum_tes.setEnabled(false);
                Totalcount.setEnabled(false);

                exportLocationSpinner.setSelection(Application_class.position_spinner);
                autoCompleteRenBan.setText(RENBAN_SEARCH[Application_class.position_selected_renban]);
                RenBanNum_tes.setText(tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
                Totalcount.setText(String.valueOf(tiesdataArrayList.get(Application_class.position_selected_renban).getTOTAL_CNT()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Some error occured. Sync the data again to proceed!", Toast.LENGTH_SHORT).show();
        }

        // On the first start emdkManager is still null, and onOpened sets up the scanner instead.
        // When the screen comes back after onPause, the manager already exists, so the barcode
        // feature and scanner are obtained again here.
        if (emdkManager != null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            if (barcodeManager != null) {
                barcodeManager.addConnectionListener(this);
            }
            initScanner();
        }

        // ok counts the rows other than the sentinel minus the ng entries, and sn counts all rows
        // other than the sentinel. With 5 entries including the sentinel and 1 ng entry, ok is 3,
        // ng is 1 and sn is 4.
        try {
            ok.setText(String.valueOf(Application_class.export_scanArr.size() - 1 - Application_class.status_ng.size()));
            ng.setText(String.valueOf(Application_class.status_ng.size()));
            sn.setText(String.valueOf(Application_class.export_scanArr.size() - 1));

            bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
            bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
            st1.setText(String.valueOf(Application_class.barcode_st1.size()));
        } catch (Exception e) {
        }

    }


    /**
     * Shuts the scanner down and releases the barcode feature while the screen is not in front.
     * The EMDK manager itself is kept for onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        deInitScanner();
        if (barcodeManager != null) {
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
            deviceList = null;
        }

        if (emdkManager != null) {
            emdkManager.release(EMDKManager.FEATURE_TYPE.BARCODE);
        }


    }

    /**
     * Each shutdown step sits in its own try block, so a failure in cancelRead or disable still
     * lets the listeners be removed and the device released. Setting scanner to null lets
     * initScanner create a new one.
     */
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


    /**
     * Runs once the asynchronous getEMDKManager request succeeds. It keeps the manager and makes
     * the first call to initScanner.
     */
    @Override
    public void onOpened(EMDKManager emdkManager) {
        this.emdkManager = emdkManager;
        barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
        deviceList = barcodeManager.getSupportedDevicesInfo();
        initScanner();
    }


    /**
     * Fully releases the manager and clears both references, so onResume skips the scanner setup
     * until a new manager is opened.
     */
    @Override
    public void onClosed() {
        if (emdkManager != null) {
            if (barcodeManager != null) {
                barcodeManager.removeConnectionListener(this);
                barcodeManager = null;
            }
            emdkManager.release();
            emdkManager = null;
        }
    }

    /**
     * Only successful collections are handled. Each barcode goes to a new AsyncDataUpdate, whose
     * onPostExecute updates the shared list on the UI thread. cancelRead stops the current read so
     * that onStatus can start the next one.
     */
    @Override
    public void onData(ScanDataCollection scanDataCollection) {
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            for (ScanDataCollection.ScanData data : scanDataCollection.getScanData()) {
                final String scanData1 = data.getData();
                AsyncDataUpdate asyncDataUpdate = new AsyncDataUpdate();
                asyncDataUpdate.execute(scanData1);

            }

            try {
                scanner.cancelRead();
            } catch (ScannerException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Each IDLE report submits a new read(). Together with cancelRead in onData, this keeps the
     * scanner ready for the next trigger press without any user action.
     */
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

    /**
     * Precondition: emdkManager is non-null. The two callers are onOpened and the guarded branch
     * in onResume. Nothing happens while a scanner already exists. Otherwise the first supported
     * device is taken, set to the hardware trigger, given this class as its listeners and enabled.
     */
    private void initScanner() {

        if (scanner == null) {

            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            deviceList = barcodeManager.getSupportedDevicesInfo();

            if ((deviceList != null) && (deviceList.size() != 0)) {
                // If the list of supported devices is empty or null, scanner stays null, and the
                // block below is skipped without any message.
                scanner = barcodeManager.getDevice(deviceList.get(0));
            }

            if (scanner != null) {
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

    /**
     * Finds the picked RenBan's index in RENBAN_SEARCH with indexOf, which returns the first match
     * when two rows share a number, and stores it as the session's selection. It also hides the
     * keyboard and shows that TIES row's container number and total count.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id) {
        String selected = adapterView.getItemAtPosition(position).toString();
        Application_class.position_selected_renban = Arrays.asList(RENBAN_SEARCH).indexOf(selected);
        Toast.makeText(getActivity(), "Selected RenBan Number is: \t" + selected, Toast.LENGTH_LONG).show();
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(arg1.getApplicationWindowToken(), 0);
        } catch (Exception e) {
        }
        RenBanNum_tes.setText(tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
        Totalcount.setText(String.valueOf(tiesdataArrayList.get(Application_class.position_selected_renban).getTOTAL_CNT()));

    }


    /**
     * Uploads the current session. It builds one JSON object and one EXPORTVANNING per row other
     * than the sentinel, posts them, and then in onPostExecute either resets the session, reports
     * the error, or saves the rows locally.
     */
    private class Sync_Export extends AsyncTask {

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

            // Sets message to "no" and skips the request when isOnline reports no connection.
            Check_Online_Connection conn = new Check_Online_Connection(act);
            conn.pause();
            if (conn.isOnline()) {

                StringBuilder sb = new StringBuilder();
                InputStreamReader in = null;
                HttpURLConnection urlConnection = null;
                OutputStream os = null;
                JSONObject jsonObject1 = new JSONObject();
                JSONObject jsonObject2 = null;
                JSONArray jsonArray1 = new JSONArray();
                exportvanningArrayList = new ArrayList<EXPORTVANNING>();

                try {
                    // Stops before the last entry, which is always the sentinel; with 4 entries,
                    // rows 0 to 2 are sent.
                    for (int i = 0; i < Application_class.export_scanArr.size() - 1; i++) {
                        jsonObject2 = new JSONObject();
                        EXPORTVANNING exportVanning = new EXPORTVANNING();

                        // Every row carries the ISO_CONT_NUM and CONT_REN_NO of the one RenBan
                        // selected for the session.
                        jsonObject2.put("ISO_CONT_NUM", tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
                        exportVanning.setISO_CONT_NUM(tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());

                        jsonObject2.put("CONT_REN_NO", tiesdataArrayList.get(Application_class.position_selected_renban).getCONT_REN_NO());
                        exportVanning.setCONT_REN_NO(tiesdataArrayList.get(Application_class.position_selected_renban).getCONT_REN_NO());

                        jsonObject2.put("MOD_BAR_CD", Application_class.export_scanArr.get(i).getExport());
                        exportVanning.setMOD_BAR_CD(Application_class.export_scanArr.get(i).getExport());

                        // Characters 2 to 4 of the barcode, the same span AsyncDataUpdate checks;
                        // "XY1BT0001" gives "1BT". A barcode shorter than 5 characters throws
                        // here, which ends in the "excep" result.
                        jsonObject2.put("MODULE_TYPE", Application_class.export_scanArr.get(i).getExport().substring(2, 5));
                        exportVanning.setMODULE_TYPE(Application_class.export_scanArr.get(i).getExport().substring(2, 5));

                        // Stamps are stored as ddMMyyyy HHmmss. substring(0, 8) takes the date
                        // digits, and substring(9) skips the space at index 8 and takes the time
                        // digits.
                        jsonObject2.put("SCAN_DT", Application_class.export_scanArr.get(i).getDate().substring(0, 8));
                        exportVanning.setSCAN_DT(Application_class.export_scanArr.get(i).getDate().substring(0, 8));

                        jsonObject2.put("SCAN_TM", Application_class.export_scanArr.get(i).getDate().substring(9));
                        exportVanning.setSCAN_TM(Application_class.export_scanArr.get(i).getDate().substring(9));

                        // Sends the spinner index, so "Test" goes out as 4 and the prompt is never
                        // sent, since scans are rejected at index 0.
                        jsonObject2.put("EXP_LOC_ID", Application_class.position_spinner);
                        exportVanning.setSUB_LOC_ID(Application_class.position_spinner);

                        // EXP_TYPE_ID, BIN_ID, BIN_COUNT and FUNCTION_ID are the same fixed values
                        // for every row.
                        jsonObject2.put("EXP_TYPE_ID", 3);
                        exportVanning.setEXP_TYPE_ID(3);

                        jsonObject2.put("BIN_ID", 2);
                        exportVanning.setBIN_ID(2);

                        jsonObject2.put("BIN_COUNT", 5);
                        exportVanning.setBIN_COUNT(5);

                        jsonObject2.put("USER_ID", Application_class.user_id);
                        exportVanning.setUSER_ID(Application_class.user_id);

                        jsonObject2.put("FUNCTION_ID", 4);
                        exportVanning.setFUNCTION_ID(4);

                        jsonObject2.put("DEV_ID", Application_class.device_id);
                        exportVanning.setDEV_ID(Application_class.device_id);

                        // The status comes from each row's isOk flag and is sent as the text "ok"
                        // or "ng".
                        if (Application_class.export_scanArr.get(i).isOk()) {
                            jsonObject2.put("MOD_ST", "ok");
                            exportVanning.setMOD_ST("ok");
                        } else {
                            jsonObject2.put("MOD_ST", "ng");
                            exportVanning.setMOD_ST("ng");
                        }

                        jsonObject2.put("MOD_ST_REMARK", "");
                        exportVanning.setMOD_ST_REMARK("");

                        jsonObject2.put("MOD_IMAGE_PATH", "");
                        exportVanning.setMOD_IMAGE_PATH("");


                        jsonObject2.put("REC_SYNC_ST", 1);

                        exportVanning.setREC_SYNC_ST(1);

                        Calendar now = Calendar.getInstance();

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

                        // The JSON gets the current timestamps and the username, while the local
                        // EXPORTVANNING copy keeps empty strings for these fields and is marked
                        // UPLOADED "no".
                        jsonObject2.put("CREATE_DT", sdf.format(now.getTime()));
                        exportVanning.setCREATE_DT("");

                        jsonObject2.put("CREATE_BY", Application_class.username);
                        exportVanning.setCREATE_BY("");

                        Calendar n = Calendar.getInstance();

                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd");
                        jsonObject2.put("UPADATE_DT", sdf1.format(n.getTime()));

                        exportVanning.setUPADATE_DT("");

                        jsonObject2.put("UPDATE_BY", Application_class.username);
                        exportVanning.setUPDATE_BY("");

                        exportVanning.setUPLOADED("no");

                        jsonArray1.put(jsonObject2);
                        exportvanningArrayList.add(exportVanning);
                    }

                    // The request body has the form {"exportData": [rows...], "deviceID": id}.
                    jsonObject1.put("exportData", jsonArray1);
                    jsonObject1.put("deviceID", Application_class.device_id);

                    final String BASE_URL = API.ExportSync;

                    URL url = new URL(BASE_URL);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // Posts the body as UTF-8 JSON. The writer and the stream are closed before
                    // the response is read.
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.connect();
                    os = new BufferedOutputStream(urlConnection.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(jsonObject1.toString());
                    Log.e("jsondata", jsonObject1.toString());
                    writer.close();
                    os.close();

                    // The status code is not checked. For an error status, getInputStream throws,
                    // and the catch turns that into "excep".
                    urlConnection.getResponseCode();

                    in = new InputStreamReader(urlConnection.getInputStream());
                    int read;
                    // Reads one character at a time through the platform's default charset, up to
                    // the end of the stream.
                    while ((read = in.read()) != -1) {
                        char inputStr = (char) read;
                        sb.append(inputStr);
                    }

                    Log.e("stringbuilder", sb.toString());
                    JSONObject jsonObject = new JSONObject(sb.toString());
                    // The reply must be a JSON object with a boolean "success" field. If the field
                    // is missing or is not a boolean, a JSONException gives "excep".
                    message = String.valueOf(jsonObject.getBoolean("success"));
                } catch (Exception e) {
                    message = "excep";
                    e.printStackTrace();
                } finally {
                    // The connection is released whether the request worked or not.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            } else {
                message = "no";
            }
            return null;
        }

        /**
         * Runs on the UI thread, usually after the fragment has been replaced, which is why act
         * serves as the context here.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();

            SQLAdapter sqlAdapter = new SQLAdapter(act);

            if (message.equalsIgnoreCase("excep")) {
                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("no")) {
                Toast.makeText(act, "No Internet connection!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("true")) {

                // Success: every shared tally, selection index and scan row is cleared, and the
                // list is rebuilt with only the sentinel, matching the state after a Clear All.
                Application_class.synced = true;
                toast();
                Application_class.position_selected_renban = 0;
                Application_class.position_spinner = 0;
                Application_class.export_scanArr.clear();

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
                Totalcount.clearComposingText();
                Totalcount.setText("");
                Application_class.export_scanArr = new ArrayList<>();
                // The sentinel is added back so that the invariant holds for the next session: the
                // list is never empty and always ends with the sentinel.
                Application_class.export_scanArr.add(new Export_vanning_ScanDTO("_________________", "", "", true, false, true, ""));
                recyclerView.setAdapter(new Export_Vanning_Scan_Adapter(Application_class.export_scanArr, act));

                logMessage.setFUNCTION_ID(4);
                logMessage.setMODULE_NAME("exportvanning");
                logMessage.setID(1);
                logMessage.setSYSTEM_ERROR_LOG("test ok");
                logMessage.setUSER_ID(Application_class.user_id);
                logMessage.setDEVICE_ID(Application_class.device_id);
                Calendar now = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                logMessage.setDATE_TIME(sdf.format(now.getTime()));

                logMessage.setAPP_ERROR_LOG("Missing scan for (X) Number of modules please scan all modules and complete the scanning.");
                sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);

            } else if (message.equalsIgnoreCase("false")) {
                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();
                sqlAdapter.Insert_CREATE_Module_Export(exportvanningArrayList, act);
            }
        }
    }

    public void toast() {
        Toast.makeText(act, "SYNCE DONE..", Toast.LENGTH_SHORT).show();
    }

    /**
     * doInBackground only returns the barcode unchanged, so each barcode arrives at onPostExecute
     * on the UI thread. All checks and list changes for a scan happen there, one scan at a time.
     */
    public class AsyncDataUpdate extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            return strings[0];
        }

        @Override
        protected void onPostExecute(String result) {

            int spinner = exportLocationSpinner.getSelectedItemPosition();

            // A scan is accepted only when a real location is selected and the RenBan field is not
            // empty. Otherwise the toast names the first missing input. A null result is dropped
            // without any message.
            if (spinner > 0 && autoCompleteRenBan.getText().toString().length() > 0) {
                if (result != null) {

                    // The number of scanned rows (size minus the sentinel) is compared with
                    // REMAINING_CNT of the selected TIES row. At equality the scan is refused;
                    // with REMAINING_CNT 10 and 10 rows scanned, the 11th is rejected.
                    if ((Application_class.export_scanArr.size() - 1) != tiesdataArrayList.get(Application_class.position_selected_renban).getREMAINING_CNT()) {
                        // Locks both inputs once a scan is accepted, so the selection cannot
                        // change while the session is under way.
                        autoCompleteRenBan.setEnabled(false);
                        exportLocationSpinner.setEnabled(false);
                        RenBanNum_tes.setEnabled(false);

                        // The barcode passes through dummy_tv and is read back as the text that is
                        // stored and compared.
                        dummy_tv.setText(result);
                        String dummy = dummy_tv.getText().toString();

                        // Adds 1 to count for each row whose barcode matches, ignoring case.
                        // Because the last entry is always the sentinel, the reset branch never
                        // runs. With [A, S] and a second scan of A, count becomes 1 and the scan
                        // is treated as a duplicate.
                        for (int k = 0; k < Application_class.export_scanArr.size(); k++) {

                            if (Application_class.export_scanArr.get(k).getExport().equalsIgnoreCase(dummy)) {
                                count = count + 1;
                            } else {
                                if (!Application_class.export_scanArr.get(Application_class.export_scanArr.size() - 1).getExport().equalsIgnoreCase("_________________")) {
                                    count = 0;
                                }
                            }
                        }
                        String union = "";

                        // A size of 1 means that only the sentinel is present, so this is the
                        // session's first scan.
                        if (Application_class.export_scanArr.size() == 1) {

                            Calendar now = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy HHmmss");
                            // This ddMMyyyy HHmmss stamp is the text Sync_Export later splits into
                            // SCAN_DT and SCAN_TM.
                            union = sdf.format(now.getTime());

                            // Inserting at index 0 puts the newest scan at the top of the list and
                            // keeps the sentinel last.
                            Application_class.export_scanArr.add(0, new Export_vanning_ScanDTO(dummy, "", "", true, false, true, union));

                            // Compares three characters starting at index 2, ignoring case, so
                            // "XY1bt..." counts toward bt1. Barcodes matching none of the three
                            // codes are still listed but go into no tally.
                            if (Application_class.export_scanArr.get(0).getExport().regionMatches(true, 2, "1BT", 0, 3)) {
                                Application_class.barcode_bt1.add(Application_class.export_scanArr.get(0).getExport());
                            } else if (Application_class.export_scanArr.get(0).getExport().regionMatches(true, 2, "3BT", 0, 3)) {
                                Application_class.barcode_bt3.add(Application_class.export_scanArr.get(0).getExport());
                            } else if (Application_class.export_scanArr.get(0).getExport().regionMatches(true, 2, "1ST", 0, 3)) {
                                Application_class.barcode_st1.add(Application_class.export_scanArr.get(0).getExport());
                            }
                            try {
                                // After the first insert, the size is exactly 2, so this toast
                                // marks the start of the session.
                                if (Application_class.export_scanArr.size() == 2) {
                                    Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            logMessage.setFUNCTION_ID(4);
                            logMessage.setMODULE_NAME("exportvanning");
                            logMessage.setID(1);
                            logMessage.setSYSTEM_ERROR_LOG("test ok");
                            logMessage.setUSER_ID(Application_class.user_id);
                            logMessage.setDEVICE_ID(Application_class.device_id);
                            Calendar now1 = Calendar.getInstance();
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            logMessage.setDATE_TIME(sdf1.format(now1.getTime()));
                            logMessage.setAPP_ERROR_LOG("Scanning process has started.");
                            sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);


                            bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                            bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                            st1.setText(String.valueOf(Application_class.barcode_st1.size()));

                            try {
                                ok.setText(String.valueOf(Application_class.export_scanArr.size() - 1 - Application_class.status_ng.size()));
                                ng.setText(String.valueOf(Application_class.status_ng.size()));
                                sn.setText(String.valueOf(Application_class.export_scanArr.size() - 1));
                            } catch (Exception e) {
                            }

                        } else {
                            // No match was found, so the scan is new and is added the same way as
                            // the first scan.
                            if (count == 0) {
                                count = 0;

                                Calendar now = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy HHmmss");
                                union = sdf.format(now.getTime());

                                Application_class.export_scanArr.add(0, new Export_vanning_ScanDTO(dummy, "", "", true, false, true, union));

                                if (Application_class.export_scanArr.get(0).getExport().regionMatches(true, 2, "1BT", 0, 3)) {
                                    Application_class.barcode_bt1.add(Application_class.export_scanArr.get(0).getExport());
                                } else if (Application_class.export_scanArr.get(0).getExport().regionMatches(true, 2, "3BT", 0, 3)) {
                                    Application_class.barcode_bt3.add(Application_class.export_scanArr.get(0).getExport());
                                } else if (Application_class.export_scanArr.get(0).getExport().regionMatches(true, 2, "1ST", 0, 3)) {
                                    Application_class.barcode_st1.add(Application_class.export_scanArr.get(0).getExport());
                                }

                                try {
                                    if (Application_class.export_scanArr.size() == 2) {
                                        Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                                bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                                st1.setText(String.valueOf(Application_class.barcode_st1.size()));

                                try {
                                    ok.setText(String.valueOf(Application_class.export_scanArr.size() - 1 - Application_class.status_ng.size()));
                                    ng.setText(String.valueOf(Application_class.status_ng.size()));
                                    sn.setText(String.valueOf(Application_class.export_scanArr.size() - 1));
                                } catch (Exception e) {
                                }

                            } else {
                                // A repeated barcode is not added. count goes back to 0 so that
                                // the next scan starts a fresh check, and the repeat is logged.
                                Toast.makeText(getActivity(), "This module is already scanned!", Toast.LENGTH_SHORT).show();
                                count = 0;

                                logMessage.setFUNCTION_ID(4);
                                logMessage.setMODULE_NAME("exportvanning");
                                logMessage.setID(1);
                                logMessage.setSYSTEM_ERROR_LOG("ok test");
                                logMessage.setUSER_ID(Application_class.user_id);
                                logMessage.setDEVICE_ID(Application_class.device_id);
                                Calendar now2 = Calendar.getInstance();
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                logMessage.setDATE_TIME(sdf2.format(now2.getTime()));

                                logMessage.setAPP_ERROR_LOG("This module has already been scanned");
                                sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);

                            }

                        }
                        // Builds a new adapter over the shared list after every accepted or
                        // repeated scan, so the recycler shows the current rows.
                        recyclerView.setAdapter(new Export_Vanning_Scan_Adapter(Application_class.export_scanArr, getActivity()));
                    } else {
                        Toast.makeText(getActivity(), "Scanned Modules count is greater than Total count!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {

                if (exportLocationSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Select location!", Toast.LENGTH_LONG).show();
                } else if (autoCompleteRenBan.getText().length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter RenBan Number!", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Posts the shared Application_class.log_message entries as JSON under "errorLogData". It
     * reports the result with toasts and leaves the entries in place.
     */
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

            Check_Online_Connection conn = new Check_Online_Connection(getActivity());
            conn.pause();
            if (conn.isOnline()) {

                StringBuilder sb = new StringBuilder();
                InputStreamReader in = null;
                HttpURLConnection urlConnection = null;
                OutputStream os = null;
                JSONObject jsonObject1 = new JSONObject();
                JSONObject jsonObject2 = null;
                JSONArray jsonArray1 = new JSONArray();
                LogMessage log = new LogMessage();
                logmessage = new ArrayList<LogMessage>();

                try {
                    // Like the export loop, this stops one entry before the end of the list, so
                    // the last entry is not sent.
                    for (int i = 0; i < Application_class.log_message.size() - 1; i++) {
                        jsonObject2 = new JSONObject();

                        jsonObject2.put("ID", Application_class.log_message.get(i).getID());

                        jsonObject2.put("DEVICE_ID", Application_class.log_message.get(i).getDEVICE_ID());

                        jsonObject2.put("FUNCTION_ID", Application_class.log_message.get(i).getFUNCTION_ID());

                        jsonObject2.put("USER_ID", Application_class.log_message.get(i).getUSER_ID());

                        jsonObject2.put("MODULE_NAME", Application_class.log_message.get(i).getMODULE_NAME());


                        jsonObject2.put("APP_ERROR_LOG", Application_class.log_message.get(i).getAPP_ERROR_LOG());

                        jsonObject2.put("SYSTEM_ERROR_LOG", Application_class.log_message.get(i).getSYSTEM_ERROR_LOG());

                        jsonObject2.put("DATE_TIME", Application_class.log_message.get(i).getDATE_TIME());

                        jsonArray1.put(jsonObject2);
                        logmessage.add(log);
                    }

                    jsonObject1.put("errorLogData", jsonArray1);

                    final String BASE_URL = API.ErrorLog;

                    URL url = new URL(BASE_URL);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    urlConnection.connect();
                    os = new BufferedOutputStream(urlConnection.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(jsonObject1.toString());
                    Log.e("jsondata", jsonObject1.toString());
                    writer.close();
                    os.close();

                    // As in Sync_Export, an error status leads to an exception in getInputStream
                    // and the "excep" result.
                    urlConnection.getResponseCode();
                    in = new InputStreamReader(urlConnection.getInputStream());
                    int read;
                    while ((read = in.read()) != -1) {
                        char inputStr = (char) read;
                        sb.append(inputStr);
                    }

                    Log.e("stringbuilder", sb.toString());
                    JSONObject jsonObject = new JSONObject(sb.toString());
                    message = String.valueOf(jsonObject.getBoolean("success"));
                } catch (Exception e) {
                    message = "excep";
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            } else {
                message = "no";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            super.onPostExecute(o);
            progressDialog.dismiss();

            // "excep" shows nothing, and a "false" result matches no branch, so neither one gives
            // the user any feedback.
            if (message.equalsIgnoreCase("excep")) {
                // failures are not shown to the user
            } else if (message.equalsIgnoreCase("no")) {
                Toast.makeText(getActivity(), "No Internet connection!", Toast.LENGTH_SHORT).show();
            } else if (message.equalsIgnoreCase("true")) {

                Toast.makeText(getActivity(), "Error logs are inserted!", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
