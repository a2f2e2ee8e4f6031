/*
 * When the animation it listens to ends, it hides the box front and only then sets the register
 * button's click handler.
 */
package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import config.UserSession;
import io.zenderen.zenderen.fragment.AlbumRegisterFragment;

public class FadeOutListener extends AnimatorListenerAdapter {
    private final AlbumRegisterFragment fragment;

    public FadeOutListener(AlbumRegisterFragment fragment, int action) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation can outlive the fragment's views, hence the binding check.
        if (fragment.binding == null) return;
        fragment.layoutHelper.hide(fragment.binding.boxFront);
        fragment.binding.registerButton.setOnClickListener(v -> {
            // Read on every click, so once the dialog saves the checkbox as ticked, later clicks
            // skip the dialog.
            if (UserSession.getInstance().preferences.getBoolean(InfoDialogClickListener.DONT_SHOW_AGAIN, false)) {
                fragment.registerAlbum();
            } else {
                fragment.showInfoDialog();
            }
        });
    }
}
