/*
 * Sets app-wide Glide defaults. One drawable, chosen by the app's package name, serves as both
 * placeholder and fallback for every request, and on older devices of certain brands the
 * connectivity monitor is replaced.
 */
package com.zenmelin.wolf.common.util;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.zenmelin.wolf.common.ResourceHelper;

public class DefaultGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        final int defaultResource;
        // One package name gets its own drawable and any other package gets the second one; both
        // are looked up by name through ResourceHelper.
        if ("com.zenmelin.wanya".equals(context.getPackageName())) {
            defaultResource = ResourceHelper.getDrawableId("wanya_default_head_avatar");
        } else {
            defaultResource = ResourceHelper.getDrawableId("ui_picture_morentouxiang3");
        }
        RequestOptions options = new RequestOptions();
        options = options.fallback(defaultResource).placeholder(defaultResource);
        builder.setDefaultRequestOptions(options);

        if (HuaweiConnectivityFactory.isHuaweiLegacy()) {
            builder.setConnectivityMonitorFactory(new HuaweiConnectivityFactory());
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for older-style module entries, so only the
        // annotated module configures it.
        return false;
    }
}
