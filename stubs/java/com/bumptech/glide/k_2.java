package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Adapter: com.bumptech.glide.k_2 is Glide's RequestManager. h / i are its glide / context fields,
 * r its DECODE_TYPE_BITMAP options (private there, made the same way), l(Class) is as(Class), which
 * Glide's as(Class) hands on to so that a subclass overriding l makes the builders, m / n are
 * asBitmap / asDrawable, q / r load(Object) / load(String), u(options) setRequestOptions(options).
 */
public class k_2 extends RequestManager {
    protected static final l2.g_2 r = (l2.g_2) new l2.g_2().decode(Bitmap.class).lock();

    protected final Glide h;
    protected final Context i;

    public k_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        h = glide;
        i = context;
    }

    public void u(l2.g_2 requestOptions) {
        super.setRequestOptions(requestOptions);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return l(resourceClass);
    }

    public RequestBuilder l(Class resourceClass) {
        return super.as(resourceClass);
    }

    public RequestBuilder m() {
        return asBitmap();
    }

    public RequestBuilder n() {
        return asDrawable();
    }

    public RequestBuilder q(Object model) {
        return load(model);
    }

    public RequestBuilder r(String model) {
        return load(model);
    }
}
