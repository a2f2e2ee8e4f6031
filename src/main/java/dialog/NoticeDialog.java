/*
 * Alert with one OK button that calls the given listener; for type RELEASE_NOT_YET the value is
 * placed into the release_not_yet text, otherwise it is shown as is. type must not be null.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import io.zenderen.zenderen.R;

public class NoticeDialog extends AlertDialog {
    public NoticeDialog(Context context, String type, String value, DialogInterface.OnClickListener listener) {
        super(context);
        setMessage(type.equals("RELEASE_NOT_YET") ? context.getString(R.string.release_not_yet, value) : value);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), listener);
    }
}
