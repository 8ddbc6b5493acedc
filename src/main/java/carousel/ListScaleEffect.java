package carousel;

import android.view.View;

import com.gtomato.android.ui.manager.CarouselLayoutManager;
import com.gtomato.android.ui.widget.CarouselView;

import app.carousel.NegateTransform;

/**
 * An Effect of Scaling and Fading
 */
public class ListScaleEffect implements CarouselView.i_2 {
	@Override
	public void b(CarouselLayoutManager layoutManager) {
		// Unlike FadeScaleEffect, this also assigns a new NegateTransform on every call.
		layoutManager.G = new NegateTransform();
		layoutManager.r = CarouselView.e_2.FirstFront;
	}

	@Override
	public void a(View view, float position) {
		int width = view.getMeasuredWidth();
		int height = view.getMeasuredHeight();
		double ratio = 2/(2+Math.abs(position));
		// Mirrors FadeScaleEffect horizontally: position 2 shifts by -0.5 * width.
		float translationX = (float) (-0.5f * width * position * ratio);
		view.setTranslationX(translationX);
		// The scale uses the signed position, unlike the translation, held at -1 where the item has
		// faded out
		float scale = 2f / (Math.max(position, -1f) + 2f);
		view.setScaleX(scale);
		view.setScaleY(scale);
		// Negative positions fade out by -1. Positive ones stay opaque.
		view.setAlpha(position < 0 ? (float) Math.max(position+1, 0) : 1);
	}
}
