/*
 * Marks the module-supply scan at Application_class.position as NG once a damage area is chosen,
 * then returns to ModuleSupplyScanningProcess. The Damage_Area spinner is filled from a string
 * resource. Its selection is copied into Application_class.position_spinner and checked by the
 * confirm button. Confirming adds the scan's bar number to Application_class.status_ng and swaps
 * the entry in modulesupply_scanArr for a rebuilt DTO. The back image and the cancel button leave
 * the list unchanged, and the camera button opens ImageCaptureUpdateScreenModule_Supply.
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
import com.lanvezo.polygon.DTO.Module_Supply_ScanDTO;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.R;

import java.util.ArrayList;

public class ModuleCollectionUpdateScreen extends Fragment {

    Button login_check,cancl;
    ArrayList<UserDTO> user;
    ImageView edit_details;
    TextView password;
    ImageButton captureImage;
    /**
     * Each navigation handler overwrites ft, fragment and fm, so they hold only the latest
     * transaction.
     */
    FragmentTransaction ft;
    Fragment fragment;
    FragmentManager fm;
    Spinner Ng_DemageArea;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.devanning_status_updatescreen, container, false);
        // The title view is a static on the activity, so this text stays after the fragment is
        // replaced, until another screen sets it.
        MainActivity.nav_textview.setText("Supply");
        // The spinner is found before the listeners are built because the confirm handler reads
        // its selection when clicked.
        Ng_DemageArea=(Spinner)rootView.findViewById(R.id.Ng_DemageArea);
        // The activity's back image has one listener, and the screen that set it last decides its
        // action. Here it returns to ModuleSupplyScanningProcess, and any exception from the
        // transaction is swallowed.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             try {
                 fragment = new ModuleSupplyScanningProcess();
                 fm = getFragmentManager();
                 ft = fm.beginTransaction();
                 ft.replace(R.id.frame_container, fragment);
                 ft.commit();
             }catch (Exception e){

             }
            }
        });

        login_check = (Button) rootView.findViewById(R.id.login_check);
        login_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 of Damage_Area counts as no choice. For example, picking the third entry
                // gives position 2 and passes the check. On an empty spinner
                // getSelectedItemPosition returns -1, so neither branch runs and the click does
                // nothing.
                if (Ng_DemageArea.getSelectedItemPosition() > 0){
                    // Application_class.position must be a valid index into modulesupply_scanArr,
                    // or get throws before anything is recorded.
                    Application_class.status_ng.add(Application_class.modulesupply_scanArr.get(Application_class.position).getBarnum());
                    // The rebuilt DTO keeps bar number, supply zone, both radio values and date
                    // from the old entry. The three flags are fixed to false, true, false, and
                    // this happens whatever the entry held before.
                    Application_class.modulesupply_scanArr.set(Application_class.position, new Module_Supply_ScanDTO(Application_class.modulesupply_scanArr.get(Application_class.position).getBarnum(),
                            Application_class.modulesupply_scanArr.get(Application_class.position).getSupplyzon(),
                            Application_class.modulesupply_scanArr.get(Application_class.position).getScanRadio(),
                            Application_class.modulesupply_scanArr.get(Application_class.position).getScanRadio2(), false, true,
                            false,Application_class.modulesupply_scanArr.get(Application_class.position).getDate()));
                    // The update is done in place in the shared list before the transaction, so
                    // the scanning screen is rebuilt with the changed entry.
                    fragment = new ModuleSupplyScanningProcess();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } else if (Ng_DemageArea.getSelectedItemPosition() == 0){
                    Toast.makeText(getActivity(), "Selected NG-Criteria for modules!", Toast.LENGTH_LONG).show();
                }

            }
        });

        captureImage = (ImageButton) rootView.findViewById(R.id.captureImage);
        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image capture opens without marking the scan, so the NG update happens only
                // through the confirm button.
                fragment = new ImageCaptureUpdateScreenModule_Supply();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        cancl = (Button) rootView.findViewById(R.id.cancl);
        cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves status_ng and modulesupply_scanArr untouched.
                fragment = new ModuleSupplyScanningProcess();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        // The adapter shows each string of the Damage_Area array as a plain list row, in resource
        // order.
        ArrayAdapter<String> branch_Adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.Damage_Area));
        Ng_DemageArea.setAdapter(branch_Adapter);
        Ng_DemageArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen index is kept in shared static state, so it outlives this fragment
                // and the next selection overwrites it.
                Application_class.position_spinner=position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        return rootView;
    }

}
