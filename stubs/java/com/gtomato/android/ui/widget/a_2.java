/** Replacement (gtomato CarouselView, see CarouselView.java): the posted runnable that selects the carousel's current item once laid out. */
package com.gtomato.android.ui.widget;

public final class a_2 implements Runnable {
    private final CarouselView view;

    public a_2(CarouselView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.m0(view.getCurrentPosition());
    }
}
