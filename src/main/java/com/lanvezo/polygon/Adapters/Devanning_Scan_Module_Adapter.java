/*
 * Lists scanned module barcodes for devanning in a RecyclerView and lets the user add, remove or
 * open the status screen for each scan. The last row is the entry row: tapping it opens a barcode
 * dialog, and a valid code goes to add_data. add_data inserts the code at the front, files it by
 * type and updates the main screen's counters. Long-pressing any other row offers removal, and the
 * status radio button opens DeVanningStatusUpdateScreen. Shared state lives in static members:
 * Application_class.devanning_scanArr, status_ng and the three barcode type lists, plus
 * DeVanningMainScreen's counter views and start button.
 */
package com.lanvezo.polygon.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.DTO.Devanning_ScanDTO;
import com.lanvezo.polygon.Fragment.DeVanningMainScreen;
import com.lanvezo.polygon.Fragment.DeVanningStatusUpdateScreen;
import com.lanvezo.polygon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Row text comes from itemsDatas, while status checks, additions and removals use
 * Application_class.devanning_scanArr at the same adapter position, so both lists must describe
 * the same rows in the same order.
 */
public class Devanning_Scan_Module_Adapter  extends RecyclerView.Adapter<Devanning_Scan_Module_Adapter.ViewHolder> {
    private Context context;
    public ArrayList<Devanning_ScanDTO> itemsDatas;
    /**
     * Set again from each new remove dialog opened by a long press, so they always point at the
     * most recent dialog's views.
     */
    private Button Remove, RemoveCanc;
    private TextView FunctionName;
    android.app.FragmentTransaction ft;
    android.app.FragmentManager fm;
    Fragment fragment;
    /**
     * Match counter for add_data's duplicate check; as a field it keeps its value between calls,
     * which is why the duplicate branch sets it back to zero.
     */
    int count = 0;



