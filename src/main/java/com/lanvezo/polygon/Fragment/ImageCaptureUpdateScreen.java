/*
 * Shows a photo taken with the device camera on the De-Vanning screen and lets the user retake it
 * or save it. onCreateView sets the shared title, screen name and first-time flag. It points
 * MainActivity's back image at DeVanningStatusUpdateScreen and opens the camera at once when the
 * flag is set. The camera result comes back through onActivityResult, which stores the bitmap in
 * picture and shows it. The save button then encodes picture as PNG and passes
 * devanningsModuleArrayList to SQLAdapter. Application_class.firsttym is global state that all
 * four capture screens shown here write; it is set in onCreateView and cleared by onResume and by
 * any camera result.
 */
package com.lanvezo.polygon.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.lanvezo.polygon.APPDATA.SQLAdapter;
import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.Pojo.DEVANNING;
import com.lanvezo.polygon.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ImageCaptureUpdateScreen extends Fragment {

    Fragment fragment;
    String fotoname;
    ImageView imgTakenPhoto, ivdisplayphoto;
    Button btntakephoto, btnsave;
    private static final int CAM_REQUREST = 1313;
    ImageButton captureImage;
    private int CAMERA_PIC_REQUEST = 1313;
    FragmentManager fm;
    FragmentTransaction ft;
    Bitmap photo;
    private File photofile, file;
    private Paint paint;
    private ColorMatrix colorMatrix;
    private ColorMatrixColorFilter filter;
    private Canvas cv;
    SeekBar sbSeekBar;
    /**
     * picture holds the bitmap from the last successful camera result and stays null until one
     * arrives; canvasBitmap holds the filtered copy built by applyColorFilter.
     */
    Bitmap picture, canvasBitmap;
    ArrayList<UserDTO> user;
    private int TAKENPHOTO = 0;
    DEVANNING devanning = new DEVANNING();
    ArrayList<DEVANNING> devanningsModuleArrayList = new ArrayList<>();
    SQLAdapter sql_log;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_capture_updatedscreen, container, false);

        MainActivity.nav_textview.setText("De-Vanning");
        Application_class.frag_name = "image";
        Application_class.overlay_frag_name = "";
        // True only when the screen is first created, not when its view is restored, so the camera
        // opens once. onActivityResult and onResume set it back to false.
        Application_class.firsttym= savedInstanceState == null;
        // The back image belongs to MainActivity and is shared, so this listener replaces whatever
        // an earlier screen set. A tap swaps frame_container to DeVanningStatusUpdateScreen
        // without adding to the back stack, and any exception from the transaction is dropped.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment = new DeVanningStatusUpdateScreen();
                    fm = getFragmentManager();
                    ft = fm.beginTransaction();
                    ft.replace(R.id.frame_container, fragment);
                    ft.commit();
                } catch (Exception e) {
                }
            }
        });


        btntakephoto = (Button) view.findViewById(R.id.btn_takephoto);
        btnsave = (Button) view.findViewById(R.id.btn_save);

        ivdisplayphoto = (ImageView) view.findViewById(R.id.iv_displayphoto);

        // The paint starts with an identity color matrix, so drawing through it leaves colors
        // unchanged until applyColorFilter sets a saturation.
        colorMatrix = new ColorMatrix();
        filter = new ColorMatrixColorFilter(colorMatrix);
        paint = new Paint();
        paint.setColorFilter(filter);

        // Reads the flag set just above; onResume runs after this method and clears it, so only a
        // fresh creation opens the camera automatically.
        if(Application_class.firsttym) {
            // Start the Intent
            Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(i, 1888);
        }

        btntakephoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Uses the same request code 1888 as the automatic launch, so both results pass
                // the single check in onActivityResult.
                startActivityForResult(cameraIntent, 1888);

            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // No capture has succeeded yet, so there is nothing to save.
                if (picture == null) {
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                byte[] b = bytes.toByteArray();
                devanning.setMOD_IMAGE_PATH("test");
                // Builds a new SQLAdapter on each tap and gives it the list and the activity as
                // context.
                new SQLAdapter(getActivity()).Insert_CREATE_Module_De_Vanning( devanningsModuleArrayList,getActivity());
                Toast.makeText(getActivity(), "Image are Save polygon_de_vanning Folder", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Application_class.firsttym = false;
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {

             picture = (Bitmap) data.getExtras().get("data");
            ivdisplayphoto.setImageBitmap(picture);
        }

    }
    /**
     * Sets saturation to progress / 40: 0 gives grayscale, 20 half saturation, 40 unchanged colors
     * and 80 double. It then draws photo, which must be non-null, through the filtered paint onto
     * a new ARGB_8888 bitmap of the same size and shows that copy instead of the current image.
     */
    public void applyColorFilter(int progress) {
        colorMatrix.setSaturation(progress / 40f);
        filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvasBitmap = Bitmap.createBitmap(photo.getWidth(),
                photo.getHeight(), Bitmap.Config.ARGB_8888);
        cv = new Canvas(canvasBitmap);
        cv.drawBitmap(photo, 0, 0, paint);
        ivdisplayphoto.setImageBitmap(canvasBitmap);
    }
    @Override
    public void onResume() {
        super.onResume();
        Application_class.firsttym = false;
    }
}
