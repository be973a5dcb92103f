/*
 * Forwards Glide's three module hooks (options, component registration and the manifest-parsing
 * switch) to one DefaultGlideModule kept in a field for the life of this object. The
 * request-manager factory it hands out builds an OptionsRequestManager on each call.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zenmelin.wolf.common.util.DefaultGlideModule;
import com.zenmelin.wolf.common.util.OptionsRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The module Glide looks up by this name at its start (what Glide's annotation processor makes
 * for the app): it applies DefaultGlideModule and has every request manager made as an
 * OptionsRequestManager, which GlideUtils.with relies on.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final DefaultGlideModule appGlideModule = new DefaultGlideModule();

    GeneratedAppGlideModuleImpl() {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no module class is excluded.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new anonymous factory is made per call, and each build call constructs a new
        // OptionsRequestManager from the given Glide, lifecycle, tree node and context instead of
        // reusing one.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new OptionsRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
