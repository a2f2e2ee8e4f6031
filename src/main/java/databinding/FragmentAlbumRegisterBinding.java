/*
 * Holds the album register screen's views, found once by id from its inflated root, so the
 * fragment and its listeners reach them as fields. bind is the only way to build one, and an id
 * absent from the layout leaves its field null. By id, the fields fall into groups: box and cover
 * artwork, a failure state, a success state with a bridge button, and the album info with its
 * register button.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.zenderen.zenderen.R;

public final class FragmentAlbumRegisterBinding {
    private final View root;
    /**
     * Views whose visibility or click handling gets switched; FadeOutListener hides boxFront and
     * sets the click handler on registerButton.
     */
    public final View albumFrame, boxFront, failLayout, failGuideLayout, successLayout, bridgeButton, albumInfoLayout, registerButton;
    public final ImageView boxBack, albumCover, bridgeAppIcon;
    public final TextView failDescription, bridgeMessage, bridgeAppName, bridgeAction, trackInfo;
    public final ConstraintLayout coverLayout;

    private FragmentAlbumRegisterBinding(View root) {
        this.root = root;
        boxBack = root.findViewById(R.id.box_back);
        coverLayout = root.findViewById(R.id.cover_layout);
        albumFrame = root.findViewById(R.id.album_frame);
        albumCover = root.findViewById(R.id.album_cover);
        boxFront = root.findViewById(R.id.box_front);
        failLayout = root.findViewById(R.id.fail_layout);
        failGuideLayout = root.findViewById(R.id.fail_guide_layout);
        failDescription = root.findViewById(R.id.fail_description);
        successLayout = root.findViewById(R.id.success_layout);
        bridgeMessage = root.findViewById(R.id.bridge_message);
        bridgeButton = root.findViewById(R.id.bridge_button);
        bridgeAppIcon = root.findViewById(R.id.bridge_app_icon);
        bridgeAppName = root.findViewById(R.id.bridge_app_name);
        bridgeAction = root.findViewById(R.id.bridge_action);
        albumInfoLayout = root.findViewById(R.id.album_info_layout);
        trackInfo = root.findViewById(R.id.track_info);
        registerButton = root.findViewById(R.id.register_button);
    }

    public static FragmentAlbumRegisterBinding bind(View root) {
        return new FragmentAlbumRegisterBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
