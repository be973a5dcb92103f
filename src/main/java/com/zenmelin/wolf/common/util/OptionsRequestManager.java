/*
 * A Glide RequestManager whose builders are OptionsRequestBuilder instances. as(...) is the only
 * place these builders are created here; the other as and load overrides cast the base result,
 * relying on the base class building through as. Request options set on the manager are always
 * converted to GlideOptions before they are stored.
 */
package com.zenmelin.wolf.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class OptionsRequestManager extends RequestManager{

    public OptionsRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                 @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // The arguments pass straight to RequestManager, which pauses and resumes its requests
        // with the given lifecycle.
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> OptionsRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // glide and context are RequestManager's fields; each call builds a fresh builder bound to
        // this manager.
        return new OptionsRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<Bitmap> asBitmap() {
        // The cast holds because the base asBitmap builds through as, so the result is already an
        // OptionsRequestBuilder.
        return (OptionsRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<Drawable> asDrawable() {
        return (OptionsRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<Drawable> load(@Nullable String string) {
        // The load overrides return a drawable builder with the model set, typed as
        // OptionsRequestBuilder so its setters can follow directly.
        return (OptionsRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (OptionsRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<Drawable> load(@Nullable File file) {
        return (OptionsRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<Drawable> load(@Nullable Integer resourceId) {
        return (OptionsRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<Drawable> load(@Nullable Object model) {
        return (OptionsRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<File> asFile() {
        // File requests are also built through as, so this cast holds the same way.
        return (OptionsRequestBuilder<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are not GlideOptions are copied into a new GlideOptions with apply. Only
        // GlideOptions instances are passed on to super.setRequestOptions.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
