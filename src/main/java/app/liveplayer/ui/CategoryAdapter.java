/*
 * Adapter for a horizontal row of live TV categories that marks one category at a time as selected
 * by its group id. setDataset hands each new list to an AsyncListDiffer, which compares it with
 * the current list off the main thread and then sends the matching change notifications to this
 * adapter. Every read of items goes through differ.getCurrentList(). selectCategory stores the new
 * group id, rebinds the old and new rows so their activated state flips, and moves the grid's
 * selection to the new row. The grid reference is only set once the adapter is attached to a
 * RecyclerView, so selectCategory must not find a listed category before that.
 */
package app.liveplayer.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.songs.ItemClickListener2;
import app.ui.base.ServiceHolder;
import app.ui.items.ArtistItemBinding;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.promaxlite.R;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class CategoryAdapter
        extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public final ServiceHolder callback;
    /**
     * Set in onAttachedToRecyclerView and null until then; selectCategory throws if it needs the
     * grid while this is still null.
     */
    public HorizontalGridView gridView;
    public final AsyncListDiffer<Category> differ;
    /**
     * Group id of the selected category, or null before the first selectCategory call;
     * onBindViewHolder compares each row's group id with it.
     */
    public Integer selectedCategoryId;

    /**
     * Rows match only when the Category objects are equal, and a matched pair is rebound only when
     * its group id differs, so other field changes on an equal pair do not trigger a rebind.
     */
    public final class CategoryDiffCallback extends DiffUtil.ItemCallback<Category> {

        @Override
        public boolean areItemsTheSame(final Category oldItem, final Category newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }


        @Override
        public boolean areContentsTheSame(final Category oldItem, final Category newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getGroupId(), newItem.getGroupId());
        }
    }

    /**
     * Keeps the name text view and the root layout from the binding so each bind reuses them
     * without looking views up again.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryName;
        public LinearLayout rootLayout;

        public CategoryViewHolder(final ArtistItemBinding binding) {
            super(binding.getRoot());
            val categoryName = (TextView) binding.categoryName;
            Intrinsics.checkNotNullExpressionValue(categoryName, "binding.categoryName");
            this.categoryName = categoryName;
            val root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            rootLayout = root;
        }
    }

    /**
     * The differ is built with this adapter as its target, so each diff result is sent straight to
     * this adapter as insert, remove, move and change notifications.
     */
    public CategoryAdapter(final ServiceHolder callback) {
        this.callback = callback;
        differ = new AsyncListDiffer<>(this, new CategoryDiffCallback());
    }

    /** Shows a new category list (LivePlayerFragment's categories observer). */
    public final void setDataset(java.util.List<Category> categories) {
        // The new list becomes visible to getItemCount and onBindViewHolder only after the
        // background diff finishes; submitting the same list instance again is ignored by
        // AsyncListDiffer.
        differ.submitList(categories);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        val category = differ.getCurrentList().get(position);
        holder.categoryName.setText(category.getGroupName());
        // Before any selection the null check leaves every row unactivated; for example, with
        // selectedCategoryId 7 only the row whose group id equals 7 is activated.
        holder.rootLayout.setActivated(selectedCategoryId != null &&
                Intrinsics.areEqual(category.getGroupId(), selectedCategoryId));
        // The listener is set on the name view rather than the root and gets this adapter, the
        // bound category and the holder; it is rebuilt on each bind so it always refers to the
        // category now at this position.
        holder.categoryName
                .setOnClickListener(new ItemClickListener2(this, category, holder, 2));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_player_category_item, parent, false);
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        val rootView = (LinearLayout) view;
        val view2 = androidx.activity.k_2.o(view, R.id.category_name);
        // If no category_name child is found, this fails at once with the resource name in the
        // message rather than with a null dereference later.
        if (view2 == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources()
                            .getResourceName(R.id.category_name));
        }
        // The same LinearLayout fills both layout slots of the binding.
        return new CategoryViewHolder(
                new ArtistItemBinding(rootView, rootView, (TextView) view2, 5));
    }

    @Override
    public long getItemId(final int position) {
        // The id is just the position, so a row's id changes whenever the list shifts.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Assumes this adapter is only attached to a HorizontalGridView; any other RecyclerView
        // throws ClassCastException here.
        gridView = (HorizontalGridView) recyclerView;
    }

    /**
     * Requires a non-null group id, because checkNotNull throws otherwise. Example: with 3
     * selected, selecting a category with group 5 found at index 2 rebinds the row with group 3 to
     * clear it, sets the grid to position 2, and rebinds row 2 as activated.
     */
    public final void selectCategory(final Category category) {
        // Read before overwriting so the previously selected row can be refreshed below.
        val selectedId = selectedCategoryId;
        val groupId = category.getGroupId();
        Intrinsics.checkNotNull(groupId);
        selectedCategoryId = groupId;
        // With no earlier selection there is no old row to clear.
        if (selectedId != null) {
            val item = differ.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(item, "differ.currentList");
            // Refresh the previously selected category (index is -1 when it is gone)
            Category oldSelected = null;
            for (Category candidate : item) {
                if (Intrinsics.areEqual(candidate.getGroupId(), selectedId)) {
                    oldSelected = candidate;
                    break;
                }
            }
            notifyItemChanged(item.indexOf(oldSelected));
        }
        val item2 = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(item2, "differ.currentList");
        Category newSelected = null;
        for (Category candidate : item2) {
            if (Intrinsics.areEqual(candidate.getGroupId(), category.getGroupId())) {
                newSelected = candidate;
                break;
            }
        }
        // indexOf(null) gives -1 when no row has this group id, so a category absent from the
        // current list only updates selectedCategoryId.
        val index = item2.indexOf(newSelected);
        if (index != -1) {
            val moveToFirst = gridView;
            if (moveToFirst != null) {
                moveToFirst.setSelectedPosition(index);
            } else {
                // Reached only if the adapter was never attached to a RecyclerView; this throws
                // Kotlin's uninitialized-property exception, and the throw after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
            // Rebinding this row makes onBindViewHolder apply the activated state for the new id.
            notifyItemChanged(index);
        }
    }
}
