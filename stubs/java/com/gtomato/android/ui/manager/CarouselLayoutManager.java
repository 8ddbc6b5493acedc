/** Replacement (gtomato CarouselView, see widget/CarouselView.java): its layout manager, a horizontal LinearLayoutManager with the fields the code sets. */
package com.gtomato.android.ui.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gtomato.android.ui.widget.CarouselView;

public class CarouselLayoutManager extends LinearLayoutManager {
    /** Scroll-on-focus flag. */
    public boolean q;
    public CarouselView.e_2 r;

    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
