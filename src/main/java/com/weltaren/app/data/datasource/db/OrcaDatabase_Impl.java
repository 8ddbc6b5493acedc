/*
 * Builds and checks the SQLite schema of an Android Room database with eleven tables: live TV
 * categories and channels, VOD categories, new releases, movie and series playback progress,
 * favorite channels and shows, channel history, TV category settings and ticker messages. It also
 * hands out one lazily created DAO object per DAO getter. d packages a callback whose a method
 * issues the CREATE TABLE statements and stores an identity hash, and whose b method reads each
 * live table back and compares it with the expected layout. It then passes that callback to a
 * framework SQLite open helper. The table names passed in c and the tables validated in b must
 * stay in step with the statements in a. Each DAO getter locks on this instance and publishes its
 * result through a volatile field.
 */
package com.weltaren.app.data.datasource.db;

import android.content.Context;

import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.ChannelDao;
import app.data.dao.ChannelDaoImpl;
import app.data.dao.MessageDao;
import app.data.dao.NewReleaseDao;
import app.data.dao.NewReleaseDaoImpl;
import app.data.dao.PlayProgressDao;
import app.data.dao.PlayProgressDaoImpl;
import app.data.dao.TickerMessageDaoImpl;
import app.data.dao.VodCategoryDao;
import app.data.dao.VodDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import app.bundle.y;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrcaDatabase_Impl extends OrcaDatabase {
  /**
   * Cached DAO instances stay null until the matching getter first runs. They are volatile so that
   * a thread reading a non-null value outside the lock also sees the fully constructed object.
   */
  public volatile CategoryDao _categoryDao;

  public volatile ChannelDao _channelDao;

  public volatile VodCategoryDao _vodCategoryDao;

  public volatile NewReleaseDao _newReleaseDao;

  public volatile PlayProgressDao _playProgressDao;

  /**
   * Holds the object that getFavoriteDao returns. That object is a TickerMessageDaoImpl, stored
   * under the MessageDao type.
   */
  public volatile MessageDao _tickerMessageDao;

  /**
   * Returns the open helper for this database in three steps: it builds the callback object,
   * checks the configuration's context, and then has FrameworkSQLiteOpenHelperFactory create the
   * helper with the configured name and that callback.
   */
  @Override
  public SupportSQLiteOpenHelper d(DatabaseConfiguration configuration) {
    // The first string passed after the callback is the same value that a writes into
    // room_master_table, so the two literals must always be changed together.
    final y _openCallback = new y(configuration, new y.a_2(2) {
      // Creates all eleven entity tables plus room_master_table. Every statement uses IF NOT
      // EXISTS, so running it against a database that already holds a table leaves that table and
      // its rows in place instead of raising an error.
      @Override
      public void a(SupportSQLiteDatabase db) {
        // `order` is quoted with backticks because ORDER is an SQL keyword; the same column in
        // VODCategory is quoted for the same reason.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER, `secure` INTEGER, `securityCode` TEXT, `groupName` TEXT, `groupImages` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
        // AUTOINCREMENT on id stops SQLite from handing a deleted row's id to a later insert. The
        // categoryId column carries the link to a Category row, but no foreign key is declared to
        // enforce it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `channelName` TEXT, `channelUrl` TEXT, `channelImage` TEXT, `channelPlayer` INTEGER, `haveEpg` INTEGER, `haveTimeshift` INTEGER, `channelId` INTEGER, `categoryId` INTEGER, `username` TEXT, `password` TEXT)");
        // The composite key lists type before id, so the same id may occur once per type value.
        // Both key columns, and variants, are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VODCategory` (`id` INTEGER NOT NULL, `languageImages` TEXT, `order` INTEGER, `languageName` TEXT, `variants` TEXT NOT NULL, `type` TEXT NOT NULL, `language_search_key` TEXT, `language_search_name` TEXT, PRIMARY KEY(`type`, `id`))");
        // Rows are keyed by the pair (vodGroupId, sectionId). Inserting a second row with the same
        // pair conflicts, while the same sectionId under another vodGroupId is allowed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NewRelease` (`category` TEXT, `vodGroupId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sectionName` TEXT, `serieList` TEXT, `movieList` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`vodGroupId`, `sectionId`))");
        // One progress row per showId. progressPercentage is stored as REAL and progress as
        // INTEGER, and both are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoviePlayProgress` (`showId` TEXT NOT NULL, `progressPercentage` REAL NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`showId`))");
        // Progress is kept per episode: the three-part key (serieId, saison, episode) allows one
        // row for each episode of each season of a series.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeriePlayProgress` (`serieId` TEXT NOT NULL, `saison` TEXT NOT NULL, `episode` TEXT NOT NULL, `progressPercentage` REAL NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`serieId`, `saison`, `episode`))");
        // Only the surrogate id is a key, so nothing in the schema prevents the same channelId
        // from appearing in several favorite rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteChannel` (`channelId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteShow` (`movie` TEXT, `serie` TEXT, `showId` TEXT NOT NULL, `variantSlug` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Each history entry gets its own autoincremented id, so repeated visits to one channel
        // produce separate rows with their own date values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelHistory` (`date` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // One settings row per categoryId; isEnabled is NOT NULL, so every stored row carries an
        // explicit value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TvCategorySettings` (`categoryId` INTEGER, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TickerMessage` (`message` TEXT NOT NULL, `dir` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row in room_master_table, so running this
        // again overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73cd6772e4395dd3b942383e2c8f430b')");
      }

      // Compares each entity's expected schema with the table found in the database.
      @Override
      public y.b_2 b(SupportSQLiteDatabase db) {
        // Each Column takes name, declared type, whether it is NOT NULL, its position in the
        // primary key (0 means it is not part of the key) and a default value. The final argument
        // is 1 for every column in this method.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
        // Key position 1 with notNull false matches the nullable INTEGER id declared through
        // PRIMARY KEY(`id`) in the CREATE statement.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsCategory.put("secure", new TableInfo.Column("secure", "INTEGER", false, 0, null, 1));
        _columnsCategory.put("securityCode", new TableInfo.Column("securityCode", "TEXT", false, 0, null, 1));
        _columnsCategory.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, 1));
        _columnsCategory.put("groupImages", new TableInfo.Column("groupImages", "TEXT", false, 0, null, 1));
        _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
        // Empty sets mean that no foreign keys or indices are declared for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // TableInfo.read builds a description of the table as it actually exists in the open
        // database. A table that is missing yields no columns, so it cannot equal the expected
        // description.
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        // The first mismatching table ends the check. The result carries false and a message
        // holding both descriptions, and the tables after it are not compared.
        if (!_infoCategory.equals(_existingCategory)) {
          return new y.b_2(false, "Category(com.weltaren.app.model.orca.livetv.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Initial capacity 11 equals the number of columns in the Channel CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(11);
        _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsChannel.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
        _columnsChannel.put("channelUrl", new TableInfo.Column("channelUrl", "TEXT", false, 0, null, 1));
        _columnsChannel.put("channelImage", new TableInfo.Column("channelImage", "TEXT", false, 0, null, 1));
        _columnsChannel.put("channelPlayer", new TableInfo.Column("channelPlayer", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("haveEpg", new TableInfo.Column("haveEpg", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("haveTimeshift", new TableInfo.Column("haveTimeshift", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("channelId", new TableInfo.Column("channelId", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsChannel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(db, "Channel");
        if (!_infoChannel.equals(_existingChannel)) {
          return new y.b_2(false, "Channel(com.weltaren.app.model.orca.livetv.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsVODCategory = new HashMap<String, TableInfo.Column>(8);
        // The key positions mirror PRIMARY KEY(`type`, `id`): type is position 1 and id is
        // position 2. Swapping them here, or in the CREATE statement, makes the comparison fail.
        _columnsVODCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, 1));
        _columnsVODCategory.put("languageImages", new TableInfo.Column("languageImages", "TEXT", false, 0, null, 1));
        _columnsVODCategory.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, 1));
        _columnsVODCategory.put("languageName", new TableInfo.Column("languageName", "TEXT", false, 0, null, 1));
        _columnsVODCategory.put("variants", new TableInfo.Column("variants", "TEXT", true, 0, null, 1));
        _columnsVODCategory.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        _columnsVODCategory.put("language_search_key", new TableInfo.Column("language_search_key", "TEXT", false, 0, null, 1));
        _columnsVODCategory.put("language_search_name", new TableInfo.Column("language_search_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVODCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVODCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVODCategory = new TableInfo("VODCategory", _columnsVODCategory, _foreignKeysVODCategory, _indicesVODCategory);
        final TableInfo _existingVODCategory = TableInfo.read(db, "VODCategory");
        if (!_infoVODCategory.equals(_existingVODCategory)) {
          return new y.b_2(false, "VODCategory(com.weltaren.app.model.orca.vod.VODCategory).\n"
                  + " Expected:\n" + _infoVODCategory + "\n"
                  + " Found:\n" + _existingVODCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsNewRelease = new HashMap<String, TableInfo.Column>(7);
        _columnsNewRelease.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        // vodGroupId holds key position 1 and sectionId position 2, in the same order as PRIMARY
        // KEY(`vodGroupId`, `sectionId`).
        _columnsNewRelease.put("vodGroupId", new TableInfo.Column("vodGroupId", "INTEGER", true, 1, null, 1));
        _columnsNewRelease.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 2, null, 1));
        _columnsNewRelease.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, 1));
        _columnsNewRelease.put("serieList", new TableInfo.Column("serieList", "TEXT", false, 0, null, 1));
        _columnsNewRelease.put("movieList", new TableInfo.Column("movieList", "TEXT", false, 0, null, 1));
        _columnsNewRelease.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewRelease = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewRelease = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewRelease = new TableInfo("NewRelease", _columnsNewRelease, _foreignKeysNewRelease, _indicesNewRelease);
        final TableInfo _existingNewRelease = TableInfo.read(db, "NewRelease");
        if (!_infoNewRelease.equals(_existingNewRelease)) {
          return new y.b_2(false, "NewRelease(com.weltaren.app.model.orca.vod.NewRelease).\n"
                  + " Expected:\n" + _infoNewRelease + "\n"
                  + " Found:\n" + _existingNewRelease);
        }
        final HashMap<String, TableInfo.Column> _columnsMoviePlayProgress = new HashMap<String, TableInfo.Column>(3);
        // showId is both NOT NULL and the sole key column, matching the single-column primary key
        // in the CREATE statement.
        _columnsMoviePlayProgress.put("showId", new TableInfo.Column("showId", "TEXT", true, 1, null, 1));
        _columnsMoviePlayProgress.put("progressPercentage", new TableInfo.Column("progressPercentage", "REAL", true, 0, null, 1));
        _columnsMoviePlayProgress.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviePlayProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoviePlayProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoviePlayProgress = new TableInfo("MoviePlayProgress", _columnsMoviePlayProgress, _foreignKeysMoviePlayProgress, _indicesMoviePlayProgress);
        final TableInfo _existingMoviePlayProgress = TableInfo.read(db, "MoviePlayProgress");
        if (!_infoMoviePlayProgress.equals(_existingMoviePlayProgress)) {
          return new y.b_2(false, "MoviePlayProgress(com.weltaren.app.model.orca.vod.MoviePlayProgress).\n"
                  + " Expected:\n" + _infoMoviePlayProgress + "\n"
                  + " Found:\n" + _existingMoviePlayProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriePlayProgress = new HashMap<String, TableInfo.Column>(5);
        // The three key positions follow the declared order: serieId 1, saison 2, episode 3. All
        // five columns are NOT NULL here, as they are in the CREATE statement.
        _columnsSeriePlayProgress.put("serieId", new TableInfo.Column("serieId", "TEXT", true, 1, null, 1));
        _columnsSeriePlayProgress.put("saison", new TableInfo.Column("saison", "TEXT", true, 2, null, 1));
        _columnsSeriePlayProgress.put("episode", new TableInfo.Column("episode", "TEXT", true, 3, null, 1));
        _columnsSeriePlayProgress.put("progressPercentage", new TableInfo.Column("progressPercentage", "REAL", true, 0, null, 1));
        _columnsSeriePlayProgress.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriePlayProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriePlayProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriePlayProgress = new TableInfo("SeriePlayProgress", _columnsSeriePlayProgress, _foreignKeysSeriePlayProgress, _indicesSeriePlayProgress);
        final TableInfo _existingSeriePlayProgress = TableInfo.read(db, "SeriePlayProgress");
        if (!_infoSeriePlayProgress.equals(_existingSeriePlayProgress)) {
          return new y.b_2(false, "SeriePlayProgress(com.weltaren.app.model.orca.vod.SeriePlayProgress).\n"
                  + " Expected:\n" + _infoSeriePlayProgress + "\n"
                  + " Found:\n" + _existingSeriePlayProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteChannel = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteChannel.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
        // id is put after channelId but still carries key position 1. Column maps are compared by
        // content, so insertion order has no effect on the result.
        _columnsFavoriteChannel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteChannel = new TableInfo("FavoriteChannel", _columnsFavoriteChannel, _foreignKeysFavoriteChannel, _indicesFavoriteChannel);
        final TableInfo _existingFavoriteChannel = TableInfo.read(db, "FavoriteChannel");
        if (!_infoFavoriteChannel.equals(_existingFavoriteChannel)) {
          return new y.b_2(false, "FavoriteChannel(com.weltaren.app.model.orca.livetv.FavoriteChannel).\n"
                  + " Expected:\n" + _infoFavoriteChannel + "\n"
                  + " Found:\n" + _existingFavoriteChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteShow = new HashMap<String, TableInfo.Column>(7);
        // movie and serie are the only nullable text columns in FavoriteShow; showId, variantSlug,
        // category and type must all be non-null.
        _columnsFavoriteShow.put("movie", new TableInfo.Column("movie", "TEXT", false, 0, null, 1));
        _columnsFavoriteShow.put("serie", new TableInfo.Column("serie", "TEXT", false, 0, null, 1));
        _columnsFavoriteShow.put("showId", new TableInfo.Column("showId", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("variantSlug", new TableInfo.Column("variantSlug", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteShow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteShow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteShow = new TableInfo("FavoriteShow", _columnsFavoriteShow, _foreignKeysFavoriteShow, _indicesFavoriteShow);
        final TableInfo _existingFavoriteShow = TableInfo.read(db, "FavoriteShow");
        if (!_infoFavoriteShow.equals(_existingFavoriteShow)) {
          return new y.b_2(false, "FavoriteShow(com.weltaren.app.model.orca.vod.FavoriteShow).\n"
                  + " Expected:\n" + _infoFavoriteShow + "\n"
                  + " Found:\n" + _existingFavoriteShow);
        }
        final HashMap<String, TableInfo.Column> _columnsChannelHistory = new HashMap<String, TableInfo.Column>(3);
        // date and channelId are both NOT NULL INTEGER columns; only the autoincremented id is
        // nullable, as with the other surrogate keys.
        _columnsChannelHistory.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsChannelHistory.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 0, null, 1));
        _columnsChannelHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelHistory = new TableInfo("ChannelHistory", _columnsChannelHistory, _foreignKeysChannelHistory, _indicesChannelHistory);
        final TableInfo _existingChannelHistory = TableInfo.read(db, "ChannelHistory");
        if (!_infoChannelHistory.equals(_existingChannelHistory)) {
          return new y.b_2(false, "ChannelHistory(com.weltaren.app.model.orca.livetv.ChannelHistory).\n"
                  + " Expected:\n" + _infoChannelHistory + "\n"
                  + " Found:\n" + _existingChannelHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsTvCategorySettings = new HashMap<String, TableInfo.Column>(2);
        // categoryId is the key (position 1) yet nullable, in line with the CREATE statement,
        // which gives it no NOT NULL.
        _columnsTvCategorySettings.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 1, null, 1));
        _columnsTvCategorySettings.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvCategorySettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvCategorySettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvCategorySettings = new TableInfo("TvCategorySettings", _columnsTvCategorySettings, _foreignKeysTvCategorySettings, _indicesTvCategorySettings);
        final TableInfo _existingTvCategorySettings = TableInfo.read(db, "TvCategorySettings");
        if (!_infoTvCategorySettings.equals(_existingTvCategorySettings)) {
          return new y.b_2(false, "TvCategorySettings(com.weltaren.app.model.orca.livetv.TvCategorySettings).\n"
                  + " Expected:\n" + _infoTvCategorySettings + "\n"
                  + " Found:\n" + _existingTvCategorySettings);
        }
        final HashMap<String, TableInfo.Column> _columnsTickerMessage = new HashMap<String, TableInfo.Column>(3);
        // message and dir are both NOT NULL TEXT, so a stored ticker row always has both values.
        _columnsTickerMessage.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsTickerMessage.put("dir", new TableInfo.Column("dir", "TEXT", true, 0, null, 1));
        _columnsTickerMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickerMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickerMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickerMessage = new TableInfo("TickerMessage", _columnsTickerMessage, _foreignKeysTickerMessage, _indicesTickerMessage);
        final TableInfo _existingTickerMessage = TableInfo.read(db, "TickerMessage");
        if (!_infoTickerMessage.equals(_existingTickerMessage)) {
          return new y.b_2(false, "TickerMessage(com.weltaren.app.model.orca.ticker.TickerMessage).\n"
                  + " Expected:\n" + _infoTickerMessage + "\n"
                  + " Found:\n" + _existingTickerMessage);
        }
        // Reached only when all eleven tables matched; a null message accompanies the success
        // flag.
        return new y.b_2(true, null);
      }
    }, "73cd6772e4395dd3b942383e2c8f430b", "c250389ee0af204b558222fc1b8f65d3");
    // The context and name are read from the configuration passed into d; the open-helper
    // configuration below needs them.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context stops the method with IllegalArgumentException before any helper is created;
    // the callback object has already been built by then.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name is passed through unchanged, so a null name reaches the helper as null; for the
    // framework helper that means an in-memory database.
    final SupportSQLiteOpenHelper _helper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    return _helper;
  }

  /**
   * Passes this database, an empty shadow-table map, an empty view map and the eleven entity table
   * names. The names must match the tables created in a and checked in b, one for one.
   */
  @Override
  public e1.o_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new e1.o_2(this, _shadowTablesMap, _viewTables, "Category","Channel","VODCategory","NewRelease","MoviePlayProgress","SeriePlayProgress","FavoriteChannel","FavoriteShow","ChannelHistory","TvCategorySettings","TickerMessage");
  }

  /**
   * Each of the six DAO interface types is mapped to an empty list, so no class is paired with any
   * DAO here. A new HashMap is built on every call.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    _typeConvertersMap.put(VodCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(NewReleaseDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlayProgressDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns a new, empty, mutable HashSet on each call.
   */
  @Override
  public Set<Class<? extends f1.a_2>> f() {
    final HashSet<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Arrays.asList over a zero-length array yields a fixed-size empty list, so adding to the
   * returned list throws UnsupportedOperationException.
   */
  @Override
  public List<f1.b_2> e(
      Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs) {
    final List<f1.b_2> _autoMigrations = Arrays.asList(new f1.b_2[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns quickly once the field is set. Say two
   * threads both see null: they serialize on this, the first creates a CategoryDaoImpl, and the
   * second rechecks inside the lock, finds it set and returns the same object. Each database
   * object therefore keeps one instance.
   */
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same pattern with ChannelDaoImpl. Every getter locks on the same monitor, so a first call here
   * waits while another getter's first construction is in progress.
   */
  @Override
  public ChannelDao getChannelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDaoImpl(this);
        }
        return _channelDao;
      }
    }
  }

  /**
   * Creates a VodDaoImpl, caches it in _vodCategoryDao and returns it under the VodCategoryDao
   * type.
   */
  @Override
  public VodCategoryDao getVodDao() {
    if (_vodCategoryDao != null) {
      return _vodCategoryDao;
    } else {
      synchronized(this) {
        if(_vodCategoryDao == null) {
          _vodCategoryDao = new VodDaoImpl(this);
        }
        return _vodCategoryDao;
      }
    }
  }

  /**
   * Lazily creates and caches a NewReleaseDaoImpl bound to this database, using the same lock and
   * recheck as the other getters.
   */
  @Override
  public NewReleaseDao getNewReleaseDao() {
    if (_newReleaseDao != null) {
      return _newReleaseDao;
    } else {
      synchronized(this) {
        if(_newReleaseDao == null) {
          _newReleaseDao = new NewReleaseDaoImpl(this);
        }
        return _newReleaseDao;
      }
    }
  }

  /**
   * Lazily creates and caches a PlayProgressDaoImpl; later calls return that same cached object.
   */
  @Override
  public PlayProgressDao getPlayProgressDao() {
    if (_playProgressDao != null) {
      return _playProgressDao;
    } else {
      synchronized(this) {
        if(_playProgressDao == null) {
          _playProgressDao = new PlayProgressDaoImpl(this);
        }
        return _playProgressDao;
      }
    }
  }

  /**
   * Returns the object cached in _tickerMessageDao, creating a TickerMessageDaoImpl on the first
   * call. It is typed as MessageDao whatever the method name suggests.
   */
  @Override
  public MessageDao getFavoriteDao() {
    if (_tickerMessageDao != null) {
      return _tickerMessageDao;
    } else {
      synchronized(this) {
        if(_tickerMessageDao == null) {
          _tickerMessageDao = new TickerMessageDaoImpl(this);
        }
        return _tickerMessageDao;
      }
    }
  }
}
