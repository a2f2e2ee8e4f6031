/*
 * Caches device, OS and app details in static fields once, when ZenderenApplication starts; they
 * stay null until init has run.
 */
package config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfo {
    public static String deviceModel, osVersion, appVersion, deviceId;

    public static void init(Context context) {
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package still leaves appVersion set.
            appVersion = "";
        }
    }
}
