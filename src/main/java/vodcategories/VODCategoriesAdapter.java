/*
 * Feeds category logos into a RecyclerView. Each row inflates the same layout, whose logo view is
 * forced to a square of itemSize dp. Binding picks the image for the adapter's language from the
 * category's LanguageImages and loads it with Glide, falling back to the app logo. The Favorites
 * entry, language id 1001, always shows a fixed my-list drawable instead. categories and language
 * are public and can be replaced at any time; nothing here calls a notify method when they change.
 */
package vodcategories;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.weltaren.app.model.orca.vod.VODCategory;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.List;

import app.model.LanguageImages;

import runtime.Intrinsics;

/**
 * The vod categories adapter
 */
public final class VODCategoriesAdapter extends RecyclerView.Adapter {

    /**
     * The language
     */
    public String language;

    /**
     * The vod categories items
     */
    public List<VODCategory> categories;

    /**
     * The item size
     */
    public final double itemSize;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Intrinsics.m(holder, "holder");
        // Id 1001 marks the Favorites entry the category loaders append. That row skips Glide and
        // the language lookup entirely.
        if (this.categories.get(position).getLanguageId() != 1001) {
            RequestManager glide = Glide.with(holder.logoView);
            LanguageImages image = this.categories.get(position).getLanguageImages();
            Object src = null;

            if (image != null) {

                // A switch on a String throws NullPointerException when language is null. Any code
                // other than ar or fr, such as de, falls through to the English image.
                switch (this.language) {
                    case "ar":
                        // A missing image for the chosen language leaves src null, and no other
                        // language is tried. For example, fr with only en set still shows the
                        // logo.
                        Object arImage = image.getAr();
                        if (arImage != null) {
                            src = arImage;
                        }
                        break;
                    case "fr":
                        Object frImage = image.getFr();
                        if (frImage != null) {
                            src = frImage;
                        }
                        break;
                    case "en":
                    default:
                        Object enImage = image.getEn();
                        if (enImage != null) {
                            src = enImage;
                        }
                        break;
                }

            }

            // Covers both a category with no LanguageImages and one that has no image for the
            // current language.
            if (src == null) {
                src = R.drawable.logo;
            }

            // The logo also serves as the placeholder while loading and as the error image if the
            // load fails. The user therefore sees the logo in every case except a successful load.
            glide.load(src).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.logoView);
        } else {
            // The my-list icon is set directly on the view, without a Glide request.
            holder.logoView.setImageResource(R.drawable.mylist);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.m(parent, "parent");
        // Inflating with attachToRoot false leaves adding the item view to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_main_menu_item, parent, false);
        Intrinsics.l(itemView, "itemView");
        // Every holder gets the adapter's single itemSize, so all rows have the same square logo
        // size.
        return new CategoryViewHolder(itemView, this.itemSize);
    }

    /**
     * Constructor
     *
     * @param itemSize The item size
     * @param language The language
     */
    public VODCategoriesAdapter(double itemSize, String language) {
        super();
        Intrinsics.m(language, "language");
        this.language = language;
        this.categories = new ArrayList<>();
        this.itemSize = itemSize;
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now, including the appended Favorites entry when the loaders
        // supplied one.
        return categories.size();
    }

    /**
     * The category view holder
     *
     * @property logoView The logoView
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * The logoView
         */
        public ImageView logoView;

        /**
         * Constructor
         *
         * @param view     The view
         * @param itemSize The item size
         */
        public CategoryViewHolder(View view, double itemSize) {
            super(view);
            View findViewById = view.findViewById(R.id.category_logo);
            Intrinsics.l(findViewById, "view.findViewById(R.id.category_logo)");
            logoView = (ImageView) findViewById;
            logoView.requestLayout();
            // The size is truncated to whole dp before it is scaled by the density
            float size = (int) itemSize;
            // For example, itemSize 80.7 on a display of density 2 becomes 80, then 160 px for
            // both height and width. The density comes from the system resources, not from the
            // view's context.
            logoView.getLayoutParams().height = (int) (Resources.getSystem().getDisplayMetrics().density * size);
            logoView.getLayoutParams().width = (int) (size * Resources.getSystem().getDisplayMetrics().density);
        }
    }
}
