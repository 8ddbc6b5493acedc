package androidx.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Project lambda under an R8 name (its body is not in the project): the runnable Ticker posts 100 ms
 * after setting up the hours list. It brings the entry for 1 (position 2, after the blank 999
 * and 0) to the list's padded top, the centre, so the list shows the value the picker starts with.
 */
public final class d_2 implements Runnable {
    private final RecyclerView list;

    public d_2(RecyclerView list, int kind) {
        this.list = list;
    }

    @Override
    public void run() {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(2, 0);
    }
}
