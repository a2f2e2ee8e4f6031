/*
 * Clicking runs the activity's back path; the first screen is not on the back stack, so from there
 * this finishes the activity.
 */
package ui;

import android.view.View;

public class DescriptionClickListener implements View.OnClickListener {
    private final BaseFragment fragment;

    public DescriptionClickListener(BaseFragment fragment, int action) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
