package carousel;

import android.view.View;

import com.gtomato.android.ui.manager.CarouselLayoutManager;
import com.gtomato.android.ui.widget.CarouselView;

/**
 * An Effect of Scaling and Fading
 */
public class FadeScaleEffect implements CarouselView.i_2 {
	@Override
	public void b(CarouselLayoutManager layoutManager) {
		layoutManager.r = CarouselView.e_2.FirstFront;
	}

	@Override
	public void a(View view, float position) {
		int width = view.getMeasuredWidth();
		int height = view.getMeasuredHeight();
		// Translation flattens with distance: position 2 gives ratio 0.5 and a shift of 0.5 *
		// width.
		double ratio = 2/(2+Math.abs(position));
		float translationX = (float) (0.5f * width * position * ratio);
		view.setTranslationX(translationX);
		// The scale uses the signed position, unlike the translation, held at -1 where the item has
		// faded out
		float scale = 2f / (Math.max(position, -1f) + 2f);
		// Position 2 scales to 0.5 and position -1 or less scales to 2, so items on the negative
		// side grow.
		view.setScaleX(scale);
		view.setScaleY(scale);
		// Negative positions fade and reach 0 at -1. Positive positions stay opaque.
		view.setAlpha(position < 0 ? (float) Math.max(position+1, 0) : 1);
	}
}
