/*
 * Runs a barcode scanning screen that gathers scanned module codes into the shared list
 * Application_class.emptycollection_scanArr and uploads them to a server. EMDK hands over its
 * manager in onOpened, the first supported scanner is enabled with a hardware trigger, and each
 * IDLE status submits a new read. Each decoded string goes through AsyncDataUpdate to the main
 * thread, where it is checked for duplicates, inserted at the front ahead of a trailing
 * placeholder row, and sorted into category lists that drive the on-screen counters.
 * Sync_Empty_Collection turns the rows into JSON and POSTs them; success resets the shared state
 * and a server refusal stores the rows in the local database. onPause and onClosed release the
 * scanner and EMDK, and onResume gets them back.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanvezo.polygon.Adapters.Empty_Collection_Scan_Adapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.Check_Online_Connection;
import com.lanvezo.polygon.DTO.Empty_Collection_ScanDTO;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.EMPTYCOLLECT;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment registers itself as the EMDK, data, status and connection listener, so every
 * scanner callback lands on this instance and works on the shared lists in Application_class
 * rather than on fragment-local state.
 */
public class EmptyCollectionScanningProcess extends Fragment implements EMDKManager.EMDKListener, Scanner.DataListener,Scanner.StatusListener, BarcodeManager.ScannerConnectionListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Hidden text view that each scanned string is written into and read back from in
     * AsyncDataUpdate.onPostExecute.
     */
    TextView dummy_tv;
    /**
     * Activity captured in onAttach; the async tasks use it for toasts and SQLAdapter because they
     * can finish after this fragment has been replaced.
     */
    MainActivity act;
    Fragment fragment;
    FragmentManager fm;

    Button CancelBtn;
    Button RemoveButton;
    Button RemoveOkButton;
    FragmentTransaction ft;

    RecyclerView recyclerView;
    Button Empty_collection_Clear_All, Empty_collection_Scanning,RemoveCancelBtn;

    /**
     * Static counter views, so they are shared by every instance of the fragment and keep whatever
     * was last written to them.
     */
    public static TextView startscan_supply, Total, ng, Ok,bt1,bt3,st1;

    TextView FunctionName;



    LogMessage logMessage;
    SQLAdapter sql_log;
    /**
     * Never read in this class; the rows that are actually displayed live in
     * Application_class.emptycollection_scanArr.
     */
    ArrayList<Empty_Collection_ScanDTO> itemsDatas;
    public static ArrayList<TIESDATum> tiesdataArrayList;
    ArrayList<TBMSUBLOCATION> tbsublocation;
    ArrayList<UserDTO> user;

    ArrayList<LogMessage> logmessage;
    /**
     * Filled from getSupportedDevicesInfo; initScanner uses only its first entry.
     */
    private List<ScannerInfo> deviceList = null;

    ArrayList<String> tbsublocation1;

    private EMDKManager emdkManager = null;
    private BarcodeManager barcodeManager = null;
    private Scanner scanner = null;
    /**
     * Rows built during the last sync attempt, kept so onPostExecute can write them to the local
     * database when the server answers false.
     */
    ArrayList<EMPTYCOLLECT> moduleEmptycollection;

    /**
     * Number of existing rows whose barcode equals the latest scan; nonzero means the scan is a
     * duplicate. It is a field, so its value carries over between scans until a branch resets it.
     */
    int count = 0;
    /**
     * Outcome code written by the background tasks and read in their onPostExecute: "true" or
     * "false" from the server, "excep" on any exception, "no" when offline.
     */
    private String message;
    Button confirm_btn_dialog;
    TextView password;
    ImageView edit_details;
    int position;
    LinearLayout syjknce;


    /**
     * Casts the host to MainActivity; any other host fails at attach time with a
     * ClassCastException instead of later in the click handlers.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            act = (MainActivity) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnArticleSelectedListener");
        }
    }
    /**
     * Binds the views, marks this screen in Application_class, starts EMDK, shows the shared scan
     * list, and wires the buttons and the activity's toolbar images.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.empty_collection_scanning_process, container, false);


        dummy_tv = (TextView) rootView.findViewById(R.id.dummy_tv);
        startscan_supply = (TextView) rootView.findViewById(R.id.startscan_supply);
        bt1 = (TextView) rootView.findViewById(R.id.bt1);
        bt3 = (TextView) rootView.findViewById(R.id.bt3);
        st1 = (TextView) rootView.findViewById(R.id.st1);
        Ok = (TextView) rootView.findViewById(R.id.Ok);
        ng = (TextView) rootView.findViewById(R.id.ng);
        Total = (TextView) rootView.findViewById(R.id.Total);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        Empty_collection_Clear_All = (Button) rootView.findViewById(R.id.Empty_collection_Clear_All);
        Empty_collection_Scanning = (Button) rootView.findViewById(R.id.Empty_collection_Scanning);
        // nav_textview is a static view on MainActivity, so this fragment sets the title text
        // itself.
        MainActivity.nav_textview.setText("Empty - Collection");
        syjknce=(LinearLayout)rootView.findViewById(R.id.syjknce);


        // frag_name is also shown as the function name in the clear-all dialog.
        Application_class.overlay_frag_name="";
        Application_class.frag_name = "emptycollectionscanning";


        //-------------Scanner-------------
        itemsDatas = new ArrayList<>();
        sql_log = new SQLAdapter(getActivity());

        // A placeholder row is appended on every view creation. When the list already holds scans
        // this leaves two placeholders at the end, and onResume removes the inner one.
        Application_class.emptycollection_scanArr.add(new Empty_Collection_ScanDTO("_________________", "","","", true,false, true,""));
        try {

            // Only asks EMDK for its manager; the manager itself arrives later through onOpened,
            // which sets up the scanner. A failed status shows a toast, and exceptions are
            // swallowed, leaving the screen without a scanner.
            EMDKResults results = EMDKManager.getEMDKManager(getActivity(), this);
            if (results.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {
                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter is bound to the current list object. Code that swaps in a new ArrayList must
        // also set a new adapter, as clear-all and a successful sync do.
        recyclerView.setAdapter(new Empty_Collection_Scan_Adapter(Application_class.emptycollection_scanArr, getActivity()));

        // Shared log record; each logging path below overwrites its fields before inserting it, so
        // the values set here act only as defaults.
        logMessage = new LogMessage();
        logMessage.setFUNCTION_ID(3);
        logMessage.setMODULE_NAME("emptycollectionscanning");
        logMessage.setID(1);
        logMessage.setSYSTEM_ERROR_LOG("testok");
        logMessage.setUSER_ID(Application_class.user_id);
        logMessage.setDEVICE_ID(Application_class.device_id);


        // Complete button: confirms, then asks for a second confirmation, and only that starts the
        // upload and navigates away.
        Empty_collection_Scanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Size above one means at least one scanned row besides the trailing placeholder;
                // with only the placeholder the click does nothing.
                if (Application_class.emptycollection_scanArr.size() > 1) {
                    final Dialog dialogView = new Dialog(getActivity());
                    dialogView.setContentView(R.layout.completed_all_scan_data);
                    dialogView.setCancelable(false);
                    Window window = dialogView.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);


                    dialogView.show();


                    RemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialogView.dismiss();

                            // Second dialog shown near the top of the screen at full width;
                            // clearing FLAG_FULLSCREEN lets it sit beside the status bar.
                            final Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.scanning_completed_synce);
                            dialog.setCancelable(false);
                            dialog.show();
                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();
                            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                            wlp.x = 120;
                            wlp.y = 120;
                            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            wlp.height = WindowManager.LayoutParams
                                    .WRAP_CONTENT;
                            wlp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                            window.setAttributes(wlp);

                            Button confirmButton = (Button) dialog.findViewById(R.id.confirm_btn_dialog);

                            dialog.show();


                            confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    //----------- Sync storage data-----------

                                    Sync_Empty_Collection sync_devanning = new Sync_Empty_Collection();
                                    // execute() runs onPreExecute at once, so the progress dialog
                                    // appears, and then returns without waiting. The transaction
                                    // below replaces this fragment while the upload may still be
                                    // running.
                                    sync_devanning.execute();
                                    //----------- Next Fragment----------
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
                        public void onClick(View v) {
                            dialogView.dismiss();
                        }
                    });



                }


            }
        });

        // Clear-all button: after confirmation it empties every shared scan list and resets the
        // counters and the adapter.
        Empty_collection_Clear_All.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Application_class.emptycollection_scanArr.size()>1){

                    final Dialog dialogView = new Dialog(getActivity());
                    dialogView.setContentView(R.layout.clear_all_scan_data);
                    dialogView.setCancelable(false);
                    Window window = dialogView.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);
                    FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);
                    FunctionName.setText(Application_class.frag_name);
                    dialogView.show();

                    RemoveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Counters are zeroed first and then recomputed below from the emptied
                            // lists, which again gives Ok 0, ng 0 and Total 0 (size 1, minus 1,
                            // minus 0 NG).
                            ng.setText("0");
                            Ok.setText("0");
                            Total.setText("0");
                            bt1.setText("0");
                            bt3.setText("0");
                            st1.setText("0");
                            Application_class.barcode_bt1.clear();
                            Application_class.barcode_bt3.clear();
                            Application_class.barcode_st1.clear();
                            Application_class.status_ng.clear();
                            Application_class.emptycollection_scanArr.clear();
                            // The cleared list is replaced by a new one holding only the
                            // placeholder, so the next line must bind a fresh adapter to it.
                            Application_class.emptycollection_scanArr = new ArrayList<>();
                            Application_class.emptycollection_scanArr.add(new Empty_Collection_ScanDTO("_________________", "", "","", true,false, true,""));
                            recyclerView.setAdapter(new Empty_Collection_Scan_Adapter(Application_class.emptycollection_scanArr, getActivity()));

                            try {
                                Ok.setText("" + (Application_class.emptycollection_scanArr.size() - 1 - Application_class.status_ng.size()));
                                ng.setText("" + Application_class.status_ng.size());
                                Total.setText("" + (Application_class.emptycollection_scanArr.size() - 1));
                            }
                            catch (Exception ex){

                            }

                            // The clear-all action is recorded in the local log table with a
                            // yyyy/MM/dd HH:mm:ss timestamp.
                            logMessage.setFUNCTION_ID(3);
                            logMessage.setMODULE_NAME("EmptyCollection");
                            logMessage.setID(4);
                            logMessage.setSYSTEM_ERROR_LOG("check");
                            logMessage.setUSER_ID(Application_class.user_id);
                            logMessage.setDEVICE_ID(Application_class.device_id);
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String formattedDate = df.format(c.getTime());
                            logMessage.setDATE_TIME(formattedDate);
                            logMessage.setAPP_ERROR_LOG("It will clear all the inserted data.");
                            sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage,act);

                            dialogView.dismiss();
                        }
                    });
                    CancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogView.dismiss();
                        }
                    });

                }

            }
        });

        // backimAage and shareinvite are static views on MainActivity, so each fragment replaces
        // their listeners. Here back goes to EmptyCollectionMainScreen and the share image to
        // EmptyCollectionUpdateScreen.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Transaction errors, such as committing after the activity saved its state, are
                // caught and ignored, so the tap simply does nothing.
                try {
                    fragment = new EmptyCollectionMainScreen();
                    //------ FragmentManager----------
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }
                catch (Exception e){

                }

            }
        });

        MainActivity.shareinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    fragment = new EmptyCollectionUpdateScreen();
                    //------ FragmentManager----------
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }
                catch (Exception e){

                }

            }
        });
        return rootView;
    }
    /**
     * Runs after onCreateView. It drops the duplicate placeholder, reconnects the barcode feature
     * released in onPause, and refreshes every counter from the shared lists.
     */
    public void onResume() {
        super.onResume();

        try {
            // Removes a placeholder found second to last. For example, [A, P] becomes [A, P, P]
            // after onCreateView and goes back to [A, P] here, so the last row stays the only
            // placeholder.
            if (Application_class.emptycollection_scanArr.size() > 1 && Application_class.emptycollection_scanArr.get(Application_class.emptycollection_scanArr.size() - 2).getBarnumcheck().equals("_________________")) {
                Application_class.emptycollection_scanArr.remove(Application_class.emptycollection_scanArr.size() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // emdkManager is still null on the first resume, before onOpened has run; onOpened then
        // does its own scanner setup.
        if (emdkManager != null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            if (barcodeManager != null){
                barcodeManager.addConnectionListener(this);
            }
            initScanner();
        }
        try {
            // Ok counts real rows minus NG rows: with three scans plus the placeholder (size 4)
            // and one NG entry, Total is 3 and Ok is 2.
            Ok.setText("" + (Application_class.emptycollection_scanArr.size() - 1 - Application_class.status_ng.size()));
            ng.setText("" + Application_class.status_ng.size());
            Total.setText("" + (Application_class.emptycollection_scanArr.size() - 1));
            bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
            bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
            st1.setText(String.valueOf(Application_class.barcode_st1.size()));
        }
        catch (Exception ex){

        }
    }

    /**
     * Releases the scanner and the EMDK barcode feature so that no scans are delivered while the
     * screen is not in the foreground. onResume gets them back.
     */
    public void onPause() {
        super.onPause();
        deInitScanner();
        if (barcodeManager != null) {
            barcodeManager.removeConnectionListener(this);
            barcodeManager = null;
            deviceList = null;
        }
        /*To release the barcode feature of EMDK if it is running */
        if (emdkManager != null) {
            emdkManager.release(EMDKManager.FEATURE_TYPE.BARCODE);
        }
    }


    /**
     * Each teardown step has its own try block, so a failure in cancelRead or disable still lets
     * the listeners be removed and the scanner released. Nulling the field lets initScanner create
     * a new one.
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
     * Called by EMDK with decoded data. Each string is passed to AsyncDataUpdate because its
     * onPostExecute runs on the main thread, where views and the adapter can be touched.
     */
    public void onData(ScanDataCollection scanDataCollection) {
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            ArrayList<ScanDataCollection.ScanData> scanData = scanDataCollection.getScanData();
            for (ScanDataCollection.ScanData data : scanData) {
                String updatedData = data.getData();
                new AsyncDataUpdate().execute(updatedData);
            }
            try {
                // Cancelling the pending read lets the scanner return to IDLE, where onStatus
                // submits the next read.
                scanner.cancelRead();
            } catch (ScannerException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does no work in the background; doInBackground returns its argument unchanged, and the scan
     * handling happens in onPostExecute.
     */
    public class AsyncDataUpdate extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                // The result is written to the hidden view and read back as value; the rest of the
                // method compares and stores that string.
                dummy_tv.setText(result);

                String value = dummy_tv.getText().toString();

                // Counts rows whose barcode equals the scan, ignoring case. The reset branch only
                // fires when the last row is not the placeholder. With [A, P] and a new scan of A,
                // index 0 makes count 1, index 1 leaves it, and the scan is treated as a
                // duplicate.
                for (int i = 0; i < Application_class.emptycollection_scanArr.size(); i++) {

                    if (Application_class.emptycollection_scanArr.get(i).getBarnumcheck().equalsIgnoreCase(value)) {
                        count++;
                    } else if (!Application_class.emptycollection_scanArr.get(Application_class.emptycollection_scanArr.size()-1).getBarnumcheck().equalsIgnoreCase("_________________")){
                        count = 0;
                    }
                }
                // Size one means only the placeholder is present, so this first scan is stored
                // without a duplicate check.
                if (Application_class.emptycollection_scanArr.size()==1){
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
                    String formattedDate = df.format(c.getTime());
                    // Inserting at index 0 keeps the newest scan at the top and the placeholder
                    // last. The ddMMyyyy HHmmss timestamp is split later by the sync task at its
                    // space.
                    Application_class.emptycollection_scanArr.add(0,new Empty_Collection_ScanDTO(value, Application_class.loc,"","", true,false, true,formattedDate));

                    // Classifies by the three characters at indexes 2 to 4, ignoring case. A code
                    // whose third to fifth characters are 1BT goes to barcode_bt1, 3BT to
                    // barcode_bt3 and 1ST to barcode_st1. Any other code, or one too short for the
                    // range, is counted only in Total.
                    if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().regionMatches(true, 2, "1BT", 0, 3)){

                        Application_class.barcode_bt1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());
                    }
                    else if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().regionMatches(true, 2, "3BT", 0, 3)){

                        Application_class.barcode_bt3.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

                    }
                    else  if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().regionMatches(true, 2, "1ST", 0, 3)){

                        Application_class.barcode_st1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

                    }


                    try {

                        // After the first insert the size is two, so this toast marks the start of
                        // a scanning session.
                        if (Application_class.emptycollection_scanArr.size() == 2) {
                            Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only the first scan of a session is logged; later accepted scans in the else
                    // branch write no log entry.
                    logMessage.setFUNCTION_ID(3);
                    logMessage.setMODULE_NAME("EmptyCollection");
                    logMessage.setID(4);
                    logMessage.setSYSTEM_ERROR_LOG("check");
                    logMessage.setUSER_ID(Application_class.user_id);
                    logMessage.setDEVICE_ID(Application_class.device_id);
                    Calendar c1 = Calendar.getInstance();
                    SimpleDateFormat df1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    String formattedDate1 = df1.format(c1.getTime());
                    logMessage.setDATE_TIME(formattedDate1);
                    logMessage.setAPP_ERROR_LOG("Scanning process has started.");
                    sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);

                    bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                    bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                    st1.setText(String.valueOf(Application_class.barcode_st1.size()));
                    try {
                        Ok.setText("" + (Application_class.emptycollection_scanArr.size() - 1 - Application_class.status_ng.size()));
                        ng.setText("" + Application_class.status_ng.size());
                        Total.setText("" + (Application_class.emptycollection_scanArr.size() - 1));
                    }
                    catch (Exception ex){

                    }

                }else {
                    // Zero matches means the barcode is new; it is inserted and classified the
                    // same way as the first scan.
                    if (count == 0) {
                        count = 0;
                        Calendar c1 = Calendar.getInstance();
                        SimpleDateFormat df1 = new SimpleDateFormat("ddMMyyyy HHmmss");
                        String formattedDate1 = df1.format(c1.getTime());
                        Application_class.emptycollection_scanArr.add(0,new Empty_Collection_ScanDTO(value, Application_class.loc,"","", true,false, true,formattedDate1));
                        if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().regionMatches(true, 2, "1BT", 0, 3)){

                            Application_class.barcode_bt1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());
                        }
                        else if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().regionMatches(true, 2, "3BT", 0, 3)){

                            Application_class.barcode_bt3.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

                        }
                        else  if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().regionMatches(true, 2, "1ST", 0, 3)){

                            Application_class.barcode_st1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

                        }

                        try {
                            if (Application_class.emptycollection_scanArr.size() == 2) {
                                Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                        bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                        st1.setText(String.valueOf(Application_class.barcode_st1.size()));
                        try {
                            Ok.setText("" + (Application_class.emptycollection_scanArr.size() - 1 - Application_class.status_ng.size()));
                            ng.setText("" + Application_class.status_ng.size());
                            Total.setText("" + (Application_class.emptycollection_scanArr.size() - 1));
                        }
                        catch (Exception ex){

                        }
                    }else {
                        // Duplicate scan: nothing is added, count is reset for the next scan, and
                        // the rejection is logged locally.
                        Toast.makeText(getActivity(),"This module is already scanned!",Toast.LENGTH_SHORT).show();
                        count = 0;
                        logMessage.setFUNCTION_ID(3);
                        logMessage.setMODULE_NAME("EmptyCollection");
                        logMessage.setID(4);
                        logMessage.setSYSTEM_ERROR_LOG("check");
                        logMessage.setUSER_ID(Application_class.user_id);
                        logMessage.setDEVICE_ID(Application_class.device_id);
                        Calendar c2 = Calendar.getInstance();
                        SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String formattedDate2 = df2.format(c2.getTime());
                        logMessage.setDATE_TIME(formattedDate2);
                        logMessage.setAPP_ERROR_LOG("This module has already been scanned");
                        sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage,act);
                    }

                }

                // A new adapter is set after every scan, including duplicates, so the list redraws
                // from the shared list.
                recyclerView.setAdapter(new Empty_Collection_Scan_Adapter(Application_class.emptycollection_scanArr, getActivity()));

            }
        }
    }
    //-------------------Scanning----------------------

    public void onOpened(EMDKManager emdkManager) {
        // EMDK callback once the manager is ready. It keeps the manager, fetches the barcode
        // feature and enables the scanner.
        this.emdkManager = emdkManager;
        barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
        deviceList = barcodeManager.getSupportedDevicesInfo();
        initScanner();
    }

    /**
     * EMDK has closed the manager, so the connection listener is removed and the manager is
     * released and dropped; onResume then skips scanner setup until a new manager arrives.
     */
    public void onClosed() {
        if (emdkManager != null) {
            /*To remove the listener for scanner connectivity*/
            if (barcodeManager != null) {
                barcodeManager.removeConnectionListener(this);
                barcodeManager = null;
            }

            /*To release EMDK if it is initialized*/
            emdkManager.release();
            emdkManager = null;
        }
    }

    /**
     * IDLE is the only state that triggers work: it submits a new read, which keeps the hardware
     * trigger active after each cancelRead in onData. All other states are ignored.
     */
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
            case WAITING:
                break;
            case SCANNING:
                break;
            case DISABLED:
            case ERROR:
                break;
            default:
                break;
        }
    }

    public void onConnectionChange(ScannerInfo scannerInfo, BarcodeManager.ConnectionState
            connectionState) {
    }
    /**
     * Precondition: emdkManager must be non-null, which both callers ensure. The null check on
     * scanner keeps repeated calls from opening a second device. When no device is supported,
     * scanner stays null and nothing is enabled.
     */
    private void initScanner() {
        if (scanner == null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            deviceList = barcodeManager.getSupportedDevicesInfo();
            if ((deviceList != null) && (deviceList.size() != 0)) {
                scanner = barcodeManager.getDevice(deviceList.get(0));
            }
            if (scanner != null) {
                // HARD means reads are started by the device's physical trigger rather than by
                // software.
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

    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }
    /**
     * Uploads the scanned rows as one JSON POST and sets message for onPostExecute, which decides
     * whether the shared scan state is reset or the rows are saved locally.
     */
    private class Sync_Empty_Collection extends AsyncTask {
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
            // The online check comes before any JSON is built; when it fails, message becomes "no"
            // and nothing is sent.
            Check_Online_Connection check_connection = new Check_Online_Connection(act);
            check_connection.pause();
            Boolean connection = check_connection.isOnline();
            if (connection) {

                HttpURLConnection conn = null;
                StringBuilder stringBuilder = new StringBuilder();
                JSONObject jsonObj = new JSONObject();
                JSONArray jsonarray = new JSONArray();
                moduleEmptycollection = new ArrayList<>();


                try {
                    // The upper bound stops before the last index, which skips the trailing
                    // placeholder row.
                    for (int i = 0; i < Application_class.emptycollection_scanArr.size()-1; i++) {
                        EMPTYCOLLECT emptyCollection = new EMPTYCOLLECT();
                        JSONObject usr = new JSONObject();
                        usr.put("MOD_BAR_CD", Application_class.emptycollection_scanArr.get(i).getBarnumcheck());
                        emptyCollection.setMOD_BAR_CD(Application_class.emptycollection_scanArr.get(i).getBarnumcheck());

                        // MODULE_TYPE uses the same three characters that sorted the barcode into
                        // bt1, bt3 or st1. A barcode shorter than five characters makes substring
                        // throw, which ends the whole upload with "excep".
                        usr.put("MODULE_TYPE", Application_class.emptycollection_scanArr.get(i).getBarnumcheck().substring(2, 5));
                        emptyCollection.setMODULE_TYPE(Application_class.emptycollection_scanArr.get(i).getBarnumcheck().substring(2,5));

                        // The stored timestamp is "ddMMyyyy HHmmss": the first eight characters
                        // are the date part, and from index 9, after the space at index 8, the
                        // time part.
                        usr.put("SCAN_DT", Application_class.emptycollection_scanArr.get(i).getDate().substring(0, 8));
                        emptyCollection.setSCAN_DT(Application_class.emptycollection_scanArr.get(i).getDate().substring(0, 8));

                        usr.put("SCAN_TM", Application_class.emptycollection_scanArr.get(i).getDate().substring(9));
                        emptyCollection.setSCAN_TM(Application_class.emptycollection_scanArr.get(i).getDate().substring(9));

                        usr.put("SUB_LOC_ID", Application_class.loc_id);
                        emptyCollection.setSUB_LOC_ID(Application_class.loc_id);

                        usr.put("USER_ID", Application_class.user_id);
                        emptyCollection.setUSER_ID(Application_class.user_id);

                        usr.put("FUNCTION_ID", 3);
                        emptyCollection.setFUNCTION_ID(3);

                        usr.put("DEV_ID", Application_class.device_id);
                        emptyCollection.setDEV_ID(Application_class.device_id);


                        // MOD_ST is "ok" or "ng" depending on the row's isOk flag.
                        if (Application_class.emptycollection_scanArr.get(i).isOk()) {
                            usr.put("MOD_ST", "ok");
                            emptyCollection.setMOD_ST("ok");

                        } else {
                            usr.put("MOD_ST", "ng");
                            emptyCollection.setMOD_ST("ng");

                        }


                        // MOD_ST_REMARK, MOD_IMAGE_PATH and REC_SYNC_ST are sent with the same
                        // constant values for every row.
                        usr.put("MOD_ST_REMARK", "test");
                        emptyCollection.setMOD_ST_REMARK("test");

                        usr.put("MOD_IMAGE_PATH", "okwait");
                        emptyCollection.setMOD_IMAGE_PATH("okwait");

                        usr.put("REC_SYNC_ST", 1);
                        emptyCollection.setREC_SYNC_ST(1);

                        // CREATE_DT carries date and time, while UPADATE_DT (the key spelled as
                        // the server receives it) carries only yyyy/MM/dd.
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String formattedDate = df.format(c.getTime());
                        usr.put("CREATE_DT", formattedDate);
                        emptyCollection.setCREATE_DT(formattedDate);

                        usr.put("CREATE_BY", Application_class.username);
                        emptyCollection.setCREATE_BY(Application_class.username);
                        Calendar c2 = Calendar.getInstance();
                        SimpleDateFormat df2 = new SimpleDateFormat("yyyy/MM/dd");
                        String formattedDate2 = df2.format(c2.getTime());
                        usr.put("UPADATE_DT", formattedDate2);
                        emptyCollection.setUPADATE_DT(formattedDate2);
                        usr.put("UPDATE_BY", Application_class.username);
                        emptyCollection.setUPDATE_BY(Application_class.username);

                        // UPLOADED is set only on the local object, not in the JSON, so it matters
                        // only if these rows are later stored through SQLAdapter.
                        emptyCollection.setUPLOADED("no");
                        jsonarray.put(usr);

                        moduleEmptycollection.add(emptyCollection);
                    }

                    // Request body has the form {"emptyData": [rows...], "deviceID": ...}.
                    jsonObj.put("emptyData", jsonarray);
                    jsonObj.put("deviceID", Application_class.device_id);

                    URL url = new URL(API.EmptyCollectionSync);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.connect();

                    OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(jsonObj.toString());
                    Log.e("jsondata", jsonObj.toString());
                    writer.close();
                    os.close();
                    // getResponseCode sends the request and waits for the status. For an error
                    // status getInputStream below throws, which the catch turns into "excep".
                    conn.getResponseCode();

                    // Read Response
                    InputStreamReader inputStream = new InputStreamReader(conn.getInputStream());
                    // Reads the response one char at a time until read() returns -1 at end of
                    // stream.
                    int data2 = inputStream.read();
                    while (data2 != -1) {
                        char current = (char) data2;
                        data2 = inputStream.read();
                        stringBuilder.append(current);
                    }
                    Log.e("stringbuilder", stringBuilder.toString());

                    JSONObject obj = new JSONObject(stringBuilder.toString());
                    // Only a boolean "success" field is used. A body that is not JSON, or lacks
                    // that field, throws and becomes "excep".
                    message = String.valueOf(obj.getBoolean("success"));


                } catch (Exception e) {
                    message = "excep";
                    e.printStackTrace();

                } finally {
                    // The connection is released whether the request succeeded or failed.
                    if (conn != null) {
                        conn.disconnect();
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
            // Runs on the main thread after the upload. The progress dialog was created with this
            // fragment's activity and is dismissed here.
            progressDialog.dismiss();
            SQLAdapter sqlAdapter = new SQLAdapter(act);

            // Exceptions and being offline only show a toast; the scanned rows stay in the shared
            // list, so the user can retry.
            if (message.equalsIgnoreCase("excep")) {
                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();

            }else if (message.equalsIgnoreCase("no")) {
                Toast.makeText(act, "No Internet connection!", Toast.LENGTH_SHORT).show();

            }
            else if (message.equalsIgnoreCase("true")) {

                // On success the shared scan state is reset: the list, the category lists and the
                // NG list are emptied, and a fresh list with only the placeholder gets a new
                // adapter.
                Application_class.synced = true;

                Application_class.synceDevanning = true;

                Application_class.position_selected_renban = 0;
                Application_class.position_spinner = 0;
                Application_class.emptycollection_scanArr.clear();


                Application_class.barcode_bt1.clear();
                Application_class.barcode_bt3.clear();
                Application_class.barcode_st1.clear();

                Application_class.barcode_bt1 = new ArrayList<>();
                Application_class.barcode_bt3 = new ArrayList<>();
                Application_class.barcode_st1 = new ArrayList<>();


                Application_class.status_ng.clear();


                // The Ok, ng and Total views are blanked rather than set to "0"; onResume or the
                // next scan fills them in again.
                Ok.clearComposingText();
                Ok.setText("");
                ng.clearComposingText();
                ng.setText("");
                Total.clearComposingText();
                Total.setText("");

                Application_class.emptycollection_scanArr = new ArrayList<>();
                Application_class.emptycollection_scanArr.add(new Empty_Collection_ScanDTO("_________________", "","","", true,false, true,""));
                recyclerView.setAdapter(new Empty_Collection_Scan_Adapter(Application_class.emptycollection_scanArr, act));

            }
            else if (message.equalsIgnoreCase("false")) {

                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();
                // On a false answer the rows built in doInBackground are written to the local
                // database through SQLAdapter.
                sqlAdapter.Insert_CREATE_Module_Empty_Collection(moduleEmptycollection,act);

            }
        }
    }
    /**
     * Sends Application_class.log_message to the error-log endpoint in the same request and
     * response pattern as Sync_Empty_Collection, sharing the message field with it.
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
            Check_Online_Connection check_connection = new Check_Online_Connection(getActivity());
            check_connection.pause();
            Boolean connection = check_connection.isOnline();
            if (connection) {

                HttpURLConnection conn = null;
                StringBuilder stringBuilder = new StringBuilder();
                JSONObject jsonObj = new JSONObject();
                JSONArray jsonarray = new JSONArray();
                LogMessage log = new LogMessage();
                logmessage = new ArrayList<>();

                try {
                    // The upper bound stops before the last entry of log_message.
                    for (int i = 0; i < Application_class.log_message.size() - 1; i++) {
                        JSONObject usr = new JSONObject();
                        usr.put("ID", Application_class.log_message.get(i).getID());
                        usr.put("DEVICE_ID", Application_class.log_message.get(i).getDEVICE_ID());
                        usr.put("FUNCTION_ID", Application_class.log_message.get(i).getFUNCTION_ID());
                        usr.put("USER_ID", Application_class.log_message.get(i).getUSER_ID());
                        usr.put("MODULE_NAME", Application_class.log_message.get(i).getMODULE_NAME());
                        usr.put("APP_ERROR_LOG", Application_class.log_message.get(i).getAPP_ERROR_LOG());
                        usr.put("SYSTEM_ERROR_LOG", Application_class.log_message.get(i).getSYSTEM_ERROR_LOG());
                        usr.put("DATE_TIME", Application_class.log_message.get(i).getDATE_TIME());

                        jsonarray.put(usr);

                        logmessage.add(log);
                    }
                    // Request body has the form {"errorLogData": [entries...]}, without a device
                    // field.
                    jsonObj.put("errorLogData", jsonarray);

                    URL url = new URL(API.ErrorLog);

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.connect();

                    OutputStream os = new BufferedOutputStream(conn.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(jsonObj.toString());
                    Log.e("jsondata", jsonObj.toString());
                    writer.close();
                    os.close();
                    conn.getResponseCode();

                    // Read Response
                    InputStreamReader inputStream = new InputStreamReader(conn.getInputStream());
                    int data2 = inputStream.read();
                    while (data2 != -1) {
                        char current = (char) data2;
                        data2 = inputStream.read();
                        stringBuilder.append(current);
                    }
                    Log.e("stringbuilder", stringBuilder.toString());

                    JSONObject obj = new JSONObject(stringBuilder.toString());
                    message = String.valueOf(obj.getBoolean("success"));


                } catch (Exception e) {
                    message = "excep";
                    e.printStackTrace();

                } finally {
                    if (conn != null) {
                        conn.disconnect();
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

            // An exception result shows nothing; offline and success each show a toast, and a
            // false answer has no branch.
            if (message.equalsIgnoreCase("excep")) {

            }else if (message.equalsIgnoreCase("no")) {
                Toast.makeText(getActivity(), "No Internet connection!", Toast.LENGTH_SHORT).show();

            }
            else if (message.equalsIgnoreCase("true")) {

                Toast.makeText(getActivity(), "Error logs are inserted!", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
