/*
 * Shows device details in a dialog, gated by runtime permissions. On API 26 and later the activity
 * asks for phone-state access when it is created, and records the answer in checkedPermission.
 * showDeviceInfo then builds one message. If the flag is still denied, the dialog shows only a
 * denial notice. Otherwise it lists the Build fields and adds telephony data only if the live
 * permission check passes. Cell information is added only if fine-location access is also granted.
 */
package com.lanvezo.polygon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

public class DeviceInformation extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult to recognize the answer to the
     * phone-state request.
     */
    public static final int REQUEST_CODE_PHONE_STATE_READ = 100;
    /**
     * Starts denied. It becomes granted at once below API 26, or when the user grants phone-state
     * access, and it decides whether showDeviceInfo shows any details at all.
     */
    private int checkedPermission = PackageManager.PERMISSION_DENIED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_information);


        //checked for permission here
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && checkedPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
        } else {
            checkedPermission = PackageManager.PERMISSION_GRANTED;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestPermission() {
        Toast.makeText(this, "Requesting permission", Toast.LENGTH_SHORT).show();
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PHONE_STATE_READ);
    }


    public void showDeviceInfo(View v) {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        StringBuilder info = new StringBuilder();
        // The cached flag picks between the details dialog and the "Permission denied" dialog.
        if (checkedPermission != PackageManager.PERMISSION_DENIED) {
            builder.setTitle("Device Info");
            info.append("Board : " + Build.BOARD + "\n");
            info.append("Brand : " + Build.BRAND + "\n");
            info.append("DEVICE : " + Build.DEVICE + "\n");
            info.append("Display : " + Build.DISPLAY + "\n");
            info.append("FINGERPRINT : " + Build.FINGERPRINT + "\n");
            info.append("HARDWARE : " + Build.HARDWARE + "\n");
            info.append("ID : " + Build.ID + "\n");
            info.append("Manufacturer : " + Build.MANUFACTURER + "\n");
            info.append("MODEL : " + Build.MODEL + "\n");
            info.append("SERIAL : " + Build.SERIAL + "\n");
            info.append("VERSION : " + Build.VERSION.SDK_INT + "\n");

            // If phone-state access is not actually held, the dialog shows only the Build fields
            // and returns early, so no telephony getter runs without the permission.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                builder.setMessage(info);
                builder.show();
                return;
            }
            info.append("Line 1 : " + tm.getLine1Number() + "\n");
            info.append("Device ID/IMEI : " + tm.getDeviceId() + "\n");
            info.append("IMSI : " + tm.getSubscriberId() + "\n");
            info.append("Software Virson : " + tm.getDeviceSoftwareVersion() + "\n");
            info.append("Group Level : " + tm.getGroupIdLevel1() + "\n");
            info.append("LineNumber : " + tm.getLine1Number() + "\n");
            info.append("Network CountryISO : " + tm.getNetworkCountryIso() + "\n");
            info.append("Network Operator : " + tm.getNetworkOperator() + "\n");
            info.append("Network Operator Name : " + tm.getNetworkOperatorName() + "\n");
            info.append("SIM Operator : " + tm.getSimOperator() + "\n");
            info.append("SIM Serial Number : " + tm.getSimSerialNumber() + "\n");

            // Cell information needs fine-location permission as well; without it that line is
            // simply left out.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                info.append("Device Info: " + tm.getAllCellInfo() + "\n");
            }


        } else {
            builder.setTitle("Permission denied");
            info.append("Can't access device info !");
        }

        builder.setMessage(info);
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        // Only a grant for this request code updates the flag. A denial, or an empty result such
        // as a cancelled request, leaves it denied, so showDeviceInfo then shows the denial
        // dialog.
        if (requestCode == REQUEST_CODE_PHONE_STATE_READ && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkedPermission = PackageManager.PERMISSION_GRANTED;
        }
    }
}
