/*
 * RecyclerView adapter that shows each Integer in its list as a two-digit label in its own
 * TextView row. The DiffUtil callback matches items by int value, g inflates the row layout into a
 * view holder, and f writes the padded number for a position into that holder's TextView.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.u_2;

import cb.b0_2;

import com.weltaren.promaxlite.R;

import java.util.Objects;

public final class TickerAdapter extends u_2<Integer, RecyclerView.ViewHolder> {

        /**
         * Both callbacks compare unboxed values, so equal numbers count as the same item with
         * unchanged content; a null entry would throw on intValue.
         */
        public static final DiffUtil.ItemCallback<Integer> diffCallback = new DiffUtil.ItemCallback<Integer>() {
            @Override
            public boolean areContentsTheSame(Integer num, Integer num2) {
                return num.intValue() == num2.intValue();
            }

            @Override
            public boolean areItemsTheSame(Integer num, Integer num2) {
                return num.intValue() == num2.intValue();
            }
        };

        public TickerAdapter() {
            super(diffCallback);
        }

        @Override
        public void f(RecyclerView.ViewHolder holder, int i10) {
            TickerViewHolder tickerViewHolder = (TickerViewHolder) holder;
            b0_2.m(tickerViewHolder, "holder");
            Integer time = getItem(i10);
            b0_2.l(time, "time");
            int intValue = time.intValue();
            TextView textView = (TextView) tickerViewHolder.binding.i;
            String valueOf = String.valueOf(intValue);
            // Pads the number to two characters: 7 becomes "07", 42 stays "42", and 123 shows as
            // empty, while -5 is already two characters and shows as "-5".
            if (valueOf.length() > 2) {
                valueOf = "";
            } else if (valueOf.length() < 2) {
                valueOf = "0" + valueOf;
            }
            textView.setText(valueOf);
        }

        @Override
        public RecyclerView.ViewHolder g(ViewGroup viewGroup, int i10) {
            b0_2.m(viewGroup, "parent");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_player_ticker_item, viewGroup, false);
            Objects.requireNonNull(view, "rootView");
            s_2 binding = new s_2((TextView) view, 7);
            return new TickerViewHolder(binding);
        }

        public final class TickerViewHolder extends RecyclerView.ViewHolder {
            public final s_2 binding;

            public TickerViewHolder(s_2 binding) {
                super((TextView) binding.i);
                this.binding = binding;
            }
        }
}
