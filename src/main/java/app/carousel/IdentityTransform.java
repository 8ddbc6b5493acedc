/*
 * Carousel transform whose three methods each return the float or int value they are given,
 * unchanged.
 */
package app.carousel;

import com.gtomato.android.ui.widget.CarouselView;

public class IdentityTransform implements CarouselView.h_2 {
  @Override
  public float a(float x) {
    return x;
  }

  @Override
  public int b(int x) {
    return x;
  }

  @Override
  public int c(int y) {
    return y;
  }
}
