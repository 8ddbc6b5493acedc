/*
 * Dialog fragment that offers to replay a movie from the start or resume it, showing the title and
 * a progress bar filled to the saved percentage. MovieDetailsObserver builds it with the two click
 * listeners, the percent and the title, then shows it. F inflates the layout, looks up each
 * required child, wires the listeners and values into them and returns the root. H drops the
 * binding again.
 */
package app.ui.moviedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.m_2;

import cb.b0_2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.weltaren.promaxlite.R;

import databinding.MovieContinueWatchingBinding;

public final class ContinueWatchingFragment extends m_2 {
    /**
     * These four values are fixed at construction; the no-argument constructor leaves the
     * listeners and title null and the progress at 0.
     */
    public final View.OnClickListener replayListener;
    public final View.OnClickListener resumeListener;
    public final float progressPercent;
    public final String title;
    public MovieContinueWatchingBinding binding;

    /**
     * Used when the system recreates the fragment; since none of the real values survive that, E
     * dismisses such an instance.
     */
    public ContinueWatchingFragment() {
        this(null, null, 0f, null);
    }

    public ContinueWatchingFragment(View.OnClickListener replayListener,
                                    View.OnClickListener resumeListener,
                                    float progressPercent,
                                    String title) {

        this.replayListener = replayListener;
        this.resumeListener = resumeListener;
        this.progressPercent = progressPercent;
        this.title = title;
    }

    @Override
    public void E(Bundle savedInstanceState) {
        super.E(savedInstanceState);
        k0(0, R.style.dialog);
        // Rebuilt by the system without its title and listeners, it closes.
        if (savedInstanceState != null) dismiss();

    }

    @Override
    public View F(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        b0_2.m(inflater, "inflater");
        View view = inflater.inflate(R.layout.movie_continue_watching, container, false);
        // id is reassigned before every lookup so that, if any child is missing, the exception at
        // the end names the exact view that failed.
        int id = R.id.continue_watching_end;
        Guideline guideline3 = (Guideline) k_2.o(view, id);
        if (guideline3 != null) {
            id = R.id.continue_watching_start;
            Guideline guideline2 = (Guideline) k_2.o(view, id);
            if (guideline2 != null) {
                id = R.id.continue_watching_title;
                TextView textView = (TextView) k_2.o(view, id);
                if (textView != null) {
                    id = R.id.play_progress;
                    RoundCornerProgressBar roundProgressBar = (RoundCornerProgressBar) k_2.o(view, id);
                    if (roundProgressBar != null) {
                        id = R.id.replay;
                        Button button = (Button) k_2.o(view, id);
                        if (button != null) {
                            id = R.id.resume;
                            Button button2 = (Button) k_2.o(view, id);
                            if (button2 != null) {
                                // The binding is built only after all six children were found, so
                                // every later field read on it refers to a real view.
                                this.binding =
                                        new MovieContinueWatchingBinding((ConstraintLayout) view,
                                                guideline3, guideline2, textView, roundProgressBar, button, button2);
                                button.setOnClickListener(this.replayListener);
                                MovieContinueWatchingBinding binding2 = this.binding;
                                b0_2.j(binding2);
                                ((Button) binding2.resume).setOnClickListener(this.resumeListener);
                                binding2 = this.binding;
                                b0_2.j(binding2);
                                ((RoundCornerProgressBar) binding2.playProgress).setProgress(this.progressPercent);
                                binding2 = this.binding;
                                b0_2.j(binding2);
                                ((TextView) binding2.continueWatchingTitle).setText(this.title);
                                binding2 = this.binding;
                                b0_2.j(binding2);
                                ConstraintLayout root;
                                // Either value of kind yields the same root view.
                                switch (binding2.kind) {
                                    case 0:
                                        root = binding2.root;
                                        break;
                                    default:
                                        root = binding2.root;
                                        break;
                                }
                                b0_2.l(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }


        // Reached only when a lookup returned null; id still holds that view's id, so the message
        // carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void H() {
        super.H();
        // Cleared so the fragment keeps no view references after H; a later F call builds a new
        // binding.
        this.binding = null;
    }
}
