/*
 * Replaces the inherited transform with its own. Each child is shifted 0.8 of its width per unit
 * of position, turned about its vertical axis by an angle that grows with the logarithm of its
 * distance, and squeezed vertically by 0.2 per unit. Here b only assigns CenterFront to the layout
 * manager's r field.
 */
package carousel;

import android.view.View;

import com.gtomato.android.ui.manager.CarouselLayoutManager;
import com.gtomato.android.ui.widget.CarouselView;

/**
 * An Effect of Rotating and Scaling
 */
public class RotateScaleEffect extends AbstractEffect {

	/**
	 * Constructor
	 */
	public RotateScaleEffect() {
		super();
		// Settings
		this.translationXFactor = 0.8f;
		this.scaleYFactor = -0.2f;
	}

	@Override
	public void b(CarouselLayoutManager layoutManager) {
		layoutManager.r = CarouselView.e_2.CenterFront;
	}

	@Override
	public void a(View view, float position) {
		int width = view.getMeasuredWidth();
		int height = view.getMeasuredHeight();
		view.setPivotX(width / 2f);
		view.setPivotY(height / 2f);
		view.setTranslationX(width * position * this.translationXFactor);

		// Takes log base 3 of |position| + 1: position 2 gives -60 degrees and position 8 gives
		// -120. The sign of the position is applied on the next line.
		float y = (float) (-60 * (Math.log(Math.abs(position) + 1) / Math.log(3)));
		view.setRotationY(Math.signum(position) * y);
		// Position ±2 gives a vertical scale of 1 - 0.4 = 0.6, and |position| 5 brings it to 0.
		view.setScaleY(1 + Math.abs(position) * this.scaleYFactor);
	}
}
