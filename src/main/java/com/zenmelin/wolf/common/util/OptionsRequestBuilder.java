/*
 * Extends Glide's RequestBuilder so that option setters return this subclass and chain after load
 * calls. Each setter writes into the options from getMutableOptions when they are already
 * GlideOptions. Otherwise it first copies the current requestOptions into a new GlideOptions, then
 * stores the result back in requestOptions. The load, apply and clone overrides only narrow the
 * return type by casting what the base class returns.
 */
package com.zenmelin.wolf.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide请求构建
 */
public class OptionsRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Package-private, so builders are created from this package, as OptionsRequestManager.as
     * does.
     */
    OptionsRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context
            context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> setPlaceholder(@Nullable Drawable placeholder) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(placeholder);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(placeholder);
        }
        // Returns this rather than a copy, so despite @CheckResult the change already applies to
        // this builder; the other setters behave the same way.
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> setPlaceholderRes(@DrawableRes int placeholderResId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(placeholderResId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(placeholderResId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> setError(@Nullable Drawable errorPlaceHolder) {
        if (getMutableOptions() instanceof GlideOptions) {
            // A null error drawable is allowed by the annotation and is passed through as is.
            requestOptions = ((GlideOptions) getMutableOptions()).error(errorPlaceHolder);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(errorPlaceHolder);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> setErrorRes(@DrawableRes int errorResId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(errorResId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(errorResId);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> setFlag(boolean flag) {
        if (getMutableOptions() instanceof GlideOptions) {
            // The flag goes to useAnimationPool, which makes Glide decode animated resources such
            // as GIFs on a separate executor.
            requestOptions = ((GlideOptions) getMutableOptions()).useAnimationPool(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).useAnimationPool(flag);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).overrideSize(width, height);
        } else {
            // Unlike the other setters, this branch copies the old options with applyOptions
            // rather than apply.
            requestOptions = new GlideOptions().applyOptions(requestOptions).overrideSize(width, height);
        }
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> applyCenterCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> applyFitCenter() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Uses the optional fit-center transform, which Glide skips, instead of failing, for
            // resource types it can't transform.
            requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    @NonNull
    @CheckResult
    public OptionsRequestBuilder<TranscodeType> applyOptions(@NonNull RequestOptions options) {
        // Calls super.apply directly, so the apply override below, which delegates here, doesn't
        // recurse.
        return (OptionsRequestBuilder<TranscodeType>)super.apply(options);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder apply(@NonNull RequestOptions options) {
        // Base-class code that calls apply still gets this subclass back, so later casts to
        // OptionsRequestBuilder stay valid.
        return applyOptions(options);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Each load override relies on the base load returning this same builder with the model
        // set, so the cast succeeds.
        return (OptionsRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (OptionsRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (OptionsRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (OptionsRequestBuilder<TranscodeType>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public OptionsRequestBuilder<TranscodeType> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (OptionsRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @Override
    public OptionsRequestBuilder<TranscodeType> clone() {
        // The base clone keeps the runtime class, so the copy is still an OptionsRequestBuilder
        // and the cast holds.
        return (OptionsRequestBuilder<TranscodeType>) super.clone();
    }

}
