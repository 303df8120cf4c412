package com.pelrino.goood.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's compiler generates GlideApp from it, in this package.
 */
@GlideModule
public final class GooodGlideModule extends AppGlideModule {
}
