package com.weltaren.app.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list inside a song row (add to playlist): a LinearLayoutManager. */
public class NestedLinearLayoutManager extends LinearLayoutManager {
    public NestedLinearLayoutManager(Context context) {
        super(context);
    }
}
