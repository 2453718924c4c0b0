/*
 * Shows a camera photo on the Export-Vanning screen and lets the user take another or encode it
 * for saving. onCreateView updates the shared title, screen name and first-time flag. It sets
 * MainActivity's back image to return to ExportCollectionUpdateScreen and opens the camera
 * immediately when the flag is true. Camera results arrive in onActivityResult, which keeps the
 * bitmap in picture and shows it. The save button then encodes picture as PNG and shows a toast.
 * Application_class.firsttym is global and is written by every capture screen shown here;
 * onCreateView sets it, and onResume and each camera result clear it.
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

import com.lanvezo.polygon.Application_class;
import com.lanvezo.polygon.DTO.UserDTO;
import com.lanvezo.polygon.MainActivity;
import com.lanvezo.polygon.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ImageCaptureUpdateScreenExportVanning extends Fragment {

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
     * picture stays null until a camera result succeeds and save ignores taps until then;
     * canvasBitmap holds applyColorFilter's output.
     */
    Bitmap picture, canvasBitmap;
    ArrayList<UserDTO> user;
    private int TAKENPHOTO = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_capture_updatedscreen, container, false);

        MainActivity.nav_textview.setText("Export-Vanning");
        Application_class.frag_name = "image";
        Application_class.overlay_frag_name = "";
        // True only when the screen is first created, not when its view is restored, so the camera
        // launches once. onActivityResult and onResume reset it.
        Application_class.firsttym = savedInstanceState == null;
        // The back image is a shared MainActivity view, so this overrides any listener set by
        // another screen. A tap replaces frame_container with ExportCollectionUpdateScreen without
        // a back stack entry, and a thrown exception is swallowed.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment = new ExportCollectionUpdateScreen();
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

        // With an identity color matrix the paint leaves colors as they are until applyColorFilter
        // adjusts saturation.
        colorMatrix = new ColorMatrix();
        filter = new ColorMatrixColorFilter(colorMatrix);
        paint = new Paint();
        paint.setColorFilter(filter);

        // Tests the flag assigned just above; onResume resets it after this method returns, so the
        // camera opens by itself only on a fresh creation.
        if (Application_class.firsttym) {
            // Start the Intent
            Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(i, 1888);
        }

        btntakephoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Shares request code 1888 with the automatic launch, so onActivityResult treats
                // both results alike.
                startActivityForResult(cameraIntent, 1888);

            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Nothing has been captured yet, so save has nothing to encode.
                if (picture == null) {
                    return;
                }

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so the 100 quality value makes no difference to the bytes
                // produced.
                picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                byte[] b = bytes.toByteArray();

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
     * Saturation is progress / 40, so 0 removes color, 20 halves it, 40 keeps it and 80 doubles
     * it. photo must be non-null; it is painted through the filter into a new ARGB_8888 bitmap of
     * its own size, and that bitmap replaces the shown image.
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
