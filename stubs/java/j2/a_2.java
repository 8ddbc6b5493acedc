package j2;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

/** Adapter: j2.a_2 is Glide's com.bumptech.glide.module.AppGlideModule; a(..) is applyOptions(..). */
public abstract class a_2 extends AppGlideModule {
    public void a(Context context, GlideBuilder builder) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        a(context, builder);
    }
}
