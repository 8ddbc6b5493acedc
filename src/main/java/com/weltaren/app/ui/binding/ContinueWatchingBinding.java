/*
 * Holds the resume dialog's views as public final fields: the title, the episode row with its
 * number and title, a progress bar, the two guidelines and the Replay and Resume buttons. It has
 * no getRoot, so callers read root directly.
 */
package com.weltaren.app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/** Binding of serie_continue_watching (the episode resume dialog). */
public final class ContinueWatchingBinding {
    public final ConstraintLayout root;
    public final Guideline endGuideline;
    public final LinearLayout episode;
    public final TextView episodeNumber;
    public final TextView episodeTitle;
    public final Guideline startGuideline;
    public final TextView title;
    public final RoundCornerProgressBar progress;
    public final Button replay;
    public final Button resume;

    /**
     * Each argument goes straight into the field of the same name, unchecked; several share a
     * type, so swapped arguments of one type compile and land in the wrong field.
     */
    public ContinueWatchingBinding(ConstraintLayout root, Guideline endGuideline, LinearLayout episode, TextView episodeNumber,
            TextView episodeTitle, Guideline startGuideline, TextView title, RoundCornerProgressBar progress, Button replay, Button resume) {
        this.root = root;
        this.endGuideline = endGuideline;
        this.episode = episode;
        this.episodeNumber = episodeNumber;
        this.episodeTitle = episodeTitle;
        this.startGuideline = startGuideline;
        this.title = title;
        this.progress = progress;
        this.replay = replay;
        this.resume = resume;
    }
}
