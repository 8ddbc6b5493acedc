package app.ui.dispatch;

import android.os.Bundle;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Adapter: app.ui.dispatch.e_2 is InputConnectionCompat.OnCommitContentListener under its minified
 * name; e = onCommitContent, taking the content info as f_2.
 */
public interface e_2 extends InputConnectionCompat.OnCommitContentListener {
    boolean e(f_2 contentInfo, int flags, Bundle opts);

    @Override
    default boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return e(new f_2(inputContentInfo), flags, opts);
    }
}
