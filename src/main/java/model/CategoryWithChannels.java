package model;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;

import java.util.ArrayList;

/** A live category read with the channels whose categoryId is its id (CategoryDao.getCategoriesWithChannels). */
public final class CategoryWithChannels {
    public final Category category;
    public final ArrayList<Channel> channels;

    public CategoryWithChannels(Category category, ArrayList<Channel> channels) {
        this.category = category;
        this.channels = channels;
    }
}
