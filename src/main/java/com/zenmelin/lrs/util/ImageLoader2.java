/*
 * Wraps GlideUtils image loading for image views, avatars and files. Every entry point first calls
 * isContextAlive and does nothing when the context is null or belongs to an Activity that is
 * finishing or destroyed. Otherwise it builds a request from the source, applies fit-center
 * followed by center-crop or other options, and loads into the view. The loaders that take an
 * Object pick the model by the runtime type of the source. The short methods at the end only
 * forward to those loaders under other names.
 */
package com.zenmelin.lrs.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.GlideUtils;

import java.io.File;

public class ImageLoader2 {

    public static void loadUrlIntoView(Context ctx, ImageView view, String url) {
        if (isContextAlive(ctx)) GlideUtils.with(ctx).load(url).applyFitCenter().applyCenterCrop().into(view);
    }

    public static void loadResIntoView(Context ctx, ImageView view, int res) {
        if (isContextAlive(ctx)) GlideUtils.with(ctx).load(Integer.valueOf(res)).applyFitCenter().applyCenterCrop().into(view);
    }

    public static void loadUrlDefault(Context context, ImageView view, String url) {
        if (isContextAlive(context)) GlideUtils.with(context).load(url).applyFitCenter().applyCenterCrop().into(view);
    }

    public static void loadUrlForFragment(Fragment fragment, ImageView view, String url) {
        // A detached fragment returns a null context, which isContextAlive treats as not alive, so
        // no load starts for it. The request itself is bound to the fragment, not to its context.
        if (isContextAlive(fragment.getContext())) GlideUtils.with(fragment).load(url).applyFitCenter().applyCenterCrop().into(view);
    }

    public static void loadAvatarUrl(FragmentActivity activity, SimpleAvatarView view, String url) {
        // The load goes into the inner image view returned by getAvatarView, not into the avatar
        // wrapper itself.
        if (isContextAlive(activity)) GlideUtils.with(activity).load(url).applyFitCenter().applyCenterCrop().into(view.getAvatarView());
    }

    public static void loadAvatarFile(FragmentActivity activity, SimpleAvatarView view, File file) {
        if (isContextAlive(activity))
            GlideUtils.with(activity).load(file).applyFitCenter().applyCenterCrop().into(view.getAvatarView());
    }

    /**
     * Java picks the FragmentActivity overload when the argument is one, and this overload for any
     * other Activity.
     */
    public static void loadAvatarFile(Activity activity, SimpleAvatarView view, File file) {
        if (isContextAlive(activity))
            GlideUtils.with(activity).load(file).applyFitCenter().applyCenterCrop().into(view.getAvatarView());
    }

    public static void loadFileIntoView(FragmentActivity activity, ImageView targetView, File targetFile) {
        if (isContextAlive(activity))
            GlideUtils.with(activity).load(targetFile).applyFitCenter().applyCenterCrop().into(targetView);
    }

    public static void loadFileIntoView(Context context, ImageView targetView, File targetFile) {
        if (isContextAlive(context))
            GlideUtils.with(context).load(targetFile).applyFitCenter().applyCenterCrop().into(targetView);
    }

    public static void loadAvatarUrl(Context context, SimpleAvatarView view, String url) {
        if (isContextAlive(context))
            GlideUtils.with(context).load(url).applyFitCenter().applyCenterCrop().into(view.getAvatarView());
    }

