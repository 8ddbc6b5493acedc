package v1;

/** Adapter: v1.k_2 is Glide's com.bumptech.glide.load.engine.DiskCacheStrategy. */
public abstract class k_2 extends com.bumptech.glide.load.engine.DiskCacheStrategy {
}
