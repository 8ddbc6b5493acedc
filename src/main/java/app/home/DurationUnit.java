/*
 * Three time units, whose ordinal() values are HOUR 0, SECOND 1 and MINUTE 2.
 */
package app.home;

public enum DurationUnit {
   HOUR, SECOND, MINUTE;
}
