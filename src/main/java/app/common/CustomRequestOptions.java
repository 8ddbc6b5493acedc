/*
 * Glide request-option subclass in which most overrides call the matching parent builder method
 * and cast the result back to CustomRequestOptions, so chained calls keep this type. l() instead
 * locks the options and returns this instance, and clone() calls the parent's d_5. applyOptions
 * merges another options object into this one through the parent's a method. GlideRequestManager
 * uses it to turn options of any other type into this one.
 */
package app.common;

public final class CustomRequestOptions extends l2.g_2 {
    @Override
    public l2.a_2 B(boolean flag) {
        return (CustomRequestOptions) super.B(flag);
    }

    @Override
    public l2.a_2 a(l2.a_2 options) {
        return (CustomRequestOptions) super.a(options);
    }

    @Override
    public l2.a_2 b() {
        return (CustomRequestOptions) super.b();
    }

    @Override
    public CustomRequestOptions clone() {
        // clone and d_5 both go to the parent's d_5 and cast its result, so both entry points
        // return the same kind of object.
        return (CustomRequestOptions) super.d_5();
    }

    @Override
    public l2.a_2 d_5() {
        return (CustomRequestOptions) super.d_5();
    }

    @Override
    public l2.a_2 f(Class resourceClass) {
        return (CustomRequestOptions) super.f(resourceClass);
    }

    @Override
    public l2.a_2 g(v1.k_2 diskCacheStrategy) {
        return (CustomRequestOptions) super.g(diskCacheStrategy);
    }

    @Override
    public l2.a_2 h(c2.k_2 downsampleStrategy) {
        return (CustomRequestOptions) super.h(downsampleStrategy);
    }

    @Override
    public l2.a_2 i(int errorId) {
        return (CustomRequestOptions) super.i(errorId);
    }

    @Override
    public l2.a_2 l() {
        // Locking goes through lock() rather than super.l(), and this same instance is returned
        // without a cast.
        super.lock();
       return this;
    }

    @Override
    public l2.a_2 m() {
        return (CustomRequestOptions) super.m();
    }

    @Override
    public l2.a_2 n() {
        return (CustomRequestOptions) super.n();
    }

    @Override
    public l2.a_2 o() {
        return (CustomRequestOptions) super.o();
    }

    @Override
    public l2.a_2 r(int width, int height) {
        return (CustomRequestOptions) super.r(width, height);
    }

    @Override
    public l2.a_2 t(int resourceId) {
        return (CustomRequestOptions) super.t(resourceId);
    }

    @Override
    public l2.a_2 u(com.bumptech.glide.Priority priority) {
        return (CustomRequestOptions) super.u(priority);
    }

    @Override
    public l2.a_2 w(com.bumptech.glide.load.Option option, Object value) {
        return (CustomRequestOptions) super.w(option, value);
    }

    @Override
    public l2.a_2 x(t1.f_2 key) {
        return (CustomRequestOptions) super.x(key);
    }

    @Override
    public l2.a_2 y(boolean skip) {
        return (CustomRequestOptions) super.y(skip);
    }

    /**
     * Called by GlideRequestManager.u on a fresh instance, so the given options' settings end up
     * on an object of this type.
     */
    public CustomRequestOptions applyOptions(l2.a_2<?> requestOptions) {
        return (CustomRequestOptions) super.a(requestOptions);
    }
}
