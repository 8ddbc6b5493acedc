package carousel;

import android.view.View;

import com.gtomato.android.ui.manager.CarouselLayoutManager;
import com.gtomato.android.ui.widget.CarouselView;

/**
 * This class delegates its function to another effect
 */
public final class DelegatingEffect implements CarouselView.i_2 {

    /**
     * The delegate
     */
    public CarouselView.i_2 delegate;

    /**
     * Constructor
     *
     * @param delegate the delegate
     */
    public DelegatingEffect(CarouselView.i_2 delegate) {
        super();

        // The delegate is stored as given, so a null delegate fails on the first call to a or b.
        this.delegate = delegate;
    }

    @Override
    public final void a(View child, float position) {
        // Both calls forward unchanged, so the delegate's orientation and transform apply as if it
        // were installed directly.
        this.delegate.a(child, position);
    }

    @Override
    public final void b(CarouselLayoutManager layoutManager) {
        this.delegate.b(layoutManager);
    }
}
