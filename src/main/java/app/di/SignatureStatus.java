package app.di;

/**
 * Result state for the app signature verification.
 */
public enum SignatureStatus {
  /**
   * Only VALID lets ServiceProviderFactory build the catalog API; the other two throw Error.
   */
  VALID,
  INVALID,
  UNKNOWN
}
