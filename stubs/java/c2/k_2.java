package c2;

/** Adapter: c2.k_2 is Glide's com.bumptech.glide.load.resource.bitmap.DownsampleStrategy. */
public abstract class k_2 extends com.bumptech.glide.load.resource.bitmap.DownsampleStrategy {
}
