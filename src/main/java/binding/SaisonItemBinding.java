/*
 * Stores the row's root, its inner container and two text views, the episode count and the season
 * title, as final fields; it has no getRoot, so callers read root directly.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of serie_saison_item (one row of the season selector). */
public final class SaisonItemBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView episodesCount;
    public final TextView saisonTitle;

    public SaisonItemBinding(LinearLayout root, LinearLayout container, TextView episodesCount, TextView saisonTitle, int kind) {
        this.root = root;
        this.container = container;
        this.episodesCount = episodesCount;
        this.saisonTitle = saisonTitle;
    }
}
