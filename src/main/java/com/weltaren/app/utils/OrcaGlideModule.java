package com.weltaren.app.utils;

import android.content.Context;

import cb.Intrinsics;

import com.bumptech.glide.GlideBuilder;

import j2.a_2;

public final class OrcaGlideModule extends j2.a_2 {
    @Override
    public void a(Context context, GlideBuilder builder) {
        Intrinsics.m(context, "context");
        Intrinsics.m(builder, "builder");
        // Applied to every builder before Glide is created.
        builder.setLogLevel(6);
    }
}
