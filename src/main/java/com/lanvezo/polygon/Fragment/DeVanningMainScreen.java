/*
 * Runs the de-vanning scan screen: the user picks a RenBan number from TIES data and a location,
 * then each barcode from the EMDK hardware scanner is checked and prepended to
 * Application_class.devanning_scanArr, a shared list ending in a placeholder row. The scanner is
 * created through onOpened or onResume calling initScanner, re-armed in onStatus and released in
 * onPause. Completing the scan posts the rows as JSON in Sync_Devanning, which resets the shared
 * list on success and saves the rows through SQLAdapter when the server answers false. Scans,
 * counters and selected indexes live in static Application_class fields, so onResume rebuilds the
 * header from them.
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
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanvezo.polygon.Adapters.Devanning_Scan_Module_Adapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.Check_Online_Connection;
import com.lanvezo.polygon.DTO.Demo_Devening;
import com.lanvezo.polygon.DTO.Devanning_ScanDTO;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.DEVANNING;
import com.lanvezo.polygon.Pojo.LogMessage;
import com.lanvezo.polygon.Pojo.TBMLOCATION;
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
 * Serves as the EMDK listener, the scanner's data and status listener, the barcode connection
 * listener and the RenBan item-click listener. onConnectionChange and onCheckedChanged have empty
 * bodies, so connection and check changes cause no action here.
 */
