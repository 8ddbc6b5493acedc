package androidx.recyclerview.widget;

/** Adapter: androidx.recyclerview.widget.o_2 is DiffUtil; only its nested ItemCallback is used. */
public final class o_2 {
    private o_2() {
    }

    /** DiffUtil.ItemCallback; a = areContentsTheSame, b = areItemsTheSame. */
    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
