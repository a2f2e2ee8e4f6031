/*
 * Looks up MainActivity's header views and overlay once by id from the inflated activity_main
 * root, so callers reach them as fields; an id absent from the layout would leave its field null,
 * and bind is the only way to build one.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import io.zenderen.zenderen.R;

public final class ActivityMainBinding {
    private final View root;
    public final View headerBack, headerLogo, overlay;
    public final TextView headerTitle;

    private ActivityMainBinding(View root) {
        this.root = root;
        headerBack = root.findViewById(R.id.header_back);
        headerLogo = root.findViewById(R.id.header_logo);
        headerTitle = root.findViewById(R.id.header_title);
        overlay = root.findViewById(R.id.overlay);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
