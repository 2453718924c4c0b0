/*
 * Shows four buttons, each of which swaps a different scanning screen into frame_container. Before
 * switching, each button checks shared static state in Application_class (count,
 * function_frag_name, synced). If another function still holds unsynced scans, it shows a dialog
 * that cannot be cancelled instead. Choosing Remove in that dialog writes a log row through
 * SQLAdapter, then calls clear_data, which uses frag_name to pick which function's scan list to
 * empty and sets synced to true. onCreateView loads the user id, username and device id into
 * Application_class before any listener can run, because the log rows read them.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.LogMessage;
import com.lanvezo.polygon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every onClick handler in this fragment reads and writes Application_class statics, so what a
 * button does depends on what the scanning screens last stored there.
 */
public class FunctionSelectionDashBoard extends Fragment {
    private Button De_vanning;
    private Button Module_supply;
    private Button Empty_collection;
    private Button exportVann;

    /**
     * These are shared by all four buttons, and each tap that opens a screen overwrites them.
     */
    FragmentTransaction ft;
    Fragment fragment;
    FragmentManager fm;
    /**
     * One LogMessage instance is reused by every Remove tap, so fields set on it by an earlier tap
     * stay until they are set again.
     */
    LogMessage logMessage;
    SQLAdapter  sql_log;

