/*
 * Lets the operator mark the export-vanning row at Application_class.position as NG. Confirming
 * with a damage area chosen appends the row's barcode to Application_class.status_ng, replaces the
 * row in export_scanArr with an NG copy and returns to ExportVanningMainScreen. Cancel and the
 * shared back arrow return without changing the row. The camera button opens
 * ImageCaptureUpdateScreenExportVanning. Every handler reuses the fm, ft and fragment fields to
 * replace whatever sits in frame_container.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.DTO.Export_vanning_ScanDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.R;

/**
 * Export-vanning variant of the NG status screen, built on the de-vanning layout. Confirm, cancel
 * and back all return to ExportVanningMainScreen.
 */
public class ExportCollectionUpdateScreen extends Fragment {
    /**
     * Shared by all four click handlers; each handler overwrites them before committing its own
     * replace transaction, so they carry nothing from one click to the next.
     */
    FragmentManager fm;
    FragmentTransaction ft;
    Fragment fragment;
    Spinner Ng_DemageArea;
    Button cancl, login_check;
    ImageButton captureImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The de-vanning status layout is reused, so the title showing the export function is set
        // in code just below.
        View view = inflater.inflate(R.layout.devanning_status_updatescreen, container, false);

        MainActivity.nav_textview.setText("Export-Vanning");
        Ng_DemageArea = (Spinner) view.findViewById(R.id.Ng_DemageArea);
        // backimAage lives on MainActivity, so this replaces whatever listener an earlier screen
        // set, and it stays until another screen sets its own.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the transaction is swallowed, so a failed back navigation
                // leaves this screen in place.
                try {
                    fragment = new ExportVanningMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } catch (Exception e) {
                }
            }
        });

        login_check = (Button) view.findViewById(R.id.login_check);
        login_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 counts as no damage area chosen; only the fact that an area was
                // picked is used here, not which one.
                if (Ng_DemageArea.getSelectedItemPosition() > 0) {
                    // Application_class.position must already be a valid index into export_scanArr
                    // when this screen opens, or get throws.
                    Export_vanning_ScanDTO row = Application_class.export_scanArr.get(Application_class.position);
                    // No earlier entry is looked for, so confirming the same row twice appends its
                    // barcode twice.
                    Application_class.status_ng.add(row.getExport());
                    // Export_vanning_ScanDTO takes ok before ng: this copy is ok=false, ng=true.
                    Application_class.export_scanArr.set(Application_class.position,
                            new Export_vanning_ScanDTO(row.getExport(), row.getExportNg(), row.getExportOk(),
                                    false,
                                    true,
                                    false,
                                    row.getDate()));

                    fragment = new ExportVanningMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } else if (Ng_DemageArea.getSelectedItemPosition() == 0) {
                    // A negative position, which a Spinner reports when it has no items, matches
                    // neither branch and the click does nothing.
                    Toast.makeText(getActivity(), "Selected NG-Criteria for modules!", Toast.LENGTH_LONG).show();
                }
            }
        });

        captureImage = (ImageButton) view.findViewById(R.id.captureImage);
        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new ImageCaptureUpdateScreenExportVanning();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        cancl = (Button) view.findViewById(R.id.cancl);
        cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new ExportVanningMainScreen();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        // Entries come from the Damage_Area array, so its first entry is what position 0 in the
        // confirm check refers to.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Damage_Area));
        Ng_DemageArea.setAdapter(adapter);

        return view;
    }
}
