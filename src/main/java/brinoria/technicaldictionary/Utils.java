/*
 * Static shortcuts for the ConnectionDetector network check and for reading the device's Android
 * ID from the secure settings.
 */
package brinoria.technicaldictionary;

import android.content.Context;
import android.provider.Settings;

public class Utils {
    public static boolean isNetworkAvailable(Context context) {
        return new ConnectionDetector(context).connectiontointernet();
    }

    /**
     * The device's Settings.Secure.ANDROID_ID.
     */
    public static String android_id(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