    /**
     * These are reassigned each time a dialog is built, so they only ever point at views of the
     * most recent dialog.
     */
    private Button RemoveButton;
    private Button CancelBtn;
    TextView FunctionName;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.function_selection__dashboard, container, false);


        // This runs each time the dashboard view is created, so coming back here always leaves
        // overlay_frag_name empty.
        Application_class.overlay_frag_name = "";

        // nav_textview is a static field on MainActivity and must already point to a view here, or
        // setText throws a NullPointerException.
        MainActivity.nav_textview.setText("POLYGON");

        De_vanning = (Button) view.findViewById(R.id.De_vanning);
        Module_supply = (Button) view.findViewById(R.id.Module_supply);
        Empty_collection = (Button) view.findViewById(R.id.Empty_collection);
        exportVann = (Button) view.findViewById(R.id.exportVann);

        // A missing key returns "", so user_id and username become empty strings rather than null,
        // and log rows then record "".
        SharedPreferences prefs = getActivity().getSharedPreferences("user_pass", Context.MODE_PRIVATE);
        Application_class.user_id = prefs.getString("userid", "");
        Application_class.username = prefs.getString("username", "");

        // The ANDROID_ID is kept in shared state so that every log row built later can carry it.
        Application_class.device_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        sql_log = new SQLAdapter(getActivity());
        logMessage = new LogMessage();

        // FUNCTION_ID 1 holds only until the first Remove tap, which sets it to 5 on this shared
        // instance.
        logMessage.setFUNCTION_ID(1);
        logMessage.setDEVICE_ID(Application_class.device_id);

        De_vanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the screen when there are no pending scans, when the pending scans belong
                // to this same function (function_frag_name), or when everything is synced. If count is 0,
                // function_frag_name is never read.
                if(Application_class.count == 0 || Application_class.function_frag_name.equalsIgnoreCase("devanning") || Application_class.synced == true){
                    fragment = new DeVanningMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }else{
                    // The else branch is reached only when the test synced == true above was
                    // false, so this inner check holds each time it runs. For example, count 4,
                    // function_frag_name "exportvanning" and synced false on a De_vanning tap lead
                    // here.
                    if(Application_class.synced == false){

                        final Dialog dialogView = new Dialog(getActivity());
                        dialogView.setContentView(R.layout.uncompleted_tranjection);
                        // With cancel disabled, the back key and outside touches cannot close the
                        // dialog, so the user must tap Remove or Cancel.
                        dialogView.setCancelable(false);

                        Window window = dialogView.getWindow();
                        // The window is sized to its content and centred instead of taking the
                        // dialog's default size.
                        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);

                        // These lookups must come after setContentView, because before it the
                        // dialog has no views to find.
                        RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                        CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);
                        FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);
                        // Shows frag_name, which may differ from function_frag_name used in the check
                        // above.
                        FunctionName.setText(Application_class.frag_name);


                        dialogView.show();
                        RemoveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The log row uses FUNCTION_ID 5, ID 5 and the module name
                                // "funcationSelection" whichever button opened the dialog, so rows
                                // from the four buttons look the same.
                                logMessage.setFUNCTION_ID(5);
                                logMessage.setMODULE_NAME("funcationSelection");
                                logMessage.setID(5);
                                logMessage.setSYSTEM_ERROR_LOG("");

                                // These are copied from the statics filled in onCreateView, so an
                                // empty preference value appears here as "".
                                logMessage.setUSER_ID(Application_class.user_id);
                                logMessage.setDEVICE_ID(Application_class.device_id);


                                Calendar calendar = Calendar.getInstance();
                                // The pattern gives a 24-hour local time such as year/month/day
                                // hour:minute:second, using the device's default time zone.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                logMessage.setDATE_TIME(dateFormat.format(calendar.getTime()));
                                logMessage.setAPP_ERROR_LOG("Please Complete the scanning process or your all scanned data will be lost.");
                                // The row is inserted before clear_data runs, so it is written
                                // even when clear_data matches no function and changes nothing.
                                sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, getActivity());

                                // clear_data chooses what to empty from frag_name, not from the
                                // button pressed, so it removes the scans of whichever function
                                // owns them.
                                clear_data();
                                // The requested screen is not opened here. Once clear_data has set
                                // synced to true, the next tap on the same button passes the check
                                // and opens it.
                                dialogView.dismiss();
                            }
                        });
                        CancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog, and count, synced and the scan
                                // lists all stay as they were.
                                dialogView.dismiss();
                            }
                        });


                    }



                }
            }

        });

        // Same flow as De_vanning. The screen matched in function_frag_name is "modulesupplymainscreen".
        Module_supply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, count 2 with function_frag_name "modulesupplymainscreen" opens the
                // screen even while synced is false, because the pending scans belong to this
                // function.
                if(Application_class.count == 0 || Application_class.function_frag_name.equalsIgnoreCase("modulesupplymainscreen") || Application_class.synced == true){
                    fragment = new ModuleSupplyMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }else{
                    if(Application_class.synced == false){

                        final Dialog dialogView = new Dialog(getActivity());
                        dialogView.setContentView(R.layout.uncompleted_tranjection);
                        dialogView.setCancelable(false);

                        Window window = dialogView.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);

                        RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                        CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);
                        FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);
                        // The dialog names the function held in frag_name, and that is also the
                        // value clear_data uses to decide what to empty.
                        FunctionName.setText(Application_class.frag_name);


                        dialogView.show();
                        RemoveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This builds the same log row as the De_vanning dialog does.
                                logMessage.setFUNCTION_ID(5);
                                logMessage.setMODULE_NAME("funcationSelection");
                                logMessage.setID(5);
                                logMessage.setSYSTEM_ERROR_LOG("");

                                logMessage.setUSER_ID(Application_class.user_id);
                                logMessage.setDEVICE_ID(Application_class.device_id);


                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                logMessage.setDATE_TIME(dateFormat.format(calendar.getTime()));
                                logMessage.setAPP_ERROR_LOG("Please Complete the scanning process or your all scanned data will be lost.");
                                sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, getActivity());

                                // If frag_name matches none of the names clear_data knows, nothing
                                // is emptied, synced stays false, and this dialog appears again on
                                // the next tap.
                                clear_data();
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
            }
        });

        // Same flow as De_vanning. The screen matched in function_frag_name is
        // "emptycollectionmainscreen".
        Empty_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "emptycollectionmainscreen" passes here, while clear_data also accepts
                // "emptycollectionscanning" for the same list.
                if(Application_class.count == 0 || Application_class.function_frag_name.equalsIgnoreCase("emptycollectionmainscreen") || Application_class.synced == true){
                    fragment = new EmptyCollectionMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }else{
                    if(Application_class.synced == false){

                        final Dialog dialogView = new Dialog(getActivity());
                        dialogView.setContentView(R.layout.uncompleted_tranjection);
                        dialogView.setCancelable(false);

                        Window window = dialogView.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);

                        RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                        CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);
                        FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);
                        FunctionName.setText(Application_class.frag_name);


                        dialogView.show();
                        RemoveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This builds the same log row as the De_vanning dialog does.
                                logMessage.setFUNCTION_ID(5);
                                logMessage.setMODULE_NAME("funcationSelection");
                                logMessage.setID(5);
                                logMessage.setSYSTEM_ERROR_LOG("");

                                logMessage.setUSER_ID(Application_class.user_id);
                                logMessage.setDEVICE_ID(Application_class.device_id);


                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                logMessage.setDATE_TIME(dateFormat.format(calendar.getTime()));
                                logMessage.setAPP_ERROR_LOG("Please Complete the scanning process or your all scanned data will be lost.");
                                sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, getActivity());

                                // After this, synced is true, so a tap on any of the four buttons
                                // opens its screen until something sets synced back to false.
                                clear_data();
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

             }

        });

        // Same flow as De_vanning. The screen matched in function_frag_name is "exportvanning".
        exportVann.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value tested here, "exportvanning", is also the only name clear_data accepts
                // for export_scanArr.
                if(Application_class.count == 0 || Application_class.function_frag_name.equalsIgnoreCase("exportvanning") || Application_class.synced == true){
                    fragment = new ExportVanningMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }else{
                    if(Application_class.synced == false){

                        final Dialog dialogView = new Dialog(getActivity());
                        dialogView.setContentView(R.layout.uncompleted_tranjection);
                        dialogView.setCancelable(false);

                        Window window = dialogView.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);

                        RemoveButton = (Button) dialogView.findViewById(R.id.RemoveButton);
                        CancelBtn = (Button) dialogView.findViewById(R.id.CancelBtn);
                        FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);

                        // The dialog shows frag_name, so the user sees which function's scans a
                        // Remove tap will delete.
                        FunctionName.setText(Application_class.frag_name);


                        dialogView.show();
                        RemoveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logMessage.setFUNCTION_ID(5);
                                logMessage.setMODULE_NAME("funcationSelection");
                                logMessage.setID(5);
                                logMessage.setSYSTEM_ERROR_LOG("");

                                logMessage.setUSER_ID(Application_class.user_id);
                                logMessage.setDEVICE_ID(Application_class.device_id);


                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                logMessage.setDATE_TIME(dateFormat.format(calendar.getTime()));
                                logMessage.setAPP_ERROR_LOG("Please Complete the scanning process or your all scanned data will be lost.");
                                // The log row is written before the scans are cleared, so it
                                // remains even if clearing changes nothing.
                                sql_log.Insert_CREATE_LOGGING_MESSAGE(logMessage, getActivity());

                                clear_data();
                                // Dismissing last keeps the dialog on screen until both the log
                                // write and the clearing have returned.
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


            }
        });

        return view;
    }




    /**
     * Compares frag_name case-insensitively with each function's names and resets that function's
     * scan list plus the shared barcode lists. "modulesupplymainscreen" or "modulesupplyscanning"
     * picks modulesupply_scanArr, the two empty-collection names pick emptycollection_scanArr,
     * "devanning" picks devanning_scanArr and "exportvanning" picks export_scanArr. Any other
     * value changes nothing, and a null frag_name throws a NullPointerException on the first
     * comparison.
     */
    public void clear_data(){

        if(Application_class.frag_name.equalsIgnoreCase("modulesupplymainscreen") ||
                Application_class.frag_name.equalsIgnoreCase("modulesupplyscanning")){

            // Setting synced to true is what lets the dashboard buttons open any screen again
            // without the dialog.
            Application_class.synced = true;
            // Clearing before reassigning empties the old list for any code still holding it, and
            // the static field then points to a fresh list.
            Application_class.modulesupply_scanArr.clear();
            Application_class.modulesupply_scanArr = new ArrayList<>();

            // The three shared barcode lists and the NG list are emptied in every branch, whichever
            // function owned the scans.
            Application_class.barcode_bt1.clear();
            // status_ng is emptied here but, unlike the barcode lists, it is not replaced with a
            // new list afterwards.
            Application_class.barcode_bt3.clear();
            Application_class.barcode_st1.clear();
            Application_class.status_ng.clear();


            // Each barcode static gets a new list after clearing, so old references keep the
            // emptied list and no longer share it with the field.
            Application_class.barcode_bt1 = new ArrayList<>();
            Application_class.barcode_bt3 = new ArrayList<>();
            Application_class.barcode_st1 = new ArrayList<>();


        }else if(Application_class.frag_name.equalsIgnoreCase("emptycollectionmainscreen") ||
                Application_class.frag_name.equalsIgnoreCase("emptycollectionscanning")){

            // This does the same reset as the module supply branch, aimed at
            // emptycollection_scanArr.
            Application_class.synced = true;
            Application_class.emptycollection_scanArr.clear();
            Application_class.emptycollection_scanArr = new ArrayList<>();

            Application_class.barcode_bt1.clear();
            Application_class.barcode_bt3.clear();
            Application_class.barcode_st1.clear();
            Application_class.status_ng.clear();


            Application_class.barcode_bt1 = new ArrayList<>();
            Application_class.barcode_bt3 = new ArrayList<>();
            Application_class.barcode_st1 = new ArrayList<>();


        }else if(Application_class.frag_name.equalsIgnoreCase("devanning")){

            // Only the exact name "devanning" reaches this branch; unlike the other functions, it
            // has no second accepted name.
            Application_class.synced = true;
            Application_class.devanning_scanArr.clear();
            Application_class.devanning_scanArr = new ArrayList<>();

            Application_class.barcode_bt1.clear();
            Application_class.barcode_bt3.clear();
            Application_class.barcode_st1.clear();
            Application_class.status_ng.clear();


            Application_class.barcode_bt1 = new ArrayList<>();
            Application_class.barcode_bt3 = new ArrayList<>();
            Application_class.barcode_st1 = new ArrayList<>();

        } else if(Application_class.frag_name.equalsIgnoreCase("exportvanning")){

            // This is the same reset for the export function, reached only when frag_name is
            // "exportvanning".
            Application_class.synced = true;
            Application_class.export_scanArr.clear();
            Application_class.export_scanArr = new ArrayList<>();

            Application_class.barcode_bt1.clear();
            Application_class.barcode_bt3.clear();
            Application_class.barcode_st1.clear();
            Application_class.status_ng.clear();


            Application_class.barcode_bt1 = new ArrayList<>();
            Application_class.barcode_bt3 = new ArrayList<>();
            Application_class.barcode_st1 = new ArrayList<>();

        }
    }



}
