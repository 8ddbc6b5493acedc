/*
 * Places each child on an ellipse inside its parent. The position becomes an angle, the angle
 * becomes an x and y offset, and the height on the ellipse sets the scale and alpha. The centred
 * item therefore sits at the bottom at full size and fully opaque, while items further round
 * shrink and fade toward the top. b assigns CenterFront to the layout manager's r field.
 */
package carousel;

import android.view.View;

import com.gtomato.android.ui.manager.CarouselLayoutManager;
import com.gtomato.android.ui.widget.CarouselView;

public class WheelEffect implements CarouselView.i_2 {
	public double angleStep;
	public double radiusRatio = 0.6;

	public WheelEffect() {
		// Seven steps make a full turn, so position 7 lands on the same spot as position 0.
		angleStep = Math.PI * 2 / 7;
	}

	@Override
	public void b(CarouselLayoutManager layoutManager) {
		layoutManager.r = CarouselView.e_2.CenterFront;
	}

	@Override
	public void a(View child, float position) {
		int childWidth = child.getMeasuredWidth();
		int childHeight = child.getMeasuredHeight();
		int carouselWidth = ((View)(child.getParent())).getMeasuredWidth();
		int carouselHeight = ((View)(child.getParent())).getMeasuredHeight();

		// Position 0 maps to 3π/2, where cos is 0 and sin is -1, which puts the centred item
		// straight below the middle.
		double radian = position * angleStep + Math.PI * 3 / 2;

		// The horizontal radius is 40% of the parent width, and radiusRatio flattens the vertical
		// one: a 1000 px parent gives 400 and 240.
		double radiusX = carouselWidth * 0.8 / 2;
		double radiusY = radiusX * radiusRatio;

		double x = radiusX * Math.cos(radian);
		double y = radiusY * (1 - Math.sin(radian));

		// Calculate scale

		double s;
		// Falls linearly from 1 at the bottom (y = 2 × radiusY) to 0.35 at the top (y = 0). The
		// max keeps it from going below 0.
		double reactiveRadius = -0.65 * (y - 2 * radiusY) /
			(0 - 2 * radiusY) + 1;
		s = Math.max(0, reactiveRadius);

		// Calculate alpha

		double a;
		// Falls from 1 at the bottom to 0 at the top, so an item rotated half a turn away is
		// invisible.
		double visibleRadius = 1 + -1 * (y - 2 * radiusY) /
			(0 - 2 * radiusY);
		a = Math.max(0, visibleRadius);

		// Apply transformation

		child.setTranslationX((float) x);
		// y runs from 0 to 2 × radiusY, so subtracting radiusY centres the ellipse on the parent.
		child.setTranslationY((float) (y - radiusY));
		child.setScaleX((float) s);
		child.setScaleY((float) s);
		child.setAlpha((float) a);
	}

}
