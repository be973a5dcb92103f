package com.zenmelin.wolf.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.h_2;

/**
 * 覆盖父类的方法并返回本类型，便于链式调用
 */
public final class GlideOptions extends com.bumptech.glide.g.g implements Cloneable {
    public GlideOptions() {
    }

    /**
     * Each override returns the base type but forwards to a final method here with another name,
     * paired by parameter type: a() → I(), a(float) → b(float), a(int) → c(int), and so on.
     * Callers using the final names get GlideOptions back.
     */
    @Override
    @CheckResult
    public com.bumptech.glide.g.g a() {
        return I();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return b(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@DrawableRes int resourceId) {
        return c(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(int first, int second) {
        return b(first, second);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@Nullable Drawable drawable) {
        return c(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@NonNull com.bumptech.glide.c.d.a.j downsampleStrategy) {
        return b(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@NonNull com.bumptech.glide.c.i key, @NonNull Object value) {
        // key is raw here. The generic b(i<T>, T) accepts it unchecked, so key and value types are
        // not matched at compile time.
        return b(key, value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@NonNull com.bumptech.glide.c.m transformation) {
        return b(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@NonNull com.bumptech.glide.g.g other) {
        return b(other);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g a(@NonNull h_2 transitionOptions) {
        return b(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g b(@DrawableRes int resourceId) {
        // b(int) is an override, while b(float) and b(int, int) are new final methods. Only
        // parameter types keep these calls apart, so changing a parameter type can silently route
        // a call to a different method.
        return d(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g b(@Nullable Drawable drawable) {
        return d(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g b(@NonNull com.bumptech.glide.c.b.i diskCacheStrategy) {
        return c(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g b(@NonNull com.bumptech.glide.c.h encodeFormat) {
        return c(encodeFormat);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g b(@NonNull Class resourceClass) {
        return c(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g b(boolean skip) {
        return d(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g c(boolean useAnimationPool) {
        return e(useAnimationPool);
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Goes through I(), the same path as a(). I() declares no checked exception, so this body
        // never throws CloneNotSupportedException itself.
        return I();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g d() {
        return J();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g e() {
        return K();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g f() {
        return L();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g g() {
        return M();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.g.g h() {
        return N();
    }

    @Override
    @NonNull
    public com.bumptech.glide.g.g i() {
        return O();
    }

    @Override
    @NonNull
    public com.bumptech.glide.g.g j() {
        return P();
    }

    /**
     * Each final method must call super.x, never plain x. Plain x resolves to the override above,
     * which forwards back here and would recurse until StackOverflowError.
     */
    @CheckResult
    @NonNull
    public final GlideOptions b(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // This cast holds only when the base call returns an object of this runtime class;
        // otherwise it throws ClassCastException here. The same applies to every final method
        // below.
        return (GlideOptions) super.a(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public final GlideOptions d(boolean skip) {
        return (GlideOptions) super.b(skip);
    }

    @CheckResult
    @NonNull
    public final GlideOptions c(@NonNull com.bumptech.glide.c.b.i diskCacheStrategy) {
        return (GlideOptions) super.b(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions b(@NonNull h_2 transitionOptions) {
        return (GlideOptions) super.a(transitionOptions);
    }

    @CheckResult
    @NonNull
    public final GlideOptions c(@Nullable Drawable drawable) {
        return (GlideOptions) super.a(drawable);
    }

    @CheckResult
    @NonNull
    public final GlideOptions c(@DrawableRes int resourceId) {
        return (GlideOptions) super.a(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideOptions d(@Nullable Drawable drawable) {
        return (GlideOptions) super.b(drawable);
    }

    @CheckResult
    @NonNull
    public final GlideOptions d(@DrawableRes int resourceId) {
        return (GlideOptions) super.b(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideOptions e(boolean useAnimationPool) {
        return (GlideOptions) super.c(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public final GlideOptions b(int first, int second) {
        return (GlideOptions) super.a(first, second);
    }

    @CheckResult
    @NonNull
    public final GlideOptions c(@NonNull com.bumptech.glide.c.h encodeFormat) {
        return (GlideOptions) super.b(encodeFormat);
    }

    @CheckResult
    public final GlideOptions I() {
        return (GlideOptions) super.a();
    }

    @CheckResult
    @NonNull
    public final <T> GlideOptions b(@NonNull com.bumptech.glide.c.i<T> key, @NonNull T value) {
        return (GlideOptions) super.a(key, value);
    }

    @CheckResult
    @NonNull
    public final GlideOptions c(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.b(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideOptions b(@NonNull com.bumptech.glide.c.d.a.j downsampleStrategy) {
        return (GlideOptions) super.a(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions J() {
        return (GlideOptions) super.d();
    }

    @CheckResult
    @NonNull
    public final GlideOptions K() {
        return (GlideOptions) super.e();
    }

    @CheckResult
    @NonNull
    public final GlideOptions L() {
        return (GlideOptions) super.f();
    }

    @CheckResult
    @NonNull
    public final GlideOptions M() {
        return (GlideOptions) super.g();
    }

    /**
     * Takes m<Bitmap>, but the raw-typed override a(m) reaches it through an unchecked conversion.
     * A transformation for another resource type is therefore not rejected at compile time.
     */
    @CheckResult
    @NonNull
    public final GlideOptions b(@NonNull com.bumptech.glide.c.m<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideOptions N() {
        return (GlideOptions) super.h();
    }

    @CheckResult
    @NonNull
    public final GlideOptions b(@NonNull com.bumptech.glide.g.g other) {
        return (GlideOptions) super.a(other);
    }

    @NonNull
    public final GlideOptions O() {
        return (GlideOptions) super.i();
    }

    @NonNull
    public final GlideOptions P() {
        return (GlideOptions) super.j();
    }
}
