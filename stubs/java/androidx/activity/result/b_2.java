package androidx.activity.result;

/** Adapter: androidx.activity.result.b_2 is ActivityResultCallback; b = onActivityResult. */
public interface b_2<O> extends ActivityResultCallback<O> {
    void b(O result);

    @Override
    default void onActivityResult(O result) {
        b(result);
    }
}
