/*
 * Inflates update_fragment and keeps its buttons, progress views and status text, each looked up
 * once by id from the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltaren.promaxlite.R;

/** View binding of update_fragment (the update dialog with its download). */
public final class DownloadBinding {
    public final LinearLayout root;
    public final Button actionButton;
    public final Button laterButton;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView statusText;

    /**
     * findViewById gives null for an id the layout lacks, so such a field is null rather than
     * causing a failure here.
     */
    private DownloadBinding(LinearLayout root) {
        this.root = root;
        this.actionButton = root.findViewById(R.id.action_button);
        this.laterButton = root.findViewById(R.id.later_btn);
        this.progressContainer = root.findViewById(R.id.progress_container);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.progressText = root.findViewById(R.id.progress_text);
        this.statusText = root.findViewById(R.id.status_text);
    }

    public static DownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is cast to LinearLayout. With attachToParent true, inflate returns the
        // parent instead of the new view, so the parent must then be a LinearLayout, or the cast
        // throws a ClassCastException.
        return new DownloadBinding((LinearLayout) inflater.inflate(R.layout.update_fragment, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
