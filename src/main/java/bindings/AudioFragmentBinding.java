/*
 * Holds the chooser's root, its layout guidelines, the logo, the two card images with their
 * captions and one more text view; getRoot returns the root.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** View binding of audio_fragment (the Music / Quran chooser). */
public final class AudioFragmentBinding {
    public final ConstraintLayout rootView;
    public final Guideline card1End, card2Start, cardsBottom, cardsEnd, cardsStart, cardsTop, logoBottom, logoStart, logoTop;
    public final ImageView logo, music, quran;
    public final TextView musicTxt, quranTxt, textView;

    /**
     * Arguments go in alphabetical order of view id, not in the field grouping: logo comes between
     * cardsTop and logoBottom, and each image is followed by its caption. Many arguments share a
     * type, so a swapped pair still compiles and silently lands in the wrong field.
     */
    public AudioFragmentBinding(ConstraintLayout rootView, Guideline card1End, Guideline card2Start, Guideline cardsBottom,
            Guideline cardsEnd, Guideline cardsStart, Guideline cardsTop, ImageView logo, Guideline logoBottom,
            Guideline logoStart, Guideline logoTop, ImageView music, TextView musicTxt, ImageView quran, TextView quranTxt,
            TextView textView) {
        this.rootView = rootView;
        this.card1End = card1End;
        this.card2Start = card2Start;
        this.cardsBottom = cardsBottom;
        this.cardsEnd = cardsEnd;
        this.cardsStart = cardsStart;
        this.cardsTop = cardsTop;
        this.logo = logo;
        this.logoBottom = logoBottom;
        this.logoStart = logoStart;
        this.logoTop = logoTop;
        this.music = music;
        this.musicTxt = musicTxt;
        this.quran = quran;
        this.quranTxt = quranTxt;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
