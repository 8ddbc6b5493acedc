/*
 * Keeps the views a caller passes in as final fields, so the title, progress bar and two buttons
 * are reached directly. The two guidelines are accepted to match the layout's views but are not
 * stored.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/** Binding of movie_continue_watching (the resume or replay dialog of the movie details). */
public final class MovieContinueWatchingBinding {
    public final int kind = 0;
    public final ConstraintLayout root;
    public final TextView continueWatchingTitle;
    public final RoundCornerProgressBar playProgress;
    public final Button replay;
    public final Button resume;

    /**
     * Arguments are taken by position, so the two Button arguments must not be swapped: replay
     * comes before resume.
     */
    public MovieContinueWatchingBinding(ConstraintLayout root, Guideline continueWatchingEnd, Guideline continueWatchingStart,
            TextView continueWatchingTitle, RoundCornerProgressBar playProgress, Button replay, Button resume) {
        this.root = root;
        this.continueWatchingTitle = continueWatchingTitle;
        this.playProgress = playProgress;
        this.replay = replay;
        this.resume = resume;
    }
}
