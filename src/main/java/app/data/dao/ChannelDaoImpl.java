/*
 * Stores and reads live-TV channels, favorites, watch history and categories in a SQLite database
 * through fixed SQL strings. The constructor builds one helper per write. Three are insert
 * helpers: their c() returns the SQL and their e() binds one entity's fields to its placeholders.
 * The other three only return a DELETE. The writes in this class run between database.a()/i() and
 * database.j(), and call m() only once the write has not thrown. Read methods acquire a
 * RoomSQLiteQuery, open a cursor with c_2.a, find column indexes by name and build model objects
 * row by row. They always close the cursor and release the query, even on failure.
 */
package app.data.dao;

import android.database.Cursor;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.model.orca.livetv.ChannelHistory;
import com.weltaren.app.model.orca.livetv.FavoriteChannel;

import app.json.JsonParser;

import app.bundle.b0_2;
import app.bundle.k_2;
import app.bundle.u_2;
import app.bundle.x_2;
import androidx.room.RoomSQLiteQuery;

import g1.b_2;
import g1.c_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import ka.j_2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ChannelDaoImpl implements ChannelDao {
    /**
     * Shared by every helper built in the constructor and read directly by ClearHistoryCallable,
     * together with clearHistoryStatement, so both fields must stay reachable from that class.
     */
    public final u_2 database;
    /**
     * Used by insertChannels; the anonymous subclass below supplies its SQL and per-Channel
     * binding.
     */
    public final k_2 channelInserter;
    public final k_2 favoriteInserter;
    public final k_2 historyInserter;
    public final b0_2 clearChannelsStatement;
    /**
     * getCategory uses this to parse groupImages; the history code only null-checks it and
     * converts dates inline with Date.getTime and new Date(long).
     */
    public final JsonParser converters = new JsonParser();
    public final b0_2 deleteFavoriteStatement;
    /**
     * Used only through ClearHistoryCallable, which deleteAllHistory runs.
     */
    public final b0_2 clearHistoryStatement;

    public ChannelDaoImpl(final u_2 database) {
        this.database = database;
        // INSERT OR REPLACE makes a row that conflicts with an existing key replace it instead of
        // failing, so the same channels can be inserted again.
        this.channelInserter = new k_2(database) {
            @Override
            public String c() {
                // Placeholders 1 to 11 follow this column list and e() binds by position. Adding,
                // removing or reordering a column means renumbering every bind below and keeping
                // the column names used by the read methods in step.
                return "INSERT OR REPLACE INTO `Channel` (`id`,`channelName`,`channelUrl`,`channelImage`,`channelPlayer`,`haveEpg`,`haveTimeshift`,`channelId`,`categoryId`,`username`,`password`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final SupportSQLiteStatement statement, final Object entity) {
                Channel channel = (Channel) entity;
                // Each nullable field binds SQL NULL when null and its value otherwise; numeric
                // ids are narrowed with intValue before bindLong, so a Channel with id 7 binds 7
                // at position 1.
                if (channel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, channel.getId().intValue());
                }
                if (channel.getChannelName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, channel.getChannelName());
                }
                if (channel.getChannelUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, channel.getChannelUrl());
                }
                if (channel.getChannelImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, channel.getChannelImage());
                }
                if (channel.getChannelPlayer() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, channel.getChannelPlayer().intValue());
                }
                // Booleans are stored as integers: true binds 1, false binds 0 and null binds
                // NULL. The readers reverse this and treat any nonzero value as true, so a stored
                // 2 would come back as true.
                Boolean haveEpg = channel.getHaveEpg();
                Integer haveTimeshiftValue = null;
                Integer haveEpgValue;
                if (haveEpg == null) {
                    haveEpgValue = null;
                } else {
                    haveEpgValue = channel.getHaveEpg() ? 1 : 0;
                }
                if (haveEpgValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, haveEpgValue.intValue());
                }

                // Same three-way mapping as haveEpg; the null assigned above is what a null flag
                // leaves in place, so position 7 then gets NULL.
                if (channel.getHaveTimeshift() != null) {
                    haveTimeshiftValue = channel.getHaveTimeshift() ? 1 : 0;
                }
                if (haveTimeshiftValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, haveTimeshiftValue.intValue());
                }

                if (channel.getChannelId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, channel.getChannelId().intValue());
                }
                if (channel.getCategoryId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, channel.getCategoryId().intValue());
                }
                if (channel.getUsername() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, channel.getUsername());
                }
                if (channel.getPassword() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, channel.getPassword());
                }
            }
        };
        // INSERT OR ABORT makes a conflicting favorite fail the statement with an exception rather
        // than replace the row, unlike the channel and history inserters; addFavorite lets that
        // exception propagate after running j().
        this.favoriteInserter = new k_2(database) {
            @Override
            public String c() {
                return "INSERT OR ABORT INTO `FavoriteChannel` (`channelId`,`id`) VALUES (?,?)";
            }

            @Override
            public void e(final SupportSQLiteStatement statement, final Object entity) {
                FavoriteChannel favorite = (FavoriteChannel) entity;
                // channelId is bound without a null check, while id binds NULL when absent.
                statement.bindLong(1, favorite.channelId);
                Integer id = favorite.id;
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, id.intValue());
                }
            }
        };
        // INSERT OR REPLACE here too, so a history row that conflicts on a key overwrites the
        // existing one.
        this.historyInserter = new k_2(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `ChannelHistory` (`date`,`channelId`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void e(final SupportSQLiteStatement statement, final Object entity) {
                ChannelHistory history = (ChannelHistory) entity;
                JsonParser historyConverters = ChannelDaoImpl.this.converters;
                // The date is stored as epoch milliseconds from Date.getTime. For example, a Date
                // built from 86400000 binds 86400000, and getHistory rebuilds it with new
                // Date(86400000); a null date binds NULL.
                Date date = history.date;
                Objects.requireNonNull(historyConverters);
                Long time;
                if (date != null) {
                    time = date.getTime();
                } else {
                    time = null;
                }
                if (time == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, time);
                }

                statement.bindLong(2, history.channelId);
                Integer id = history.id;
                if (id == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, id.intValue());
                }
            }
        };
        // These three helpers supply SQL but no binding, so callers bind any parameter themselves,
        // as deleteFavorite does for channelId.
        this.clearChannelsStatement = new b0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM Channel";
            }
        };
        this.deleteFavoriteStatement = new b0_2(database) {
            @Override
            public String c() {
                // The single placeholder is filled by deleteFavorite on the acquired statement
                // before it runs.
                return "DELETE FROM FavoriteChannel WHERE channelId = ?";
            }
        };
        this.clearHistoryStatement = new b0_2(database) {
            @Override
            public String c() {
                return "DELETE FROM ChannelHistory";
            }
        };
    }

    @Override
    public void clearChannels() {
        database.b();
        // The statement is taken before the transaction calls and handed back with d() exactly
        // once on either path: in the catch before rethrowing, or after j() on success.
        final SupportSQLiteStatement acquiredStatement = clearChannelsStatement.a();
        database.a();
        database.i();

        try {
            acquiredStatement.executeUpdateDelete();
            // m() is reached only when the delete did not throw; on a throw the catch still runs
            // j() and d() before rethrowing.
            database.m();
        } catch (Throwable e) {
            database.j();
            clearChannelsStatement.d(acquiredStatement);
            throw e;
        }
        database.j();
        clearChannelsStatement.d(acquiredStatement);
    }

    @Override
    public Object insertHistory(final ChannelHistory[] histories, final Continuation<? super Unit> completion) {
        // Passes this DAO, the histories and kind 0 to DaoSuspendAdapter and lets x_2.b run it
        // with the continuation.
        return x_2.b(database, new DaoSuspendAdapter(this, histories, 0), completion);
    }

    @Override
    public Object insertHistoryEntries(final ChannelHistory[] histories, final Continuation<? super Unit> completion) {
        // The Callable repeats the a/i, m, j sequence of the synchronous writes. j() sits in
        // finally, so it runs even when h() throws and m() is skipped. The value handed back is
        // j_2.a, the same Unit value ClearHistoryCallable returns.
        return androidx.emoji2.text.k_2.b(database, true, new Callable() {
            @Override
            public Object call() {
                database.a();
                database.i();
                try {
                    // h() receives the whole array in one call, so every entry falls inside the
                    // single a/i to j span.
                    historyInserter.h(histories);
                    database.m();
                    return j_2.a;
                } finally {
                    database.j();
                }
            }
        }, completion);
    }

    @Override
    public Object deleteAllHistory(final Continuation<? super Unit> completion) {
        // The delete itself lives in ClearHistoryCallable, which uses this DAO's database and
        // clearHistoryStatement fields.
        return androidx.emoji2.text.k_2.b(database, true, new ClearHistoryCallable(this), completion);
    }

    @Override
    public Category getCategory(final int groupId) {
        // Reads at most one row; when no category has this id, the method returns null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM category WHERE id = ?", 1);
        statement.bindLong(1, groupId);
        database.b();
        Category category = null;
        Cursor cursor = c_2.a(database, statement, false, null);

        try {
            // Indexes are looked up by column name, so the column order of SELECT * does not
            // matter to the mapping below.
            int idIndex = b_2.b(cursor, "id");
            int secureIndex = b_2.b(cursor, "secure");
            int securityCodeIndex = b_2.b(cursor, "securityCode");
            int groupNameIndex = b_2.b(cursor, "groupName");
            int groupImagesIndex = b_2.b(cursor, "groupImages");
            int orderIndex = b_2.b(cursor, "order");
            if (cursor.moveToFirst()) {
                category = new Category();
                category.setGroupId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                Integer secureValue = cursor.isNull(secureIndex) ? null : Integer.valueOf(cursor.getInt(secureIndex));
                // secure is an integer flag: NULL stays null, 0 becomes false and any other value
                // true.
                category.setSecure(secureValue == null ? null : Boolean.valueOf(secureValue.intValue() != 0));
                category.setSecurityCode(cursor.isNull(securityCodeIndex) ? null : cursor.getString(securityCodeIndex));
                category.setGroupName(cursor.isNull(groupNameIndex) ? null : cursor.getString(groupNameIndex));
                String groupImages = cursor.isNull(groupImagesIndex) ? null : cursor.getString(groupImagesIndex);
                // The raw groupImages text, possibly null, is turned into the model's images value
                // by the shared JsonParser.
                category.setGroupImages(converters.parseGroupImages(groupImages));
                category.order = cursor.isNull(orderIndex) ? null : Integer.valueOf(cursor.getInt(orderIndex));
            }
        } finally {
            // Closing the cursor and releasing the query happen in finally, so both run even when
            // mapping the row throws.
            cursor.close();
            statement.release();
        }
        return category;
    }

    @Override
    public void insertChannels(final Channel... channels) {
        database.b();
        database.a();
        database.i();

        try {
            // The whole varargs array goes to h() inside one a/i to j span; m() is skipped if h()
            // throws, and j() still runs.
            channelInserter.h(channels);
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public void addFavorite(FavoriteChannel channel) {
        database.b();
        database.a();
        database.i();

        try {
            // g() takes the single entity, unlike the array form h() used by the other inserts; a
            // key conflict aborts here because of INSERT OR ABORT.
            favoriteInserter.g(channel);
            database.m();
        } finally {
            database.j();
        }
    }

    @Override
    public void deleteFavorite(final int channelId) {
        database.b();
        final SupportSQLiteStatement acquiredStatement = deleteFavoriteStatement.a();
        // Bound before the transaction calls; position 1 is the only placeholder in the DELETE.
        acquiredStatement.bindLong(1, channelId);
        database.a();
        database.i();

        try {
            acquiredStatement.executeUpdateDelete();
            database.m();
        } finally {
            database.j();
            // Unlike clearChannels, this flag reset sits in finally, so it runs on failure too,
            // and no catch block calls d first.
            deleteFavoriteStatement.d(acquiredStatement);
        }
    }

    @Override
    public List<Channel> getChannelsByCategory(final int groupId) {
        // Filters on categoryId, the value channelInserter binds at position 9.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM channel WHERE categoryId = ?", 1);
        statement.bindLong(1, groupId);
        database.b();

        Cursor cursor = c_2.a(database, statement, false, null);
        ArrayList<Channel> channels;

        try {
            int idIndex = b_2.b(cursor, "id");
            int channelNameIndex = b_2.b(cursor, "channelName");
            int channelUrlIndex = b_2.b(cursor, "channelUrl");
            int channelImageIndex = b_2.b(cursor, "channelImage");
            int channelPlayerIndex = b_2.b(cursor, "channelPlayer");
            int haveEpgIndex = b_2.b(cursor, "haveEpg");
            int haveTimeshiftIndex = b_2.b(cursor, "haveTimeshift");
            int channelIdIndex = b_2.b(cursor, "channelId");
            int categoryIdIndex = b_2.b(cursor, "categoryId");
            int usernameIndex = b_2.b(cursor, "username");
            int passwordIndex = b_2.b(cursor, "password");
            // Presized to the row count; with no matching rows the loop never runs and an empty
            // list, not null, is returned.
            channels = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                // This column-to-setter mapping is repeated in getAllChannels, getChannel and
                // getFavoriteChannels, so a column change must be made in all four.
                channel.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                channel.setChannelName(cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex));
                channel.setChannelUrl(cursor.isNull(channelUrlIndex) ? null : cursor.getString(channelUrlIndex));
                channel.setChannelImage(cursor.isNull(channelImageIndex) ? null : cursor.getString(channelImageIndex));
                channel.setChannelPlayer(cursor.isNull(channelPlayerIndex) ? null : Integer.valueOf(cursor.getInt(channelPlayerIndex)));
                Integer haveEpg = cursor.isNull(haveEpgIndex) ? null : Integer.valueOf(cursor.getInt(haveEpgIndex));

                channel.setHaveEpg(haveEpg == null ? null : Boolean.valueOf(haveEpg.intValue() != 0));
                Integer haveTimeshift = cursor.isNull(haveTimeshiftIndex) ? null : Integer.valueOf(cursor.getInt(haveTimeshiftIndex));

                channel.setHaveTimeshift(haveTimeshift == null ? null : Boolean.valueOf(haveTimeshift.intValue() != 0));
                channel.setChannelId(cursor.isNull(channelIdIndex) ? null : Integer.valueOf(cursor.getInt(channelIdIndex)));
                channel.setCategoryId(cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex)));
                channel.setUsername(cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex));
                channel.setPassword(cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex));
                channels.add(channel);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return channels;
    }

    @Override
    public List<Channel> getAllChannels() {
        // No placeholders, hence the argument count 0; every Channel row is returned in cursor
        // order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM channel", 0);
        database.b();
        Cursor cursor = c_2.a(database, statement, false, null);
        ArrayList<Channel> channels;

        try {
            int idIndex = b_2.b(cursor, "id");
            int channelNameIndex = b_2.b(cursor, "channelName");
            int channelUrlIndex = b_2.b(cursor, "channelUrl");
            int channelImageIndex = b_2.b(cursor, "channelImage");
            int channelPlayerIndex = b_2.b(cursor, "channelPlayer");
            int haveEpgIndex = b_2.b(cursor, "haveEpg");
            int haveTimeshiftIndex = b_2.b(cursor, "haveTimeshift");
            int channelIdIndex = b_2.b(cursor, "channelId");
            int categoryIdIndex = b_2.b(cursor, "categoryId");
            int usernameIndex = b_2.b(cursor, "username");
            int passwordIndex = b_2.b(cursor, "password");
            channels = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                channel.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                channel.setChannelName(cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex));
                channel.setChannelUrl(cursor.isNull(channelUrlIndex) ? null : cursor.getString(channelUrlIndex));
                channel.setChannelImage(cursor.isNull(channelImageIndex) ? null : cursor.getString(channelImageIndex));
                channel.setChannelPlayer(cursor.isNull(channelPlayerIndex) ? null : Integer.valueOf(cursor.getInt(channelPlayerIndex)));
                Integer haveEpg = cursor.isNull(haveEpgIndex) ? null : Integer.valueOf(cursor.getInt(haveEpgIndex));
                channel.setHaveEpg(haveEpg == null ? null : Boolean.valueOf(haveEpg.intValue() != 0));
                Integer haveTimeshift = cursor.isNull(haveTimeshiftIndex) ? null : Integer.valueOf(cursor.getInt(haveTimeshiftIndex));
                channel.setHaveTimeshift(haveTimeshift == null ? null : Boolean.valueOf(haveTimeshift.intValue() != 0));
                channel.setChannelId(cursor.isNull(channelIdIndex) ? null : Integer.valueOf(cursor.getInt(channelIdIndex)));
                channel.setCategoryId(cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex)));
                channel.setUsername(cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex));
                channel.setPassword(cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex));
                channels.add(channel);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return channels;
    }

    @Override
    public Channel getChannel(final int channelId) {
        // Matches the channelId column, not id. Only the first matching row is mapped, and the
        // result is null when none matches.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM channel WHERE channelId = ?", 1);
        statement.bindLong(1, channelId);
        database.b();
        Channel channel = null;
        Cursor cursor = c_2.a(database, statement, false, null);

        try {
            int idIndex = b_2.b(cursor, "id");
            int channelNameIndex = b_2.b(cursor, "channelName");
            int channelUrlIndex = b_2.b(cursor, "channelUrl");
            int channelImageIndex = b_2.b(cursor, "channelImage");
            int channelPlayerIndex = b_2.b(cursor, "channelPlayer");
            int haveEpgIndex = b_2.b(cursor, "haveEpg");
            int haveTimeshiftIndex = b_2.b(cursor, "haveTimeshift");
            int channelIdIndex = b_2.b(cursor, "channelId");
            int categoryIdIndex = b_2.b(cursor, "categoryId");
            int usernameIndex = b_2.b(cursor, "username");
            int passwordIndex = b_2.b(cursor, "password");

            if (cursor.moveToFirst()) {
                channel = new Channel();
                channel.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                channel.setChannelName(cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex));
                channel.setChannelUrl(cursor.isNull(channelUrlIndex) ? null : cursor.getString(channelUrlIndex));
                channel.setChannelImage(cursor.isNull(channelImageIndex) ? null : cursor.getString(channelImageIndex));
                channel.setChannelPlayer(cursor.isNull(channelPlayerIndex) ? null : Integer.valueOf(cursor.getInt(channelPlayerIndex)));
                Integer haveEpg = cursor.isNull(haveEpgIndex) ? null : Integer.valueOf(cursor.getInt(haveEpgIndex));
                channel.setHaveEpg(haveEpg == null ? null : Boolean.valueOf(haveEpg.intValue() != 0));
                Integer haveTimeshift = cursor.isNull(haveTimeshiftIndex) ? null : Integer.valueOf(cursor.getInt(haveTimeshiftIndex));
                channel.setHaveTimeshift(haveTimeshift == null ? null : Boolean.valueOf(haveTimeshift.intValue() != 0));
                channel.setChannelId(cursor.isNull(channelIdIndex) ? null : Integer.valueOf(cursor.getInt(channelIdIndex)));
                channel.setCategoryId(cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex)));
                channel.setUsername(cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex));
                channel.setPassword(cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return channel;
    }

    @Override
    public List<Channel> getFavoriteChannels() {
        // This is an inner join. A favorite whose channelId has no Channel row produces no entry,
        // and a channelId shared by several Channel rows yields one entry per row.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteChannel JOIN Channel ON FavoriteChannel.channelId = Channel.channelId", 0);
        database.b();
        Cursor cursor = c_2.a(database, statement, false, null);
        ArrayList<Channel> channels;

        try {
            // The join yields "id" and "channelId" from both tables
            int favoriteChannelIdIndex = b_2.b(cursor, "channelId");
            int favoriteIdIndex = b_2.b(cursor, "id");
            int idIndex = b_2.b(cursor, "id");
            int channelNameIndex = b_2.b(cursor, "channelName");
            int channelUrlIndex = b_2.b(cursor, "channelUrl");
            int channelImageIndex = b_2.b(cursor, "channelImage");
            int channelPlayerIndex = b_2.b(cursor, "channelPlayer");
            int haveEpgIndex = b_2.b(cursor, "haveEpg");
            int haveTimeshiftIndex = b_2.b(cursor, "haveTimeshift");
            int channelIdIndex = b_2.b(cursor, "channelId");
            int categoryIdIndex = b_2.b(cursor, "categoryId");
            int usernameIndex = b_2.b(cursor, "username");
            int passwordIndex = b_2.b(cursor, "password");
            channels = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                channel.setChannelId(cursor.isNull(favoriteChannelIdIndex) ? null : Integer.valueOf(cursor.getInt(favoriteChannelIdIndex)));
                channel.setId(cursor.isNull(favoriteIdIndex) ? null : Integer.valueOf(cursor.getInt(favoriteIdIndex)));
                channel.setId(cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex)));
                channel.setChannelName(cursor.isNull(channelNameIndex) ? null : cursor.getString(channelNameIndex));
                channel.setChannelUrl(cursor.isNull(channelUrlIndex) ? null : cursor.getString(channelUrlIndex));
                channel.setChannelImage(cursor.isNull(channelImageIndex) ? null : cursor.getString(channelImageIndex));
                channel.setChannelPlayer(cursor.isNull(channelPlayerIndex) ? null : Integer.valueOf(cursor.getInt(channelPlayerIndex)));
                Integer haveEpg = cursor.isNull(haveEpgIndex) ? null : Integer.valueOf(cursor.getInt(haveEpgIndex));
                channel.setHaveEpg(haveEpg == null ? null : Boolean.valueOf(haveEpg.intValue() != 0));
                Integer haveTimeshift = cursor.isNull(haveTimeshiftIndex) ? null : Integer.valueOf(cursor.getInt(haveTimeshiftIndex));
                channel.setHaveTimeshift(haveTimeshift == null ? null : Boolean.valueOf(haveTimeshift.intValue() != 0));
                channel.setChannelId(cursor.isNull(channelIdIndex) ? null : Integer.valueOf(cursor.getInt(channelIdIndex)));
                channel.setCategoryId(cursor.isNull(categoryIdIndex) ? null : Integer.valueOf(cursor.getInt(categoryIdIndex)));
                channel.setUsername(cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex));
                channel.setPassword(cursor.isNull(passwordIndex) ? null : cursor.getString(passwordIndex));
                channels.add(channel);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return channels;
    }

    @Override
    public List<FavoriteChannel> getFavorites() {
        // Reads the FavoriteChannel table alone, so favorites are returned whether or not a
        // matching Channel row exists.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteChannel", 0);
        database.b();
        Cursor cursor = c_2.a(database, statement, false, null);
        ArrayList<FavoriteChannel> favorites;

        try {
            int channelIdIndex = b_2.b(cursor, "channelId");
            int idIndex = b_2.b(cursor, "id");
            favorites = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // channelId is read with getInt and no isNull check, matching the unchecked bind
                // in favoriteInserter; a NULL id stays null.
                int channelId = cursor.getInt(channelIdIndex);
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                favorites.add(new FavoriteChannel(channelId, id));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return favorites;
    }

    @Override
    public List<ChannelHistory> getHistory() {
        // Only history rows whose channelId matches a Channel row are returned, sorted by stored
        // milliseconds ascending. Rows with a NULL date come first, because SQLite orders NULL
        // before numbers in ascending order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT ChannelHistory.* FROM ChannelHistory JOIN Channel ON ChannelHistory.channelId = Channel.channelId ORDER BY date", 0);
        database.b();
        Cursor cursor = c_2.a(database, statement, false, null);
        ArrayList<ChannelHistory> histories;

        try {
            int dateIndex = b_2.b(cursor, "date");
            int channelIdIndex = b_2.b(cursor, "channelId");
            int idIndex = b_2.b(cursor, "id");
            int channelRowIdIndex = b_2.b(cursor, "id");
            int channelChannelIdIndex = b_2.b(cursor, "channelId");
            histories = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // Reverses the history inserter's conversion: a stored 60000 becomes new
                // Date(60000), one minute after the epoch, and NULL yields a null date.
                Long timestamp = cursor.isNull(dateIndex) ? null : Long.valueOf(cursor.getLong(dateIndex));
                Objects.requireNonNull(converters);
                Date date;
                if (timestamp != null) {
                    date = new Date(timestamp.longValue());
                } else {
                    date = null;
                }
                // Only the ChannelHistory columns feed the result; the constructor receives date,
                // channelId and id in that order.
                int channelId = cursor.getInt(channelIdIndex);
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                if (!cursor.isNull(channelRowIdIndex)) {
                    cursor.getInt(channelRowIdIndex);
                }

                cursor.getInt(channelChannelIdIndex);
                histories.add(new ChannelHistory(date, channelId, id));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return histories;
    }
}
