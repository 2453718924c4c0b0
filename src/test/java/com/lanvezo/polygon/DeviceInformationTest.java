/*
 * Robolectric tests of DeviceInformation, which asks for READ_PHONE_STATE when it starts and shows
 * a dialog of device details from its button. When the permission is granted, the dialog lists the
 * model and the device ID. When reading the phone state fails, only the model part appears. When
 * the permission is denied, the dialog title says so.
 */
package com.lanvezo.polygon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceInformationTest {

    /** Opens the screen and answers its permission request as the user does. */
    private static AlertDialog showInfo(boolean grant) {
        // The activity asks for the permission on start, so the request is already recorded once
        // setup returns.
        DeviceInformation screen = Robolectric.setupActivity(DeviceInformation.class);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        if (grant) {
            // The grant goes onto the application shadow before the result is delivered, so the
            // screen's later phone-state reads succeed.
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The button is reached by position, as the first child of the content root's first child,
        // so a layout that moves it breaks this helper.
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void grantedTheButtonShowsTheDevice() {
        AlertDialog info = showInfo(true);
        assertEquals("Device Info", shadowOf(info).getTitle().toString());
        assertTrue(shadowOf(info).getMessage().toString().contains("MODEL : "));
        assertTrue(shadowOf(info).getMessage().toString().contains("Device ID/IMEI : "));
    }

    @Test
    public void withoutThePhoneStateTheButtonShowsTheBuildAlone() {
        DeviceInformation screen = Robolectric.setupActivity(DeviceInformation.class);
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        // The grant result below says yes, but the telephony shadow is told to refuse phone-state
        // reads, so only the device ID lookup fails.
        shadowOf(screen.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        try {
            screen.onRequestPermissionsResult(DeviceInformation.REQUEST_CODE_PHONE_STATE_READ,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
            // showDeviceInfo is called directly with a null view in place of a button click.
            screen.showDeviceInfo(null);
        } finally {
            // This is restored in finally so the shadow's refusal does not carry past this test.
            shadowOf(screen.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(true);
        }
        String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(info.contains("MODEL : "));
        assertFalse(info.contains("Device ID/IMEI : "));
    }

    @Test
    public void deniedTheButtonSaysSo() {
        AlertDialog info = showInfo(false);
        // When the permission is denied, the button still opens a dialog, titled to say so.
        assertEquals("Permission denied", shadowOf(info).getTitle().toString());
    }
}
