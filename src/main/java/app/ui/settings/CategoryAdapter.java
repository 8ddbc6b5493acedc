/*
 * Shows each Category as a settings row with a language-specific logo, its group name and an
 * on/off switch. Rows come from an AsyncListDiffer, so getItemCount and onBindViewHolder both read
 * the differ's current list. Updates are diffed with CategoryDiffCallback, which matches rows by
 * group id and compares whole Category objects. The language chosen at construction decides which
 * image each row loads.
 */
package app.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;

import app.activation.error.ClickHandler;
import com.weltaren.app.model.orca.livetv.Category;
import app.images.GroupImages;
import app.ui.binding.ItemBinding;

import cb.b0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public final s_2 lifecycleOwner;
    /**
     * Holds the rows; positions in getItemCount, onBindViewHolder and the diff all refer to its
     * current list.
     */
    public final AsyncListDiffer<Category> differ;

    public CategoryAdapter(String language, s_2 lifecycleOwner) {
        b0_2.m(language, "language");
        this.language=language;
        this.lifecycleOwner = lifecycleOwner;
        List<Category> channelCategories = new ArrayList<>();
        differ = new AsyncListDiffer<Category>(this, new CategoryDiffCallback());
    }

    /**
     * Matched exactly against "ar" and "fr" in onBindViewHolder; any other value, such as "en",
     * selects the English image.
     */
    public String language;


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        b0_2.m(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_category_item, parent, false);
        // missingId is advanced before each lookup so that, if a lookup returns null, the thrown
        // message names the resource ID that was missing.
        int missingId = R.id.category_logo;
        ImageView logoView = (ImageView) androidx.activity.k_2.o(view, R.id.category_logo);
        if (logoView != null) {
            missingId = R.id.category_toggle_btn;
            SwitchCompat toggleView = (SwitchCompat) androidx.activity.k_2.o(view, R.id.category_toggle_btn);
            if (toggleView != null) {
                missingId = R.id.name;
                TextView nameView = (TextView) androidx.activity.k_2.o(view, R.id.name);
                if (nameView != null) {
                    // The inflated layout's root must be a ConstraintLayout, or this cast fails.
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The views are passed as logo, toggle, name; CategoryViewHolder reads first,
                    // second and third in that same order.
                    ItemBinding binding = new ItemBinding(root, logoView, toggleView, nameView, 3);
                    return new CategoryViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public long getItemId(int i) {
        // Ids equal adapter positions, so an item's id changes when rows are inserted or removed
        // above it.
        return i;
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        b0_2.m(holder, "holder");
        Category category = differ.getCurrentList().get(position);


        String imagePath;

        final GroupImages secutiry = category.getGroupImages();
        b0_2.j(secutiry);
        // "ar" gives getArabicImage, "fr" gives getFrenchImage, and anything else gives
        // getEnglishImage.
        switch (language) {
            case "ar":
                imagePath = secutiry.getArabicImage();
                break;
            case "fr":
                imagePath = secutiry.getFrenchImage();
                break;
            default:
                imagePath = secutiry.getEnglishImage();
                break;
        }

        ((RequestBuilder) ((RequestBuilder) Glide.with(holder.logoView)
                .load(imagePath)
                .placeholder(R.drawable.logo))
                .error(R.drawable.logo))
                .into(holder.logoView);

        holder.toggleView.setChecked(b0_2.h(category.enabled, Boolean.TRUE));
        holder.nameView.setText(category.getGroupName());


        // Set up listener for the toggle button
        holder.toggleView.setOnClickListener(new ClickHandler(this, category, 4));
    }


    @Override
    public int getItemCount() {
        // Reads the differ's current list, which is the same list onBindViewHolder indexes into.
        return differ.getCurrentList().size();
    }

    @Override
    public void onViewRecycled(@NonNull CategoryViewHolder holder) {
        b0_2.m(holder, "holder");
        // Cancels any pending Glide load for the reused ImageView so a late image from an earlier
        // row does not appear in a new row.
        Glide.with(holder.logoView).clear(holder.logoView);
    }


    /**
     * The differ uses these during its background diff. areItemsTheSame links old and new rows by
     * group id, and areContentsTheSame compares the whole Category, so a changed field on the same
     * group updates that row in place.
     */
    public final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {
        @Override
        public boolean areContentsTheSame(Category oldItem, Category newItem) {
            b0_2.m(oldItem, "oldItem");
            b0_2.m(newItem, "newItem");
            return b0_2.h(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Category oldItem, Category newItem) {
            b0_2.m(oldItem, "oldItem");
            b0_2.m(newItem, "newItem");
            return b0_2.h(oldItem.getGroupId(), newItem.getGroupId());
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;
        public TextView nameView;
        public SwitchCompat toggleView;

        public CategoryViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            ImageView logo = (ImageView) binding.first;
            b0_2.l(logo, "binding.categoryLogo");
            this.logoView = logo;
            SwitchCompat toggle = (SwitchCompat) binding.second;
            b0_2.l(toggle, "binding.categoryToggleBtn");
            this.toggleView = toggle;
            TextView name = (TextView) binding.third;
            b0_2.l(name, "binding.name");
            this.nameView = name;
        }
    }
}
