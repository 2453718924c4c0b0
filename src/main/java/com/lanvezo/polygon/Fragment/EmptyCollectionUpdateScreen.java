/*
 * Shows an NG-status form for the current empty-collection entry, using the same layout as the
 * de-vanning status screen. If a real damage area is chosen, confirm adds the entry's barnumcheck
 * value to status_ng and rebuilds the entry at Application_class.position in
 * emptycollection_scanArr, then goes to EmptyCollectionScanningProcess. Cancel and the shared back
 * button go to the same screen without changing anything, and the camera button opens
 * ImageCaptureUpdateScreenEmptyCollection. Each spinner selection is also copied into
 * Application_class.position_spinner.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.DTO.Empty_Collection_ScanDTO;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.R;

import java.util.ArrayList;

public class EmptyCollectionUpdateScreen extends Fragment {
    /**
     * Every handler reuses fm, ft and fragment, overwriting them before it commits a replace.
     */
    FragmentManager fm;
    FragmentTransaction ft;
    TextView password;
    Fragment fragment;
    Spinner Ng_DemageArea;
    Button cancl, login_check;
    ImageButton captureImage;

    ArrayList<UserDTO> user;
    ImageView edit_details;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.devanning_status_updatescreen,
                container, false);

        MainActivity.nav_textview.setText("Empty-Collection");
        Ng_DemageArea = (Spinner) view.findViewById(R.id.Ng_DemageArea);
        // The back handler is set on MainActivity's static view, so it stays until another screen
        // replaces it. Any exception from the transaction is caught and ignored.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    fragment = new EmptyCollectionScanningProcess();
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
                // Index 0 is the prompt entry; choosing, for example, the second damage area gives
                // 1, which passes this check.
                if (Ng_DemageArea.getSelectedItemPosition() > 0) {

                    // This is the same static status_ng that the de-vanning screen adds to, so
                    // both flows put their values into one collection.
                    Application_class.status_ng.add(Application_class.emptycollection_scanArr.get(Application_class.position).getBarnumcheck());
                    // The entry is rebuilt from the four current check values and the date. Its
                    // flags are false, true, false, while the de-vanning screen uses true, false,
                    // false.
                    Application_class.emptycollection_scanArr.set(Application_class.position,
                            new Empty_Collection_ScanDTO(Application_class.emptycollection_scanArr.get(Application_class.position).getBarnumcheck(),
                                    Application_class.emptycollection_scanArr.get(Application_class.position).getSupplyzoncheck(),
                                    Application_class.emptycollection_scanArr.get(Application_class.position).getScanRadiocheck(),
                                    Application_class.emptycollection_scanArr.get(Application_class.position).getScanRadio2check(),

                                    false,
                                    true,
                                    false,
                                    Application_class.emptycollection_scanArr.get(Application_class.position).getDate()));

                    fragment = new EmptyCollectionScanningProcess();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } else if (Ng_DemageArea.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Selected NG-Criteria for modules!", Toast.LENGTH_LONG).show();

                }
            }
        });
        captureImage = (ImageButton) view.findViewById(R.id.captureImage);
        captureImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragment = new ImageCaptureUpdateScreenEmptyCollection();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });
        // Cancel goes to the same screen as a successful confirm, but it changes neither list.
        cancl = (Button) view.findViewById(R.id.cancl);
        cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new EmptyCollectionScanningProcess();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        // Uses the same Damage_Area array as the de-vanning screen, with entry 0 as the prompt.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Damage_Area));
        Ng_DemageArea.setAdapter(adapter);

        Ng_DemageArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs on every selection change and overwrites the shared position_spinner;
                // choosing the third entry stores 2.
                Application_class.position_spinner = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

}
