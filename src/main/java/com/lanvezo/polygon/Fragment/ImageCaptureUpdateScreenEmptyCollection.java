/*
 * Shows a camera photo on the Supply screen and lets the user retake it or encode it for saving.
 * onCreateView sets the shared title, screen name and first-time flag. It points MainActivity's
 * back image at EmptyCollectionUpdateScreen and launches the camera straight away when the flag is
 * set. onActivityResult receives the camera bitmap, keeps it in picture and displays it. The save
 * button reads picture, encodes it as PNG and shows a toast. The global flag
 * Application_class.firsttym is set in onCreateView and cleared by onResume and every camera
 * result, and it is written the same way by the other capture screens here.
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

public class ImageCaptureUpdateScreenEmptyCollection extends Fragment {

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
     * picture is null until a camera result succeeds, and save does nothing while it is null;
     * canvasBitmap receives the filtered image from applyColorFilter.
     */
    Bitmap picture, canvasBitmap;
    ArrayList<UserDTO> user;
    private int TAKENPHOTO = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_capture_updatedscreen, container, false);

        MainActivity.nav_textview.setText("Supply");
        Application_class.frag_name = "image";
        Application_class.overlay_frag_name = "";
        // True only when the screen is first created, not when its view is restored, so the camera
        // opens once. A result or onResume clears it again.
        Application_class.firsttym = savedInstanceState == null;
        // MainActivity's back image is shared, so this replaces any listener an earlier screen
        // set. Tapping swaps frame_container to EmptyCollectionUpdateScreen with no back stack
        // entry, and exceptions from the transaction are ignored.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment = new EmptyCollectionUpdateScreen();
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

        // An identity color matrix means the paint draws colors unchanged until applyColorFilter
        // changes the saturation.
        colorMatrix = new ColorMatrix();
        filter = new ColorMatrixColorFilter(colorMatrix);
        paint = new Paint();
        paint.setColorFilter(filter);

        // Uses the flag set a few lines above; because onResume clears it after this method, only
        // a new creation launches the camera on its own.
        if (Application_class.firsttym) {
            // Start the Intent
            Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(i, 1888);
        }

        btntakephoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request code 1888 matches the automatic launch, so onActivityResult handles both
                // the same way.
                startActivityForResult(cameraIntent, 1888);

            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // No photo has been captured successfully yet.
                if (picture == null) {
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG is lossless, so quality 100 does not change the encoded bytes; the toast is
                // shown after the encoding finishes.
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
     * Saturation becomes progress / 40, so 0 is grayscale, 20 half, 40 the original and 80 double.
     * photo must be non-null; it is drawn through the paint onto a fresh ARGB_8888 bitmap of equal
     * size, which then replaces the displayed image.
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
