/*
 * Resolves Android resource names to int ids at runtime for the package passed to init, mostly
 * through Resources.getIdentifier with a type string such as "layout" or "id". Many methods are
 * plain aliases that forward to one getter per type. Styleable lookups also read the package's
 * generated R classes by reflection, either when getIdentifier yields nothing or when the result
 * is an int[]. All state is static and set by init, which must run first; before that, resources
 * is null, and a lookup that uses it throws a NullPointerException.
 */
package com.zenmelin.wolf.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.zenmelin.wolf.common.util.AppLogger;

import java.lang.reflect.Field;

public class ResourceHelper {

    /**
     * Holds the application context, not the context passed to init, so it lives for the whole
     * process.
     */
    private static Context appContext;
    /**
     * Set to the same value as packageName by init; only the reflection lookups use it, while
     * getIdentifier uses packageName.
     */
    private static String resPackage;
    @SuppressLint("StaticFieldLeak")
    private static String packageName;
    private static Resources resources;

    private static Handler mainHandler;

    /**
     * Returns null until init has run; getAppContext returns the same object.
     */
    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * A second call replaces every field, so later lookups use the newest package name.
     */
    public static void init(@NonNull Context context, String packageName) {
        appContext = context.getApplicationContext();
        resources = context.getApplicationContext().getResources();
        ResourceHelper.packageName = packageName;
        resPackage = packageName;
        // Taking the main Looper explicitly lets init run on a thread that has no Looper of its
        // own.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static int getLayoutId(String idStr) {
        // getIdentifier returns 0 when no resource of this name and type exists, so callers must
        // check for 0; for example, getLayoutId("activity_main") looks up layout/activity_main in
        // packageName.
        return resources.getIdentifier(idStr, "layout", packageName);
    }

    public static int getLayout(String idStr) {
        return getLayoutId(idStr);
    }

    public static int layoutId(String idStr) {
        return getLayoutId(idStr);
    }

    public static int layout(String idStr) {
        return getLayoutId(idStr);
    }

    public static int getDrawableId(String idStr) {
        return resources.getIdentifier(idStr, "drawable", packageName);
    }

    public static int getDrawable(String idStr) {
        return getDrawableId(idStr);
    }

    public static int drawableId(String idStr) {
        return getDrawableId(idStr);
    }

    public static int drawable(String idStr) {
        return getDrawableId(idStr);
    }

    public static int getMipmapId(String idStr) {
        return resources.getIdentifier(idStr, "mipmap", packageName);
    }

    public static int getColorId(String idStr) {
        return resources.getIdentifier(idStr, "color", packageName);
    }

    public static int getStringId(String idStr) {
        return resources.getIdentifier(idStr, "string", packageName);
    }

    public static int getIdId(String idStr) {
        return resources.getIdentifier(idStr, "id", packageName);
    }

    /**
     * Other names for getIdId, used by the view code: each gives the id of the view so named.
     */
    public static int getId(String idStr) {
        return getIdId(idStr);
    }

    public static int getViewId(String idStr) {
        return getIdId(idStr);
    }

    public static int viewId(String idStr) {
        return getIdId(idStr);
    }

    public static int id(String idStr) {
        return getIdId(idStr);
    }

    public static int getResourceId(String idStr) {
        return getIdId(idStr);
    }

    public static int getMenuId(String idStr) {
        return resources.getIdentifier(idStr, "menu", packageName);
    }

    public static int getStyleId(String idStr) {
        return resources.getIdentifier(idStr, "style", packageName);
    }

    public static int getArrayId(String idStr) {
        return resources.getIdentifier(idStr, "array", packageName);
    }

    public static int getDimenId(String idStr) {
        return resources.getIdentifier(idStr, "dimen", packageName);
    }

    public static int getAnimId(String idStr) {
        return resources.getIdentifier(idStr, "anim", packageName);
    }

    public static int getAnim(String idStr) {
        return getAnimId(idStr);
    }

    public static int getAnimatorId(String idStr) {
        return resources.getIdentifier(idStr, "animator", packageName);
    }

    public static int getStyleableId(String idStr) {
        int identifier = resources.getIdentifier(idStr, "styleable", packageName);
        // If getIdentifier finds nothing, the value comes from the same-named field of R$styleable
        // instead; for example, "WFTextView_font" reads R$styleable.WFTextView_font, and 0 is
        // returned if that also fails.
        return identifier == 0 ? getStyleableFallback(idStr) : identifier;
    }


    /**
     * The index of an attribute in its styleable array, e.g. "WFTextView_font" for
     * typedArray.getX(index).
     */
    public static int getStyleableIndex(String idStr) {
        return getStyleableId(idStr);
    }

    public static int[] getStyleableArray(String idStr) {
        // Returns the int[] field of that name in the R inner class named styleable, or null if
        // the class or field is not found.
        return findIntArray(idStr, "styleable", resPackage);
    }

    public static int[] getStyleable(String idStr) {
        return getStyleableArray(idStr);
    }

    // Reads the styleable index directly from the app's generated R class.
    private static int getStyleableFallback(String name) {
        int result = 0;
        try {
            // The R class of the package passed to init. Any failure, such as a missing class or
            // field or a non-int value, leaves result at 0.
            Class clazz = Class.forName(resPackage + ".R$styleable");
            Field field = clazz.getDeclaredField(name);
            result = (int) field.get(null);
        } catch (Throwable ignored) { }
        return result;
    }

    // Looks up an int[] field in the R inner class whose simple name matches the given type.
    private static int[] findIntArray(String name, String type, String packageStr) {
        Class<?> inner = null;
        Class<?> outer;
        try {
            outer = Class.forName(packageStr + ".R");
            // getClasses returns only public member classes, which includes the generated R inner
            // classes.
            Class<?>[] innerClasses = outer.getClasses();
            for (int i = 0; i < innerClasses.length; i++) {
                // A name like "com.zenmelin.lrs.R$styleable" splits into ["com.zenmelin.lrs.R",
                // "styleable"]. The "$" is escaped because split takes a regex.
                String[] nameParts = innerClasses[i].getName().split("\\$");
                // Index 1 is the part after the first "$", and the length check keeps that index
                // in range for names without one.
                if (nameParts.length >= 2 && nameParts[1].equals(type)) {
                    inner = innerClasses[i];
                    break;
                }
            }
            if (inner != null) {
                try {
                    Field field = inner.getField(name);
                    // For a static field the argument to get is ignored, so passing name behaves
                    // the same as passing null.
                    return (int[]) field.get(name);
                } catch (Exception e2) {
                    AppLogger.logDefault(e2);
                }
            }
        }catch (Exception e){
            AppLogger.logDefault(e);
        }
        // Reached on any failure or when no inner class matches, so callers must handle null.
        return null;
    }

    public static String getString(String key){
        // An unknown key gives id 0, and Resources.getString then throws
        // Resources.NotFoundException.
        return resources.getString(getStringId(key));
    }
}
