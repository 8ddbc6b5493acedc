/*
 * Feeds a RecyclerView with ticker messages held in the public messages list. a reports the list
 * size as the item count. c inflates home_info_marquee, checks for its img_up and message views
 * and wraps them in a TickerViewHolder. b writes the text of the message at the given position
 * into that holder. Replacing messages changes what later calls to a and b return.
 */
package app.home;

import app.binding.ArtistItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BaseListAdapter;

import cb.b0_2;

import com.weltaren.app.model.orca.ticker.TickerMessage;
import com.weltaren.promaxlite.R;

import java.util.List;


public final class TickerAdapter extends BaseListAdapter<RecyclerView.ViewHolder> {

   /**
    * Starts as an empty list rather than null, so a() can call size() before any list is assigned.
    */
   public List<TickerMessage> messages = kotlin.collections.CollectionsKt.emptyList();

   /**
    * Keeps the ArtistItemBinding built in c, so b can reach the message text view without looking
    * it up again.
    */
   public final class TickerViewHolder extends RecyclerView.ViewHolder {

      public final ArtistItemBinding binding;

      public TickerViewHolder(ArtistItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }

   @Override
   public RecyclerView.ViewHolder c(ViewGroup viewGroup, int viewType) {
      b0_2.m(viewGroup, "parent");

      final var view = LayoutInflater.from(viewGroup.getContext()).inflate(
         R.layout.home_info_marquee,
         viewGroup,
         false);

      // id of the view being looked up, reported if it is missing
      int missingId = R.id.img_up;
      // missingId moves to R.id.message only after img_up is found, so a missing image view is
      // reported ahead of a missing text view.
      ImageView imgUp = (ImageView) k_2.o(view, R.id.img_up);
      if (imgUp != null) {
         missingId = R.id.message;
         TextView message = (TextView) k_2.o(view, R.id.message);
         if (message != null) {
            final var binding = new ArtistItemBinding((LinearLayout) view, imgUp, message, 4);
            return new TickerViewHolder(binding);
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public int a() {
      return messages.size();
   }

   @Override
   public void b(RecyclerView.ViewHolder b0Var, int position) {
      // The holder must be a TickerViewHolder built by c, and position must be below
      // messages.size(); otherwise the cast or get throws.
      b0_2.m(b0Var, "holder");
      ((TextView) ((TickerViewHolder) b0Var).binding.messageText).setText(messages.get(position).message);
   }
}
