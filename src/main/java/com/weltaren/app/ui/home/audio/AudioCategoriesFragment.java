/*
 * Shows two image cards, music and Quran, and reacts to them. onCreateView looks up each required
 * view in the inflated layout, keeps them together in a binding, and throws if any is absent.
 * onViewCreated then makes this fragment the click, focus and touch listener of both cards. Clicks
 * navigate to the matching destination, while focus changes and touch down, up and cancel all go
 * through updateCardState, which swaps the card's icon, background and label size. The binding
 * field is the state these callbacks share, and it is set from onCreateView until onDestroyView.
 */
package com.weltaren.app.ui.home.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import bindings.AudioFragmentBinding;

import com.weltaren.promaxlite.R;

import androidx.navigation.NavController;


/**
 * This fragment contains the actual logic of handling navigation for Music and Quran Categories
 */

public final class AudioCategoriesFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Holds the inflated views; it is null before onCreateView and after onDestroyView, so the
     * listener methods rely on being called only while the view exists.
     */
    public AudioFragmentBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.audio_fragment, container, false);
        // id is overwritten before every lookup so that, when a lookup yields null and control
        // drops out of the nested ifs, it still names the view that was missing, which the
        // exception message then reports.
        int id = R.id.card_1_end;
        Guideline card1End = (Guideline) k_2.o(inflate, id);
        if (card1End != null) {
            id = R.id.card_2_start;
            Guideline card2Start = (Guideline) k_2.o(inflate, id);
            if (card2Start != null) {
                id = R.id.cards_bottom;
                Guideline cardsBottom = (Guideline) k_2.o(inflate, id);
                if (cardsBottom != null) {
                    id = R.id.cards_end;
                    Guideline cardsEnd = (Guideline) k_2.o(inflate, id);
                    if (cardsEnd != null) {
                        id = R.id.cards_start;
                        Guideline cardsStart = (Guideline) k_2.o(inflate, id);
                        if (cardsStart != null) {
                            id = R.id.cards_top;
                            Guideline cardsTop = (Guideline) k_2.o(inflate, id);
                            if (cardsTop != null) {
                                id = R.id.logo;
                                ImageView logo = (ImageView) k_2.o(inflate, id);
                                if (logo != null) {
                                    id = R.id.logo_bottom;
                                    Guideline logoBottom = (Guideline) k_2.o(inflate, id);
                                    if (logoBottom != null) {
                                        id = R.id.logo_start;
                                        Guideline logoStart = (Guideline) k_2.o(inflate, id);
                                        if (logoStart != null) {
                                            id = R.id.logo_top;
                                            Guideline logoTop = (Guideline) k_2.o(inflate, id);
                                            if (logoTop != null) {
                                                id = R.id.music;
                                                ImageView music = (ImageView) k_2.o(inflate, id);
                                                if (music != null) {
                                                    id = R.id.musicTxt;
                                                    TextView musicTxt = (TextView) k_2.o(inflate, id);
                                                    if (musicTxt != null) {
                                                        id = R.id.quran;
                                                        ImageView quran = (ImageView) k_2.o(inflate, id);
                                                        if (quran != null) {
                                                            id = R.id.quranTxt;
                                                            TextView quranTxt = (TextView) k_2.o(inflate, id);
                                                            if (quranTxt != null) {
                                                                id = R.id.textView;
                                                                TextView textView = (TextView) k_2.o(inflate, id);
                                                                if (textView != null) {

                                                                    // The root of audio_fragment is expected to be a
                                                                    // ConstraintLayout; any other root type would throw
                                                                    // ClassCastException here.
                                                                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                                    binding = new AudioFragmentBinding(rootView, card1End, card2Start, cardsBottom, cardsEnd, cardsStart, cardsTop, logo, logoBottom, logoStart, logoTop, music, musicTxt, quran, quranTxt, textView);

                                                                    return rootView;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; for example, a layout without musicTxt leaves
        // id equal to R.id.musicTxt, so the message ends with that resource's full name.
        String name = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    // Releases the view binding when the view is torn down.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // outlives its view, for example on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each card gets all three listeners; because onTouch returns false, the touch is not
        // consumed and the click listener still fires.
        binding.music.setOnClickListener(this);
        binding.music.setOnFocusChangeListener(this);
        binding.music.setOnTouchListener(this);

        binding.quran.setOnClickListener(this);
        binding.quran.setOnFocusChangeListener(this);
        binding.quran.setOnTouchListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each branch picks a NavController and an action id; the shared navigate call below runs
        // only when the view is one of the two cards, so clicks from any other view are ignored.
        NavController findNavController;
        int action;
        if (kotlin.jvm.internal.Intrinsics.areEqual(view, binding.music)) {
            // Focus is requested before navigating so that, if the card can take focus,
            // onFocusChange also switches it to its highlighted look.
            binding.music.requestFocus();
            findNavController = NavHostFragment.findNavController(this);
            action = R.id.action_audioCategoriesFragment_to_MusicActivity;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, binding.quran)) {
            binding.quran.requestFocus();
            findNavController = NavHostFragment.findNavController(this);
            action = R.id.action_audioCategoriesFragment_to_QuranActivity;
        } else {
            return;
        }

        // No arguments, nav options or navigator extras are passed; the action id alone selects
        // the destination in the navigation graph.
        findNavController.navigate(action, null, null, null);
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        ImageView button;
        int focusIcon;
        int unfocusIcon;
        TextView text;
        // Picks per-card resources so one updateCardState call serves both cards; for example,
        // focus reaching quran passes quran_on, quran and quranTxt.
        if (kotlin.jvm.internal.Intrinsics.areEqual(view, binding.music)) {
            button = binding.music;
            focusIcon = R.drawable.music_on;
            unfocusIcon = R.drawable.music;
            text = binding.musicTxt;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, binding.quran)) {
            button = binding.quran;
            focusIcon = R.drawable.quran_on;
            unfocusIcon = R.drawable.quran;
            text = binding.quranTxt;
        } else {
            return;
        }

        updateCardState(button, focusIcon, unfocusIcon, text, isFocused);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean isFocus;
        ImageView button;
        int focusIcon;
        int unfocusIcon;
        TextView text;
        if (kotlin.jvm.internal.Intrinsics.areEqual(view, binding.music)) {
            // The action values are the MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP
            // and 3 is ACTION_CANCEL. A null event ends up in the same early return as an
            // unhandled action.
            Integer isTouchOn = motionEvent != null ? motionEvent.getAction() : null;
            // Down highlights the card (isFocus true), up or cancel restores it (false), and any
            // other action, such as a move, returns without changing the look.
            if (isTouchOn == null || isTouchOn != 0) {
                if (!(isTouchOn != null && isTouchOn == 1)) {
                    if (!(isTouchOn != null && isTouchOn == 3)) {
                        return false;
                    }
                }
                isFocus = false;
            } else {
                isFocus = true;
            }
            button = binding.music;
            focusIcon = R.drawable.music_on;
            unfocusIcon = R.drawable.music;
            text = binding.musicTxt;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(view, binding.quran)) {
            // Same action handling as the music branch, applied to the quran card.
            Integer isTouchOn = motionEvent != null ? motionEvent.getAction() : null;
            if (isTouchOn == null || isTouchOn != 0) {
                if (!(isTouchOn != null && isTouchOn == 1)) {
                    if (!(isTouchOn != null && isTouchOn == 3)) {
                        return false;
                    }
                }
                isFocus = false;
            } else {
                isFocus = true;
            }
            button = binding.quran;
            focusIcon = R.drawable.quran_on;
            unfocusIcon = R.drawable.quran;
            text = binding.quranTxt;
        } else {
            return false;
        }

        updateCardState(button, focusIcon, unfocusIcon, text, isFocus);
        // Returns false in every case so the touch is not consumed and the normal click and focus
        // handling continue after the visual update.
        return false;
    }

    /**
     * Applies either the focused or the unfocused look to one card, changing icon, shadow
     * background and label size together so the card and its text stay in step.
     */
    public final void updateCardState(ImageView button, int focusIcon, int unfocusIcon, TextView text, boolean isFocus) {
        if (isFocus) {
            button.setImageResource(focusIcon);
            button.setBackgroundResource(R.drawable.card_shadow_on);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX; getDimension already returns pixels, so
            // passing px avoids scaling the size a second time. Focused labels use _20ssp and
            // unfocused ones _14ssp.
            text.setTextSize(0, getResources().getDimension(R.dimen._20ssp));
        } else {
            button.setImageResource(unfocusIcon);
            button.setBackgroundResource(R.drawable.card_shadow);
            text.setTextSize(0, getResources().getDimension(R.dimen._14ssp));
        }
    }

}
