/*
 * RecyclerView adapter that shows one logo tile per Category in categories, in list order.
 * onCreateViewHolder inflates the main menu item layout and builds a CategoryViewHolder whose
 * ImageView is sized from logoSize. onBindViewHolder then fills that view. For the favorites group
 * it sets the fixed mylist drawable, and for any other category it uses Glide to load the image
 * picked from the category's GroupImages by language. Every bound item is made focusable and
 * clickable, and each item asks for focus as it is attached. No method here notifies the adapter
 * of data changes, so code that replaces or edits categories has to do that itself.
 */
package app.categories;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.images.GroupImages;

import cb.b0_2;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * Read by position in every bind; it starts empty, so getItemCount is 0 until a caller assigns
     * a list.
     */
    public List<Category> categories;
    /**
     * Edge length of each logo in dp, handed to every new view holder.
     */
    public final double logoSize;
    /**
     * Language code compared against "ar" and "fr" when binding; any other value selects the
     * English image.
     */
    public String language;

    public CategoryAdapter(double logoSize, String language) {
        b0_2.m(language, "language");
        this.language = language;
        this.logoSize = logoSize;
        this.categories = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        b0_2.m(holder, "holder");
        holder.itemView.setFocusable(true);
        holder.itemView.setClickable(true);
        // Group id 1001 marks the favorites category, which uses a fixed icon.
        if (this.categories.get(position).getGroupId() == null || this.categories.get(position).getGroupId().intValue() != 1001) {
            RequestManager requestManager = com.bumptech.glide.Glide.with(holder.itemView);
            GroupImages groupImages = this.categories.get(position).getGroupImages();
            b0_2.j(groupImages);
            String str = this.language;
            // The case labels are the hash codes of the language codes: "ar" gives 97*31+114 =
            // 3121, "en" gives 3241 and "fr" gives 3276. The cases whose result differs from the
            // default also compare the string itself.
            int hashCode = str.hashCode();
            // Starts as the logo drawable id, which is what remains when the Arabic or French
            // image is missing: language "fr" with a null French image loads the logo, not the
            // English image.
            Object obj = R.drawable.logo;
            switch (hashCode) {
                case 3121:
                    if (str.equals("ar")) {
                        Object arabicImage = groupImages.getArabicImage();
                        if (arabicImage != null) {
                            obj = arabicImage;
                            break;
                        }
                    } else {
                        // A different string that happens to share the hash 3121 is handled like
                        // any other language.
                        obj = groupImages.getEnglishImage();
                        if (obj == null) {
                            obj = Integer.valueOf(R.drawable.logo);
                            break;
                        }
                    }
                    break;
                case 3241:
                    obj = groupImages.getEnglishImage();
                    if (obj == null) {
                        obj = Integer.valueOf(R.drawable.logo);
                        break;
                    }
                    break;
                case 3276:
                    if (str.equals("fr")) {
                        Object frenchImage = groupImages.getFrenchImage();
                        if (frenchImage != null) {
                            obj = frenchImage;
                            break;
                        }
                    } else {
                        obj = groupImages.getEnglishImage();
                        if (obj == null) {
                            obj = Integer.valueOf(R.drawable.logo);
                            break;
                        }
                    }
                    break;
                default:
                    obj = groupImages.getEnglishImage();
                    if (obj == null) {
                        obj = Integer.valueOf(R.drawable.logo);
                        break;
                    }
                    break;
            }
            // The logo drawable is shown while the image loads and again if the load fails.
            requestManager.load(obj).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.logoView);
            return;
        }
        // Favorites (group id 1001) skip Glide and set the resource on the view directly.
        holder.logoView.setImageResource(R.drawable.mylist);
    }

    @Override
    public void onViewAttachedToWindow(CategoryViewHolder holder) {
        // Each attach takes focus, so after a layout or scroll the item attached last holds focus.
        holder.itemView.requestFocus();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b0_2.m(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_menu_item, parent, false);
        b0_2.l(inflate, "itemView");
        return new CategoryViewHolder(inflate, this.logoSize);
    }

    /**
     * Holds the category_logo ImageView, whose size is set once, when the holder is created.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;

        public CategoryViewHolder(View view, double logoSize) {
            super(view);
            View findViewById = view.findViewById(R.id.category_logo);
            b0_2.l(findViewById, "view.findViewById(R.id.category_logo)");
            ImageView imageView = (ImageView) findViewById;
            this.logoView = imageView;
            imageView.requestLayout();
            // The size is cut to whole dp before it is scaled to pixels.
            float size = (int) logoSize;
            // Example: logoSize 80.7 on a screen of density 2.0 gives 80 * 2.0 = 160 pixels for
            // both sides; density is read from the system resources, not from the view's context.
            this.logoView.getLayoutParams().height = (int) (Resources.getSystem().getDisplayMetrics().density * size);
            this.logoView.getLayoutParams().width = (int) (size * Resources.getSystem().getDisplayMetrics().density);
        }
    }
}
