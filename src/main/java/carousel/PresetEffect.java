/*
 * Turns an integer preset into settings on the inherited factors, so the transform in the base
 * class does all the work. Type 1 sets only a rotation, and every other type sets only a
 * horizontal translation.
 */
package carousel;

public class PresetEffect extends AbstractEffect {

	public final int presetType;

	public PresetEffect(int presetType) {
		super();
		this.presetType = presetType;
		if (this.presetType == 1) {
			// Type 1 only rotates the items around a pivot below them
			switch (this.presetType) {
				case 1:
					this.rotationFactor = 30;
					// A rotation factor of 30 gives 1 / sin(30°) = 1 / 0.5 = 2, so the base class
					// puts the pivot at height + 2 × width below the child's top. The child then
					// turns 30 degrees per unit of position around that pivot.
					this.rotationPivotFactor = Float.isNaN(this.rotationFactor)
						? Float.NaN
						: AbstractEffect.isNonZero(this.rotationFactor)
						? (float)(1 / Math.sin(Math.toRadians(this.rotationFactor)))
						: 0f;
					break;
				default:
					this.rotationFactor = 30;
					this.rotationPivotFactor = Float.isNaN(this.rotationFactor)
						? Float.NaN
						: AbstractEffect.isNonZero(this.rotationFactor)
						? (float)(1 / Math.sin(Math.toRadians(this.rotationFactor)))
						: 0f;
					break;
			}
		} else {
			// Every other type only translates horizontally
			switch (this.presetType) {
				case 0:
					// A factor of 1 shifts each child by its own width per unit of position, so
					// position 2 moves it two widths.
					this.translationXFactor = 1f;
					this.translationYFactor = 0f;
					break;
				default:
					this.translationXFactor = 1f;
					this.translationYFactor = 0f;
					break;
			}
		}
	}
}
