/*
 * Declares storage for VODCategory and FavoriteShow records: bulk insert and clearing of
 * categories, lookup by id and MediaType, popular and recent category lists, and favorites that
 * are added, removed and checked by an imdb string or listed per MediaType.
 */
package app.data.dao;

import app.model.MediaType;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.app.model.orca.vod.VODCategory;

import java.util.List;

public interface VodCategoryDao {

    void insertCategories(VODCategory... categories);

    List<VODCategory> getCategories();

    VODCategory getCategory(int id, MediaType type);

    void addFavorite(FavoriteShow fav);

    void removeFavorite(String imdb);

    void clearCategories();

    List<FavoriteShow> getFavorites(MediaType type);

    boolean isFavorite(String imdb);

    List<VODCategory> getPopularCategories();

    List<VODCategory> getRecentCategories();

}
