/*
 * Glide request manager that hands out GlideRequestBuilder instances from l(Class) and makes sure
 * any options it stores are CustomRequestOptions. Bitmap, model and string loads all start from a
 * builder and cast the result back to GlideRequestBuilder.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;

public class GlideRequestManager extends com.bumptech.glide.k_2 {
    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void u(l2.g_2 requestOptions) {
        // Options that are already CustomRequestOptions pass through as they are. Any others are
        // applied onto a new CustomRequestOptions through applyOptions before the parent receives
        // them.
        super.u(
                (requestOptions instanceof CustomRequestOptions)
                        ? requestOptions
                        : new CustomRequestOptions().applyOptions(requestOptions)
        );
    }

    @Override
    public com.bumptech.glide.j_2 l(Class resourceClass) {
        return new GlideRequestBuilder<>(h, this, resourceClass, i);
    }

    @Override
    public com.bumptech.glide.j_2 m() {
        // Bitmap loads build a Bitmap builder and apply the parent class's static field r to it
        // through D_2.
        return (GlideRequestBuilder) l(Bitmap.class).D_2(com.bumptech.glide.k_2.r);
    }

    @Override
    public com.bumptech.glide.j_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public com.bumptech.glide.j_2 q(Object model) {
        // q and r both start from n() and pass the model on to J or K.
        return (GlideRequestBuilder) n().J(model);
    }

    @Override
    public com.bumptech.glide.j_2 r(String string) {
        return (GlideRequestBuilder) n().K(string);
    }
}
