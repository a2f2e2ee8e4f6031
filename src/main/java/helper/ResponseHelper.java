/*
 * Sorts ApiResponse codes: OK and REGISTERED are both non-errors, and any other code, null
 * included, is an error. The response itself must not be null.
 */
package helper;

import android.app.Activity;
import android.widget.Toast;

import api.ApiResponse;
import io.zenderen.zenderen.R;

public class ResponseHelper {
    public static boolean isError(ApiResponse response) {
        return !"OK".equals(response.code) && !isRegistered(response);
    }

    /** A genuine serial that no user has registered yet. */
    public static boolean isRegistered(ApiResponse response) {
        return "REGISTERED".equals(response.code);
    }

    public static void showError(Activity activity) {
        // One generic toast, whatever the failure.
        Toast.makeText(activity, R.string.error_message, Toast.LENGTH_SHORT).show();
    }
}
