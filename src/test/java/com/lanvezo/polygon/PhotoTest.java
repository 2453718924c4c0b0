/*
 * Robolectric tests of the photo screens reached from the NG screens of de-vanning, export
 * vanning, module supply and empty collection. Each test opens a function, picks a RenBan and
 * location or just a location, scans one module, taps its NG radio and then captureImage. camera
 * answers the pending image-capture request with a red 64x48 bitmap, and cancelThenSave answers
 * with RESULT_CANCELED and checks that Save raises no new toast. The tests check that the shown
 * image is that same bitmap, the save message, and where back leads.
 */
package com.lanvezo.polygon;

import static com.lanvezo.polygon.Plant.click;
import static com.lanvezo.polygon.Plant.scan;
import static com.lanvezo.polygon.Plant.select;
import static com.lanvezo.polygon.Plant.text;
import static com.lanvezo.polygon.Plant.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lanvezo.polygon.Fragment.ExportCollectionUpdateScreen;
import com.lanvezo.polygon.Fragment.ImageCaptureUpdateScreen;
import com.lanvezo.polygon.Fragment.ImageCaptureUpdateScreenEmptyCollection;
import com.lanvezo.polygon.Fragment.ImageCaptureUpdateScreenModule_Supply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Plant.newDay();
        main = Plant.operator();
    }

    /** The camera app takes the picture and hands back its thumbnail. */
    private Bitmap camera() {
        // The photo screen must have started an ACTION_IMAGE_CAPTURE request for a result, or the
        // test fails here.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.RED);
        // The result reaches the activity with the bitmap under the "data" extra, which the screen
        // reads as its thumbnail.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        Plant.settle();
        return thumbnail;
    }

    /** The camera app is closed without a picture, then Save is tapped: nothing is stored. */
    private void cancelThenSave() {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        Plant.settle();
        // The toast shown before Save is compared with the one after it, so any new message from
        // Save would fail the test.
        String before = toast();
        click(main, R.id.btn_save);
        assertEquals(before, toast());
    }

    /** A function's first location, one scan, its NG screen, then the photo screen. */
    private void photoOfFirstModule(int function, int ngRadio) {
        // Module supply and empty collection need no RenBan, so the first location, one scan, and
        // row 0's function-specific NG radio reach the photo screen.
        click(main, function);
        Plant.settle();
        Plant.openLocation(main, 0);
        scan("TM1BT000000063");
        Plant.row(main, 0).findViewById(ngRadio).performClick();
        Plant.settle();
        click(main, R.id.captureImage);
        Plant.settle();
    }

    @Test
    public void theNgPhotoIsTakenShownAndSaved() throws Exception {
        click(main, R.id.De_vanning);
        Plant.chooseRenBan(main, R.id.RenBan_Num, "RB1002");
        // Spinner position 1 selects the de-vanning location before the scan.
        select(main, R.id.DeVanningLocationSpinner, 1);
        scan("TM1BT000000061");
        Plant.row(main, 0).findViewById(R.id.scnning1).performClick();
        Plant.settle();
        click(main, R.id.captureImage);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ImageCaptureUpdateScreen);
        // The same screen first gets a cancelled capture, then a real one.
        cancelThenSave();

        click(main, R.id.btn_takephoto);
        Bitmap thumbnail = camera();
        // assertSame shows the ImageView holds the exact bitmap returned by the camera, not a
        // copy.
        assertSame(thumbnail, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_displayphoto)).getDrawable()).getBitmap());
        click(main, R.id.btn_save);
        assertEquals("Image are Save polygon_de_vanning Folder", toast());
    }

    @Test
    public void theExportPhotoScreenLeadsBackToItsNgScreen() throws Exception {
        click(main, R.id.exportVann);
        Plant.settle();
        Plant.chooseRenBan(main, R.id.autoCompleteRenBan, "RB1002");
        // Spinner position 2 selects the export location.
        select(main, R.id.exportLocationSpinner, 2);
        scan("TM1BT000000062");
        Plant.row(main, 0).findViewById(R.id.ExportNg).performClick();
        Plant.settle();
        click(main, R.id.captureImage);
        Plant.settle();
        // The photo screen reached from export keeps the Export-Vanning title.
        assertEquals("Export-Vanning", text(main, R.id.nav_textview));
        cancelThenSave();
        click(main, R.id.btn_takephoto);
        camera();
        click(main, R.id.btn_save);
        assertEquals("Image are Save polygon_de_vanning Folder", toast());
        // Back from this photo screen returns to the export NG screen it came from.
        click(main, R.id.backimAage);
        Plant.settle();
        assertTrue(Plant.screen(main) instanceof ExportCollectionUpdateScreen);
    }

    @Test
    public void theSupplyPhotoScreenSavesNothingWithoutAPhoto() {
        photoOfFirstModule(R.id.Module_supply, R.id.ScanRadio);
        assertTrue(Plant.screen(main) instanceof ImageCaptureUpdateScreenModule_Supply);
        // Without a photo, the module-supply screen's Save adds no toast.
        cancelThenSave();
    }

    @Test
    public void theEmptyCollectionPhotoScreenSavesNothingWithoutAPhoto() {
        photoOfFirstModule(R.id.Empty_collection, R.id.ScanRadiocheck);
        assertTrue(Plant.screen(main) instanceof ImageCaptureUpdateScreenEmptyCollection);
        // Without a photo, the empty-collection screen's Save likewise adds no toast.
        cancelThenSave();
    }
}
