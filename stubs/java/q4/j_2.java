package q4;

import android.util.Pair;

import com.google.android.exoplayer2.util.ErrorMessageProvider;

/** Adapter: q4.j_2 is ExoPlayer's ErrorMessageProvider; a(..) is getErrorMessage(..). */
public interface j_2<T extends Throwable> extends ErrorMessageProvider<T> {
    Pair<Integer, String> a(T throwable);

    @Override
    default Pair<Integer, String> getErrorMessage(T throwable) {
        return a(throwable);
    }
}
