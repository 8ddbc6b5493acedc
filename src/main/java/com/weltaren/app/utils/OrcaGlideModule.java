package com.weltaren.app.utils;

import android.content.Context;

import cb.Intrinsics;

import com.bumptech.glide.d_2;

import j2.a_2;

public final class OrcaGlideModule extends j2.a_2 {
    @Override
    public void a(Context context, d_2 builder) {
        Intrinsics.m(context, "context");
        Intrinsics.m(builder, "builder");
        // Applied to every builder before Glide is created.
        builder.l = 6;
    }
}
