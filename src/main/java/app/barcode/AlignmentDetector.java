/*
 * Samples a barcode's module grid out of a bit matrix and measures the image along straight lines.
 * An instance holds the image and a white-rectangle finder started at the image centre. contains
 * and transitionsBetween read that image, while sampleGrid and distance are static and need no
 * instance. transitionsBetween yields Transition2 records, which CountComparator orders by count
 * and incrementCount can tally per key in a map.
 */
package app.barcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import e6.o_2;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;

import p2.l_2;

/**
 * <p>Helpers for locating and sampling a barcode's module grid in a bit matrix.</p>
 *
 */
public final class AlignmentDetector {

  public final BitMatrix image;
  /**
   * Built once in the constructor, which throws NotFoundException when the 10-pixel starting box
   * around the image centre does not fit inside the image.
   */
  public final com.google.zxing.common.detector.WhiteRectangleDetector finder;

  /**
   * <p>Creates a detector for the given image.</p>
   *
   * @param image image to search
   */
  public AlignmentDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    finder = new com.google.zxing.common.detector.WhiteRectangleDetector(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  public static int distance(o_2 a, o_2 b) {
    return l_2.w(l_2.j(a.a, a.b, b.a, b.b));
  }

  /**
   * Maps the module centres of a dimX by dimY grid onto the quadrilateral given by the four corner
   * points, then reads one bit per module. Centres run from 0.5 to dim - 0.5, so with dimX = 21
   * the first column centre 0.5 lands on topLeft and the last, 20.5, lands on topRight. Both
   * corner lists follow the same top-left, top-right, bottom-right, bottom-left order. GridSampler
   * throws NotFoundException when sampled points fall outside the image.
   */
  public static BitMatrix sampleGrid(BitMatrix image,
                                o_2 topLeft,
                                o_2 bottomLeft,
                                o_2 bottomRight,
                                o_2 topRight,
                                int dimX, int dimY) throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();
    float max = dimX - 0.5f;
    float max2 = dimY - 0.5f;
    return sampler.sampleGrid(image, dimX, dimY,
        PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f,
            max, 0.5f,
            max, max2,
            0.5f, max2,
            topLeft.a, topLeft.b,
            topRight.a, topRight.b,
            bottomRight.a, bottomRight.b,
            bottomLeft.a, bottomLeft.b
            ));
  }

  /**
   * Accepts a point only when its a value lies in [0, width) and its b value lies in (0, height).
   */
  public final boolean contains(o_2 point) {
    float x = point.a;
    if (x >= 0) {
      BitMatrix matrix = image;
      if (x < matrix.getWidth()) {
        float y2 = point.b;
        if (y2 > 0) {
          BitMatrix matrix2 = image;
          if (y2 < matrix2.getHeight()) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Counts how often the matrix value changes along the line between two points.
   */
  public final Transition2 transitionsBetween(o_2 from, o_2 to) {
    int fromX = (int) from.a;
    int fromY = (int) from.b;
    int toX = (int) to.a;
    int toY = (int) to.b;
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    int transitions = 0;
    boolean inWhite = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      boolean isWhite = image.get(steep ? y : x, steep ? x : y);
      if (isWhite != inWhite) {
        transitions++;
        inWhite = isWhite;
      }
      error += dy;
      if (error > 0) {
        // Stops early once y has reached its end row, so y never steps past toY.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }
    return new Transition2(from, to, transitions);
  }

  /**
   * Increments the Integer associated with a key by one.
   */
  public static void incrementCount(Map<o_2, Integer> table, o_2 key) {
    Integer value = table.get(key);
    table.put(key, value == null ? 1 : value + 1);
  }

  /**
   * Immutable result of transitionsBetween, holding the endpoints as passed in (not truncated) and
   * the number of value changes found. toString prints them as from/to/count.
   */
  public static final class Transition2 {

    public final o_2 from;
    public final o_2 to;
    public final int transitions;

    private Transition2(o_2 from, o_2 to, int transitions) {
      this.from = from;
      this.to = to;
      this.transitions = transitions;
    }

    @Override
    public String toString() {
      return from + "/" + to + '/' + transitions;
    }
  }

  // Orders transitions by their count
  public static final class CountComparator implements Serializable, Comparator<Transition2> {
    @Override
    public int compare(Transition2 a, Transition2 b) {
      // Sorts ascending by count. The subtraction cannot overflow because counts are never
      // negative and are bounded by the pixel length of the line.
      return a.transitions - b.transitions;
    }
  }
}
