package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of home_info_marquee (one ticker message: the arrow and the text), as app.home.TickerAdapter builds it. */
public final class ArtistItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgUp;
    @NonNull
    public final View messageText;

    public ArtistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUp, @NonNull TextView messageText, int kind) {
        this.rootView = rootView;
        this.imgUp = imgUp;
        this.messageText = messageText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
