/*
 * Sends info and error lines to Logcat under one shared tag.
 */
package log;

import android.util.Log;

public class Logger {
    public static void info(String message) {
        Log.i("GD", message);
    }

    public static void error(String message) {
        Log.e("GD", message);
    }
}
