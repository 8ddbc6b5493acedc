package k2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltaren.promaxlite.R;

/** Binding of key_item: one genre, sort order or variant name (the movies and series filter lists). */
public final class KeyItemBinding {
    public final LinearLayout root;
    /** The series adapter's name for the root. */
    public final LinearLayout rootLayout;
    public final TextView keyName;

    private KeyItemBinding(LinearLayout root) {
        this.root = root;
        this.rootLayout = root;
        this.keyName = root.findViewById(R.id.key_name);
    }

    public static KeyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.key_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new KeyItemBinding(root);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
