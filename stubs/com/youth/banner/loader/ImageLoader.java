// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader): makes each banner page (an ImageView
// unless createImageView is overridden) and fills it. A loader overrides displayImage in the View form
// or in the ImageView form; the banner calls the View form, which hands an ImageView to the other.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public void displayImage(Context context, Object path, View imageView) {
        displayImage(context, path, (ImageView) imageView);
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither displayImage");
    }

    public ImageView createImageView(Context context, Object path) {
        return new ImageView(context);
    }
}
