/*
 * Helpers on top of ZXing's OneDReader that match run-length counts against templates, adjust one
 * count at its highest or lowest score, and check count proportions. The public arrays have fixed
 * sizes: four coarse counts and scores, eight fine counts, and left and right arrays of four each.
 */
package app.analysis;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

public abstract class PatternAnalyzer extends OneDReader {

  public final int[] coarseCounts = new int[4];
  public final int[] fineCounts = new int[8];
  public final float[] coarseScores = new float[4];
  public final float[] scores = new float[4];
  public final int[] leftCounts = new int[fineCounts.length / 2];
  public final int[] rightCounts = new int[fineCounts.length / 2];

  /**
   * Templates are tried in order, and the first with variance under 0.2 (per-bar limit 0.45) wins,
   * even if a later one is closer; if none passes, the shared NotFoundException is thrown.
   */
  public static int indexOfMatch(int[] fineCounts, int[][] fineTemplates)
      throws NotFoundException {
    for (int i = 0; i < fineTemplates.length; i++) {
      float dist = patternMatchVariance(fineCounts, fineTemplates[i], .45f);
      if (dist < .2f) {
        return i;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Only the first codes.length scores are scanned, and strict comparison keeps the lowest index
   * on ties: scores {0.3, 0.1, 0.1} decrement codes[1].
   */
  public static void decrementAtMin(int[] codes, float[] scores) {
    int minIndex = 0;
    float minValue = scores[0];
    for (int i = 1; i < codes.length; ++i) {
      if (scores[i] < minValue) {
        minValue = scores[i];
        minIndex = i;
      }
    }
    --codes[minIndex];
  }

  /**
   * Mirrors decrementAtMin: on ties the lowest index is incremented.
   */
  public static void incrementAtMax(int[] codes, float[] scores) {
    int maxIndex = 0;
    float maxValue = scores[0];
    for (int i = 1; i < codes.length; ++i) {
      if (scores[i] > maxValue) {
        maxValue = scores[i];
        maxIndex = i;
      }
    }
    ++codes[maxIndex];
  }

  // The share of the first two counts in the total must lie within a fixed band,
  // and the largest count must stay below ten times the smallest.
  public static boolean isValidPattern(int[] counts) {
    // Example: {4, 4, 1, 1} gives 8/10 = 0.8, inside the band, and 4 < 10, so true. All-zero
    // counts give 0/0 = NaN, both comparisons fail, and the result is false.
    int weakBeatCountSum = counts[0] + counts[1];
    int measureCountSum = weakBeatCountSum + counts[2] + counts[3];
    float weakBeatRatio = (float) weakBeatCountSum / measureCountSum;

    if (weakBeatRatio >= 0.7916667f && weakBeatRatio <= 0.89285713f) {
      int maxCount = Integer.MIN_VALUE;
      int minCount = Integer.MAX_VALUE;
      for (int count : counts) {
        if (count > maxCount) {
          maxCount = count;
        }
        if (count < minCount) {
          minCount = count;
        }
      }
      // A zero count makes the bound zero, so the pattern is rejected.
      return maxCount < 10 * minCount;
    }

    return false;
  }
}
