/*
 * Opens the stored URL with ACTION_VIEW through the fragment, leaving the system to pick the app;
 * with no handler installed, startActivity throws ActivityNotFoundException.
 */
package ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class BridgeClickListener implements View.OnClickListener {
    private final BaseFragment fragment;
    private final String url;

    public BridgeClickListener(BaseFragment fragment, int action, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