    /**
     * Placeholder and error both use a transparent drawable, so the view stays see-through while
     * loading and after a failed load. A String is loaded as is when it starts with one of the two
     * prefixes checked below; otherwise it is parsed as a Uri. An Integer is loaded as a resource.
     * Any other type, or null, loads nothing.
     */
    public static void loadObjectWithDefault(Context context, Object imageSrc, ImageView imageView) {
        if (isContextAlive(context)) {
            ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
            if (imageSrc instanceof String) {
                String url = (String) imageSrc;
                if (url.startsWith("http//") || url.startsWith("https//")) {
                    GlideUtils.with(context).load(url)
                        .applyFitCenter()
                        .setPlaceholder(transparent)
                        .setError(transparent)
                        .applyCenterCrop().into(imageView);
                } else {
                    Uri uri = Uri.parse(url);
                    GlideUtils.with(context).load(uri)
                        .applyFitCenter()
                        .setPlaceholder(transparent)
                        .setError(transparent)
                        .applyCenterCrop()
                        .into(imageView);
                }
            } else if (imageSrc instanceof Integer) {
                Integer res = (Integer) imageSrc;
                GlideUtils.with(context).load(res)
                    .applyFitCenter()
                    .setPlaceholder(transparent)
                    .setError(transparent)
                    .setOverrideSize(DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context) / 5)
                    .applyCenterCrop()
                    .into(imageView);
            }
        }
    }

    /**
     * Follows the same source rules as loadObjectWithDefault, but has no separate center-crop call
     * and no override size. RoundedCornerTransform center-crops to the target size itself before
     * it rounds the corners.
     */
    public static void loadRoundedObject(Context context, Object imageSrc, ImageView imageView) {
        if (isContextAlive(context)) {
            // The 8 dp corner transform reaches the request through applyOptions(requestOptions).
            RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCornerTransform(8));
            ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
            if (imageSrc instanceof String) {
                String url = (String) imageSrc;
                if (url.startsWith("http//") || url.startsWith("https//")) {
                    GlideUtils.with(context).load(url)
                        .applyFitCenter()
                        .applyOptions(requestOptions)
                        .setPlaceholder(transparent)
                        .setError(transparent)
                        .into(imageView);
                } else {
                    Uri uri = Uri.parse(url);
                    GlideUtils.with(context).load(uri)
                        .applyFitCenter()
                        .applyOptions(requestOptions)
                        .setPlaceholder(transparent)
                        .setError(transparent)
                        .into(imageView);
                }
            } else if (imageSrc instanceof Integer) {
                Integer res = (Integer) imageSrc;
                GlideUtils.with(context).load(res)
                    .applyFitCenter()
                    .applyOptions(requestOptions)
                    .setPlaceholder(transparent)
                    .setError(transparent)
                    .into(imageView);
            }
        }
    }

    /**
     * Resources, files and sources of any other type are decoded into a square as wide as the
     * screen, e.g. 1080 by 1080 on a 1080-pixel-wide screen; Strings get no size override. A
     * source of any other type, null included, still issues a request, with an empty string as the
     * model.
     */
    public static void loadObjectCentered(Context context, Object imageSrc, ImageView imageView) {
        if (isContextAlive(context)) {
            if (imageSrc instanceof String) {
                String url = (String) imageSrc;
                if (url.startsWith("http//") || url.startsWith("https//")) {
                    GlideUtils.with(context).load(url).applyFitCenter()
                        .applyCenterCrop()
                        .into(imageView);
                } else {
                    Uri uri = Uri.parse(url);
                    GlideUtils.with(context).load(uri).applyFitCenter().applyCenterCrop().into(imageView);
                }
            } else if (imageSrc instanceof Integer) {
                GlideUtils.with(context).load((Integer) imageSrc)
                    .applyFitCenter()
                    .setOverrideSize(DensityUtil.getScreenWidth(context), DensityUtil.getScreenWidth(context))
                    .applyCenterCrop()
                    .into(imageView);
            } else if (imageSrc instanceof File) {
                GlideUtils.with(context).load(imageSrc)
                    .applyFitCenter()
                    .setOverrideSize(DensityUtil.getScreenWidth(context), DensityUtil.getScreenWidth(context))
                    .applyCenterCrop()
                    .into(imageView);
            } else {
                GlideUtils.with(context).load("")
                    .applyFitCenter()
                    .setOverrideSize(DensityUtil.getScreenWidth(context), DensityUtil.getScreenWidth(context))
                    .applyCenterCrop()
                    .into(imageView);
            }
        }
    }

    public static void loadObjectPlain(Context context, Object imageSrc, ImageView imageView) {
        if (isContextAlive(context)) {
            // The source goes to Glide as is, with no type check, so whatever model GlideUtils
            // accepts works here.
            GlideUtils.with(context).load(imageSrc).applyFitCenter().setPlaceholderRes(Color.TRANSPARENT).setErrorRes(Color.TRANSPARENT).into(imageView);
        }
    }

    public static void loadUrlIntoViewSimple(ImageView view, String url) {
        // The view's own context is used for the liveness check, and the request is bound to the
        // view rather than to a context.
        if (isContextAlive(view.getContext())) {
            GlideUtils.with(view).load(url).setPlaceholderRes(Color.TRANSPARENT).setErrorRes(Color.TRANSPARENT).into(view);
        }
    }

    public static void loadUrlPlaceholder(Context ctx, ImageView view, String url) {
        if (isContextAlive(ctx)) GlideUtils.with(ctx).load(url).setErrorRes(Color.TRANSPARENT).setPlaceholderRes(Color.TRANSPARENT).into(view);
    }

    public static void loadUrlWithDefaultAvatar(Context context, ImageView imageView, String url) {
        if (isContextAlive(context)) {
            // The same drawable id, looked up by name at runtime, is passed to both setPlaceholderRes() and setErrorRes().
            GlideUtils.with(context).load(url)
                .setPlaceholderRes(ResourceHelper.getDrawableId("ui_picture_morentouxiang3"))
                .setErrorRes(ResourceHelper.getDrawableId("ui_picture_morentouxiang3"))
                .applyFitCenter()
                .applyCenterCrop()
                .into(imageView);
        }
    }

    /**
     * Runs before every load so that no request starts for an Activity that is going away. Any
     * non-null context that is not an Activity counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        boolean alive = true;
        if (context == null) {
            alive = false;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so on older devices only isFinishing can be
            // checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isFinishing() || activity.isDestroyed()) alive = false;
            } else if (activity.isFinishing()) {
                alive = false;
            }
        }
        return alive;
    }

    public static void loadUrlWithOptions(Context context, ImageView iv, String url, RequestOptions options) {
        // Only the caller's options are applied, so fit-center or center-crop is used only if
        // those options contain it.
        if (isContextAlive(context))
            GlideUtils.with(context).load(url).apply(options).into(iv);
    }

    // The names other screens call the loads above by.
    public static void loadImage(Context context, Object imageSrc, ImageView imageView) {
        loadObjectWithDefault(context, imageSrc, imageView);
    }

    public static void loadStyledImage(Context context, Object imageSrc, ImageView imageView) {
        loadRoundedObject(context, imageSrc, imageView);
    }

    public static void loadPreviewImage(Context context, Object imageSrc, ImageView imageView) {
        loadObjectCentered(context, imageSrc, imageView);
    }

    public static void loadFallbackImage(Context context, Object imageSrc, ImageView imageView) {
        loadObjectPlain(context, imageSrc, imageView);
    }

    /**
     * Overloads are chosen by argument order. (Context, ImageView, String) goes to
     * loadUrlIntoView, while (Context, Object, ImageView) goes to loadObjectWithDefault, so
     * swapping the arguments changes the placeholder and crop behaviour.
     */
    public static void loadImage(Context ctx, ImageView view, String url) {
        loadUrlIntoView(ctx, view, url);
    }

    public static void loadUrlInto(Context ctx, ImageView view, String url) {
        loadUrlIntoView(ctx, view, url);
    }

}
