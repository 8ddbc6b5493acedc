package t1;

/** Adapter: t1.f_2 is Glide's com.bumptech.glide.load.Key. */
public interface f_2 extends com.bumptech.glide.load.Key {
}
