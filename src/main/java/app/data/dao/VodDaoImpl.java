/*
 * Stores and reads video-on-demand categories and favorite shows in a Room database through
 * hand-bound SQLite statements. Writes go through insertion adapters or shared delete statements
 * inside a transaction. Reads acquire a RoomSQLiteQuery, walk a cursor column by column and
 * rebuild VODCategory or FavoriteShow objects. Nested objects such as images, variants, movies and
 * series are stored as JSON text, and MediaType is stored as the text "Movie" or "Serie" through
 * typeToString and stringToType. Every statement or query acquired here is released in a finally
 * or catch path so Room can reuse it.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.app.model.orca.vod.VODCategory;

import app.json.JsonParser;
import app.json.MovieTypeToken;
import app.json.SerieTypeToken;
import app.model.LanguageImages;
import app.model.LanguageSearch;
import app.model.MediaType;
import app.model.Movie;
import app.model.Serie;
import app.model.TabVariant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements VodCategoryDao against two tables, VODCategory and FavoriteShow. All statement
 * wrappers held here are tied to the database passed to the constructor.
 */
public final class VodDaoImpl implements VodCategoryDao {
    public final RoomDatabase database;
    /**
     * Writes one VODCategory row per entity; its bind fills the eight placeholders of the insert
     * in column order.
     */
    public final EntityInsertionAdapter categoryInsertAdapter;
    /**
     * Writes one FavoriteShow row per entity; its bind fills the seven placeholders in column
     * order.
     */
    public final EntityInsertionAdapter showInsertAdapter;
    /**
     * Decodes the languageImages and variants JSON columns when categories are read back, while
     * the insert side serialises them with Gson directly.
     */
    public final JsonParser converters = new JsonParser();
    /**
     * Reused delete-by-showId statement; each acquire must be matched by a release, as
     * removeFavorite does in its finally block.
     */
    public final SharedSQLiteStatement showDeleteAdapter;
    /**
     * Reused statement that empties the category table; clearCategories pairs its acquire and
     * release.
     */
    public final SharedSQLiteStatement categoryDeleteAdapter;


