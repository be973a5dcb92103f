/*
 * Subclass of Glide's RequestOptions whose setters hand back this type, so a chain keeps access to
 * the GlideOptions methods. Each final method calls the RequestOptions method through super and
 * casts the result. Each override only forwards to its final partner, so a call entering from
 * either side reaches the base class once. The casts hold as long as the base returns this object
 * or a copy whose runtime class stays GlideOptions.
 */
package com.zenmelin.wolf.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 覆盖父类的方法并返回本类型，便于链式调用
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Starts from the RequestOptions defaults; options are set afterwards through the chained
     * calls.
     */
    public GlideOptions() {
    }

    /**
     * Each override returns the base type but forwards to a final method here with another name:
     * clone() → cloneOptions(), sizeMultiplier(float) → sizeMultiplierOptions(float), and so on.
     * Callers using the final names get GlideOptions back.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return cloneOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation declares the range 0 to 1; the value is handed on unchanged.
        return sizeMultiplierOptions(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return placeholderOptions(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int first, int second) {
        // Glide reads first as the target width and second as the height, in pixels.
        return overrideSize(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@Nullable Drawable drawable) {
        return placeholderOptions(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return downsampleOptions(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option key, @NonNull Object value) {
        // key is raw here. The generic setOption(Option<T>, T) accepts it unchecked, so key and
        // value types are not matched at compile time.
        return setOption(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation transformation) {
        return transformOptions(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull RequestOptions other) {
        // Forwards to applyOptions, which merges other's options into this object.
        return applyOptions(other);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return priorityOptions(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fallback(@DrawableRes int resourceId) {
        return fallbackOptions(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fallback(@Nullable Drawable drawable) {
        return fallbackOptions(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return diskCacheStrategyOptions(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions format(@NonNull DecodeFormat encodeFormat) {
        return formatOptions(encodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        return decodeOptions(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skip) {
        return skipMemoryCacheOptions(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean useAnimationPool) {
        return useAnimationPoolOptions(useAnimationPool);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return centerCropOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerInside() {
        return centerInsideOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalFitCenter() {
        return optionalFitCenterOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions circleCrop() {
        return circleCropOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions dontAnimate() {
        return dontAnimateOptions();
    }

    @Override
    @NonNull
    public RequestOptions lock() {
        return lockOptions();
    }

    @Override
    @NonNull
    public RequestOptions autoClone() {
        // Once auto-clone is on, the base class applies later changes to a copy, so callers must
        // keep the returned object rather than the receiver.
        return autoCloneOptions();
    }

    @CheckResult
    @NonNull
    public final GlideOptions sizeMultiplierOptions(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Calling super rather than sizeMultiplier itself stops recursion. The override forwards
        // here, so a plain call would bounce between the two until the stack overflows; the same
        // holds for every final method below.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public final GlideOptions skipMemoryCacheOptions(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public final GlideOptions diskCacheStrategyOptions(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions priorityOptions(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public final GlideOptions placeholderOptions(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public final GlideOptions placeholderOptions(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideOptions fallbackOptions(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    public final GlideOptions fallbackOptions(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideOptions useAnimationPoolOptions(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public final GlideOptions overrideSize(int first, int second) {
        return (GlideOptions) super.override(first, second);
    }

    @CheckResult
    @NonNull
    public final GlideOptions formatOptions(@NonNull DecodeFormat encodeFormat) {
        return (GlideOptions) super.format(encodeFormat);
    }

    @CheckResult
    public final GlideOptions cloneOptions() {
        // The copy comes from the base clone; its runtime class stays GlideOptions, which the cast
        // needs. Unlike the setters, no @NonNull is declared.
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public final <T> GlideOptions setOption(@NonNull Option<T> key, @NonNull T value) {
        // The type parameter ties value to the key's declared type, so direct callers get that
        // pairing checked at compile time.
        return (GlideOptions) super.set(key, value);
    }

    @CheckResult
    @NonNull
    public final GlideOptions decodeOptions(@NonNull Class<?> resourceClass) {
        // Sets the resource class Glide decodes into; the wildcard accepts any Class.
        return (GlideOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideOptions downsampleOptions(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions centerCropOptions() {
        return (GlideOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final GlideOptions centerInsideOptions() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideOptions optionalFitCenterOptions() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public final GlideOptions circleCropOptions() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * Takes Transformation<Bitmap>, but the raw-typed override transform(Transformation) reaches
     * it through an unchecked conversion.
     * A transformation for another resource type is therefore not rejected at compile time.
     */
    @CheckResult
    @NonNull
    public final GlideOptions transformOptions(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideOptions dontAnimateOptions() {
        // Switches off transition animations for loads that use these options.
        return (GlideOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public final GlideOptions applyOptions(@NonNull RequestOptions other) {
        // Options that other has set replace the matching ones here.
        return (GlideOptions) super.apply(other);
    }

    @NonNull
    public final GlideOptions lockOptions() {
        // Locks the options so the base class rejects further in-place changes.
        return (GlideOptions) super.lock();
    }

    @NonNull
    public final GlideOptions autoCloneOptions() {
        return (GlideOptions) super.autoClone();
    }
}
