package l2;

/**
 * Adapter: l2.a_2 is Glide's com.bumptech.glide.request.BaseRequestOptions, the type the copied
 * generated classes return from their option methods. An interface here, so that both adapters
 * (l2.g_2 over RequestOptions, com.bumptech.glide.j_2 over RequestBuilder) can be of this type.
 */
public interface a_2<T> {
}
