/*
 * Shows the module supply scan list in a RecyclerView: the last row is the entry row and the rows
 * above it are scanned modules. Tapping the entry row opens a barcode dialog. A barcode that
 * passes the length, digit and prefix checks goes to add_data, which puts it at the top of
 * Application_class.modulesupply_scanArr, files it under a type list and refreshes the counters on
 * ModuleSupplyScanningProcess. Long-pressing a scanned row offers removal, which undoes that
 * bookkeeping. Binding reads both itemsDatas and the shared modulesupply_scanArr at the same
 * position, so the shared list must be at least as long as itemsDatas.
 */
package com.lanvezo.polygon.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.DTO.Module_Supply_ScanDTO;
import com.lanvezo.polygon.Fragment.ModuleCollectionUpdateScreen;
import com.lanvezo.polygon.Fragment.ModuleSupplyScanningProcess;
import com.lanvezo.polygon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Module_Supply_Scan_Adapter  extends RecyclerView.Adapter<Module_Supply_Scan_Adapter.ViewHolder> {
    /**
     * Static, so each new adapter replaces this list for every instance, and the click handlers
     * read it through this field.
     */
    public static ArrayList<Module_Supply_ScanDTO> itemsDatas;
    FragmentManager fm;
    Fragment fragment;
    FragmentTransaction ft;
    private Button RemoveCanc, Remove;
    private TextView FunctionName;
    /**
     * Match counter kept between calls to add_data; the duplicate check reads it, and the branch
     * that adds a scan once the list holds two or more entries and the duplicate branch both set
     * it back to 0.
     */
    int count = 0;
    private Context context;

    public Module_Supply_Scan_Adapter(ArrayList<Module_Supply_ScanDTO> itemsDatas, Context context) {
        this.itemsDatas = itemsDatas;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies the row's layout params, while false leaves attaching to the
        // RecyclerView.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.supply_scanning_module, parent, false);
        ViewHolder viewHolder = new ViewHolder(layoutView);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position is final and captured by every listener below; the notifyDataSetChanged after
        // each add or remove rebinds all rows, so captured positions follow the list's new order.
        holder.Barnum.setText(itemsDatas.get(position).getBarnum());
        holder.Supplyzon.setText(itemsDatas.get(position).getSupplyzon());
        holder.ScanRadio.setText(itemsDatas.get(position).getScanRadio());
        holder.ScanRadio2.setText(itemsDatas.get(position).getScanRadio2());
        // Checked on every bind as the default, because recycled rows keep their old state; the NG
        // check below can then mark ScanRadio instead.
        holder.ScanRadio2.setChecked(true);


        // The last row is the entry row for a new barcode
        if (position == (itemsDatas.size() - 1)) {
            holder.ScanRadio.setVisibility(View.INVISIBLE);
            holder.ScanRadio2.setVisibility(View.INVISIBLE);
        }
        else{
            holder.ScanRadio2.setVisibility(View.VISIBLE);
            holder.ScanRadio.setVisibility(View.VISIBLE);
        }

        // Counts the shared list, not itemsDatas: with one entry the start-scan control shows and
        // synced is true, and with more it is hidden and synced is false.
        if (Application_class.modulesupply_scanArr.size() > 1) {
            ModuleSupplyScanningProcess.startscan_supply.setVisibility(View.INVISIBLE);
            Application_class.synced = false;
        } else {
            ModuleSupplyScanningProcess.startscan_supply.setVisibility(View.VISIBLE);
            Application_class.synced = true;
        }

        if (itemsDatas.get(position).isEnabled()) {
            holder.ScanRadio.setEnabled(true);
            holder.ScanRadio2.setEnabled(true);
        } else {
            holder.ScanRadio.setEnabled(false);
            holder.ScanRadio2.setEnabled(false);
        }
        // Reads the shared list at the same index; when neither NG nor OK is set, the default
        // checked state from above stays.
        if (Application_class.modulesupply_scanArr.get(position).isNg()) {
            holder.ScanRadio.setChecked(true);
        } else if (Application_class.modulesupply_scanArr.get(position).isOk()) {
            holder.ScanRadio2.setChecked(true);
        }

        holder.ScanRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the tapped index in Application_class.position, then swaps
                // ModuleCollectionUpdateScreen into frame_container without adding the transaction
                // to the back stack.
                Application_class.position = position;
                fragment = new ModuleCollectionUpdateScreen();
                fm = ((Activity) context).getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        holder.Barnum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the entry row opens the dialog; a tap on a scanned row does nothing.
                if (position == (itemsDatas.size() - 1)) {

                    Dialog dialog = new Dialog(view.getContext());
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setMessage("Enter Module Barcode No");
                    final EditText input = new EditText(view.getContext());
                    // Caps typing at 14 characters, the only length the Save check accepts.
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
                    input.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    builder.setView(input);

                    // AlertDialog closes after a button handler returns, so an invalid barcode
                    // shows the toast and the dialog is gone; the entry row must be tapped again.
                    builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String barscan = input.getText().toString();
                            try {

                                // Input shorter than 14 characters is not numeric here, so it gets
                                // the invalid-barcode toast.
                                boolean barscannum = barscan.length() == 14 && isNumeric(barscan.substring(5, 14));
                                // Chars 5 to 13 must be digits, and no prefix letter is one, so a
                                // matching prefix can only sit at chars 0 to 4. For
                                // example "TM1ST123456789" passes, and later substring(2,5) gives
                                // "1ST".
                                if (barscan.length() == 14 && (barscan.contains("TM1ST") || barscan.contains("TM1BT") || barscan.contains("TM3BT")) && barscannum==true)  {

                                    {

                                        // add_data can still turn the barcode down as a duplicate.
                                        add_data(barscan);
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(context, "please Enter Valid Barcode Number", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
        });


        holder.Barnum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // The entry row can't be removed, and the size check stops removal when only one
                // row exists.
                if (position == (itemsDatas.size() - 1)) {
                } else {
                    if (itemsDatas.size() > 1) {

                        final Dialog dialog_view = new Dialog(view.getContext());
                        dialog_view.setContentView(R.layout.remove_scan_entry);
                        // Not cancelable, so only Remove or RemoveCanc closes it.
                        dialog_view.setCancelable(false);
                        Window window = dialog_view.getWindow();
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);

                        // These fields are looked up again on each long press and point at the
                        // newest dialog's views.
                        Remove = (Button) dialog_view.findViewById(R.id.Remove);
                        RemoveCanc = (Button) dialog_view.findViewById(R.id.RemoveCanc);
                        FunctionName = (TextView) dialog_view.findViewById(R.id.FunctionName);
                        dialog_view.show();

                        FunctionName.setText(itemsDatas.get(position).getBarnum());
                        Remove.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                try {
                                    // The bookkeeping runs before the row is removed because it
                                    // reads the entry at position; only the first case-insensitive
                                    // match in status_ng is dropped.
                                    for (int i = 0; i < Application_class.status_ng.size(); i++) {
                                        if (itemsDatas.get(position).getBarnum().equalsIgnoreCase(Application_class.status_ng.get(i))) {
                                            Application_class.status_ng.remove(i);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Each pass tests the same entry, so the first pass decides:
                                    // one element comes off the front of the list for characters 2
                                    // to 4 of the barcode, and the loop breaks. Taking index 0
                                    // rather than this barcode still keeps the list's size, which
                                    // feeds the counters, in step. An empty type list or a barcode
                                    // under 5 characters throws, and the empty catch skips the
                                    // rest.
                                    for (int i = 0; i < itemsDatas.size(); i++) {
                                        if (Application_class.modulesupply_scanArr.get(position).getBarnum().substring(2,5).equalsIgnoreCase("1BT")){
                                            Application_class.barcode_bt1.remove(0);
                                            break;
                                        }
                                        if (Application_class.modulesupply_scanArr.get(position).getBarnum().substring(2,5).equalsIgnoreCase("3BT")){
                                            Application_class.barcode_bt3.remove(0);
                                            break;
                                        }
                                        if (Application_class.modulesupply_scanArr.get(position).getBarnum().substring(2,5).equalsIgnoreCase("1ST")){
                                            Application_class.barcode_st1.remove(0);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {

                                }
                                // Removes from the shared list only; the rebind below then redraws
                                // every row.
                                Application_class.modulesupply_scanArr.remove(position);
                                notifyDataSetChanged();
                                try {
                                    // The totals leave out the entry row: with 4 entries and 1 NG,
                                    // total is 3, NG is 1 and OK is 4 - 1 - 1 = 2.
                                    ModuleSupplyScanningProcess.ok.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1 - Application_class.status_ng.size()));
                                    ModuleSupplyScanningProcess.ng.setText(String.valueOf(Application_class.status_ng.size()));
                                    ModuleSupplyScanningProcess.total.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1));
                                    ModuleSupplyScanningProcess.bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                                    ModuleSupplyScanningProcess.bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                                    ModuleSupplyScanningProcess.st1.setText(String.valueOf(Application_class.barcode_st1.size()));
                                } catch (Exception e) {
                                }
                                Toast.makeText(v.getContext(), "Scan Item Remove", Toast.LENGTH_SHORT).show();
                                dialog_view.dismiss();
                            }
                        });
                        RemoveCanc.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog_view.dismiss();
                            }
                        });
                    }
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {

        return itemsDatas.size();
    }

    /**
     * Looks up the row's views once when it is inflated, so binding only sets text, checks and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView Barnum, Supplyzon,ScanLastEntry;
        public RadioButton ScanRadio, ScanRadio2;
        LinearLayout hidedashcheck;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            Barnum = (TextView) itemLayoutView.findViewById(R.id.Barnum);
            Supplyzon = (TextView) itemLayoutView.findViewById(R.id.Supplyzon);
            ScanRadio = (RadioButton) itemLayoutView.findViewById(R.id.ScanRadio);
            ScanRadio2 = (RadioButton) itemLayoutView.findViewById(R.id.ScanRadio2);


        }
    }

    /**
     * Only the digits 0 to 9 count: a sign, a decimal point or an exponent does not, so "1234.5678"
     * and "12345e100" are not numeric.
     */
    public static boolean isNumeric(String str){
        // The pattern needs at least one digit, so an empty string is not numeric.
        return str.matches("[0-9]+");
    }
    /**
     * Adds a validated barcode unless the count loop finds it already in the shared list, then
     * updates the type list and the counters and rebinds all rows.
     */
    private void add_data(String barscan) {


        // Count how often this barcode is already in the list
        for (int i = 0; i < Application_class.modulesupply_scanArr.size(); i++) {

            if (Application_class.modulesupply_scanArr.get(i).getBarnum().equalsIgnoreCase(barscan)) {
                count++;
            }
            else if (!Application_class.modulesupply_scanArr.get(Application_class.modulesupply_scanArr.size() - 1).getBarnum().equalsIgnoreCase("_________________")) {
                count = 0;

            }
            }

        // With only one entry, the scan is added without looking at count.
        if (Application_class.modulesupply_scanArr.size() == 1) {

            Calendar c = Calendar.getInstance();
            // Day, month and four-digit year, a space, then 24-hour hours, minutes and seconds,
            // from the device clock and time zone.
            final SimpleDateFormat df = new SimpleDateFormat(
                    "ddMMyyyy HHmmss");
            String formattedDate = df.format(c.getTime());

            // Inserted at index 0, newest first, so the entry row stays last and every total can
            // subtract one for it.
            Application_class.modulesupply_scanArr.add(0, new Module_Supply_ScanDTO(barscan, Application_class.loc, "", "", true, false, true, formattedDate));

                    // Characters 2 to 4, for example "3BT" from a "TM3BT" barcode, choose the type
                    // list; the sizes of these lists fill the bt1, bt3 and st1 counters.
                    if (Application_class.modulesupply_scanArr.get(0).getBarnum().substring(2, 5).equalsIgnoreCase("1BT")) {
                        Application_class.barcode_bt1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());
                    } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().substring(2, 5).equalsIgnoreCase("3BT")) {
                        Application_class.barcode_bt3.add(Application_class.modulesupply_scanArr.get(0).getBarnum());
                    } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().substring(2, 5).equalsIgnoreCase("1ST")) {
                        Application_class.barcode_st1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());
                    }


                try {
                    // The list held one entry before the insert, so the first-scan toast shows
                    // here.
                    if (Application_class.modulesupply_scanArr.size() == 2) {

                        Toast.makeText(context, "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            // Counter views are static fields on ModuleSupplyScanningProcess, written directly
            // here and refreshed after every add.
            ModuleSupplyScanningProcess.bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
            ModuleSupplyScanningProcess.bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
            ModuleSupplyScanningProcess.st1.setText(String.valueOf(Application_class.barcode_st1.size()));
                try {
                    ModuleSupplyScanningProcess.ok.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1 - Application_class.status_ng.size()));
                    ModuleSupplyScanningProcess.ng.setText(String.valueOf(Application_class.status_ng.size()));
                    ModuleSupplyScanningProcess.total.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1));
                } catch (Exception e) {
                }

        } else if (count == 0) {
            count = 0;
            Calendar c = Calendar.getInstance();
            final SimpleDateFormat df = new SimpleDateFormat(
                    "ddMMyyyy HHmmss");
            String formattedDate = df.format(c.getTime());

            // Same insert as the first-scan branch: newest first, with the entry row kept at the
            // end.
            Application_class.modulesupply_scanArr.add(0, new Module_Supply_ScanDTO(barscan, Application_class.loc, "", "", true, false, true, formattedDate));

            if (Application_class.modulesupply_scanArr.get(0).getBarnum().substring(2, 5).equalsIgnoreCase("1BT")) {
                Application_class.barcode_bt1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());
            } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().substring(2, 5).equalsIgnoreCase("3BT")) {
                Application_class.barcode_bt3.add(Application_class.modulesupply_scanArr.get(0).getBarnum());
            } else if (Application_class.modulesupply_scanArr.get(0).getBarnum().substring(2, 5).equalsIgnoreCase("1ST")) {
                Application_class.barcode_st1.add(Application_class.modulesupply_scanArr.get(0).getBarnum());
            }

               try {
                   if (Application_class.modulesupply_scanArr.size() == 2) {
                    Toast.makeText(context, "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                }
            }
           catch (Exception e) {
                e.printStackTrace();
            }

            // Refreshes the type counters from the list sizes after the insert above.
            ModuleSupplyScanningProcess.bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
            ModuleSupplyScanningProcess.bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
            ModuleSupplyScanningProcess.st1.setText(String.valueOf(Application_class.barcode_st1.size()));
            try {
                ModuleSupplyScanningProcess.ok.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1 - Application_class.status_ng.size()));
                ModuleSupplyScanningProcess.ng.setText(String.valueOf(Application_class.status_ng.size()));
                ModuleSupplyScanningProcess.total.setText(String.valueOf(Application_class.modulesupply_scanArr.size() - 1));
            } catch (Exception e) {

            }

        }
        else {

            // The barcode is already in the list, so nothing is added; count goes back to 0 so the
            // next call starts from zero.
            Toast.makeText(context, "This module is already scanned!", Toast.LENGTH_SHORT).show();

                count=0;


        }

        // Rebinds every row, which refreshes the captured positions and the start-scan visibility.
        notifyDataSetChanged();
    }

}
