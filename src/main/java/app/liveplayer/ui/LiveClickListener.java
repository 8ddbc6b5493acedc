package app.liveplayer.ui;

import android.view.View;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;

/**
 * The live player adapters' click branches under a class of their own (the merged
 * app.songs.ItemClickListener2 kinds 2 and 3 and app.songs.ActionClickListener kind 3, which
 * compile only once every screen they serve does). The adapter in first picks the branch.
 */
public final class LiveClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LiveClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (first instanceof CategoryAdapter) {
            // The adapter's selection is updated before the callback runs.
            CategoryAdapter adapter = (CategoryAdapter) first;
            adapter.selectCategory((Category) second);
            adapter.callback.provider.invoke(second, third);
        } else if (first instanceof ChannelAdapter2) {
            ((ChannelAdapter2) first).onLongClick.provider.invoke((Channel) second, third);
        } else {
            ((ChannelAdapter) first).callback.provider.invoke((Channel) second, third);
        }
    }
}
