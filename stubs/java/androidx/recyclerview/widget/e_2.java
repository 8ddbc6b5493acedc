package androidx.recyclerview.widget;

/** Adapter: androidx.recyclerview.widget.e_2 is AsyncListDiffer under its minified name; b = submitList. */
public class e_2<T> extends AsyncListDiffer<T> {
    public e_2(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> diffCallback) {
        super(adapter, diffCallback);
    }

    public void b(java.util.List<T> newList) {
        submitList(newList);
    }
}
