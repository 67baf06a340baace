/*
 * Reads and writes single boolean values in the app's default shared preferences for the given
 * context.
 */
package velvonor.com.footballwatchface.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import timber.log.Timber;

@SuppressLint("CommitPrefEdits")
public class SettingsStore {
    private final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the value is stored when this returns; the lint warning
        // about commit is suppressed on the class.
        editor.commit();
    }

    public boolean loadBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            // If the key holds another type, getBoolean throws a ClassCastException, and the
            // caller then gets its own defaultValue back.
            defaultValue = sharedPreferences.getBoolean(key, defaultValue);
        } catch (Exception exception) {
            exception.printStackTrace();
            Timber.w("Wrong_Type - Wrong value type returned");
        }
        return defaultValue;
    }
}
