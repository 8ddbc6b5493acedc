/*
 * Enum with two constants, Quran and Music, for tagging media content.
 */
package app.song;

public enum MediaCategory {
	Quran, Music
}