public class DeVanningMainScreen extends Fragment implements EMDKManager.EMDKListener,Scanner.DataListener, Scanner.StatusListener, BarcodeManager.ScannerConnectionListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    AutoCompleteTextView RenBan_Num;
    /**
     * Static, so it outlives this fragment. It is filled from SQLAdapter in onCreateView and
     * indexed by Application_class.position_selected_renban, position for position with
     * RENBAN_SEARCH.
     */
    public static ArrayList<TIESDATum> tiesdataArrayList;
    /**
     * Static views that onCreateView reassigns each time, so Sync_Devanning's onPostExecute writes
     * to the views of the most recently created screen, even after this fragment has been
     * replaced.
     */
    public static TextView St_Ng, St_Total, St_Ok, FunctionName, Iso_Cont_Num, Actu_Count, Remain_Count, Ty_B1, Ty_B2, Ty_B3, StartScanningMode, password, dummy_tv;
    String[] SPINNERVALUES = {"Selected Item", "P1", "P2", "CAMRY", "Test"};
    Spinner DeVanningLocationSpinner;
    String SpinnerValue;
    Button SynceSucess, CancelBtn;
    LinearLayout syjknce;
    Button Complete_Scan, RemoveButton, RemoveCancelBtn;
    Button checkdialog, confirm_btn_dialog;
    Fragment fragment;
    FragmentManager fm;
    FragmentTransaction ft;
    ImageView edit_details;
    RecyclerView recyclerView;
    LogMessage logMessage;
    ArrayList<LogMessage> logmessage;
    ArrayList<Demo_Devening> ModuleData;
    private String message;
    private Scanner scanner = null;
    private BarcodeManager barcodeManager = null;
    private List<ScannerInfo> deviceList = null;
    private EMDKManager emdkManager = null;
    ArrayList<Devanning_ScanDTO> itemsDatas;
    Button DeVanning_Clear_All;
    /**
     * Set in onAttach. Sync_Devanning uses it instead of getActivity() for its connection check,
     * toasts and database calls.
     */
    MainActivity act;
    SQLAdapter sql_log;
    /**
     * Number of rows matching the latest scan, computed in AsyncDataUpdate.onPostExecute. As a
     * field it carries over between scans, and it is set back to 0 in the new-module and duplicate
     * branches.
     */
    int count = 0;
    /**
     * Location rows from SQLAdapter. Spinner position p maps to tblocation index p - 1, because
     * locationNames has a prompt at index 0.
     */
    ArrayList<TBMLOCATION> tblocation;
    ArrayList<String> locationNames;
    /**
     * Local copies of the rows sent by Sync_Devanning, written through SQLAdapter only when the
     * server answers false.
     */
    ArrayList<DEVANNING> devanningsModuleArrayList;
    ArrayList<UserDTO> user;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any context that is not a MainActivity makes the cast throw, and it is rethrown with
            // a message, so attaching fails outright.
            act = (MainActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnArticleSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstance) {
        View rootview = inflater.inflate(R.layout.devanning_mainscreen, group, false);
        AnimationUtils.loadAnimation(getActivity(), R.anim.anim_about_card_show);
        Iso_Cont_Num = (TextView) rootview.findViewById(R.id.Iso_Cont_Num);
        Actu_Count = (TextView) rootview.findViewById(R.id.Actu_Count);
        Remain_Count = (TextView) rootview.findViewById(R.id.Remain_Count);
        Ty_B1 = (TextView) rootview.findViewById(R.id.Ty_B1);
        Ty_B2 = (TextView) rootview.findViewById(R.id.Ty_B2);
        Ty_B3 = (TextView) rootview.findViewById(R.id.Ty_B3);
        St_Ok = (TextView) rootview.findViewById(R.id.St_Ok);
        St_Ng = (TextView) rootview.findViewById(R.id.St_Ng);
        St_Total = (TextView) rootview.findViewById(R.id.St_Total);
        dummy_tv = (TextView) rootview.findViewById(R.id.dummy_tv);
        StartScanningMode = (TextView) rootview.findViewById(R.id.StartScanningMode);
        RenBan_Num = (AutoCompleteTextView) rootview.findViewById(R.id.RenBan_Num);
        recyclerView = (RecyclerView) rootview.findViewById(R.id.recyclerView);
        DeVanning_Clear_All = (Button) rootview.findViewById(R.id.DeVanning_Clear_All);
        Complete_Scan = (Button) rootview.findViewById(R.id.Complete_Scan);
        syjknce = (LinearLayout) rootview.findViewById(R.id.syjknce);
        DeVanningLocationSpinner = (Spinner) rootview.findViewById(R.id.DeVanningLocationSpinner);


        AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(300);
        animation1.setStartOffset(600);

        // Records this screen in the Application_class globals and increments the shared counter
        // there.
        Application_class.frag_name = "devanning";
        Application_class.function_frag_name = "devanning";
        Application_class.overlay_frag_name = "";
        Application_class.count = Application_class.count + 1;
        sql_log = new SQLAdapter(getActivity());

        ModuleData = new ArrayList<Demo_Devening>();


        MainActivity.nav_textview.setText("De-Vanning");
        deviceList = new ArrayList<>();
        tiesdataArrayList=new ArrayList<>();
        // RENBAN_SEARCH is built in the same order as tiesdataArrayList, so index i of one names
        // the entry at index i of the other. onItemClick and onResume depend on this pairing.
        tiesdataArrayList = new SQLAdapter(getActivity()).getTIESDATA(getActivity());
        RENBAN_SEARCH = new String[tiesdataArrayList.size()];
        for(int i=0;i<tiesdataArrayList.size();i++)
        {
            RENBAN_SEARCH[i]=tiesdataArrayList.get(i).getCONT_REN_NO();
        }
        tblocation = new ArrayList<TBMLOCATION>();
        tblocation = new SQLAdapter(getActivity()).getModule_Tb_MLocation(getActivity());
        locationNames = new ArrayList<String>();
        // Index 0 is a prompt, so spinner positions are shifted by one against tblocation, and
        // onPostExecute treats position 0 as no location chosen.
        locationNames.add(0, "Select Location");
        for (int i = 0; i < tblocation.size(); i++) {

            locationNames.add(tblocation.get(i).getLOCATION_NAME());
        }
        // Appends a placeholder row to the shared list on every view creation. The list outlives
        // the fragment, so this can leave two placeholders in a row, which onResume reduces to
        // one.
        Application_class.devanning_scanArr.add(new Devanning_ScanDTO("_________________", "", "",false, true, true, ""));

        EMDKResults emdkResults = null;
        try {

            // getEMDKManager answers later through onOpened, and until then emdkManager stays
            // null, so onResume skips scanner setup. A non-success status only shows a toast, and
            // any exception is swallowed.
            emdkResults = EMDKManager.getEMDKManager(getActivity(), this);

            if (emdkResults.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {

                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, RENBAN_SEARCH);

        // Suggestions are drawn from RENBAN_SEARCH and appear after one typed character.
        RenBan_Num.setThreshold(1);
        RenBan_Num.setAdapter(adapter);

        //set the listener so we will be notified when a user clicks an item in the AutoCompleteTextView
        RenBan_Num.setOnItemClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter wraps the shared list. Each later change to that list is shown by setting a
        // new adapter rather than by notifying this one.
        recyclerView.setAdapter(new Devanning_Scan_Module_Adapter(Application_class.devanning_scanArr, getActivity()));

        // One LogMessage is reused for every log entry. Each caller overwrites the ID, texts and
        // date before inserting it through sql_log.
        logMessage = new LogMessage();
        logMessage.setFUNCTION_ID(1);
        logMessage.setDEVICE_ID(Application_class.device_id);
        logMessage.setMODULE_NAME("Devanning");

        Complete_Scan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Acts only when the list holds at least one scan besides the placeholder; with
                // only the placeholder the button does nothing.
                if(Application_class.devanning_scanArr.size() > 1){

                    final Dialog dialog_View = new Dialog(getActivity());
                    dialog_View.setContentView(R.layout.completed_all_devanning_scan_data);

                    dialog_View.setCancelable(false);
                    Window window = dialog_View.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    // RemoveButton in this dialog confirms completion and CancelBtn only closes
                    // it. The clear-all dialog reassigns the same fields.
                    RemoveButton = (Button) dialog_View.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialog_View.findViewById(R.id.CancelBtn);
                    dialog_View.show();
                    RemoveButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            dialog_View.dismiss();

                            // devanning_scanArr.size() - 1 leaves the placeholder out. With
                            // TOTAL_CNT 10, the short-count layout appears for up to 9 scans, and
                            // 10 get the normal completion layout.
                            if(Application_class.devanning_scanArr.size() - 1 < tiesdataArrayList.get(Application_class.position_selected_renban).getTOTAL_CNT()){

                                // Short-count branch: the confirm dialog uses a different layout
                                // and, unlike the full-count branch, writes no log entry before
                                // syncing.
                                final Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.scanning_completed_synce_robbing);

                                dialog.setCancelable(false);
                                dialog.show();
                                Window window = dialog.getWindow();
                                WindowManager.LayoutParams wlp = window.getAttributes();

                                // Pins the dialog near the top, offset by 120 in x and y, at full
                                // width, and clears the fullscreen flag on its window.
                                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                wlp.x = 120;   // x position
                                wlp.y = 120;   // y position
                                wlp.width = WindowManager.LayoutParams.FILL_PARENT;
                                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                wlp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                window.setAttributes(wlp);
                                Button confirmButton = (Button) dialog.findViewById(R.id.confirm_btn_dialog);
                                dialog.show();

                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // execute() runs onPreExecute at once, so its progress
                                        // dialog opens on this activity before the replace.
                                        // doInBackground and onPostExecute finish after the
                                        // fragment has been swapped for
                                        // FunctionSelectionDashBoard.
                                        new Sync_Devanning().execute();
                                        fragment = new FunctionSelectionDashBoard();
                                        fm = getFragmentManager();
                                        ft = fm.beginTransaction();
                                        ft.replace(R.id.frame_container, fragment);
                                        ft.commit();
                                        dialog.dismiss();
                                    }
                                });

                            }else{

                                final Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.scanning_completed_synce);

                                dialog.setCancelable(false);
                                dialog.show();
                                Window window = dialog.getWindow();
                                WindowManager.LayoutParams wlp = window.getAttributes();

                                window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                wlp.x = 120;   // x position
                                wlp.y = 120;   // y position
                                wlp.width = WindowManager.LayoutParams.FILL_PARENT;
                                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                wlp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                                window.setAttributes(wlp);
                                Button confirmButton = (Button) dialog.findViewById(R.id.confirm_btn_dialog);
                                dialog.show();

                                confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Logs completion as entry ID 3 with the current time,
                                        // then starts the sync.
                                        logMessage.setID(3);
                                        logMessage.setFUNCTION_ID(1);
                                        logMessage.setSYSTEM_ERROR_LOG("test");
                                        logMessage.setMODULE_NAME("Devanning");
                                        logMessage.setUSER_ID(Application_class.user_id);
                                        logMessage.setDEVICE_ID(Application_class.device_id);
                                        Calendar c = Calendar.getInstance();
                                        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        String date = dateformat.format(c.getTime());
                                        logMessage.setDATE_TIME(date);
                                        logMessage.setAPP_ERROR_LOG("The Scanning is completed");
                                        sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);
                                        new Sync_Devanning().execute();
                                        fragment = new FunctionSelectionDashBoard();
                                        fm = getFragmentManager();
                                        ft = fm.beginTransaction();
                                        ft.replace(R.id.frame_container, fragment);
                                        ft.commit();
                                        dialog.dismiss();
                                    }
                                });
                            }

                        }
                    });

                    CancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog_View.dismiss();
                        }
                    });
                }

            }
        });
        DeVanning_Clear_All.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // As with Complete_Scan, the clear dialog opens only when at least one real scan
                // is listed.
                if(Application_class.devanning_scanArr.size() > 1){
                    final Dialog dialog_View = new Dialog(getActivity());
                    dialog_View.setContentView(R.layout.clear_all_scan_data);

                    dialog_View.setCancelable(false);
                    Window window = dialog_View.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);

                    RemoveButton = (Button) dialog_View.findViewById(R.id.RemoveButton);
                    CancelBtn = (Button) dialog_View.findViewById(R.id.CancelBtn);
                    FunctionName = (TextView) dialog_View.findViewById(R.id.FunctionName);

                    // Shows Application_class.frag_name, which onCreateView sets, in the dialog.
                    FunctionName.setText(Application_class.frag_name);
                    dialog_View.show();


                    RemoveButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Zeroes the display, clears the type and NG lists and resets both
                            // stored indexes to 0. It also unlocks the RenBan field and spinner so
                            // a new container can be chosen.
                            St_Ok.setText("0");
                            St_Ng.setText("0");
                            St_Total.setText("0");
                            Ty_B1.setText("0");
                            Ty_B2.setText("0");
                            Ty_B3.setText("0");
                            Application_class.barcode_bt1.clear();
                            Application_class.barcode_bt3.clear();
                            Application_class.barcode_st1.clear();
                            Application_class.position_selected_renban = 0;
                            Application_class.position_spinner = 0;
                            RenBan_Num.setText("");
                            Iso_Cont_Num.setText("");
                            DeVanningLocationSpinner.setSelection(0);
                            Application_class.status_ng.clear();
                            Actu_Count.setText("");
                            Remain_Count.setText("");
                            DeVanningLocationSpinner.setEnabled(true);
                            RenBan_Num.setEnabled(true);

                            // Clearing first empties the old list object. A new list holding only
                            // the placeholder then replaces it, and the adapter is rebuilt on the
                            // new list.
                            Application_class.devanning_scanArr.clear();
                            Application_class.devanning_scanArr = new ArrayList<Devanning_ScanDTO>();
                            Application_class.devanning_scanArr.add(new Devanning_ScanDTO("_________________", "", "",false, true, true, ""));
                            recyclerView.setAdapter(new Devanning_Scan_Module_Adapter(Application_class.devanning_scanArr, getActivity()));
                            try{
                                // With only the placeholder and an empty status_ng, these work out
                                // to OK 0, NG 0 and total 0.
                                St_Ok.setText(String.valueOf(Application_class.devanning_scanArr.size()-1 -Application_class.status_ng.size() ) );
                                St_Ng.setText(String.valueOf(Application_class.status_ng.size()));
                                St_Total.setText(String.valueOf(Application_class.devanning_scanArr.size()-1));

                            }catch (Exception e){

                            }
                            // Logs the clear as entry ID 4.
                            logMessage.setID(4);
                            logMessage.setFUNCTION_ID(1);
                            logMessage.setSYSTEM_ERROR_LOG("Not show system");
                            logMessage.setMODULE_NAME("Devanning");
                            logMessage.setUSER_ID(Application_class.user_id);
                            logMessage.setDEVICE_ID(Application_class.device_id);
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String date = dateformat.format(c.getTime());
                            logMessage.setDATE_TIME(date);
                            logMessage.setAPP_ERROR_LOG("It will clear all the inserted data.");
                            sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);
                            dialog_View.dismiss();
                        }
                    });

                    CancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog_View.dismiss();
                        }
                    });
                }
            }
        });
        ArrayAdapter<String> locationSpinnerarrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, locationNames);
        DeVanningLocationSpinner.setAdapter(locationSpinnerarrayAdapter);
        DeVanningLocationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Stores the raw spinner position, prompt included. Sync_Devanning subtracts 1
                // when reading tblocation, and onResume restores the selection from it.
                Application_class.position_spinner = position;

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return rootview;
    }
    /**
     * Starts empty and is replaced in onCreateView. onResume reads it at position_selected_renban.
     */
    String[] RENBAN_SEARCH = new String[0];
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Application_class.devanning_scanArr.size() > 1 && Application_class.devanning_scanArr.get(Application_class.devanning_scanArr.size() - 2).getModule1().equals("_________________")) {
                // Drops the element just before the last one when it is a placeholder too. When
                // onCreateView has just appended a second placeholder, this restores a single
                // one: [A, B, _, _] becomes [A, B, _], and [_, _] becomes [_]; a plain resume
                // leaves [A, B, _] as it is.
                Application_class.devanning_scanArr.remove(Application_class.devanning_scanArr.size() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // While scans are in progress, the rebuilt view is refilled from the stored indexes
            // and its inputs are locked, so the RenBan and location cannot change mid-container. A
            // stored index outside the current arrays throws into the catch, which only logs the
            // exception and shows the sync toast.
            if (Application_class.devanning_scanArr.size() > 1) {
                RenBan_Num.setEnabled(false);
                DeVanningLocationSpinner.setEnabled(false);
                Iso_Cont_Num.setEnabled(false);
                DeVanningLocationSpinner.setSelection(Application_class.position_spinner);
                RenBan_Num.setText(RENBAN_SEARCH[Application_class.position_selected_renban]);
                Iso_Cont_Num.setText(tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
                Actu_Count.setText(String.valueOf(tiesdataArrayList.get(Application_class.position_selected_renban).getTOTAL_CNT()));
                Remain_Count.setText(String.valueOf(tiesdataArrayList.get(Application_class.position_selected_renban).getREMAINING_CNT()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Some error occured. Sync the data again to proceed!", Toast.LENGTH_SHORT).show();
        }

        // emdkManager is null until onOpened runs, and in that case onOpened sets up the scanner
        // instead. Otherwise this reacquires the barcode manager and scanner that onPause
        // released.
        if (emdkManager != null) {
            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);
            if (barcodeManager != null) {
                barcodeManager.addConnectionListener(this);
            }
            initScanner();
        }

        try{
            // Real scans are size - 1 because of the placeholder, and OK is that count minus the
            // NG count. For [A, B, placeholder] with one NG entry this gives OK 1, NG 1 and total
            // 2.
            St_Ok.setText(String.valueOf(Application_class.devanning_scanArr.size()-1 - Application_class.status_ng.size()));
            St_Ng.setText(String.valueOf(Application_class.status_ng.size()));
            St_Total.setText(String.valueOf(Application_class.devanning_scanArr.size()-1));
            // Ty_B1, Ty_B2 and Ty_B3 show the sizes of the 1BT, 3BT and 1ST lists, in that order.
            Ty_B1.setText(String.valueOf(Application_class.barcode_bt1.size()));
            Ty_B2.setText(String.valueOf(Application_class.barcode_bt3.size()));
            Ty_B3.setText(String.valueOf(Application_class.barcode_st1.size()));
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the scanner first, then the connection listener and the BARCODE feature.
        // emdkManager itself is kept so onResume can rebuild both.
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

    public void deInitScanner() {

        // Each cleanup step has its own try, so a failure while cancelling or disabling still lets
        // the listeners be removed and the scanner released. Setting scanner to null lets
        // initScanner create a new one.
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

    @Override
    public void onData(ScanDataCollection scanDataCollection) {

        // Reads that are null or unsuccessful are ignored.
        if ((scanDataCollection != null) && (scanDataCollection.getResult() == ScannerResults.SUCCESS)) {
            ArrayList<ScanDataCollection.ScanData> scanData = scanDataCollection.getScanData();

            for (ScanDataCollection.ScanData data : scanData) {

                String dataString = data.getData();
                // Each decoded string goes to its own AsyncDataUpdate, whose onPostExecute runs on
                // the UI thread, where the views and the shared list are changed.
                new AsyncDataUpdate().execute(dataString);
            }

            try {
                // Ends the current read; the IDLE status that follows makes onStatus call read()
                // again.
                scanner.cancelRead();
            } catch (ScannerException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onOpened(EMDKManager emdkManager) {
        // Called once getEMDKManager has connected. Stores the manager so onResume and onPause can
        // use it, then creates the scanner.
        this.emdkManager = emdkManager;


        //Get the system service object
        barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);

        //Get the device list
        deviceList = barcodeManager.getSupportedDevicesInfo();

        initScanner();

    }

    @Override
    public void onClosed() {

        // Releases every EMDK feature and drops the manager, so onResume skips scanner setup until
        // a new manager arrives through onOpened.
        if (emdkManager != null) {

            //remove connection listener
            if (barcodeManager != null) {
                barcodeManager.removeConnectionListener(this);
                barcodeManager = null;
            }

            //release all the resources
            emdkManager.release();
            emdkManager = null;

        }

    }

    @Override
    public void onStatus(StatusData statusData) {
        StatusData.ScannerStates state = statusData.getState();
        switch (state) {

            // Whenever the scanner becomes idle it is put back into a read, so scanning continues
            // after each barcode. Other states are ignored.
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

    /**
     * Creates the scanner only once, from the first supported device. With no device the scanner
     * stays null and no listeners are attached. Requires emdkManager to be set.
     */
    private void initScanner() {

        if (scanner == null) {

            barcodeManager = (BarcodeManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.BARCODE);

            deviceList = barcodeManager.getSupportedDevicesInfo();

            if ((deviceList != null) && (deviceList.size() != 0)) {
                scanner = barcodeManager.getDevice(deviceList.get(0));
            }

            if (scanner != null) {

                // Reads are started by the device's hardware trigger rather than by software.
                scanner.triggerType = Scanner.TriggerType.HARD;

                scanner.addDataListener(this);

                scanner.addStatusListener(this);

                try {

                    // An enable failure is only printed. The scanner field stays set, so
                    // initScanner leaves it as it is until deInitScanner clears it.
                    scanner.enable();

                } catch (ScannerException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public void onConnectionChange(ScannerInfo scannerInfo, BarcodeManager.ConnectionState connectionState) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


    /**
     * Moves each scanned string onto the UI thread: doInBackground returns it unchanged, and
     * onPostExecute does all of the checking and list updates.
     */
    public class AsyncDataUpdate extends AsyncTask<String, Void, String> { //AsyncTask inner class

        @Override
        protected String doInBackground(String... strings) {
            return strings[0];
        }

        @Override
        protected void onPostExecute(String result) {

            // A scan counts only when the RenBan field holds some text and a location past the
            // prompt is chosen. Otherwise a toast names the RenBan first, then the location.
            if (RenBan_Num.getText().toString().length() > 0 && DeVanningLocationSpinner.getSelectedItemPosition() > 0){
                if (result != null) {
                    String modnumber = null;

                    // Real scans are size - 1, and scanning stops once that equals REMAINING_CNT
                    // of the selected entry. With REMAINING_CNT 3, scans are taken at 0, 1 and 2
                    // real rows, and from 3 on every scan gets the count toast; with REMAINING_CNT
                    // 0 no scan is taken.
                    if(Application_class.devanning_scanArr.size()-1 != tiesdataArrayList.get(Application_class.position_selected_renban).getREMAINING_CNT()){

                        // The first accepted barcode locks the RenBan field, spinner and container
                        // number for the rest of the container.
                        RenBan_Num.setEnabled(false);
                        DeVanningLocationSpinner.setEnabled(false);
                        Iso_Cont_Num.setEnabled(false);

                        // The module number is set on dummy_tv and read back from it, so modnumber
                        // is that TextView's text for the scan.
                        dummy_tv.setText(result);
                        modnumber = dummy_tv.getText().toString();

                        // Counts rows whose module matches case-insensitively. While the last row
                        // is the placeholder, the reset branch does not fire, so count ends as the
                        // match count. With [A, B, placeholder], scanning "a" gives count 1 and
                        // the duplicate branch, and scanning C gives 0 and the new-module branch.
                        for (int i = 0; i < Application_class.devanning_scanArr.size(); i++) {

                            if (Application_class.devanning_scanArr.get(i).getModule1().equalsIgnoreCase(modnumber)) {

                                count = count + 1;

                            } else if (!Application_class.devanning_scanArr.get(Application_class.devanning_scanArr.size() - 1).getModule1().equalsIgnoreCase("_________________")) {
                                count = 0;
                            }
                        }

                        // First real scan, when only the placeholder is listed. This branch also
                        // logs entry ID 7, and its toast check always passes, because the list now
                        // holds 2 rows.
                        if (Application_class.devanning_scanArr.size() == 1) {

                             Calendar c = Calendar.getInstance();
                            SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy HHmmss");
                            String date = dateformat.format(c.getTime());
                            // Newest scans go to index 0, which keeps the placeholder last. The
                            // stamp format puts the date in characters 0 to 7 and the time from
                            // character 9 on, which Sync_Devanning splits apart.
                            Application_class.devanning_scanArr.add(0, new Devanning_ScanDTO(modnumber, "", "",false, true, true, date));

                            // Characters 3 to 5 of the barcode choose the type counter. "xx1BT…"
                            // goes to barcode_bt1, "xx3BT…" to barcode_bt3 and "xx1ST…" to
                            // barcode_st1, and other types, or a barcode shorter than 5
                            // characters, are counted in no bucket.
                            if (Application_class.devanning_scanArr.get(0).getModule1().regionMatches(true, 2, "1BT", 0, 3)) {

                                Application_class.barcode_bt1.add(Application_class.devanning_scanArr.get(0).getModule1());

                            } else if (Application_class.devanning_scanArr.get(0).getModule1().regionMatches(true, 2, "3BT", 0, 3)) {

                                Application_class.barcode_bt3.add(Application_class.devanning_scanArr.get(0).getModule1());

                            } else if (Application_class.devanning_scanArr.get(0).getModule1().regionMatches(true, 2, "1ST", 0, 3)) {

                                Application_class.barcode_st1.add(Application_class.devanning_scanArr.get(0).getModule1());

                            }
                            try{
                                if (Application_class.devanning_scanArr.size() == 2) {


                                    Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }


                            logMessage.setID(7);
                            logMessage.setFUNCTION_ID(1);
                            logMessage.setSYSTEM_ERROR_LOG("System error not show");
                            logMessage.setMODULE_NAME("Devanning");
                            logMessage.setUSER_ID(Application_class.user_id);
                            logMessage.setDEVICE_ID(Application_class.device_id);
                            Calendar c1 = Calendar.getInstance();
                            SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String date1 = dateformat1.format(c1.getTime());
                            logMessage.setDATE_TIME(date1);
                            logMessage.setAPP_ERROR_LOG("Scanning process has started.");
                            sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);
                            Ty_B1.setText(String.valueOf(Application_class.barcode_bt1.size()));

                            Ty_B2.setText(String.valueOf(Application_class.barcode_bt3.size()));
                            Ty_B3.setText(String.valueOf(Application_class.barcode_st1.size()));
                            try {
                                St_Ok.setText(String.valueOf(Application_class.devanning_scanArr.size()-1 - Application_class.status_ng.size()));
                                St_Ng.setText(String.valueOf(Application_class.status_ng.size()));
                                St_Total.setText(String.valueOf(Application_class.devanning_scanArr.size()-1));

                            }catch (Exception e){

                            }

                        } else if (count == 0) {
                            count = 0;
                             Calendar c = Calendar.getInstance();
                            SimpleDateFormat dateformat = new SimpleDateFormat("ddMMyyyy HHmmss");
                            String date = dateformat.format(c.getTime());
                            Application_class.devanning_scanArr.add(0, new Devanning_ScanDTO(modnumber, "", "",false, true, true, date));

                            if (Application_class.devanning_scanArr.get(0).getModule1().regionMatches(true, 2, "1BT", 0, 3)) {

                                Application_class.barcode_bt1.add(Application_class.devanning_scanArr.get(0).getModule1());

                            } else if (Application_class.devanning_scanArr.get(0).getModule1().regionMatches(true, 2, "3BT", 0, 3)) {

                                Application_class.barcode_bt3.add(Application_class.devanning_scanArr.get(0).getModule1());

                            } else if (Application_class.devanning_scanArr.get(0).getModule1().regionMatches(true, 2, "1ST", 0, 3)) {

                                Application_class.barcode_st1.add(Application_class.devanning_scanArr.get(0).getModule1());

                            }
                            try{
                                if (Application_class.devanning_scanArr.size() == 2) {


                                    Toast.makeText(getActivity(), "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            Ty_B1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                            Ty_B2.setText(String.valueOf(Application_class.barcode_bt3.size()));
                            Ty_B3.setText(String.valueOf(Application_class.barcode_st1.size()));

                            try{
                                St_Ok.setText(String.valueOf(Application_class.devanning_scanArr.size()-1 - Application_class.status_ng.size()));
                                St_Ng.setText(String.valueOf(Application_class.status_ng.size()));
                                St_Total.setText(String.valueOf(Application_class.devanning_scanArr.size()-1));

                            }catch (Exception e){

                            }
                        } else {
                            // Duplicate: the row is not added, count is reset and entry ID 6 is
                            // logged.
                            Toast.makeText(getActivity(), "This module is already scanned!", Toast.LENGTH_SHORT).show();
                            count = 0;
                            logMessage.setID(6);
                            logMessage.setFUNCTION_ID(1);
                            logMessage.setSYSTEM_ERROR_LOG("Show");
                            logMessage.setMODULE_NAME("Devanning");
                            logMessage.setUSER_ID(Application_class.user_id);
                            logMessage.setDEVICE_ID(Application_class.device_id);
                            Calendar c1 = Calendar.getInstance();
                            SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            String date1 = dateformat1.format(c1.getTime());
                            logMessage.setDATE_TIME(date1);
                            logMessage.setAPP_ERROR_LOG("This module has already been scanned");
                            sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, act);
                        }
                        // Rebuilt after new and duplicate scans alike, so the list shows newest
                        // first with the placeholder at the bottom.
                        recyclerView.setAdapter(new Devanning_Scan_Module_Adapter(Application_class.devanning_scanArr, getActivity()));

                    } else{

                        // Reached when the real scan count equals REMAINING_CNT.
                        Toast.makeText(getActivity(),"Scanned Modules count is greater than Total count!",Toast.LENGTH_SHORT).show();
                    }


                }

            }else {
                if (RenBan_Num.getText().length() == 0) {

                    Toast.makeText(getActivity(), "Please Enter RenBan Number!", Toast.LENGTH_LONG).show();

                } else if (DeVanningLocationSpinner.getSelectedItemPosition() == 0) {

                    Toast.makeText(getActivity(), "Select location!", Toast.LENGTH_LONG).show();
                }

            }


        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Stores the chosen RenBan's index in RENBAN_SEARCH (position counts only the filtered
        // suggestions) for the count checks, completion and sync. It then fills the container
        // number and the total and remaining counts for that entry.
        //get the value selected by the user
        String selectedRenBan = adapterView.getItemAtPosition(position).toString();
        // indexOf finds the first entry with that text. If two TIES rows share a RenBan number,
        // the first one's container and counts are used.
        Application_class.position_selected_renban = Arrays.asList(RENBAN_SEARCH).indexOf(selectedRenBan);
        Toast.makeText(getActivity(), "Selected RenBan Number is: \t" + selectedRenBan, Toast.LENGTH_LONG).show();

        //hide the soft keyboard again
        try {

            // Hiding the keyboard is best effort; failures are ignored.
            InputMethodManager inputManager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

        } catch (Exception e) {

        }


        // Fills the header from the chosen entry. onResume repeats this from the same index when
        // scans are in progress.
        Iso_Cont_Num.setText(tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
        Actu_Count.setText(String.valueOf(tiesdataArrayList.get(Application_class.position_selected_renban).getTOTAL_CNT()));
        Remain_Count.setText(String.valueOf(tiesdataArrayList.get(Application_class.position_selected_renban).getREMAINING_CNT()));


    }
    /**
     * Posts the local log rows stored under function ID 1 to API.ErrorLog and deletes them locally
     * once the server reports success. Results pass from doInBackground to onPostExecute through
     * the message field: "no" when offline, "excep" on any failure, and otherwise the server's
     * success flag as "true" or "false".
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
            Check_Online_Connection check_online_connection = new Check_Online_Connection(getActivity());
            check_online_connection.pause();
            boolean isOnline = check_online_connection.isOnline();

            if (isOnline) {
                HttpURLConnection c = null;

                StringBuilder stringBuilder = new StringBuilder();

                JSONObject jsonObject = new JSONObject();
                JSONArray jsonarray = new JSONArray();

                LogMessage log = new LogMessage();
                logmessage = new ArrayList<LogMessage>();

                Application_class.log_message = sql_log.getLogMessage(getActivity(), 1);

                try {

                    for (int i = 0; Application_class.log_message.size() - 1 > i; i++) {
                        JSONObject obj = new JSONObject();
                        obj.put("ID", Application_class.log_message.get(i).getID());
                        obj.put("DEVICE_ID", Application_class.log_message.get(i).getDEVICE_ID());
                        obj.put("FUNCTION_ID", Application_class.log_message.get(i).getFUNCTION_ID());
                        obj.put("USER_ID", Application_class.log_message.get(i).getUSER_ID());
                        obj.put("MODULE_NAME", Application_class.log_message.get(i).getMODULE_NAME());
                        obj.put("APP_ERROR_LOG", Application_class.log_message.get(i).getAPP_ERROR_LOG());
                        obj.put("SYSTEM_ERROR_LOG", Application_class.log_message.get(i).getSYSTEM_ERROR_LOG());
                        obj.put("DATE_TIME", Application_class.log_message.get(i).getDATE_TIME());
                        jsonarray.put(obj);
                        logmessage.add(log);

                    }

                    // Sends {"errorLogData": [...]}, with one object per row holding the eight
                    // LogMessage fields.
                    jsonObject.put("errorLogData", jsonarray);
                    URL u = new URL(API.ErrorLog);
                    c = (HttpURLConnection) u.openConnection();
                    c.setRequestMethod("POST");
                    c.setDoInput(true);
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    c.connect();

                    OutputStream outputStream = new BufferedOutputStream(c.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    writer.write(jsonObject.toString());
                    Log.e("jsondata", jsonObject.toString());
                    writer.close();
                    outputStream.close();
                    // Reads the reply one character at a time. It must be a JSON object with a
                    // boolean success, or parsing throws and message becomes "excep". An HTTP
                    // error status makes getInputStream throw, with the same result.
                    c.getResponseCode();
                    InputStreamReader ir = new InputStreamReader(c.getInputStream());
                    int read = 0;
                    while ((read = ir.read()) != -1) {
                        stringBuilder.append((char) read);
                    }

                    Log.e("stringbuilder", stringBuilder.toString());
                    JSONObject jsonObject1 = new JSONObject(stringBuilder.toString());
                    message=String.valueOf(jsonObject1.getBoolean("success"));

                } catch (Exception e) {

                    message="excep";
                    e.printStackTrace();

                } finally {
                    if (c != null) {
                        c.disconnect();
                    }
                }
            } else {
                message="no";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            progressDialog.dismiss();

            // "excep" shows nothing, and "false" has no branch, so in both cases the logs stay
            // stored.
            if (message.equalsIgnoreCase("excep")) {

            } else if (message.equalsIgnoreCase("no")) {

               Toast.makeText(getActivity(), "No Internet connection!", Toast.LENGTH_SHORT).show();

            } else if (message.equalsIgnoreCase("true")) {

                // Local logs are deleted only after the server confirms.
                sql_log.Delete_erroelogs(getActivity(), 1);

                Toast.makeText(getActivity(), "Error logs are inserted!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds one JSON row per real scan for the selected RenBan and location, posts it to
     * API.DevanningSync and acts on the reply in onPostExecute. "true" resets all shared scan
     * state and "false" saves the rows through SQLAdapter, while "excep" and "no" only show a
     * toast and keep the scans in the shared list.
     */
    private class Sync_Devanning extends AsyncTask {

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
            // Uses act rather than getActivity(), because the calling code replaces this fragment
            // right after execute().
            Check_Online_Connection check_online_connection = new Check_Online_Connection(act);
            check_online_connection.pause();
            boolean isOnline = check_online_connection.isOnline();
            if (isOnline) {
                HttpURLConnection c = null;
                StringBuilder stringBuilder = new StringBuilder();
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonarray = new JSONArray();
                devanningsModuleArrayList=new ArrayList<DEVANNING>();

                try {

                    // Stops before the last element, which is the placeholder.
                    for (int i = 0; i < Application_class.devanning_scanArr.size()-1; i++) {
                        JSONObject obj = new JSONObject();
                        DEVANNING devanning = new DEVANNING();

                        // Every row carries the container and RenBan of the one selected TIES
                        // entry.
                        obj.put("ISO_CONT_NUM", tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
                        devanning.setISO_CONT_NUM(tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
                        obj.put("CONT_REN_NO", tiesdataArrayList.get(Application_class.position_selected_renban).getCONT_REN_NO());
                        devanning.setCONT_REN_NO(tiesdataArrayList.get(Application_class.position_selected_renban).getCONT_REN_NO());
                        obj.put("MOD_BAR_CD", Application_class.devanning_scanArr.get(i).getModule1());
                        devanning.setMOD_BAR_CD(Application_class.devanning_scanArr.get(i).getModule1());
                        // Takes characters 3 to 5 of the barcode, as the type counters do. A
                        // barcode shorter than 5 characters throws here, which the catch turns
                        // into "excep", and nothing is sent.
                        obj.put("MODULE_TYPE", Application_class.devanning_scanArr.get(i).getModule1().substring(2, 5));
                        devanning.setMODULE_TYPE(Application_class.devanning_scanArr.get(i).getModule1().substring(2, 5));
                        // Splits the stored ddMMyyyy HHmmss stamp: the first 8 characters are the
                        // date, and everything after the space at index 8 is the time.
                        obj.put("SCAN_DT", Application_class.devanning_scanArr.get(i).getDate().substring(0, 8));
                        devanning.setSCAN_DT(Application_class.devanning_scanArr.get(i).getDate().substring(0, 8));
                        obj.put("SCAN_TM", Application_class.devanning_scanArr.get(i).getDate().substring(9));
                        devanning.setSCAN_TM(Application_class.devanning_scanArr.get(i).getDate().substring(9));
                        // Takes the spinner position minus the prompt, so position 2 reads
                        // tblocation index 1.
                        obj.put("LOCATION_ID",tblocation.get(Application_class.position_spinner - 1).getLOCATION_ID());
                        devanning.setSUB_LOC_ID(tblocation.get(Application_class.position_spinner - 1).getLOCATION_ID());
                        obj.put("USER_ID",Application_class.user_id);
                        devanning.setUSER_ID(Application_class.user_id);
                        obj.put("FUNCTION_ID", 1);
                        devanning.setFUNCTION_ID(1);
                        obj.put("DEV_ID", Application_class.device_id);
                        devanning.setDEV_ID(Application_class.device_id);
                        // The row's isOk flag alone decides between "ok" and "ng".
                        if (Application_class.devanning_scanArr.get(i).isOk()) {
                            obj.put("MOD_ST", "ok");
                            devanning.setMOD_ST("ok");
                        } else {
                            obj.put("MOD_ST", "ng");
                            devanning.setMOD_ST("ng");
                        }
                        obj.put("MOD_ST_REMARK", "");
                        devanning.setMOD_ST_REMARK("");
                        obj.put("MOD_IMAGE_PATH", "");
                        devanning.setMOD_IMAGE_PATH("");
                        obj.put("REC_SYNC_ST",1);
                        devanning.setREC_SYNC_ST(1);
                        // The JSON gets the current time, date and username, while the local
                        // DEVANNING copy keeps these fields empty and is marked as not uploaded.
                        Calendar c1 = Calendar.getInstance();
                        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String date1 = dateformat1.format(c1.getTime());
                        obj.put("CREATE_DT", date1);
                        devanning.setCREATE_DT("");
                        obj.put("CREATE_BY", Application_class.username);
                        devanning.setCREATE_BY("");
                        Calendar c2 = Calendar.getInstance();
                        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy/MM/dd");
                        String date2 = dateformat2.format(c2.getTime());
                        obj.put("UPADATE_DT",date2);
                        devanning.setUPADATE_DT("");
                        obj.put("UPDATE_BY", Application_class.username);
                        devanning.setUPDATE_BY("");
                        devanning.setUPLOADED("no");
                        jsonarray.put(obj);
                        devanningsModuleArrayList.add(devanning);
                    }
                    // The payload is {"devanningData": [...], "deviceID": ...}.
                    jsonObject.put("devanningData", jsonarray);
                    jsonObject.put("deviceID", Application_class.device_id);
                    URL u = new URL(API.DevanningSync);
                    c = (HttpURLConnection) u.openConnection();
                    c.setRequestMethod("POST");
                    c.setDoInput(true);
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    c.connect();

                    OutputStream outputStream = new BufferedOutputStream(c.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    writer.write(jsonObject.toString());
                    Log.e("jsondata", jsonObject.toString());
                    writer.close();
                    outputStream.close();
                    // As in Error_Log, an HTTP error status makes getInputStream throw, and
                    // message becomes "excep".
                    c.getResponseCode();
                    InputStreamReader ir = new InputStreamReader(c.getInputStream());
                    int read = 0;
                    while ((read = ir.read()) != -1) {
                        stringBuilder.append((char) read);
                    }
                    Log.e("stringbuilder", stringBuilder.toString());
                    JSONObject jsonObject1 = new JSONObject(stringBuilder.toString());
                    message=String.valueOf(jsonObject1.getBoolean("success"));

                } catch (Exception e) {
                    message="excep";
                    e.printStackTrace();
                } finally {
                    if (c != null) {
                        c.disconnect();
                    }

                }
            } else {
                message="no";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();

            SQLAdapter sqLAdapter =new SQLAdapter(act);
            // On "excep" and "no" nothing is cleared, so the scans stay in the shared list and
            // onResume shows them again when the screen reopens.
            if (message.equalsIgnoreCase("excep")) {
                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();

            } else if (message.equalsIgnoreCase("no")) {
                Toast.makeText(act, "No Internet connection!", Toast.LENGTH_SHORT).show();

            } else if (message.equalsIgnoreCase("true")) {
                // Success clears every shared scan structure and both stored indexes. The views
                // written are the static ones, which belong to the last created screen.
                Application_class.synced = true;
			Application_class.synceDevanning=true;
                Application_class.position_selected_renban = 0;
                Application_class.position_spinner = 0;
                // Clearing before reassigning empties the old list objects too, so any other
                // holder of them sees no stale scans.
                Application_class.devanning_scanArr.clear();
                Application_class.barcode_bt1.clear();
                Application_class.barcode_bt3.clear();
                Application_class.barcode_st1.clear();
                Application_class.barcode_bt1 = new ArrayList<String>();
                Application_class.barcode_bt3 = new ArrayList<String>();
                Application_class.barcode_st1 = new ArrayList<String>();
                Application_class.status_ng.clear();

                St_Ok.clearComposingText();
                St_Ok.setText("");
                St_Ng.clearComposingText();
                St_Ng.setText("");
                St_Total.clearComposingText();
                St_Total.setText("");
                Actu_Count.setText("");
                Remain_Count.setText("");
                // Restores the single placeholder, matching the list's starting state.
                Application_class.devanning_scanArr = new ArrayList<Devanning_ScanDTO>();
                Application_class.devanning_scanArr.add(new Devanning_ScanDTO("_________________", "", "",false, true, true, ""));
                recyclerView.setAdapter(new Devanning_Scan_Module_Adapter(Application_class.devanning_scanArr, act));

            } else if (message.equalsIgnoreCase("false")) {

                Toast.makeText(act, "Please try after sometime!", Toast.LENGTH_SHORT).show();
                // The server refused, so the rows built in doInBackground are saved locally. The
                // shared list is not cleared in this branch.
                sqLAdapter.Insert_CREATE_Module_De_Vanning(devanningsModuleArrayList,act);

            }
        }
    }

}
