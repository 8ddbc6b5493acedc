package l2;

/** Adapter: l2.f_2 is Glide's com.bumptech.glide.request.RequestListener. */
public interface f_2<R> extends com.bumptech.glide.request.RequestListener<R> {
}
