/*
 * Carousel transform whose three methods each flip the sign of the value given, so 5 becomes -5.
 */
package app.carousel;

import com.gtomato.android.ui.widget.CarouselView;

public class NegateTransform implements CarouselView.h_2 {
  @Override
  public float a(float x) {
    return -x;
  }

  @Override
  public int b(int x) {
    return -x;
  }

  @Override
  public int c(int y) {
    return -y;
  }
}
