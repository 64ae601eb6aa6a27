package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.norravex.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation compiler generates for an app with a generated API: Glide finds this
 * class by name and builds its request managers as com.norravex.glide.GlideRequests.
 */
public final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl() {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequests::new;
    }
}
