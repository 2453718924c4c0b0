/*
 * Shows the rows of an empty-collection scan list in a RecyclerView and lets the user add and
 * remove scanned module barcodes. The last row is a placeholder. Tapping its barcode opens an
 * entry dialog, and add_data puts valid input on top. Long-pressing any other row offers to remove
 * it. Every change edits shared lists in Application_class and then rewrites the static counter
 * views of EmptyCollectionScanningProcess. Binding reads text from itemsDatas and NG or OK state
 * from emptycollection_scanArr, so the two lists must hold the same rows in the same order.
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
import com.lanvezo.polygon.DTO.Empty_Collection_ScanDTO;
import com.lanvezo.polygon.Fragment.EmptyCollectionScanningProcess;
import com.lanvezo.polygon.Fragment.EmptyCollectionUpdateScreen;
import com.lanvezo.polygon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Empty_Collection_Scan_Adapter extends RecyclerView.Adapter<Empty_Collection_Scan_Adapter.ViewHolder> {

    /**
     * Set to a new EmptyCollectionUpdateScreen each time a row's ScanRadiocheck is tapped.
     */
    Fragment fragment;
    /**
     * Match counter for add_data. It is a field rather than a local, so a value left from one call
     * carries into the next. The duplicate branch sets it back to 0.
     */
    int count = 0;
    /**
     * Static and assigned in the constructor, so building a new adapter replaces the list that
     * every instance binds from.
     */
    public static ArrayList<Empty_Collection_ScanDTO> itemsDatas;
    public static TextView startscan_supply;
    /**
     * These three views are looked up from the remove dialog on each long press and are
     * overwritten by the next one.
     */
    private TextView FunctionName;
    private Button Remove;
    private Button RemoveCanc;
    FragmentManager fm;
    FragmentTransaction ft;
    private
    Context context;

    public Empty_Collection_Scan_Adapter(ArrayList<Empty_Collection_ScanDTO> itemsDatas, Context context) {
        this.itemsDatas = itemsDatas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemview = LayoutInflater.from(context).inflate(R.layout.empty_scanning_module, viewGroup, false);
        return new ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.Barnumcheck.setText(itemsDatas.get(position).getBarnumcheck());
        viewHolder.Supplyzoncheck.setText(itemsDatas.get(position).getSupplyzoncheck());
        viewHolder.ScanRadiocheck.setText(itemsDatas.get(position).getScanRadiocheck());
        viewHolder.ScanRadio2check.setText(itemsDatas.get(position).getScanRadio2check());
        // ScanRadio2check starts checked on every bind. An NG entry then checks ScanRadiocheck
        // further down.
        viewHolder.ScanRadio2check.setChecked(true);


        // The last row is the entry placeholder, so its radios are hidden. With 3 rows, that is
        // position 2.
        if (position == itemsDatas.size() - 1) {

            viewHolder.ScanRadiocheck.setVisibility(View.INVISIBLE);
            viewHolder.ScanRadio2check.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ScanRadiocheck.setVisibility(View.VISIBLE);
            viewHolder.ScanRadio2check.setVisibility(View.VISIBLE);
        }


        // More than one row means at least one scan sits above the placeholder: the start button
        // is hidden and synced is cleared. With only the placeholder, the button shows and synced
        // is set.
        if (Application_class.emptycollection_scanArr.size() > 1) {
            EmptyCollectionScanningProcess.startscan_supply.setVisibility(View.INVISIBLE);
            Application_class.synced = false;
        } else {
            EmptyCollectionScanningProcess.startscan_supply.setVisibility(View.VISIBLE);
            Application_class.synced = true;
        }


        if (itemsDatas.get(position).isEnabled()) {
            viewHolder.ScanRadiocheck.setEnabled(true);
            viewHolder.ScanRadio2check.setEnabled(true);
        } else {
            viewHolder.ScanRadiocheck.setEnabled(false);
            viewHolder.ScanRadio2check.setEnabled(false);
        }


        // NG and OK are read from emptycollection_scanArr, not itemsDatas. If that list is
        // shorter, get throws IndexOutOfBoundsException.
        if (Application_class.emptycollection_scanArr.get(position).isNg()) {
            viewHolder.ScanRadiocheck.setChecked(true);
        } else if (Application_class.emptycollection_scanArr.get(position).isOk()) {
            viewHolder.ScanRadio2check.setChecked(true);
        }


        viewHolder.ScanRadiocheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped row index in shared state before the fragment replaces the
                // current screen in frame_container.
                Application_class.position = position;
                fragment = new EmptyCollectionUpdateScreen();
                fm = ((Activity)context).getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();

            }
        });

        // Only the placeholder row reacts to a tap. It opens the barcode entry dialog.
        viewHolder.Barnumcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (position == itemsDatas.size() - 1) {
                    final Dialog dialogView = new Dialog(view.getContext());
                    final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setMessage("Enter Module Barcode No");

                    final EditText input = new EditText(view.getContext());
                    InputFilter[] FilterArray = new InputFilter[1];
                    // Caps typing at 14 characters, the only length the Save check accepts.
                    FilterArray[0] = new InputFilter.LengthFilter(14);
                    input.setFilters(FilterArray);
                    input.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    builder.setView(input);


                    // Set up the buttons
                    builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            String barcode = input.getText().toString();
                            boolean num = false;
                            try {
                                // Input shorter than 14 characters is not numeric here, so it gets
                                // the invalid-barcode toast and no row is added. The length filter
                                // caps input at 14.
                                num = barcode.length() == 14 && isNumeric(barcode.substring(5, 14));

                                // Characters 5 to 13 must be digits, so the letter code can only
                                // sit in characters 0 to 4. For example, TM1BT123456789 passes,
                                // while 123456789TM1BT fails because 6789TM1BT is not all digits.
                                if (barcode.length() == 14 && (barcode.contains("TM1ST") || barcode.contains("TM1BT") || barcode.contains("TM3BT")) && num == true) {
                                    // add_data can still reject the barcode as a duplicate. The
                                    // dialog is dismissed either way.
                                    add_data(barcode);
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, "please Enter Valid Barcode Number", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any failure during validation is only printed. No row is added.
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

        // Long press opens a remove dialog for scanned rows. The placeholder row is skipped.
        viewHolder.Barnumcheck.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if (position == itemsDatas.size() - 1) {

                } else {
                    // Removal is offered only while the list holds more than the placeholder.
                    if (itemsDatas.size() > 1) {
                        final Dialog dialogView = new Dialog(view.getContext());

                        dialogView.setContentView(R.layout.remove_scan_entry);
                        // With cancel disabled, the dialog closes only through its Remove or
                        // RemoveCanc button.
                        dialogView.setCancelable(false);
                        Window window = dialogView.getWindow();
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setGravity(Gravity.CENTER);
                        Remove = (Button) dialogView.findViewById(R.id.Remove);
                        RemoveCanc = (Button) dialogView.findViewById(R.id.RemoveCanc);
                        FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);


                        dialogView.show();

                        // Shows the barcode of the row being removed so the user can confirm it.
                        FunctionName.setText(itemsDatas.get(position).getBarnumcheck());
                        Remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {
                                    // Drops the first case-insensitive match from status_ng, so
                                    // the NG count falls by one if this barcode was NG.
                                    for (int i = 0; i < Application_class.status_ng.size(); i++) {
                                        if (itemsDatas.get(position).getBarnumcheck().equalsIgnoreCase(Application_class.status_ng.get(i))) {
                                            Application_class.status_ng.remove(i);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // Characters 2 to 4 of the barcode pick the type list (1BT,
                                    // 3BT or 1ST), and its element at index 0 is removed. Each
                                    // branch breaks, so at most one element goes. If no code
                                    // matches, the loop repeats the same checks with no effect.
                                    // Any exception, such as remove(0) on an empty list, is
                                    // ignored.
                                    for (int i = 0; i < itemsDatas.size(); i++) {
                                        if (Application_class.emptycollection_scanArr.get(position).getBarnumcheck().substring(2, 5).equalsIgnoreCase("1BT")) {
                                            Application_class.barcode_bt1.remove(0);
                                            break;
                                        } else if (Application_class.emptycollection_scanArr.get(position).getBarnumcheck().substring(2, 5).equalsIgnoreCase("3BT")) {
                                            Application_class.barcode_bt3.remove(0);
                                            break;
                                        } else if (Application_class.emptycollection_scanArr.get(position).getBarnumcheck().substring(2, 5).equalsIgnoreCase("1ST")) {
                                            Application_class.barcode_st1.remove(0);
                                            break;

                                        }
                                    }
                                } catch (Exception e) {

                                }

                                // The row goes from the shared list before the full refresh. The
                                // refresh rebinds every row, so listeners capture the shifted
                                // positions.
                                Application_class.emptycollection_scanArr.remove(position);
                                notifyDataSetChanged();


                                try {
                                    // Total leaves out the placeholder, and Ok is Total minus NG.
                                    // For example, 4 rows with 1 NG show Total 3 and Ok 2.
                                    // Failures while writing the counters are ignored.
                                    EmptyCollectionScanningProcess.Ok.setText(String.valueOf(Application_class.emptycollection_scanArr.size() - 1 - Application_class.status_ng.size()));
                                    EmptyCollectionScanningProcess.ng.setText(String.valueOf((Application_class.status_ng.size())));
                                    EmptyCollectionScanningProcess.Total.setText(String.valueOf(Application_class.emptycollection_scanArr.size() - 1));
                                    EmptyCollectionScanningProcess.bt1.setText(String.valueOf((Application_class.barcode_bt1.size())));
                                    EmptyCollectionScanningProcess.bt3.setText(String.valueOf((Application_class.barcode_bt3.size())));
                                    EmptyCollectionScanningProcess.st1.setText(String.valueOf((Application_class.barcode_st1.size())));
                                } catch (Exception e) {
                                }


                                Toast.makeText(view.getContext(), "Scan Item Remove", Toast.LENGTH_SHORT).show();
                                dialogView.dismiss();

                            }
                        });

                        RemoveCanc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogView.dismiss();

                            }
                        });
                    }
                }
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {

        // The count includes the placeholder row.
        return itemsDatas.size();
    }

    /**
     * Caches the four row views found once per inflated empty_scanning_module layout so binding
     * does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView Barnumcheck;
        public TextView Supplyzoncheck;
        public TextView ScanLastEntryEmpty;
        public RadioButton ScanRadiocheck;
        public RadioButton ScanRadio2check;


        public ViewHolder(View itemView) {
            super(itemView);

            Barnumcheck = (TextView) itemView.findViewById(R.id.Barnumcheck);
            Supplyzoncheck = (TextView) itemView.findViewById(R.id.Supplyzoncheck);
            ScanRadiocheck = (RadioButton) itemView.findViewById(R.id.ScanRadiocheck);
            ScanRadio2check = (RadioButton) itemView.findViewById(R.id.ScanRadio2check);
        }
    }

    /**
     * Only the digits 0 to 9 count as numeric: a sign, a decimal point or an exponent does not.
     * For example, "12345.678" fails.
     */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]+");
    }


    /**
     * Adds a validated barcode to the top of emptycollection_scanArr unless it is already listed.
     * It files the barcode into its type list by characters 2 to 4 and refreshes the counters and
     * the list.
     */
    private void add_data(String barcode) {

        // Count existing entries with the same barcode, resetting unless the last row is the placeholder
        for (int i = 0; i < Application_class.emptycollection_scanArr.size(); i++) {

            // Counts case-insensitive matches. With rows [TM1BT123456789, placeholder], scanning
            // TM1BT123456789 gives count 1 and is rejected. Scanning TM3BT000000001 leaves count 0
            // and is added.
            if (Application_class.emptycollection_scanArr.get(i).getBarnumcheck().equalsIgnoreCase(barcode)) {
                count++;

            } else if (!Application_class.emptycollection_scanArr.get(Application_class.emptycollection_scanArr.size() - 1).getBarnumcheck().equalsIgnoreCase("_________________")) {

                // This reset happens only when the last row is not the placeholder text. With the
                // placeholder last, count just sums the matches.
                count = 0;

            }

        }

        // A single row is taken to be the placeholder, so the first scan is added without the
        // duplicate check.
        if (Application_class.emptycollection_scanArr.size() == 1) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
            String formattedDate = df.format(c.getTime());
            // Inserting at index 0 keeps the newest scan on top and the placeholder last. The
            // timestamp is day, month, four-digit year, then 24-hour hours, minutes and seconds.
            Application_class.emptycollection_scanArr.add(0, new Empty_Collection_ScanDTO(barcode, Application_class.loc, "", "", true, false, true, formattedDate));

            // Characters 2 to 4 pick the type list. TM3BT000000001 gives 3BT and goes to
            // barcode_bt3. Barcodes with other codes go to no type list.
            if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().substring(2, 5).equalsIgnoreCase("1BT")) {
                Application_class.barcode_bt1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());
            } else if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().substring(2, 5).equalsIgnoreCase("3BT")) {
                Application_class.barcode_bt3.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

            } else if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().substring(2, 5).equalsIgnoreCase("1ST")) {
                Application_class.barcode_st1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

            }


            try {
                // A size of 2 right after the insert means this is the first scan above the
                // placeholder.
                if (Application_class.emptycollection_scanArr.size() == 2) {
                    Toast.makeText(context, "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The type counters show list sizes, so they follow what barcode_bt1, barcode_bt3 and
            // barcode_st1 hold.
            EmptyCollectionScanningProcess.bt1.setText(String.valueOf((Application_class.barcode_bt1.size())));
            EmptyCollectionScanningProcess.bt3.setText(String.valueOf((Application_class.barcode_bt3.size())));

            EmptyCollectionScanningProcess.st1.setText(String.valueOf((Application_class.barcode_st1.size())));


            try {
                // Same arithmetic as after a removal. Total is rows minus the placeholder, and Ok
                // is Total minus the NG entries.
                EmptyCollectionScanningProcess.Ok.setText(String.valueOf(Application_class.emptycollection_scanArr.size() - 1 - Application_class.status_ng.size()));
                EmptyCollectionScanningProcess.ng.setText(String.valueOf((Application_class.status_ng.size())));
                EmptyCollectionScanningProcess.Total.setText(String.valueOf(Application_class.emptycollection_scanArr.size() - 1));
            } catch (Exception e) {

            }




        } else if (count == 0) {
            // Reached only when the barcode matched no existing row. It is then added just as in
            // the first-scan branch.
            count = 0;
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
            String formattedDate = df.format(c.getTime());
            Application_class.emptycollection_scanArr.add(0, new Empty_Collection_ScanDTO(barcode, Application_class.loc, "", "", true, false, true, formattedDate));

            if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().substring(2, 5).equalsIgnoreCase("1BT")) {
                Application_class.barcode_bt1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());
            } else if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().substring(2, 5).equalsIgnoreCase("3BT")) {
                Application_class.barcode_bt3.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

            } else if (Application_class.emptycollection_scanArr.get(0).getBarnumcheck().substring(2, 5).equalsIgnoreCase("1ST")) {
                Application_class.barcode_st1.add(Application_class.emptycollection_scanArr.get(0).getBarnumcheck());

            }


            try {
                if (Application_class.emptycollection_scanArr.size() == 2) {
                    Toast.makeText(context, "Scanning process has started.!", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            EmptyCollectionScanningProcess.bt1.setText(String.valueOf((Application_class.barcode_bt1.size())));
            EmptyCollectionScanningProcess.bt3.setText(String.valueOf((Application_class.barcode_bt3.size())));

            EmptyCollectionScanningProcess.st1.setText(String.valueOf((Application_class.barcode_st1.size())));


            try {
                EmptyCollectionScanningProcess.Ok.setText(String.valueOf(Application_class.emptycollection_scanArr.size() - 1 - Application_class.status_ng.size()));
                EmptyCollectionScanningProcess.ng.setText(String.valueOf((Application_class.status_ng.size())));
                EmptyCollectionScanningProcess.Total.setText(String.valueOf(Application_class.emptycollection_scanArr.size() - 1));
            } catch (Exception e) {

            }


        } else {
            // The barcode is already listed, so nothing is added. count goes back to 0 for the
            // next scan.
            Toast.makeText(context, "This module is already scanned!", Toast.LENGTH_SHORT).show();
            count = 0;
        }

        // Rebinds all rows so the new top row and the moved placeholder show up.
        notifyDataSetChanged();

    }
}
