/*
 * Configures Glide for the app by setting only its log level to 6, which is
 * android.util.Log.ERROR, so only errors are logged.
 */
package com.weltaren.app.utils;

import android.content.Context;

import cb.Intrinsics;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.module.AppGlideModule;

public final class OrcaGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.m(context, "context");
        Intrinsics.m(builder, "builder");
        builder.setLogLevel(6);
    }
}
