/*
 * Builds a status panel that shows the logged-in user's name, last login date and expiry date, the
 * app version and a clock ticking once a second. User data comes from SQLAdapter.getTBMMUSER,
 * picking the row whose name equals Application_class.username. The Log button opens a
 * non-cancelable dialog, whose remove action blanks the saved credentials and goes back to
 * LoginActivity. StatusCheck fills the count fields from four SQLAdapter queries, and Sync only
 * shows a toast. On opening, it sets Application_class.overlay_frag_name to "hamburger" and points
 * MainActivity's back image at FunctionSelectionDashBoard.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.AppUtils;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.LoginActivity;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.EXPORTVANNING;
import com.lanvezo.polygon.Pojo.LogMessage;
import com.lanvezo.polygon.Pojo.TIESMUSER;
import com.lanvezo.polygon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UniversalHamburgeMenu extends Fragment {

    TextView password,Module_Supply_Cnt,Empty_coll,Export_van,Total_bn,Total_mod_cn,LastFunction;
    TextView LastLogin,TodayDate,UserNames,Actual,LastSynceShow,FunctionName;
    Button RemoveButtonLog,CancelBtnLog,Sync,Log,StatusCheck;
    ImageView edit_details;
    ArrayList<UserDTO> user;
    ArrayList<TIESMUSER> tiesmuserArrayList;
    SQLAdapter sql_log;
    LogMessage logMessage;
    TextView virsion;
    FragmentTransaction ft;
    Fragment fragment;
    FragmentManager fm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.universal_hamberger_menu, container, false);
        tiesmuserArrayList=new ArrayList<>();
        // The logged-in user's row is shown, or the first row when none matches. The try
        // blocks around get(user) leave the fields unchanged when the query returns no rows.
        tiesmuserArrayList = new SQLAdapter(getActivity()).getTBMMUSER(getActivity());
        // The index starts at 0 and stops at the first match. For example, if the username equals
        // the third row's USER_NAME, user becomes 2. TextUtils.equals treats two nulls as equal,
        // so a null username matches a row with a null name.
        int user = 0;
        for (int i = 0; i < tiesmuserArrayList.size(); i++) {
            if (TextUtils.equals(Application_class.username, tiesmuserArrayList.get(i).getUSER_NAME())) {
                user = i;
                break;
            }
        }
        sql_log = new SQLAdapter(getActivity());
        // ModuleSupplyMainScreen resets this to an empty string, so the value tells whether this
        // panel was opened after the last function screen.
        Application_class.overlay_frag_name="hamburger";
        MainActivity.nav_textview.setText("POLYGON");
        TextView virsion;
        virsion =(TextView)rootView.findViewById(R.id.virsion);
        UserNames=(TextView)rootView.findViewById(R.id.UserNames);
        try {
            UserNames.setText(String.valueOf(tiesmuserArrayList.get(user).getUSER_NAME()));
        }catch (Exception e){}
        TodayDate=(TextView)rootView.findViewById(R.id.TodayDate);
        LastLogin=(TextView)rootView.findViewById(R.id.LastLogin);
        LastSynceShow=(TextView)rootView.findViewById(R.id.LastSynceShow);
        Actual=(TextView)rootView.findViewById(R.id.Actual);
        Module_Supply_Cnt=(TextView)rootView.findViewById(R.id.Module_Supply_Cnt);
        Empty_coll=(TextView)rootView.findViewById(R.id.Empty_coll);
        Export_van=(TextView)rootView.findViewById(R.id.Export_van);
        Total_bn=(TextView)rootView.findViewById(R.id.Total_bn);
        Total_mod_cn=(TextView)rootView.findViewById(R.id.Total_mod_cn);
        LastFunction=(TextView)rootView.findViewById(R.id.LastFunction);
        Log=(Button)rootView.findViewById(R.id.Log);
        StatusCheck=(Button)rootView.findViewById(R.id.StatusCheck);
        // The clock first ticks after 10 ms, then reposts itself every 1000 ms while this view
        // stands, so the text refreshes about once a second.
        final Handler clockHandler = new Handler();
        clockHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The pattern gives a 24-hour day/month/year time, so one second past 2 pm on the
                // first of March reads 01/03/yyyy 14:00:01.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String date = sdf.format(new Date());
                TodayDate.setText(date);
                // Once the view is destroyed, getView() is null and the loop stops after that tick
                // without reposting.
                if (getView() != null) {
                    clockHandler.postDelayed(this, 1000);
                }
            }
        }, 10);

        try {
            LastLogin.setText(String.valueOf(tiesmuserArrayList.get(user).getLAST_LOGIN_DATE()));
        }catch (Exception e){}
        try {
            // The LastSynceShow field is filled from the user's EXPIRY_DATE column.
            LastSynceShow.setText(String.valueOf(tiesmuserArrayList.get(user).getEXPIRY_DATE()));
        }catch (Exception e){}
        virsion.setText(AppUtils.getVersionName(getActivity()));
        // Any exception from the transaction, such as the fragment no longer being attached, is
        // swallowed, so the tap then does nothing.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment = new FunctionSelectionDashBoard();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                }catch (Exception e){}
            }
        });
        Log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. Because it is not cancelable, the back key
                // and outside touches do not close it, so only CancelBtnLog dismisses it.
                final Dialog dialogView = new Dialog(getActivity());
                dialogView.setContentView(R.layout.un_completed);
                dialogView.setCancelable(false);

                //Creating a dialog window to set the custom view

                Window window = dialogView.getWindow();
                // The window is sized after setContentView so the dialog wraps its custom layout.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //Gravity center to align the dialog
                window.setGravity(Gravity.CENTER);

                RemoveButtonLog=(Button)dialogView.findViewById(R.id.RemoveButtonLog);
                CancelBtnLog=(Button)dialogView.findViewById(R.id.CancelBtnLog);
                FunctionName=(TextView)dialogView.findViewById(R.id.FunctionName);
                // The dialog names the last function screen through frag_name, for example
                // "modulesupplymainscreen" after the supply list was opened.
                FunctionName.setText(Application_class.frag_name);
                dialogView.show();

                RemoveButtonLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keys are overwritten with empty strings rather than removed, and
                        // apply() saves them in the background.
                        SharedPreferences pref = getActivity().getSharedPreferences("user_pass", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("username","");
                        editor.putString("password","");
                        editor.apply();
                        Intent intent = new Intent(getActivity(),LoginActivity.class);
                        startActivity(intent);
                        // Finishing the host activity after starting LoginActivity keeps the back
                        // key from returning to this panel.
                        getActivity().finish();
                    }
                });
                CancelBtnLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogView.dismiss();
                    }
                });
            }
        });
        Sync=(Button)rootView.findViewById(R.id.Sync);
        Sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data is sent here; the handler only shows the message.
                Toast.makeText(getActivity(),"Sync Completed!",Toast.LENGTH_LONG).show();
            }
        });

        StatusCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(),"Module Status Check",Toast.LENGTH_LONG).show();
                SQLAdapter dao=new SQLAdapter(getActivity());
                try {
                    // Each count has its own try block, so one failing query sets only its field
                    // to 0 and the rest still fill.
                    Actual.setText(String.valueOf(dao.getModule_De_Vanning(getActivity()).size()));
                }catch (Exception e){
                    Actual.setText("0");
                    e.printStackTrace();
                }
                try {
                    Module_Supply_Cnt.setText(String.valueOf(dao.getModule_Module_Supply(getActivity()).size()));
                }catch (Exception e){
                    Module_Supply_Cnt.setText("0");
                    e.printStackTrace();
                }
                try {
                    Empty_coll.setText(String.valueOf(dao.getModule_Empty_Collection(getActivity()).size()));
                }catch (Exception e){
                    Empty_coll.setText("0");
                    e.printStackTrace();
                }
                try {
                    Export_van.setText(String.valueOf(dao.getModule_Module_Export(getActivity()).size()));
                }catch (Exception e){
                    Export_van.setText("0");
                    e.printStackTrace();
                }
                try {
                    // Bins are counted on the export rows, each of which carries its BIN_COUNT.
                    int bins = 0;
                    for (EXPORTVANNING row : dao.getModule_Module_Export(getActivity())) {
                        // The total is the sum over rows, so two export rows with BIN_COUNT 3 and
                        // 5 show 8.
                        bins = bins + row.getBIN_COUNT();
                    }
                    Total_bn.setText(String.valueOf(bins));
                }catch (Exception e){
                    Total_bn.setText("0");
                    e.printStackTrace();
                }
                try {
                    // The four queries run again and their sizes are added, for example 2 + 1 + 0
                    // + 4 = 7. Bin counts are not included, and a failure in any one of them shows
                    // 0 for the whole total.
                    Total_mod_cn.setText(String.valueOf(dao.getModule_De_Vanning(getActivity()).size() + dao.getModule_Module_Supply(getActivity()).size()
                            + dao.getModule_Empty_Collection(getActivity()).size() + dao.getModule_Module_Export(getActivity()).size()));
                }catch (Exception e){
                    Total_mod_cn.setText("0");
                    e.printStackTrace();
                }

            }
        });

        return rootView;
    }
}
