package com.weltaren.app.ui.home.audio;

import android.os.Bundle;

import com.weltaren.promaxlite.R;

import app.common.LocaleActivity;

/**
 * This Activity contains the options to handle audio selection, either Music or Quran.
 */
public final class AudioCategoriesActivity extends LocaleActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The superclass call is required; Android throws if an activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_categories_activity);
    }

}
