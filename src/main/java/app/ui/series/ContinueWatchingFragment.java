/*
 * Dialog that offers to replay or resume an episode that already has saved progress. Everything it
 * shows, including the two click listeners, comes in through the constructor. onCreateView applies
 * those values to freshly looked-up views. The binding exists only between onCreateView and
 * onDestroyView. An instance restored from saved state dismisses itself in onCreate.
 */
package app.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;

import cb.Intrinsics;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.weltaren.app.ui.binding.ContinueWatchingBinding;
import com.weltaren.promaxlite.R;

public final class ContinueWatchingFragment extends DialogFragment {

    /**
     * Either listener may be null, as with the no-argument constructor; a null listener leaves
     * that button without a click action.
     */
    public final View.OnClickListener replayClickListener;
    public final View.OnClickListener resumeClickListener;
    /**
     * Passed straight to the progress bar; SerieDetailsStateObserver sends the episode fraction
     * times 100, so 0.5 arrives as 50.
     */
    public final float progress;
    public final String title;
    public final String episodeNumber;
    public final String episodeTitle;

    /**
     * Used when the system recreates the fragment; the empty episode number satisfies the non-null
     * check of the main constructor.
     */
    public ContinueWatchingFragment() {
        this(null, null, 0f, null, "", null);
    }

    public ContinueWatchingFragment(View.OnClickListener replayClickListener, View.OnClickListener resumeClickListener, float progress, String title, String episodeNumber, String episodeTitle) {
        Intrinsics.checkNotNullParameter(episodeNumber, "episodeNumber");
        this.replayClickListener = replayClickListener;
        this.resumeClickListener = resumeClickListener;
        this.progress = progress;
        this.title = title;
        this.episodeNumber = episodeNumber;
        this.episodeTitle = episodeTitle;
    }

    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView,
     * so the fragment does not keep destroyed views.
     */
    public ContinueWatchingBinding binding;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.serie_continue_watching, container, false);
        // The views are looked up one at a time, and id is set to each view's id just before its
        // lookup. If any lookup returns null, the chain falls through with id naming that missing
        // view, and the exception reports its resource name.
        int id = R.id.continue_watching_end;
        final Guideline endGuideline = (Guideline)androidx.activity.k_2.o(inflate, R.id.continue_watching_end);
        if (endGuideline != null) {
            id = R.id.continue_watching_episode;
            final LinearLayout episodeLayout = (LinearLayout)androidx.activity.k_2.o(inflate, R.id.continue_watching_episode);
            if (episodeLayout != null) {
                id = R.id.continue_watching_episode_number;
                final TextView episodeNumberView = (TextView)androidx.activity.k_2.o(inflate, R.id.continue_watching_episode_number);
                if (episodeNumberView != null) {
                    id = R.id.continue_watching_episode_title;
                    final TextView episodeTitleView = (TextView)androidx.activity.k_2.o(inflate, R.id.continue_watching_episode_title);
                    if (episodeTitleView != null) {
                        id = R.id.continue_watching_start;
                        final Guideline startGuideline = (Guideline)androidx.activity.k_2.o(inflate, R.id.continue_watching_start);
                        if (startGuideline != null) {
                            id = R.id.continue_watching_title;
                            final TextView titleView = (TextView)androidx.activity.k_2.o(inflate, R.id.continue_watching_title);
                            if (titleView != null) {
                                id = R.id.play_progress;
                                final RoundCornerProgressBar playProgress = (RoundCornerProgressBar)androidx.activity.k_2.o(inflate, R.id.play_progress);
                                if (playProgress != null) {
                                    id = R.id.replay;
                                    final Button replayButton = (Button)androidx.activity.k_2.o(inflate, R.id.replay);
                                    if (replayButton != null) {
                                        id = R.id.resume;
                                        final Button resumeButton = (Button)androidx.activity.k_2.o(inflate, R.id.resume);
                                        if (resumeButton != null) {
                                            // The binding is built only once all nine child views
                                            // were found; from here on the views are reached
                                            // through it.
                                            binding = new ContinueWatchingBinding((ConstraintLayout)inflate, endGuideline, episodeLayout, episodeNumberView, episodeTitleView, startGuideline, titleView, playProgress, replayButton, resumeButton);
                                            replayButton.setOnClickListener(replayClickListener);
                                            binding.resume.setOnClickListener(resumeClickListener);
                                            binding.progress.setProgress(progress);
                                            binding.episodeNumber.setText(episodeNumber);
                                            binding.episodeTitle.setText(episodeTitle);
                                            binding.title.setText(title);
                                            final ConstraintLayout root = binding.root;
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return (View)root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.dialog);
        // Rebuilt by the system without its content and listeners, it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


}
