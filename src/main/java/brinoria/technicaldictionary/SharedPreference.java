package brinoria.technicaldictionary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values the screens hand to each other, all kept in one preferences file.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "technicaldictionary";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /**
     * null when nothing was stored under key.
     */
    public String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /**
     * 0 when nothing was stored under key.
     */
    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
