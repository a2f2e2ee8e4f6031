package ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

public class InfoDialogClickListener implements View.OnClickListener {
    public static final String PREFERENCES = "settings";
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
        fragment.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(DONT_SHOW_AGAIN, checkBox.isChecked()).apply();
        dialog.dismiss();
        fragment.registerAlbum();
    }
}
