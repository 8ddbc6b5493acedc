package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.weltaren.promaxlite.R;

/** Binding of the loading screen (loading_fragment). */
public final class QuranHomeBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundCornerProgressBar progressHorizontal;

    public QuranHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerProgressBar progressHorizontal) {
        this.rootView = rootView;
        this.progressHorizontal = progressHorizontal;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuranHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_fragment, parent, attachToParent);
        RoundCornerProgressBar progressHorizontal = root.findViewById(R.id.progress_horizontal);
        if (progressHorizontal == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.progress_horizontal));
        }
        return new QuranHomeBinding((ConstraintLayout) root, progressHorizontal);
    }
}
