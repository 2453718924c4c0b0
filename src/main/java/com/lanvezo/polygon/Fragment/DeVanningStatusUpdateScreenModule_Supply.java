/*
 * Reuses the de-vanning status layout for the Supply flow but wires only navigation. It titles the
 * shared toolbar "Supply" and points MainActivity's shared back button to
 * ModuleSupplyScanningProcess. The camera button opens ImageCaptureUpdateScreenModule_Supply, and
 * no other view in the layout gets a listener here.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.R;

import java.util.ArrayList;

public class DeVanningStatusUpdateScreenModule_Supply extends Fragment {
    /**
     * fm, ft and fragment are overwritten by whichever handler runs.
     */
    FragmentManager fm;
    FragmentTransaction ft;
    TextView password;
    Fragment fragment;
    ImageButton captureImage;


    ArrayList<UserDTO> user;
    ImageView edit_details;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.devanning_status_updatescreen,
                container, false);


        MainActivity.nav_textview.setText("Supply");
        // backimAage is a static view, so this handler stays in place until another screen sets
        // its own. Any exception from the transaction is caught and ignored.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    fragment = new ModuleSupplyScanningProcess();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } catch (Exception e) {
                }
            }
        });

        captureImage = (ImageButton) view.findViewById(R.id.captureImage);
        // The capture screen replaces this one, and the replace is not added to the back stack.
        captureImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                fragment = new ImageCaptureUpdateScreenModule_Supply();
                fm = getFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.frame_container, fragment);
                ft.commit();
            }
        });

        return view;
    }

}
