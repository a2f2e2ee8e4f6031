/*
 * Stateless static helpers shared by the screens; the two log methods only write to Logger.
 */
package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.time.LocalDateTime;
import java.util.Locale;

import log.Logger;

public class CommonUtil {
    public static void logScreenView(Context context, String label, String screenName) {
        Logger.info("screen " + screenName + " " + label);
    }

    public static void logEvent(Context context, String category, String action) {
        Logger.info("event " + category + " " + action);
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" date has passed. */
    public static boolean isReleased(String date) {
        // Turning the space into 'T' gives the ISO form LocalDateTime.parse accepts; e.g.
        // 2099-01-01 00:00:00 stays false until that instant and is true from it on, and a
        // malformed date throws DateTimeParseException.
        return !LocalDateTime.now().isBefore(LocalDateTime.parse(date.replace(' ', 'T')));
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
        // requestLayout makes the changed margins take effect on the next layout pass; the cast
        // needs MarginLayoutParams.
        view.requestLayout();
    }

    public static String formatMegabytes(long bytes) {
        // Divides by 2^20 and keeps one decimal with Locale.ROOT, so 52428800 bytes gives 50.0
        // with a dot whatever the device locale.
        return String.format(Locale.ROOT, "%.1f", bytes / 1048576.0);
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
