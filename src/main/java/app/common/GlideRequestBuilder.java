/*
 * Glide request builder that keeps its own type through chained calls: most overrides call the
 * parent method and cast the result back to GlideRequestBuilder. GlideRequestManager creates it in
 * l(Class), passing the Glide instance, the manager itself, the resource class and a context.
 * Model loading through J and K both goes through L. Options applied with a go to the parent's D_2
 * instead of the parent's a.
 */
package app.common;

import android.content.Context;

public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.j_2 {
    
    @Override
    public com.bumptech.glide.j_2 C(com.bumptech.glide.request.RequestListener some) {
        return (GlideRequestBuilder) super.C(some);
    }
    @Override
    public com.bumptech.glide.j_2 D_2(l2.a_2 some) {
        return (GlideRequestBuilder) super.D_2(some);
    }
    /**
     * Arguments pass straight to the parent; GlideRequestManager.l supplies its inherited fields h
     * and i as the first and last of them.
     */
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.k_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return ((GlideRequestBuilder) super.clone());
    }

    @Override
    public l2.a_2 d_5() {
        // Routed to this class's clone, so callers of either d_5 or clone get a
        // GlideRequestBuilder.
        return this.clone();
    }

    @Override
    public com.bumptech.glide.j_2 J(Object model) {
        // An Object model here and a String model in K both go to L, so both load through one
        // path.
        return (GlideRequestBuilder) L(model);
    }

    @Override
    public com.bumptech.glide.j_2 K(String model) {
        return (GlideRequestBuilder) L(model);
    }

    /**
     * Different way to apply RequestOptions.
     */
    @Override
    public l2.a_2 a(l2.a_2 o) {
        // Uses the parent's D_2 rather than the parent's a, the same route the D_2 override above
        // takes, so both ways of applying options act alike.
        return (GlideRequestBuilder) super.D_2(o);
    }

    @Override
    public l2.a_2 B(boolean flag) {
        return (GlideRequestBuilder) super.B(flag);
    }

    @Override
    public l2.a_2 f(Class resourceClass) {
        return (GlideRequestBuilder) super.f(resourceClass);
    }

    @Override
    public l2.a_2 g(v1.k_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.g(diskCacheStrategy);
    }

    @Override
    public l2.a_2 h(c2.k_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.h(downsampleStrategy);
    }

    @Override
    public l2.a_2 i(int errorId) {
        return (GlideRequestBuilder) super.i(errorId);
    }

    @Override
    public l2.a_2 l() {
        // The parent's lock() is called and this instance is returned as is, so later calls keep
        // chaining on the same object.
        super.lock();
        return this;
    }

    @Override
    public l2.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public l2.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public l2.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public l2.a_2 r(int width, int height) {
        return (GlideRequestBuilder) super.r(width, height);
    }

    @Override
    public l2.a_2 t(int resourceId) {
        return (GlideRequestBuilder) super.t(resourceId);
    }

    @Override
    public l2.a_2 u(com.bumptech.glide.Priority priority) {
        return (GlideRequestBuilder) super.u(priority);
    }


    @Override
    public l2.a_2 w(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestBuilder) super.w(option, value);
    }

    @Override
    public l2.a_2 x(t1.f_2 key) {
        return (GlideRequestBuilder) super.x(key);
    }

    @Override
    public l2.a_2 y(boolean skip) {
        return (GlideRequestBuilder) super.y(skip);
    }
}
