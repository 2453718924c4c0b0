/*
 * Displays a photo from the device camera on the Supply screen, with buttons to retake it and to
 * encode it for saving. onCreateView sets the shared title, screen name and first-time flag. It
 * links MainActivity's back image to DeVanningStatusUpdateScreenModule_Supply and launches the
 * camera right away when the flag is set. onActivityResult stores the returned bitmap in picture
 * and shows it, and the save button encodes that bitmap as PNG before showing a toast. All the
 * capture screens shown here write the global Application_class.firsttym, which onCreateView sets
 * and onResume and each camera result clear.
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

public class ImageCaptureUpdateScreenModule_Supply extends Fragment {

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
     * picture is null until the first successful camera result, and save returns early while it is
     * null; canvasBitmap receives the filtered copy from applyColorFilter.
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
        // launches once. A result or onResume clears it.
        Application_class.firsttym= savedInstanceState == null;
        // Because MainActivity's back image is shared, this replaces any listener from an earlier
        // screen. A tap puts DeVanningStatusUpdateScreenModule_Supply into frame_container without
        // a back stack entry, and errors from the transaction are dropped.
        MainActivity.backimAage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    fragment = new DeVanningStatusUpdateScreenModule_Supply();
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

        // The paint begins with an identity matrix, so colors pass unchanged until
        // applyColorFilter sets a saturation.
        colorMatrix = new ColorMatrix();
        filter = new ColorMatrixColorFilter(colorMatrix);
        paint = new Paint();
        paint.setColorFilter(filter);

        // Checks the flag set just above; onResume clears it after this method, so the automatic
        // camera launch happens only on a fresh creation.
        if(Application_class.firsttym) {
            // Start the Intent
            Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(i, 1888);
        }

        btntakephoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Uses request code 1888 like the automatic launch, so onActivityResult handles
                // both results through one check.
                startActivityForResult(cameraIntent, 1888);

            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // No successful capture yet, so there is nothing to save.
                if (picture == null) {
                    return;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // PNG compression is lossless, so quality 100 has no effect; the toast follows
                // once encoding is done.
                picture.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                byte[] b = bytes.toByteArray();
                Toast.makeText(getActivity(), "Image are Save Local Db", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result clears the flag. Only RESULT_OK for request 1888 updates picture, taking
        // the thumbnail Bitmap the camera puts in the "data" extra when no output location is
        // given; a cancel keeps the earlier image.
        super.onActivityResult(requestCode, resultCode, data);
        Application_class.firsttym = false;
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {

            picture = (Bitmap) data.getExtras().get("data");
            ivdisplayphoto.setImageBitmap(picture);
        }

    }
    /**
     * Saturation is set to progress / 40: 0 gives grayscale, 20 half color, 40 the original and 80
     * double. photo must be non-null; it is drawn through the paint onto a new same-size ARGB_8888
     * bitmap that then replaces the displayed image.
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
