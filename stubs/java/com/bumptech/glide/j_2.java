/*
 * Exposes RequestBuilder and request-option calls under short names; Glide's own methods do all
 * the work, and each result is cast back to j_2 or a_2, which fits because Glide returns the
 * builder itself or a clone of it.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import l2.a_2;

/**
 * Adapter: com.bumptech.glide.j_2 is Glide's RequestBuilder; each minified method hands on to the
 * RequestBuilder / BaseRequestOptions method it stands for (L is the private loadGeneric, reached
 * through load(Object), which does only that).
 */
public class j_2<TranscodeType> extends RequestBuilder<TranscodeType> implements a_2<j_2<TranscodeType>> {
    protected j_2(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @SuppressWarnings("unchecked")
    public j_2 C(com.bumptech.glide.request.RequestListener listener) {
        return (j_2) addListener((RequestListener<TranscodeType>) listener);
    }

    public j_2 D_2(a_2 options) {
        return (j_2) apply((BaseRequestOptions<?>) options);
    }

    public j_2 J(Object model) {
        return (j_2) load(model);
    }

    public j_2 K(String model) {
        return (j_2) load(model);
    }

    protected j_2 L(Object model) {
        return (j_2) super.load(model);
    }

    public a_2 a(a_2 options) {
        return (a_2) apply((BaseRequestOptions<?>) options);
    }

    public a_2 B(boolean flag) {
        return (a_2) useUnlimitedSourceGeneratorsPool(flag);
    }

    public a_2 d_5() {
        return (a_2) clone();
    }

    public a_2 f(Class resourceClass) {
        return (a_2) decode(resourceClass);
    }

    public a_2 g(v1.k_2 strategy) {
        return (a_2) diskCacheStrategy(strategy);
    }

    public a_2 h(c2.k_2 strategy) {
        return (a_2) downsample(strategy);
    }

    public a_2 i(int resourceId) {
        return (a_2) error(resourceId);
    }

    public a_2 l() {
        return (a_2) lock();
    }

    public a_2 m() {
        return (a_2) optionalCenterCrop();
    }

    public a_2 n() {
        return (a_2) optionalCenterInside();
    }

    public a_2 o() {
        return (a_2) optionalFitCenter();
    }

    public a_2 r(int width, int height) {
        return (a_2) override(width, height);
    }

    public a_2 t(int resourceId) {
        return (a_2) placeholder(resourceId);
    }

    public a_2 u(Priority priority) {
        return (a_2) priority(priority);
    }

    @SuppressWarnings("unchecked")
    public a_2 w(Option option, Object value) {
        return (a_2) set((Option<Object>) option, value);
    }

    public a_2 x(t1.f_2 key) {
        return (a_2) signature(key);
    }

    public a_2 y(boolean skip) {
        return (a_2) skipMemoryCache(skip);
    }
}
