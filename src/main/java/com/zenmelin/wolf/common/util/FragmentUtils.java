/*
 * Runs support FragmentManager transactions on an activity's container view. One method adds a
 * fragment unconditionally; the other replaces the container's content only when no fragment with
 * the given tag is found.
 */
package com.zenmelin.wolf.common.util;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class FragmentUtils {

    /**
     * 添加 Fragment
     */
    public static void addFragment(@NonNull AppCompatActivity activity, Fragment fragment, @IdRes int id){

        // commitAllowingStateLoss lets this run after the activity has saved its state, but then
        // the change is lost if that saved state is restored.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(id, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 仅当该 tag 的 Fragment 不存在时替换
     */
    public static void replaceFragment(@NonNull AppCompatActivity activity, Fragment fragment, @IdRes int id, String tag){

        Fragment target = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A second call with the same tag does nothing, so a fragment already shown under that tag
        // is not recreated.
        if (target == null){
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(id, fragment, tag)
                    .commitAllowingStateLoss();
        }

    }

}