    public VodDaoImpl(RoomDatabase database) {
        this.database = database;
        // For each entity, insert binds this statement through bind and executes it, so the
        // placeholder numbers used in bind must match the column list in the query text.
        this.categoryInsertAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Room passes the entity as Object; anything other than a VODCategory fails this
                // cast with a ClassCastException.
                VODCategory categoryByLanguageId = (VODCategory) entity;
                statement.bindLong(1, categoryByLanguageId.getLanguageId());
                // Gson writes a null images object as the text "null", so column 2 never receives
                // SQL NULL; reads decode it through converters.parseLanguageImages rather than
                // Gson.
                String fromLanguageImages = new Gson().toJson(categoryByLanguageId.getLanguageImages());
                statement.bindString(2, fromLanguageImages);
                // A null order is stored as SQL NULL, which SQLite sorts ahead of every number in
                // the ORDER BY `order` reads below.
                Integer order = categoryByLanguageId.order;
                if (order == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, order.intValue());
                }
                if (categoryByLanguageId.getLanguageName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, categoryByLanguageId.getLanguageName());
                }
                String fromTabVariants = new Gson().toJson(categoryByLanguageId.getVariants());
                statement.bindString(5, fromTabVariants);
                // The stored text must equal what stringToType accepts and what the literal
                // 'Movie' and 'Serie' filters in the popular and recent queries compare against.
                if (categoryByLanguageId.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, VodDaoImpl.this.typeToString(categoryByLanguageId.getType()));
                }
                LanguageSearch languageSearch = categoryByLanguageId.getLanguageSearch();
                // A missing LanguageSearch and one whose key and name are both null are stored the
                // same way, as two NULLs, and both come back as null from the reads.
                if (languageSearch != null) {
                    if (languageSearch.getKey() == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, languageSearch.getKey());
                    }
                    if (languageSearch.getName() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, languageSearch.getName());
                    }
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a row that breaks a table constraint stop the statement, so
                // insert throws before setTransactionSuccessful and the rows already inserted in
                // that batch are rolled back by endTransaction.
                return "INSERT OR ABORT INTO `VODCategory` (`id`,`languageImages`,`order`,`languageName`,`variants`,`type`,`language_search_key`,`language_search_name`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.showInsertAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Object entity) {
                FavoriteShow con = (FavoriteShow) entity;
                // Both movie and serie are always serialised; a null side is written as the JSON
                // text "null", which getFavorites parses back to null.
                String str = new Gson().toJson(con.movie);
                statement.bindString(1, str);
                String str2 = new Gson().toJson(con.serie);
                statement.bindString(2, str2);
                if (con.showId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, con.showId);
                }
                if (con.variantSlug == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, con.variantSlug);
                }
                if (con.category == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, con.category);
                }
                // Uses the same Movie and Serie text as the category type so getFavorites can
                // filter by it.
                if (con.type == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, VodDaoImpl.this.typeToString(con.type));
                }
                // A null id is bound as SQL NULL rather than as zero.
                if (con.id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, con.id.intValue());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR ABORT, a constraint violation makes addFavorite throw and roll back
                // instead of replacing an existing row.
                return "INSERT OR ABORT INTO `FavoriteShow` (`movie`,`serie`,`showId`,`variantSlug`,`category`,`type`,`id`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.showDeleteAdapter = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches on showId alone, so every favorite row sharing that id is removed in one
                // call.
                return "DELETE FROM FavoriteShow WHERE showId = ?";
            }
        };
        this.categoryDeleteAdapter = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // No WHERE clause, so categories of both media types are cleared.
                return "DELETE FROM vodcategory";
            }
        };
    }

    /**
     * Runs the shared delete inside a transaction and releases the statement last, after the
     * transaction ends, so the next caller can reuse it even when the delete throws.
     */
    @Override // VodCategoryDao
    public void clearCategories() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.categoryDeleteAdapter.acquire();
        // The thread check runs before the transaction opens; Room throws here when called on the
        // main thread unless the database allows main-thread queries.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.categoryDeleteAdapter.release(acquire);
        }
    }

    /**
     * Inserts one show in its own transaction; if the insert throws, setTransactionSuccessful is
     * skipped and endTransaction undoes it.
     */
    @Override // VodCategoryDao
    public void addFavorite(FavoriteShow show) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.showInsertAdapter.insert(show);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // VodCategoryDao
    public void removeFavorite(String showId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.showDeleteAdapter.acquire();
        // A null showId binds NULL, and since showId = NULL is never true in SQL, nothing is
        // deleted.
        if (showId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, showId);
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.showDeleteAdapter.release(acquire);
        }
    }

    /**
     * All given categories go in one transaction, so one failing row rolls back the whole batch;
     * an empty array commits a transaction that wrote nothing.
     */
    @Override // VodCategoryDao
    public void insertCategories(VODCategory... categories) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.categoryInsertAdapter.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns favorites of one media type by binding typeToString(type); a null type binds NULL,
     * which matches no row and yields an empty list.
     */
    @Override // VodCategoryDao
    public List<FavoriteShow> getFavorites(MediaType type) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteShow WHERE type = ?", 1);
        if (type == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, typeToString(type));
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor is read directly rather than copied; closing it and releasing the query in
        // finally frees both even if a column lookup or a JSON parse throws.
        Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);
        try {
            // Column indexes are looked up by name once before the loop; a missing column throws
            // an IllegalArgumentException.
            int movieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "movie");
            int serieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serie");
            int showIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showId");
            int variantSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variantSlug");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // getCount only presizes the list; rows are added as moveToNext walks them.
            ArrayList<FavoriteShow> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String movieJson = cursor.isNull(movieIndex) ? null : cursor.getString(movieIndex);
                // A fresh TypeToken and Gson are built per row; both SQL NULL and the stored text
                // "null" become a null Movie.
                Type movieType = new MovieTypeToken().getType();
                Movie movie = (Movie) new Gson().fromJson(movieJson, movieType);
                String serieJson = cursor.isNull(serieIndex) ? null : cursor.getString(serieIndex);
                Type serieType = new SerieTypeToken().getType();
                Serie serie = (Serie) new Gson().fromJson(serieJson, serieType);
                String string = cursor.isNull(showIdIndex) ? null : cursor.getString(showIdIndex);
                String string2 = cursor.isNull(variantSlugIndex) ? null : cursor.getString(variantSlugIndex);
                String string3 = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                // No null check is needed here because Android returns null for a NULL column and
                // stringToType maps null to null, while any other unknown text throws.
                String string4 = cursor.getString(typeIndex);
                // For example, a row with id 7 and type "Serie" becomes a FavoriteShow with id 7
                // and MediaType.Serie, while a NULL id stays null rather than becoming 0.
                arrayList.add(new FavoriteShow(
                        movie,
                        serie,
                        string,
                        string2,
                        string3,
                        stringToType(string4),
                        cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex))));
            }
            return arrayList;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * Reads every category of both types ordered by the `order` column, which needs backticks
     * because ORDER is an SQL keyword. Rows with a NULL order come first.
     */
    @Override // VodCategoryDao
    public List<VODCategory> getCategories() {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM vodcategory ORDER BY `order`", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqlQuery, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int languageImagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageImages");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            int languageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "languageName");
            int variantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "variants");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int languageSearchKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_search_key");
            int languageSearchNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language_search_name");
            ArrayList<VODCategory> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int i8 = cursor.getInt(idIndex);
                // Images and variants are decoded by the shared JsonParser, which receives null
                // when the column is NULL.
                LanguageImages languageImages = this.converters.parseLanguageImages(cursor.isNull(languageImagesIndex) ? null : cursor.getString(languageImagesIndex));
                Integer valueOf = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
                String string = cursor.isNull(languageNameIndex) ? null : cursor.getString(languageNameIndex);
                List<TabVariant> tabVariants = this.converters.parseVariants(cursor.isNull(variantsIndex) ? null : cursor.getString(variantsIndex));
                String string2 = cursor.getString(typeIndex);
                MediaType stringToType = stringToType(string2);
                // A LanguageSearch is built when at least one of the two columns is non-null; for
                // example, key "en" with a NULL name gives LanguageSearch("en", null), while two
                // NULLs give null.
                LanguageSearch languageSearch = (!cursor.isNull(languageSearchKeyIndex) || !cursor.isNull(languageSearchNameIndex))
                        ? new LanguageSearch(
                        !cursor.isNull(languageSearchKeyIndex) ? cursor.getString(languageSearchKeyIndex) : null,
                        !cursor.isNull(languageSearchNameIndex) ? cursor.getString(languageSearchNameIndex) : null) : null;
                // The argument order differs from the column order: languageSearch comes before
                // the variants list, and the type comes last.
                arrayList.add(new VODCategory(i8, languageImages, valueOf, string, languageSearch, tabVariants, stringToType));
            }
            return arrayList;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    /**
     * Looks up one category by id and media type together; with a null type, the NULL comparison
     * matches nothing and the result is null.
     */
    @Override // VodCategoryDao
    public VODCategory getCategory(int categoryId, MediaType type) {
        VODCategory vOCategory;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM vodcategory WHERE id = ? AND type = ?", 2);
        acquire.bindLong(1, categoryId);
        if (type == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, typeToString(type));
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "languageImages");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "languageName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "variants");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "language_search_key");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "language_search_name");
            // Only the first matching row is read, so any further rows sharing the id and type are
            // ignored; no match gives null.
            if (query.moveToFirst()) {
                int i2 = query.getInt(columnIndexOrThrow);
                LanguageImages languageImages = this.converters.parseLanguageImages(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                Integer valueOf = query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3));
                String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                List<TabVariant> tabVariants = this.converters.parseVariants(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                String string2 = query.getString(columnIndexOrThrow6);
                MediaType stringToType = stringToType(string2);
                LanguageSearch languageSearch = (!query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8))
                        ? new LanguageSearch(
                        !query.isNull(columnIndexOrThrow7) ? query.getString(columnIndexOrThrow7) : null,
                        !query.isNull(columnIndexOrThrow8) ? query.getString(columnIndexOrThrow8) : null) : null;
                VODCategory vOCategory2 = new VODCategory(i2, languageImages, valueOf, string, languageSearch, tabVariants, stringToType);
                vOCategory = vOCategory2;
            } else {
                vOCategory = null;
            }
            // Close and release appear both here and in the catch, so the cursor and query are
            // freed on success and on any thrown error, which is then rethrown unchanged.
            query.close();
            acquire.release();
            return vOCategory;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            throw th;
        }
    }

    /**
     * SELECT 1 yields one column holding 1 for each matching row, so any match reads 1 and returns
     * true; no row, or a null showId, returns false.
     */
    @Override // VodCategoryDao
    public boolean isFavorite(String showId) {
        boolean z = false;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT 1 FROM FavoriteShow WHERE showId = ?", 1);
        if (showId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, showId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                if (query.getInt(0) != 0) {
                    z = true;
                }
            }
            return z;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // VodCategoryDao
    public List<VODCategory> getPopularCategories() {
        // Returns only Movie categories in `order` order; this literal must stay equal to what
        // typeToString writes, or the query matches nothing.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM vodcategory WHERE type = 'Movie' ORDER BY `order`", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "languageImages");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "languageName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "variants");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "language_search_key");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "language_search_name");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Builds each VODCategory inline with the same column mapping and null handling as
                // getCategories.
                arrayList.add(new VODCategory(query.getInt(columnIndexOrThrow), this.converters.parseLanguageImages(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), !query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8) ? new LanguageSearch(!query.isNull(columnIndexOrThrow7) ? query.getString(columnIndexOrThrow7) : null, !query.isNull(columnIndexOrThrow8) ? query.getString(columnIndexOrThrow8) : null) : null, this.converters.parseVariants(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)), stringToType(query.getString(columnIndexOrThrow6))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // VodCategoryDao
    public List<VODCategory> getRecentCategories() {
        // Same as getPopularCategories but filters on the literal 'Serie', which must also match
        // typeToString.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM vodcategory WHERE type = 'Serie' ORDER BY `order`", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "languageImages");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "languageName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "variants");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "language_search_key");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "language_search_name");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new VODCategory(query.getInt(columnIndexOrThrow), this.converters.parseLanguageImages(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), !query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8) ? new LanguageSearch(!query.isNull(columnIndexOrThrow7) ? query.getString(columnIndexOrThrow7) : null, !query.isNull(columnIndexOrThrow8) ? query.getString(columnIndexOrThrow8) : null) : null, this.converters.parseVariants(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)), stringToType(query.getString(columnIndexOrThrow6))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Maps a MediaType to the text stored in the type columns: Serie to "Serie" and Movie to
     * "Movie". A null input gives null, and any other constant throws an IllegalArgumentException.
     */
    public final String typeToString(MediaType mediaType) {
        if (mediaType == null) {
            return null;
        }
        switch (mediaType) {
            case Serie:
                return "Serie";
            case Movie:
                return "Movie";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + mediaType);
        }
    }

    /**
     * Inverse of typeToString: "Movie" gives MediaType.Movie, "Serie" gives MediaType.Serie and
     * null gives null. Matching is exact and case-sensitive, so a stored "movie" throws an
     * IllegalArgumentException and ends the whole read.
     */
    public final MediaType stringToType(String str) {
        if (str == null) {
            return null;
        }
        if (!str.equals("Movie")) {
            if (!str.equals("Serie")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
            }
            return MediaType.Serie;
        }
        return MediaType.Movie;
    }
}
