/*
 * Shows the export vanning scan list in a RecyclerView and lets the user add and remove scanned
 * module barcodes. Rows are bound from the static itemsDatas list, while the NG state, the add
 * logic and the remove logic read and edit Application_class.export_scanArr, status_ng and the
 * barcode_bt1, barcode_bt3 and barcode_st1 lists. After each change they write the resulting
 * counts into static views of ExportVanningMainScreen. Tapping the last row opens a barcode dialog
 * whose valid input goes to add_data, which inserts each new scan at index 0 so the entry row
 * stays last. Long-pressing any other row offers removal, and tapping a row's NG button opens
 * ExportCollectionUpdateScreen for that row.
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
import com.lanvezo.polygon.DTO.Export_vanning_ScanDTO;
import com.lanvezo.polygon.Fragment.ExportCollectionUpdateScreen;
import com.lanvezo.polygon.Fragment.ExportVanningMainScreen;
import com.lanvezo.polygon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Export_Vanning_Scan_Adapter extends RecyclerView.Adapter<Export_Vanning_Scan_Adapter.ViewHolder> {
    /**
     * Static, so every adapter instance shares the list passed to the most recent constructor
     * call.
     */
    public static ArrayList<Export_vanning_ScanDTO> itemsDatas;
    private Context context;
    /**
     * Remove, RemoveCanc and FunctionName are looked up again each time a removal dialog opens, so
     * they refer to the most recently shown dialog.
     */
    private Button Remove;
    private Button RemoveCanc;
    private TextView FunctionName;
    /**
     * fragment, fm and ft are reassigned on every NG click and hold only the last transaction.
     */
    Fragment fragment;
    FragmentManager fm;
    FragmentTransaction ft;
    /**
     * count keeps its value between add_data calls, so a call starts with whatever the previous
     * call left; add_data sets it back to 0 after rejecting a duplicate and when the scan loop
     * clears it.
     */
    int count =0;

    /**
     * Writes the list into the static field, replacing the list any earlier adapter was showing.
     */
    public Export_Vanning_Scan_Adapter(ArrayList<Export_vanning_ScanDTO> itemsDatas, Context context) {
        this.itemsDatas = itemsDatas;
        this.context = context;
    }

    /**
     * Only Export, ExportNg and ExportOk are looked up from the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout export_scan;
        public TextView Export;
        public RadioButton ExportNg;
        public RadioButton ExportOk;
        public TextView ScanLastEntryExport;
        public ViewHolder(View v) {
            super(v);
            this.Export = (TextView) v.findViewById(R.id.Export);
            this.ExportNg = (RadioButton) v.findViewById(R.id.ExportNg);
            this.ExportOk = (RadioButton) v.findViewById(R.id.ExportOk);

        }
    }

    @Override
    public Export_Vanning_Scan_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = inflater.inflate(R.layout.export_scanning_module, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Export_Vanning_Scan_Adapter.ViewHolder viewHolder, final int position) {

        viewHolder.Export.setText(itemsDatas.get(position).getExport());
        viewHolder.ExportNg.setText(itemsDatas.get(position).getExportNg());
        viewHolder.ExportOk.setText(itemsDatas.get(position).getExportOk());
        // ExportOk is checked on every bind by default; the isNg check further down switches the
        // row to NG when the shared entry says so.
        viewHolder.ExportOk.setChecked(true);

        // The last row is the entry row for typing a new barcode, so it has no OK/NG choice
        if (position == itemsDatas.size() - 1) {
            viewHolder.ExportNg.setVisibility(View.INVISIBLE);
            viewHolder.ExportOk.setVisibility(View.INVISIBLE);

        } else {
            viewHolder.ExportNg.setVisibility(View.VISIBLE);
            viewHolder.ExportOk.setVisibility(View.VISIBLE);
        }
        // More than one entry means the entry row plus at least one scan, so the start button is
        // hidden and synced is cleared; once only the entry row is left, for example after the
        // last scan is removed, the button shows again and synced is set.
        if (Application_class.export_scanArr.size() > 1) {
            ExportVanningMainScreen.StartScanningMode.setVisibility(View.INVISIBLE);
            Application_class.synced = false;
        } else {
            ExportVanningMainScreen.StartScanningMode.setVisibility(View.VISIBLE );
            Application_class.synced = true;
        }
        // The row's enabled flag decides whether both radio buttons can be pressed.
        if (itemsDatas.get(position).isEnabled()) {
            viewHolder.ExportOk.setEnabled(true);
            viewHolder.ExportNg.setEnabled(true);
        } else {
            viewHolder.ExportOk.setEnabled(false);
            viewHolder.ExportNg.setEnabled(false);
        }

          // The NG/OK state comes from Application_class.export_scanArr at the same position, not
          // from itemsDatas; NG is checked first, so it wins when both flags are set.
          if (Application_class.export_scanArr.get(position).isNg()) {
            viewHolder.ExportNg.setChecked(true);
        } else if (Application_class.export_scanArr.get(position).isOk()) {
              viewHolder.ExportOk.setChecked(true);

          }
        // Listeners capture this bind's position; every add and removal calls
        // notifyDataSetChanged, which rebinds all rows and so renews the captured positions.
        viewHolder.ExportNg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Application_class.position tells ExportCollectionUpdateScreen which row to
                // update before that fragment replaces the content of frame_container.
                Application_class.position= position;
                fragment = new ExportCollectionUpdateScreen();
                fm = ((Activity) context).getFragmentManager();
                ft= fm.beginTransaction();
              ft.replace(R.id.frame_container, fragment);
                ft.commit();


            }
        });

        viewHolder.Export.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only the last row accepts new barcodes, and only when both
                // position_selected_renban and position_spinner are above 0; otherwise the tap
                // does nothing.
                if (position == itemsDatas.size() - 1) {
                   if (Application_class.position_selected_renban>0 &&  Application_class.position_spinner>0) {
                        Dialog d = new Dialog(view.getContext());
                        AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());
                        alert.setMessage("Enter Module Barcode No");
                        final EditText input1 = new EditText(view.getContext());
                        // The length filter stops input at 14 characters, the exact length the
                        // Save check requires.
                        InputFilter filter = new InputFilter.LengthFilter(14);
                        input1.setFilters(new InputFilter[]{filter});
                        input1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        alert.setView(input1);
                        alert.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                boolean result = false;
                                String srcString = input1.getText().toString();
                                try {
                                    // Characters 5 to 13 must be digits; input shorter than 14
                                    // characters gets the invalid-barcode toast.
                                    result = srcString.length() == 14 && isNumeric(srcString.substring(5, 14));
                                    // For example, TM1BT123456789 passes because it is 14
                                    // characters long, contains TM1BT and has the digits 123456789
                                    // at characters 5 to 13.
                                    if (srcString.length() == 14 && (srcString.contains("TM1ST") || srcString.contains("TM1BT") || srcString.contains("TM3BT")) && result) {
                                        add_data(srcString);
                                        dialog.dismiss();
                                    } else {

                                        Toast.makeText(context, "please Enter Valid Barcode Number", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        });
                        alert.show();
                    }
                }
            }
        });
        viewHolder.Export.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
              // The entry row cannot be removed; a long press only acts on scanned rows.
              if (position != itemsDatas.size() - 1) {

                    if(itemsDatas.size() >1){
                final Dialog dialogView = new Dialog(view.getContext());
                dialogView.setContentView(R.layout.remove_scan_entry);
                // Not cancelable, so the dialog closes only through Remove or RemoveCanc.
                dialogView.setCancelable(false);

                Window window = dialogView.getWindow();
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                Remove = (Button) dialogView.findViewById(R.id.Remove);
                RemoveCanc = (Button) dialogView.findViewById(R.id.RemoveCanc);
                FunctionName = (TextView) dialogView.findViewById(R.id.FunctionName);
                dialogView.show();
                // Shows the barcode of the row about to be removed.
                FunctionName.setText(itemsDatas.get(position).getExport());

                Remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String barcode_string = itemsDatas.get(position).getExport();

                        try {
                            // Drops the first status_ng entry equal to this barcode, ignoring
                            // case; a barcode that is not in status_ng leaves the list unchanged.
                            for (int i = 0; i < Application_class.status_ng.size(); i++) {
                                String re_string = Application_class.status_ng.get(i);
                                if (itemsDatas.get(position).getExport().equalsIgnoreCase(re_string)) {

                                    Application_class.status_ng.remove(i);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Each matching branch breaks on the first pass, so at most one
                            // element is removed, taken from index 0 of that type's list, which
                            // keeps the list sizes shown as bt1, bt3 and st1 one lower. An empty
                            // type list or a barcode shorter than 5 characters throws, and the
                            // empty catch ignores it.
                            for (int i = 0; i < itemsDatas.size(); i++) {

                                // Characters 2 to 4 give the type: for TM3BT123456789 they are
                                // 3BT, so barcode_bt3 shrinks.
                                if (Application_class.export_scanArr.get(position).getExport().substring(2, 5).equalsIgnoreCase("1BT")) {

                                    Application_class.barcode_bt1.remove(0);
                                    break;

                                } else if (Application_class.export_scanArr.get(position).getExport().substring(2, 5).equalsIgnoreCase("3BT")) {
                                    Application_class.barcode_bt3.remove(0);
                                    break;

                                } else if (Application_class.export_scanArr.get(position).getExport().substring(2, 5).equalsIgnoreCase("1ST")) {
                                    Application_class.barcode_st1.remove(0);
                                    break;

                                }
                            }
                        } catch (Exception e) {

                        }


                        // The entry is removed only after the NG and type lists are updated,
                        // because those steps read it at this position.
                        Application_class.export_scanArr.remove(position);
                        notifyDataSetChanged();
                        try {
                            // The last row is the entry row, so it is left out of the totals: with
                            // five rows and one NG, sn (Scanned) shows 4 and ok shows 3.
                            ExportVanningMainScreen.ok.setText(String.valueOf((Application_class.export_scanArr.size() - 1)-Application_class.status_ng.size()));
                            ExportVanningMainScreen.ng.setText(String.valueOf(Application_class.status_ng.size()));
                            ExportVanningMainScreen.sn.setText(String.valueOf(Application_class.export_scanArr.size() - 1));
                            ExportVanningMainScreen.bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                            ExportVanningMainScreen.bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                            ExportVanningMainScreen.st1.setText(String.valueOf(Application_class.barcode_st1.size()));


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
                // Returning false leaves the long press unconsumed, so on release the view can
                // still deliver a normal click.
                return false;
            }

        });

    }

    @Override
    public int getItemCount() {
        // The count includes the entry row, so an adapter with no scans still shows one row.
        return itemsDatas.size();

    }

    /**
     * Returns true only for a non-empty string of the digits 0 to 9. A null argument throws
     * NullPointerException, which is not caught here.
     */
    public static boolean isNumeric(String str) {
        return str.matches("[0-9]+");
    }

    private void add_data(String srcString) {

        // New scans are accepted only while the number of scanned rows (size minus the entry row)
        // differs from REMAINING_CNT of the selected renban; with REMAINING_CNT 3 and a size of 4,
        // 3 equals 3 and the scan is refused with the toast below.
        if (Application_class.export_scanArr.size() - 1 != ExportVanningMainScreen.tiesdataArrayList.get(Application_class.position_selected_renban).getREMAINING_CNT().intValue()) {
            // Counts the rows equal to the new barcode, ignoring case. A non-matching row resets
            // count only when the last row's text is not the underscore placeholder, so while the
            // entry row holds it, any earlier match keeps count above 0.
            for (int i = 0; i < Application_class.export_scanArr.size(); i++) {

                if (Application_class.export_scanArr.get(i).getExport().equalsIgnoreCase(srcString)) {
                    count++;

                } else if (!Application_class.export_scanArr.get(Application_class.export_scanArr.size() - 1).getExport().equalsIgnoreCase("_________________")) {
                    count = 0;
                }
            }


            // With only the entry row present, the scan is added without consulting the duplicate
            // count.
            if (Application_class.export_scanArr.size() == 1) {
                Calendar c = Calendar.getInstance();
                // The timestamp holds the day, month and four-digit year, then a space and the
                // 24-hour hours, minutes and seconds.
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
                String formattedDate = df.format(c.getTime());
                // Inserting at index 0 keeps the entry row last and puts the newest scan at the
                // top.
                Application_class.export_scanArr.add(0, new Export_vanning_ScanDTO(srcString, "", "", true, false, true, formattedDate));

                // The type code at characters 2 to 4 picks which of barcode_bt1, barcode_bt3 and
                // barcode_st1 receives the barcode; any other code adds it to none of them.
                if (Application_class.export_scanArr.get(0).getExport().substring(2, 5).equalsIgnoreCase("1BT")) {
                    Application_class.barcode_bt1.add(Application_class.export_scanArr.get(0).getExport());
                } else if (Application_class.export_scanArr.get(0).getExport().substring(2, 5).equalsIgnoreCase("3BT")) {
                    Application_class.barcode_bt3.add(Application_class.export_scanArr.get(0).getExport());

                } else if (Application_class.export_scanArr.get(0).getExport().substring(2, 5).equalsIgnoreCase("1ST")) {
                    Application_class.barcode_st1.add(Application_class.export_scanArr.get(0).getExport());

                }
                try {
                    // A size of 2 right after inserting means this is the first scan, so the start
                    // message appears only once per list.
                    if (Application_class.export_scanArr.size() == 2) {
                        Toast.makeText(context, "Scanning process has started" + ".!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The per-type counters show the sizes of the three type lists.
                ExportVanningMainScreen.bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                ExportVanningMainScreen.bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                ExportVanningMainScreen.st1.setText(String.valueOf(Application_class.barcode_st1.size()));

                try {
                    ExportVanningMainScreen.ok.setText(String.valueOf((Application_class.export_scanArr.size() - 1)-Application_class.status_ng.size()));
                    ExportVanningMainScreen.ng.setText(String.valueOf(Application_class.status_ng.size()));
                    ExportVanningMainScreen.sn.setText(String.valueOf(Application_class.export_scanArr.size() - 1));

                } catch (Exception e) {
                }
            } else if (count == 0) {
                // Reached when the loop found no row equal to the barcode; the steps below repeat
                // the first-scan branch for a list that already holds scans.
                count =0;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy HHmmss");
                String formattedDate = df.format(c.getTime());
                Application_class.export_scanArr.add(0, new Export_vanning_ScanDTO(srcString, "", "", true, false, true, formattedDate));


                if (Application_class.export_scanArr.get(0).getExport().substring(2, 5).equalsIgnoreCase("1BT")) {
                    Application_class.barcode_bt1.add(Application_class.export_scanArr.get(0).getExport());
                } else if (Application_class.export_scanArr.get(0).getExport().substring(2, 5).equalsIgnoreCase("3BT")) {
                    Application_class.barcode_bt3.add(Application_class.export_scanArr.get(0).getExport());

                } else if (Application_class.export_scanArr.get(0).getExport().substring(2, 5).equalsIgnoreCase("1ST")) {
                    Application_class.barcode_st1.add(Application_class.export_scanArr.get(0).getExport());

                }
                try {
                    if (Application_class.export_scanArr.size() == 2) {
                        Toast.makeText(context, "Scanning process has started" + ".!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                ExportVanningMainScreen.bt1.setText(String.valueOf(Application_class.barcode_bt1.size()));
                ExportVanningMainScreen.bt3.setText(String.valueOf(Application_class.barcode_bt3.size()));
                ExportVanningMainScreen.st1.setText(String.valueOf(Application_class.barcode_st1.size()));

                try {
                    ExportVanningMainScreen.ok.setText(String.valueOf((Application_class.export_scanArr.size() - 1)-Application_class.status_ng.size()));
                    ExportVanningMainScreen.ng.setText(String.valueOf(Application_class.status_ng.size()));
                    ExportVanningMainScreen.sn.setText(String.valueOf(Application_class.export_scanArr.size() - 1));

                } catch (Exception e) {
                }
            } else {
                // Duplicate barcodes are rejected, and count is reset so the next call starts from
                // 0.
                Toast.makeText(context, "This module is already scanned!", Toast.LENGTH_SHORT).show();
                count =0;
            }


            // Rebinds every row, so the entry row moves to the new last position and the listeners
            // get fresh positions.
            notifyDataSetChanged();
        } else {


            // Shown when the scanned-row count equals the remaining count of the selected renban;
            // nothing is added.
            Toast.makeText(context, "Scanned Modules count is greater than Total count!", Toast.LENGTH_SHORT).show();
        }
    }





}
