package carousel;

import android.view.View;

import com.gtomato.android.ui.manager.CarouselLayoutManager;
import com.gtomato.android.ui.widget.CarouselView;

/**
 * Base effect applying scaling, rotation and translation
 */
public abstract class AbstractEffect implements CarouselView.i_2 {

	/**
	 * Check if a float is out of zero range.
	 *
	 * @param f The float
	 * @return True if nonzero, false if zero.
	 */
	public static boolean isNonZero(float f) {
		// Values within ±0.001 count as zero. NaN fails both comparisons, so an unset NaN factor
		// also counts as zero and turns rotation off.
		return f > 0.001f || f < -0.001f;
	}

	/**
	 * The factor of rotating
	 */
	public float rotationFactor = Float.NaN;

	/**
	 * The pivot factor of rotating indicates the origin point
	 */
	public float rotationPivotFactor = Float.NaN;

	/**
	 * The factor of horizontal translation
	 */
	public float translationXFactor = 0f;

	/**
	 * The factor of vertical translation
	 */
	public float translationYFactor = 0f;

	/**
	 * The factor of vertical scaling
	 */
	public float scaleYFactor = Float.NaN;

	/**
	 * Constructor
	 */
	public AbstractEffect() {
		super();
		// Unset markers: NaN turns off scaling and rotation, and 0 turns off translation.
		// Subclasses set only the factors they use.
		this.translationXFactor = 0f;
		this.translationYFactor = 0f;
		this.scaleYFactor = Float.NaN;
		this.rotationFactor = Float.NaN;
		this.rotationPivotFactor = Float.NaN;
	}

	/**
	 * Apply all effects
	 *
	 * @param position The position of the child relative to the center
	 */
	@Override
	public void a(View child, float position) {
		// Load measurements
		final int measuredWidth = child.getMeasuredWidth();
		final int measuredHeight = child.getMeasuredHeight();

		// Apply horizontal scaling (no factor is set, so this never runs)
		if (!Float.isNaN(Float.NaN)) {
			float value = position * Float.NaN;
			if (!Float.isNaN(Float.NaN)) {
				value += Float.NaN;
			}
			if (!Float.isNaN(Float.NaN)) {
				value = Math.max(Float.NaN, value);
			}
			if (!Float.isNaN(Float.NaN)) {
				value = Math.min(Float.NaN, value);
			}
			child.setPivotX(measuredWidth / 2f);
			child.setPivotY(measuredHeight / 2f);
			child.setScaleX(value);
		}

		// Apply vertical scaling
		if (!Float.isNaN(scaleYFactor)) {
			float value = scaleYFactor * position;
			if (!Float.isNaN(Float.NaN)) {
				value += Float.NaN;
			}
			if (!Float.isNaN(Float.NaN)) {
				value = Math.max(Float.NaN, value);
			}
			if (!Float.isNaN(Float.NaN)) {
				value = Math.min(Float.NaN, value);
			}
			// A View has a single pivot. When rotation is active, the rotation step below moves
			// it, so that pivot also applies to this scale.
			child.setPivotX(measuredWidth / 2f);
			child.setPivotY(measuredHeight / 2f);
			child.setScaleY(value);
		}

		// Apply Rotating
		if (AbstractEffect.isNonZero(rotationFactor)) {
			child.setPivotX(measuredWidth / 2f);
			// Pivot y = height + width * rotationPivotFactor. For a 100x200 view with factor 2,
			// that is 200 + 200 = 400 px from the top.
			child.setPivotY(measuredHeight + measuredWidth * rotationPivotFactor);
			child.setRotation(rotationFactor * position);
		}

		// Apply horizontal translation
		if (AbstractEffect.isNonZero(translationXFactor)) {
			// With factor 1, position 1 shifts exactly one item width, placing neighbours side by
			// side.
			child.setTranslationX(measuredWidth * position * translationXFactor);
		}

		// Apply vertical translation
		if (AbstractEffect.isNonZero(translationYFactor)) {
			child.setTranslationY(measuredHeight * position * translationYFactor);
		}
	}

	/**
	 * Leaves the layout manager unchanged. RotateScaleEffect overrides this to choose its
	 * orientation.
	 */
	@Override
	public void b(CarouselLayoutManager layoutManager) {
		// Nothing to do here
	}
}
