/*
 * Names the two text directions, RTL and LTR, as constants.
 */
package app.messages;

public enum TextDirection {
    RTL,
    LTR
}
