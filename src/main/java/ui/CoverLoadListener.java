/*
 * Glide listener for the album cover that logs a failed load together with the requested model.
 */
package ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import log.Logger;

public class CoverLoadListener implements RequestListener<Drawable> {
    public CoverLoadListener(BaseFragment fragment, int action) {
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Logger.error("Cover not loaded: " + model);
        // Returning false lets Glide still hand the failure to the target, so any error drawable
        // shows.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }
}
