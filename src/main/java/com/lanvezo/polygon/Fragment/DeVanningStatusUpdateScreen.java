/*
 * Shows an NG-status form for the current de-vanning entry and writes the result into the shared
 * lists held in Application_class static fields. On view creation it fills two labels from
 * DeVanningMainScreen.tiesdataArrayList at Application_class.position_selected_renban and loads
 * the Damage_Area strings into the spinner. The confirm button adds the entry's module to
 * status_ng and rebuilds the entry at Application_class.position in devanning_scanArr, then
 * returns to DeVanningMainScreen. Cancel returns without changing anything, and the camera button
 * opens ImageCaptureUpdateScreen. Both indices are read here but not checked, so earlier screens
 * must set them before this fragment is shown.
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
import com.lanvezo.polygon.DTO.Devanning_ScanDTO;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.R;

import java.util.ArrayList;

/**
 * Screen for setting an NG status on the current de-vanning entry. It shows the selected row's
 * CONT_REN_NO and ISO_CONT_NUM, and a Damage_Area spinner must have a real choice before the entry
 * is updated.
 */
public class DeVanningStatusUpdateScreen extends Fragment {
    /**
     * The handlers share fm, ft and fragment: each click overwrites all three and then commits a
     * replace of frame_container.
     */
    FragmentManager fm;
    FragmentTransaction ft;
    TextView password;
    Fragment fragment;
    Spinner Ng_DemageArea;
    Button cancl, login_check;
    ImageButton captureImage;
    TextView current_date_view, current_date_view1;
    ArrayList<UserDTO> user;
    ImageView edit_details;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.devanning_status_updatescreen,
                container, false);

        // The title is set on MainActivity's static toolbar view each time the view is created, so
        // coming back to this screen restores "De-Vanning".
        MainActivity.nav_textview.setText("De-Vanning");

        login_check = (Button) view.findViewById(R.id.login_check);
        captureImage = (ImageButton) view.findViewById(R.id.captureImage);
        current_date_view = (TextView) view.findViewById(R.id.current_date_view);
        current_date_view1 = (TextView) view.findViewById(R.id.current_date_view1);

        Ng_DemageArea = (Spinner) view.findViewById(R.id.Ng_DemageArea);

        // The labels use position_selected_renban, which is a different index from the
        // Application_class.position used when the entry is saved.
        current_date_view.setText(DeVanningMainScreen.tiesdataArrayList.get(Application_class.position_selected_renban).getCONT_REN_NO());
        current_date_view1.setText(DeVanningMainScreen.tiesdataArrayList.get(Application_class.position_selected_renban).getISO_CONT_NUM());
        captureImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragment = new ImageCaptureUpdateScreen();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                // The replace is not added to the back stack, so the system back key does not undo
                // it.
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        login_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner index 0 counts as "no choice", and any index of 1 or more counts as a
                // real damage area. For example, picking the third entry gives 2, and the entry is
                // updated.
                if (Ng_DemageArea.getSelectedItemPosition() > 0) {

                    // The module is added on every confirm, and nothing here checks whether the
                    // same module is already in status_ng.
                    Application_class.status_ng.add(Application_class.devanning_scanArr.get(Application_class.position).getModule1());
                    // The entry is rebuilt rather than edited: the module, both scan values and
                    // the date are copied from the current entry, and the three flags are set to
                    // true, false, false in constructor order.
                    Application_class.devanning_scanArr.set(Application_class.position,
                            new Devanning_ScanDTO(Application_class.devanning_scanArr.get(Application_class.position).getModule1(),
                                    Application_class.devanning_scanArr.get(Application_class.position).getScnning1(),
                                    Application_class.devanning_scanArr.get(Application_class.position).getScan2(),

                                    true,
                                    false,
                                    false,
                                    Application_class.devanning_scanArr.get(Application_class.position).getDate()));

                    // The list is updated before the replace is committed.
                    fragment = new DeVanningMainScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } else if (Ng_DemageArea.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Selected NG-Criteria for modules!", Toast.LENGTH_LONG).show();

                }
            }
        });
        // Cancel leaves devanning_scanArr and status_ng as they are.
        cancl = (Button) view.findViewById(R.id.cancl);
        cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment = new DeVanningMainScreen();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        // Entry 0 of the Damage_Area array acts as the prompt, as the check in the confirm handler
        // expects.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Damage_Area));
        Ng_DemageArea.setAdapter(adapter);

        // The choice is read only when confirm is clicked, through getSelectedItemPosition, so
        // this listener has no work to do.
        Ng_DemageArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Application_class.position_spinner holds the de-vanning location, which
                // DeVanningMainScreen restores and syncs, so the damage area is not stored there.
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

}
