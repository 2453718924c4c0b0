/*
 * Two static helpers that query the package manager: one reports whether a package is installed,
 * the other builds a display label from a localized string and this app's version name.
 */
package com.lanvezo.polygon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    public static boolean checkAppInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; the returned info is discarded and a
            // NameNotFoundException means the package is absent.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = context.getString(R.string.about_version) + " " + pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the lookup or the resource fetch fails, the empty string is returned.
        return version;
    }

}
