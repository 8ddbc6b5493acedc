package app.ui.binding;

import android.widget.LinearLayout;

/** Binding of the Quran side menu; for now only the four menu entries QuranNavigationHelper reads. */
public final class QuranSideBinding {
    public final LinearLayout searchLayout;
    public final LinearLayout homeLayout;
    public final LinearLayout artistsLayout;
    public final LinearLayout playlistLayout;

    public QuranSideBinding(LinearLayout searchLayout, LinearLayout homeLayout, LinearLayout artistsLayout,
            LinearLayout playlistLayout) {
        this.searchLayout = searchLayout;
        this.homeLayout = homeLayout;
        this.artistsLayout = artistsLayout;
        this.playlistLayout = playlistLayout;
    }
}
