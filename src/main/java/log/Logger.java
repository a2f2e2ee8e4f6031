package log;

import android.util.Log;

public class Logger {
    private static final String TAG = "GD";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
