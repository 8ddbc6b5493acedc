/*
 * Holds an integer key, a points array and two endpoints built from the begin and end indices,
 * both carrying the same confidence converted to float; equality and hashing use only the key.
 */
package app.analysis;

import e6.o_2;

public final class Candidate {

  public final int key;
  public final int[] points;
  public final o_2[] endpoints;

  public Candidate(int key, int[] points, int beginIndex, int endIndex, int signedConfidence) {
    this.key = key;
    this.points = points;
    float confidence = signedConfidence;

    endpoints = new o_2[] {new o_2(beginIndex, confidence), new o_2(endIndex, confidence)};
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Candidate)) {
      return false;
    }

    Candidate other = (Candidate) obj;
    return key == other.key;
  }

  @Override
  public int hashCode() {
    return key;
  }
}