    /**
     * Keeps the caller's list reference rather than a copy, so rows added to or removed from that
     * list appear after notifyDataSetChanged.
     */
    public Devanning_Scan_Module_Adapter(ArrayList<Devanning_ScanDTO> itemsDatas, Context context) {
        this.context = context;
        this.itemsDatas = itemsDatas;

    }
    /**
     * Holds the barcode text and the two status radio buttons looked up from each scanning_module
     * row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView Module1,Module2;
        public RadioButton scnning1,scan2;
        public LinearLayout hidedash;

        public ViewHolder(View v) {

            super(v);
           Module1 = (TextView) v.findViewById(R.id.Module1);
            scnning1 = (RadioButton) v.findViewById(R.id.scnning1);
            scan2 = (RadioButton) v.findViewById(R.id.scan2);

        }
    }
    @Override
    public Devanning_Scan_Module_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing the parent with attach false gives the row the RecyclerView's layout params but
        // leaves attaching to the RecyclerView.
        final View v = layoutInflater.inflate(R.layout.scanning_module, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.Module1.setText(itemsDatas.get(position).getModule1());
        holder.scnning1.setText(itemsDatas.get(position).getScnning1());
        holder.scan2.setText(itemsDatas.get(position).getScan2());
        // scan2 starts checked as the default; the ng check further down may check scnning1
        // instead.
        holder.scan2.setChecked(true);

        // the last row is the entry row, so it shows no status buttons
        if(position == itemsDatas.size() - 1){
            // INVISIBLE rather than GONE keeps the entry row the same height as scanned rows.
            holder.scnning1.setVisibility(View.INVISIBLE);
            holder.scan2.setVisibility(View.INVISIBLE);
        }
        else{
            holder.scnning1.setVisibility(View.VISIBLE);
            holder.scan2.setVisibility(View.VISIBLE);
        }
        // Depends on the shared list's size, not on this row: with any scan besides the entry row,
        // the main screen's start button hides and synced becomes false. With only the entry row
        // left, the button returns and synced becomes true. Every rebind repeats this, including
        // the one after an add or a remove.
        if(Application_class.devanning_scanArr.size()>1){
            DeVanningMainScreen.StartScanningMode.setVisibility(View.INVISIBLE);
            Application_class.synced=false;
        }
        else{
            DeVanningMainScreen.StartScanningMode.setVisibility(View.VISIBLE);
            Application_class.synced=true;
        }

        // The DTO's enabled flag switches both status buttons together.
        if(itemsDatas.get(position).isEnabled()){
            holder.scan2.setEnabled(true);
            holder.scnning1.setEnabled(true);
        }else{
            holder.scan2.setEnabled(false);
            holder.scnning1.setEnabled(false);
        }
        // An ng mark takes priority over ok; if neither is set, the default scan2 check from above
        // stays.
        if (Application_class.devanning_scanArr.get(position).isNg()) {
            holder.scnning1.setChecked(true);
        }
        else  if (Application_class.devanning_scanArr.get(position).isOk()) {
            holder.scan2.setChecked(true);

        }

        holder.scnning1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the tapped row's index in shared state so the status update screen can
                // find the entry.
                Application_class.position=position;
                fragment=new DeVanningStatusUpdateScreen();
                fm =  ((Activity)context).getFragmentManager();
                ft = fm.beginTransaction();
                // replace swaps out whatever fragment is in frame_container; the transaction is
                // committed at once with no back stack entry.
                ft.replace(R.id.frame_container, fragment);
                ft.commit();




            }
        });

        holder.Module1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the entry row opens the barcode dialog; taps on scanned rows do nothing.
                if (position == itemsDatas.size() - 1) {
                    // Both the renban and spinner selection indices must be above zero; otherwise
                    // the tap is silently ignored.
                    if (Application_class.position_selected_renban <= 0 || Application_class.position_spinner <= 0){
                    }
                    else {
                        AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
                        alert.setMessage("Enter Module Barcode No");
                        final android.widget.EditText input = new android.widget.EditText(view.getContext());
                        // Caps input at 14 characters; a shorter input gets the invalid-barcode toast.
                        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(14)});
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        input.setLayoutParams(lp);

                        alert.setView(input);
                        alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The checks below work on the raw text, so surrounding spaces
                                // count toward the 14 characters.
                                final String QR_Code = input.getText().toString();
                                try {
                                    // Characters 5 to 13 must be digits. For
                                    // "TM1BT123456789" this takes "123456789".
                                    String s_1 = QR_Code.length() == 14 ? QR_Code.substring(5, 14) : "";
                                    boolean isnum=isNumeric(s_1);
                                    // The tag may appear anywhere in the code, not only at the
                                    // start. "TM3BT000000042" passes. "TM3BT00000004A" fails
                                    // because its last nine characters are not all digits. A
                                    // 13-character code fails the length test and only shows the
                                    // toast.
                                    if (QR_Code.length() == 14 && (QR_Code.contains("TM1ST") || QR_Code.contains("TM1BT") || QR_Code.contains("TM3BT") )&& isnum) {
                                        add_data(QR_Code);
                                        dialogInterface.dismiss();
                                    } else {
                                        Toast.makeText(context, "please Enter Valid Barcode Number", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    // Any exception during validation or adding is printed and
                                    // swallowed, so the dialog gives no further feedback.
                                    e.printStackTrace();
                                }
                            }
                        });
                        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        alert.show();

                    }

                }
            }
        });

        holder.Module1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The entry row can't be removed. The size check makes sure at least one scanned
                // row exists besides it.
                if (position != itemsDatas.size() -1) {
                    if(itemsDatas.size()>1) {
                        final Dialog dialog = new Dialog(view.getContext());
                        dialog.setContentView(R.layout.remove_scan_entry);
                        // Not cancelable, so the dialog closes only through Remove or RemoveCanc.
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);

                        Remove = (Button) dialog.findViewById(R.id.Remove);
                        RemoveCanc = (Button) dialog.findViewById(R.id.RemoveCanc);
                        FunctionName = (TextView) dialog.findViewById(R.id.FunctionName);
                        dialog.show();
                        FunctionName.setText(itemsDatas.get(position).getModule1());
                        Remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    // Drops only the first NG mark whose barcode matches this row,
                                    // ignoring case, so the NG counter falls by one.
                                    for (int i = 0; i < Application_class.status_ng.size(); i++) {
                                        if (itemsDatas.get(position).getModule1().equalsIgnoreCase(Application_class.status_ng.get(i))) {
                                            Application_class.status_ng.remove(i);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // The first pass decides the outcome: characters 2 to 4 of the
                                    // row's barcode pick the type list. The break stops the loop
                                    // once a list has shrunk. Each branch removes the list's first
                                    // element, not this barcode, so the type count drops by one.
                                    // For "TM3BT000000042" the slice is "3BT", so barcode_bt3
                                    // loses one entry. An empty list throws there, and the
                                    // exception is ignored.
                                    for (int j = 0; j < itemsDatas.size(); j++) {
                                        if (Application_class.devanning_scanArr.get(position).getModule1().substring(2, 5).equalsIgnoreCase("1BT")) {
                                            Application_class.barcode_bt1.remove(0);
                                            break;
                                        } else if (Application_class.devanning_scanArr.get(position).getModule1().substring(2, 5).equalsIgnoreCase("3BT")) {
                                            Application_class.barcode_bt3.remove(0);
                                            break;
                                        } else if (Application_class.devanning_scanArr.get(position).getModule1().substring(2, 5).equalsIgnoreCase("1ST")) {
                                            Application_class.barcode_st1.remove(0);
                                            break;
                                        }
                                    }
                                }
                                catch (Exception e){

                                }
                                // Removed only after the bookkeeping above, because those steps
                                // still read devanning_scanArr.get(position).
                                Application_class.devanning_scanArr.remove(position);
                                notifyDataSetChanged();
                                try {

                                    // The entry row is left out of the counts. With four scans
                                    // plus the entry row and one NG mark, the screen shows OK 3,
                                    // NG 1 and Total 4.
                                    DeVanningMainScreen.St_Ok.setText(String.valueOf(Application_class.devanning_scanArr.size() - 1 - Application_class.status_ng.size()));
                                    DeVanningMainScreen.St_Ng.setText(String.valueOf(Application_class.status_ng.size()));
                                    DeVanningMainScreen.St_Total.setText(String.valueOf(Application_class.devanning_scanArr.size() - 1));
                                    // Ty_B1, Ty_B2 and Ty_B3 show the 1BT, 3BT and 1ST list sizes
                                    // in that order.
                                    DeVanningMainScreen.Ty_B1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                                    DeVanningMainScreen.Ty_B2.setText(String.valueOf(Application_class.barcode_bt3.size()));
                                    DeVanningMainScreen.Ty_B3.setText(String.valueOf(Application_class.barcode_st1.size()));

                                } catch (Exception e) {

                                }
                                Toast.makeText(v.getContext(), "Scan Item Remove", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();


                            }
                        });
                        RemoveCanc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }
                }
                // Returning false leaves the long press unconsumed; the tap handler ignores these
                // rows anyway.
                return false;
            }
        });

    }
    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return itemsDatas.size();
    }
    /**
     * True only for a non-empty string of the digits 0 to 9.
     */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]+");
    }
    public void add_data(String barcodeNo) {
        // Adds only while the scanned count (rows minus the entry row) differs from REMAINING_CNT
        // of the selected renban. For example, with REMAINING_CNT 3 and four rows, three scans are
        // already present, so the toast at the end shows and nothing is added.
        if ((Application_class.devanning_scanArr.size()-1) != DeVanningMainScreen.tiesdataArrayList.get(Application_class.position_selected_renban).getREMAINING_CNT()) {
            // When the last row's barcode is the underscore placeholder, count ends as the number
            // of rows matching the new code. Otherwise, every non-matching row resets count to
            // zero, so only matches after the last non-matching row are counted.
            for(int i=0;i<Application_class.devanning_scanArr.size();i++) {
                if (Application_class.devanning_scanArr.get(i).getModule1().equalsIgnoreCase(barcodeNo)) {
                    count++;
                }
                else if(!(Application_class.devanning_scanArr.get((Application_class.devanning_scanArr.size())-1).getModule1().equalsIgnoreCase("_________________"))){
                    count=0;
                }
            }
            // Only the entry row is present, so this first scan is added without looking at count.
            if (Application_class.devanning_scanArr.size() == 1) {
                Calendar Cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy HHmmss");
                String strDate = sdf.format(Cal.getTime());
                // Inserting at index 0 keeps the entry row last. The timestamp reads day, month
                // and year, then a space, then hour, minute and second.
                Application_class.devanning_scanArr.add(0, new Devanning_ScanDTO(
                        barcodeNo, "", "", false, true, true, strDate));

                // Characters 2 to 4 choose the type list: "TM1BT123456789" gives "1BT" and goes to
                // barcode_bt1. A code whose slice matches none of the three tags is added to no
                // type list.
                if (Application_class.devanning_scanArr.get(0).getModule1().substring(2, 5).equalsIgnoreCase("1BT")) {
                    Application_class.barcode_bt1.add(Application_class.devanning_scanArr.get(0).getModule1());
                } else if (Application_class.devanning_scanArr.get(0).getModule1().substring(2, 5).equalsIgnoreCase("3BT")) {
                    Application_class.barcode_bt3.add(Application_class.devanning_scanArr.get(0).getModule1());
                } else if (Application_class.devanning_scanArr.get(0).getModule1().substring(2, 5).equalsIgnoreCase("1ST")) {
                    Application_class.barcode_st1.add(Application_class.devanning_scanArr.get(0).getModule1());
                }
                try {

                    // The list held one row before the insert, so a size of two here marks the
                    // first scan of the session.
                    if (Application_class.devanning_scanArr.size() == 2) {
                        Toast.makeText(context, "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DeVanningMainScreen.Ty_B1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                DeVanningMainScreen.Ty_B2.setText(String.valueOf(Application_class.barcode_bt3.size()));
                DeVanningMainScreen.Ty_B3.setText(String.valueOf(Application_class.barcode_st1.size()));

                try {
                    DeVanningMainScreen.St_Ok.setText(String.valueOf(Application_class.devanning_scanArr.size() - 1 - Application_class.status_ng.size()));
                    DeVanningMainScreen.St_Ng.setText(String.valueOf(Application_class.status_ng.size()));
                    DeVanningMainScreen.St_Total.setText(String.valueOf(Application_class.devanning_scanArr.size() - 1));
                } catch (Exception e) {

                }
            } else {
                // Zero means the duplicate loop found no earlier row with this barcode, so the
                // scan is added the same way as the first one.
                if (count == 0) {
                    count=0;
                    Calendar Cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy HHmmss");
                    String strDate = sdf.format(Cal.getTime());
                    Application_class.devanning_scanArr.add(0, new Devanning_ScanDTO(
                            barcodeNo, "", "", false, true, true, strDate));
                    if (Application_class.devanning_scanArr.get(0).getModule1().substring(2, 5).equalsIgnoreCase("1BT")) {
                        Application_class.barcode_bt1.add(Application_class.devanning_scanArr.get(0).getModule1());
                    } else if (Application_class.devanning_scanArr.get(0).getModule1().substring(2, 5).equalsIgnoreCase("3BT")) {
                        Application_class.barcode_bt3.add(Application_class.devanning_scanArr.get(0).getModule1());
                    } else if (Application_class.devanning_scanArr.get(0).getModule1().substring(2, 5).equalsIgnoreCase("1ST")) {
                        Application_class.barcode_st1.add(Application_class.devanning_scanArr.get(0).getModule1());
                    }
                    try {

                        if (Application_class.devanning_scanArr.size() == 2) {
                            Toast.makeText(context, "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DeVanningMainScreen.Ty_B1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                    DeVanningMainScreen.Ty_B2.setText(String.valueOf(Application_class.barcode_bt3.size()));
                    DeVanningMainScreen.Ty_B3.setText(String.valueOf(Application_class.barcode_st1.size()));

                    try {
                        DeVanningMainScreen.St_Ok.setText(String.valueOf(Application_class.devanning_scanArr.size() - 1 - Application_class.status_ng.size()));
                        DeVanningMainScreen.St_Ng.setText(String.valueOf(Application_class.status_ng.size()));
                        DeVanningMainScreen.St_Total.setText(String.valueOf(Application_class.devanning_scanArr.size() - 1));
                    } catch (Exception e) {

                    }
                }else{
                    // Resets the field so the next call starts counting from zero.
                    Toast.makeText(context, "This module is already scanned!", Toast.LENGTH_SHORT).show();
                    count = 0;
                }
            }

            // Rebinds every row, which also reapplies the start button and synced logic in
            // onBindViewHolder.
            notifyDataSetChanged();
        } else {
            Toast.makeText(context, "Scanned Modules count is greater than Total count!", Toast.LENGTH_SHORT).show();

        }
    }
}
