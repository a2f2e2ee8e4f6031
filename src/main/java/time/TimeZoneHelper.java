/*
 * Gives the default time zone's ID, for example Asia/Seoul.
 */
package time;

import java.util.TimeZone;

public class TimeZoneHelper {
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
