package common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import log.Logger;

public class CommonUtil {
    public static void logScreenView(Context context, String label, String screenName) {
        Logger.info("screen " + screenName + " " + label);
    }

    public static void logEvent(Context context, String category, String action) {
        Logger.info("event " + category + " " + action);
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" date has passed; an unreadable one has. */
    public static boolean isReleased(String date) {
        try {
            return !new Date().before(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(date));
        } catch (ParseException e) {
            return true;
        }
    }

    public static int getScreenWidthDp(Context context) {
        return context.getResources().getConfiguration().screenWidthDp;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
        view.requestLayout();
    }

    /** e.g. "12.5" */
    public static String formatMegabytes(long bytes) {
        return String.format(Locale.ROOT, "%.1f", bytes / 1048576.0);
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }
}
