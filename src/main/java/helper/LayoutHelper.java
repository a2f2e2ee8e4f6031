/*
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
package helper;

import android.view.View;

public class LayoutHelper {
    public void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
