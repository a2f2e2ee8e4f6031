/*
 * Confirms the info dialog: saves the checkbox state under DONT_SHOW_AGAIN, closes the dialog and
 * starts the registration.
 */
package ui;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import config.UserSession;
import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

public class InfoDialogClickListener implements View.OnClickListener {
    /** Saved with the user's sign-in */
    public static final String DONT_SHOW_AGAIN = "album_info_dont_show_again";
    private final AlbumRegisterFragment fragment;
    private final CheckBox checkBox;
    private final Dialog dialog;

    public InfoDialogClickListener(AlbumRegisterFragment fragment, CheckBox checkBox, Dialog dialog, int action) {
        this.fragment = fragment;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // apply updates the in-memory preferences at once and writes to disk later, so
        // FadeOutListener's next read sees it; an unchecked box stores false and brings the dialog
        // back.
        UserSession.getInstance().preferences.edit().putBoolean(DONT_SHOW_AGAIN, checkBox.isChecked()).apply();
        dialog.dismiss();
        fragment.registerAlbum();
    }
}
