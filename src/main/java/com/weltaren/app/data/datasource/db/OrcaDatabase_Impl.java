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

import app.bundle.i_2;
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
   * The DAO fields are volatile so the unlocked null check in each getter sees a fully built
   * instance written by another thread; without it the double-checked locking in the getters is
   * not guaranteed to work.
   */
  public volatile CategoryDao _categoryDao;

  public volatile ChannelDao _channelDao;

  public volatile VodCategoryDao _vodCategoryDao;

  public volatile NewReleaseDao _newReleaseDao;

  public volatile PlayProgressDao _playProgressDao;

  public volatile MessageDao _tickerMessageDao;

  @Override
  public i1.b_2 d(i_2 configuration) {
    final y _openCallback = new y(configuration, new y.a_2(2) {
      @Override
      public void a(i1.a_2 db) {
        // `order` is quoted because ORDER is an SQL keyword. `id` is an INTEGER PRIMARY KEY
        // without AUTOINCREMENT, so a null id gets a fresh rowid, but an id freed by deleting the
        // highest row may be reused.
        db.o("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER, `secure` INTEGER, `securityCode` TEXT, `groupName` TEXT, `groupImages` TEXT, `order` INTEGER, PRIMARY KEY(`id`))");
        db.o("CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `channelName` TEXT, `channelUrl` TEXT, `channelImage` TEXT, `channelPlayer` INTEGER, `haveEpg` INTEGER, `haveTimeshift` INTEGER, `channelId` INTEGER, `categoryId` INTEGER, `username` TEXT, `password` TEXT)");
        db.o("CREATE TABLE IF NOT EXISTS `VODCategory` (`id` INTEGER NOT NULL, `languageImages` TEXT, `order` INTEGER, `languageName` TEXT, `variants` TEXT NOT NULL, `type` TEXT NOT NULL, `language_search_key` TEXT, `language_search_name` TEXT, PRIMARY KEY(`type`, `id`))");
        // `type` is NOT NULL but outside the key, so two rows with the same (vodGroupId,
        // sectionId) and different types cannot both be stored.
        db.o("CREATE TABLE IF NOT EXISTS `NewRelease` (`category` TEXT, `vodGroupId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `sectionName` TEXT, `serieList` TEXT, `movieList` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`vodGroupId`, `sectionId`))");
        // One row per showId; a plain second insert with the same showId fails on the primary key.
        db.o("CREATE TABLE IF NOT EXISTS `MoviePlayProgress` (`showId` TEXT NOT NULL, `progressPercentage` REAL NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`showId`))");
        // The key is (serieId, saison, episode), so each episode keeps one progress row. All three
        // are TEXT NOT NULL, so a null season or episode is rejected.
        db.o("CREATE TABLE IF NOT EXISTS `SeriePlayProgress` (`serieId` TEXT NOT NULL, `saison` TEXT NOT NULL, `episode` TEXT NOT NULL, `progressPercentage` REAL NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`serieId`, `saison`, `episode`))");
        db.o("CREATE TABLE IF NOT EXISTS `FavoriteChannel` (`channelId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.o("CREATE TABLE IF NOT EXISTS `FavoriteShow` (`movie` TEXT, `serie` TEXT, `showId` TEXT NOT NULL, `variantSlug` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.o("CREATE TABLE IF NOT EXISTS `ChannelHistory` (`date` INTEGER NOT NULL, `channelId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // categoryId is an INTEGER PRIMARY KEY, so each category has at most one settings row, and
        // a null categoryId gets a new rowid.
        db.o("CREATE TABLE IF NOT EXISTS `TvCategorySettings` (`categoryId` INTEGER, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        db.o("CREATE TABLE IF NOT EXISTS `TickerMessage` (`message` TEXT NOT NULL, `dir` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same literal passed as the first string after this
        // callback; if one is changed without the other they no longer match. The row id is fixed,
        // so OR REPLACE keeps a single row in room_master_table however often this runs.
        db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73cd6772e4395dd3b942383e2c8f430b')");
      }

      // Compares each entity's expected schema with the table found in the database.
      @Override
      public y.b_2 b(i1.a_2 db) {
        final HashMap<String, g1.d_2.a_2> _columnsCategory = new HashMap<String, g1.d_2.a_2>(6);
        _columnsCategory.put("id", new g1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsCategory.put("secure", new g1.d_2.a_2("secure", "INTEGER", false, 0, null, 1));
        _columnsCategory.put("securityCode", new g1.d_2.a_2("securityCode", "TEXT", false, 0, null, 1));
        _columnsCategory.put("groupName", new g1.d_2.a_2("groupName", "TEXT", false, 0, null, 1));
        _columnsCategory.put("groupImages", new g1.d_2.a_2("groupImages", "TEXT", false, 0, null, 1));
        _columnsCategory.put("order", new g1.d_2.a_2("order", "INTEGER", false, 0, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysCategory = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesCategory = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoCategory = new g1.d_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final g1.d_2 _existingCategory = g1.d_2.a(db, "Category");
        // The check returns at the first table that differs, so the message names only that table
        // even if later ones differ too. Tables are checked in the same order they are created.
        if (!_infoCategory.equals(_existingCategory)) {
          return new y.b_2(false, "Category(com.weltaren.app.model.orca.livetv.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, g1.d_2.a_2> _columnsChannel = new HashMap<String, g1.d_2.a_2>(11);
        // An INTEGER PRIMARY KEY column without NOT NULL takes a new rowid when null is inserted,
        // which is why `id` is checked as nullable yet still has key position 1. AUTOINCREMENT
        // also keeps ids of deleted rows from being handed out again.
        _columnsChannel.put("id", new g1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsChannel.put("channelName", new g1.d_2.a_2("channelName", "TEXT", false, 0, null, 1));
        _columnsChannel.put("channelUrl", new g1.d_2.a_2("channelUrl", "TEXT", false, 0, null, 1));
        _columnsChannel.put("channelImage", new g1.d_2.a_2("channelImage", "TEXT", false, 0, null, 1));
        _columnsChannel.put("channelPlayer", new g1.d_2.a_2("channelPlayer", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("haveEpg", new g1.d_2.a_2("haveEpg", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("haveTimeshift", new g1.d_2.a_2("haveTimeshift", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("channelId", new g1.d_2.a_2("channelId", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("categoryId", new g1.d_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("username", new g1.d_2.a_2("username", "TEXT", false, 0, null, 1));
        _columnsChannel.put("password", new g1.d_2.a_2("password", "TEXT", false, 0, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysChannel = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesChannel = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoChannel = new g1.d_2("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final g1.d_2 _existingChannel = g1.d_2.a(db, "Channel");
        if (!_infoChannel.equals(_existingChannel)) {
          return new y.b_2(false, "Channel(com.weltaren.app.model.orca.livetv.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, g1.d_2.a_2> _columnsVODCategory = new HashMap<String, g1.d_2.a_2>(8);
        // The fourth argument follows each column's place in the primary key: `type` is 1 and `id`
        // is 2, matching PRIMARY KEY(`type`, `id`) in the CREATE statement, and columns outside
        // the key carry 0. Changing the key order in only one of the two places makes this table
        // fail the check.
        _columnsVODCategory.put("id", new g1.d_2.a_2("id", "INTEGER", true, 2, null, 1));
        _columnsVODCategory.put("languageImages", new g1.d_2.a_2("languageImages", "TEXT", false, 0, null, 1));
        _columnsVODCategory.put("order", new g1.d_2.a_2("order", "INTEGER", false, 0, null, 1));
        _columnsVODCategory.put("languageName", new g1.d_2.a_2("languageName", "TEXT", false, 0, null, 1));
        // The third argument is true for exactly the columns declared NOT NULL, here `variants`
        // and `type`.
        _columnsVODCategory.put("variants", new g1.d_2.a_2("variants", "TEXT", true, 0, null, 1));
        _columnsVODCategory.put("type", new g1.d_2.a_2("type", "TEXT", true, 1, null, 1));
        _columnsVODCategory.put("language_search_key", new g1.d_2.a_2("language_search_key", "TEXT", false, 0, null, 1));
        _columnsVODCategory.put("language_search_name", new g1.d_2.a_2("language_search_name", "TEXT", false, 0, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysVODCategory = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesVODCategory = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoVODCategory = new g1.d_2("VODCategory", _columnsVODCategory, _foreignKeysVODCategory, _indicesVODCategory);
        final g1.d_2 _existingVODCategory = g1.d_2.a(db, "VODCategory");
        if (!_infoVODCategory.equals(_existingVODCategory)) {
          return new y.b_2(false, "VODCategory(com.weltaren.app.model.orca.vod.VODCategory).\n"
                  + " Expected:\n" + _infoVODCategory + "\n"
                  + " Found:\n" + _existingVODCategory);
        }
        final HashMap<String, g1.d_2.a_2> _columnsNewRelease = new HashMap<String, g1.d_2.a_2>(7);
        _columnsNewRelease.put("category", new g1.d_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsNewRelease.put("vodGroupId", new g1.d_2.a_2("vodGroupId", "INTEGER", true, 1, null, 1));
        _columnsNewRelease.put("sectionId", new g1.d_2.a_2("sectionId", "INTEGER", true, 2, null, 1));
        _columnsNewRelease.put("sectionName", new g1.d_2.a_2("sectionName", "TEXT", false, 0, null, 1));
        _columnsNewRelease.put("serieList", new g1.d_2.a_2("serieList", "TEXT", false, 0, null, 1));
        _columnsNewRelease.put("movieList", new g1.d_2.a_2("movieList", "TEXT", false, 0, null, 1));
        _columnsNewRelease.put("type", new g1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysNewRelease = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesNewRelease = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoNewRelease = new g1.d_2("NewRelease", _columnsNewRelease, _foreignKeysNewRelease, _indicesNewRelease);
        final g1.d_2 _existingNewRelease = g1.d_2.a(db, "NewRelease");
        if (!_infoNewRelease.equals(_existingNewRelease)) {
          return new y.b_2(false, "NewRelease(com.weltaren.app.model.orca.vod.NewRelease).\n"
                  + " Expected:\n" + _infoNewRelease + "\n"
                  + " Found:\n" + _existingNewRelease);
        }
        final HashMap<String, g1.d_2.a_2> _columnsMoviePlayProgress = new HashMap<String, g1.d_2.a_2>(3);
        _columnsMoviePlayProgress.put("showId", new g1.d_2.a_2("showId", "TEXT", true, 1, null, 1));
        _columnsMoviePlayProgress.put("progressPercentage", new g1.d_2.a_2("progressPercentage", "REAL", true, 0, null, 1));
        _columnsMoviePlayProgress.put("progress", new g1.d_2.a_2("progress", "INTEGER", true, 0, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysMoviePlayProgress = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesMoviePlayProgress = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoMoviePlayProgress = new g1.d_2("MoviePlayProgress", _columnsMoviePlayProgress, _foreignKeysMoviePlayProgress, _indicesMoviePlayProgress);
        final g1.d_2 _existingMoviePlayProgress = g1.d_2.a(db, "MoviePlayProgress");
        if (!_infoMoviePlayProgress.equals(_existingMoviePlayProgress)) {
          return new y.b_2(false, "MoviePlayProgress(com.weltaren.app.model.orca.vod.MoviePlayProgress).\n"
                  + " Expected:\n" + _infoMoviePlayProgress + "\n"
                  + " Found:\n" + _existingMoviePlayProgress);
        }
        final HashMap<String, g1.d_2.a_2> _columnsSeriePlayProgress = new HashMap<String, g1.d_2.a_2>(5);
        _columnsSeriePlayProgress.put("serieId", new g1.d_2.a_2("serieId", "TEXT", true, 1, null, 1));
        _columnsSeriePlayProgress.put("saison", new g1.d_2.a_2("saison", "TEXT", true, 2, null, 1));
        _columnsSeriePlayProgress.put("episode", new g1.d_2.a_2("episode", "TEXT", true, 3, null, 1));
        _columnsSeriePlayProgress.put("progressPercentage", new g1.d_2.a_2("progressPercentage", "REAL", true, 0, null, 1));
        _columnsSeriePlayProgress.put("progress", new g1.d_2.a_2("progress", "INTEGER", true, 0, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysSeriePlayProgress = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesSeriePlayProgress = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoSeriePlayProgress = new g1.d_2("SeriePlayProgress", _columnsSeriePlayProgress, _foreignKeysSeriePlayProgress, _indicesSeriePlayProgress);
        final g1.d_2 _existingSeriePlayProgress = g1.d_2.a(db, "SeriePlayProgress");
        if (!_infoSeriePlayProgress.equals(_existingSeriePlayProgress)) {
          return new y.b_2(false, "SeriePlayProgress(com.weltaren.app.model.orca.vod.SeriePlayProgress).\n"
                  + " Expected:\n" + _infoSeriePlayProgress + "\n"
                  + " Found:\n" + _existingSeriePlayProgress);
        }
        final HashMap<String, g1.d_2.a_2> _columnsFavoriteChannel = new HashMap<String, g1.d_2.a_2>(2);
        _columnsFavoriteChannel.put("channelId", new g1.d_2.a_2("channelId", "INTEGER", true, 0, null, 1));
        _columnsFavoriteChannel.put("id", new g1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysFavoriteChannel = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesFavoriteChannel = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoFavoriteChannel = new g1.d_2("FavoriteChannel", _columnsFavoriteChannel, _foreignKeysFavoriteChannel, _indicesFavoriteChannel);
        final g1.d_2 _existingFavoriteChannel = g1.d_2.a(db, "FavoriteChannel");
        if (!_infoFavoriteChannel.equals(_existingFavoriteChannel)) {
          return new y.b_2(false, "FavoriteChannel(com.weltaren.app.model.orca.livetv.FavoriteChannel).\n"
                  + " Expected:\n" + _infoFavoriteChannel + "\n"
                  + " Found:\n" + _existingFavoriteChannel);
        }
        final HashMap<String, g1.d_2.a_2> _columnsFavoriteShow = new HashMap<String, g1.d_2.a_2>(7);
        _columnsFavoriteShow.put("movie", new g1.d_2.a_2("movie", "TEXT", false, 0, null, 1));
        _columnsFavoriteShow.put("serie", new g1.d_2.a_2("serie", "TEXT", false, 0, null, 1));
        _columnsFavoriteShow.put("showId", new g1.d_2.a_2("showId", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("variantSlug", new g1.d_2.a_2("variantSlug", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("category", new g1.d_2.a_2("category", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("type", new g1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsFavoriteShow.put("id", new g1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysFavoriteShow = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesFavoriteShow = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoFavoriteShow = new g1.d_2("FavoriteShow", _columnsFavoriteShow, _foreignKeysFavoriteShow, _indicesFavoriteShow);
        final g1.d_2 _existingFavoriteShow = g1.d_2.a(db, "FavoriteShow");
        if (!_infoFavoriteShow.equals(_existingFavoriteShow)) {
          return new y.b_2(false, "FavoriteShow(com.weltaren.app.model.orca.vod.FavoriteShow).\n"
                  + " Expected:\n" + _infoFavoriteShow + "\n"
                  + " Found:\n" + _existingFavoriteShow);
        }
        final HashMap<String, g1.d_2.a_2> _columnsChannelHistory = new HashMap<String, g1.d_2.a_2>(3);
        _columnsChannelHistory.put("date", new g1.d_2.a_2("date", "INTEGER", true, 0, null, 1));
        _columnsChannelHistory.put("channelId", new g1.d_2.a_2("channelId", "INTEGER", true, 0, null, 1));
        _columnsChannelHistory.put("id", new g1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysChannelHistory = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesChannelHistory = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoChannelHistory = new g1.d_2("ChannelHistory", _columnsChannelHistory, _foreignKeysChannelHistory, _indicesChannelHistory);
        final g1.d_2 _existingChannelHistory = g1.d_2.a(db, "ChannelHistory");
        if (!_infoChannelHistory.equals(_existingChannelHistory)) {
          return new y.b_2(false, "ChannelHistory(com.weltaren.app.model.orca.livetv.ChannelHistory).\n"
                  + " Expected:\n" + _infoChannelHistory + "\n"
                  + " Found:\n" + _existingChannelHistory);
        }
        final HashMap<String, g1.d_2.a_2> _columnsTvCategorySettings = new HashMap<String, g1.d_2.a_2>(2);
        _columnsTvCategorySettings.put("categoryId", new g1.d_2.a_2("categoryId", "INTEGER", false, 1, null, 1));
        _columnsTvCategorySettings.put("isEnabled", new g1.d_2.a_2("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysTvCategorySettings = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesTvCategorySettings = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoTvCategorySettings = new g1.d_2("TvCategorySettings", _columnsTvCategorySettings, _foreignKeysTvCategorySettings, _indicesTvCategorySettings);
        final g1.d_2 _existingTvCategorySettings = g1.d_2.a(db, "TvCategorySettings");
        if (!_infoTvCategorySettings.equals(_existingTvCategorySettings)) {
          return new y.b_2(false, "TvCategorySettings(com.weltaren.app.model.orca.livetv.TvCategorySettings).\n"
                  + " Expected:\n" + _infoTvCategorySettings + "\n"
                  + " Found:\n" + _existingTvCategorySettings);
        }
        final HashMap<String, g1.d_2.a_2> _columnsTickerMessage = new HashMap<String, g1.d_2.a_2>(3);
        _columnsTickerMessage.put("message", new g1.d_2.a_2("message", "TEXT", true, 0, null, 1));
        _columnsTickerMessage.put("dir", new g1.d_2.a_2("dir", "TEXT", true, 0, null, 1));
        _columnsTickerMessage.put("id", new g1.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        final HashSet<g1.d_2.b_2> _foreignKeysTickerMessage = new HashSet<g1.d_2.b_2>(0);
        final HashSet<g1.d_2.d_3> _indicesTickerMessage = new HashSet<g1.d_2.d_3>(0);
        final g1.d_2 _infoTickerMessage = new g1.d_2("TickerMessage", _columnsTickerMessage, _foreignKeysTickerMessage, _indicesTickerMessage);
        final g1.d_2 _existingTickerMessage = g1.d_2.a(db, "TickerMessage");
        if (!_infoTickerMessage.equals(_existingTickerMessage)) {
          return new y.b_2(false, "TickerMessage(com.weltaren.app.model.orca.ticker.TickerMessage).\n"
                  + " Expected:\n" + _infoTickerMessage + "\n"
                  + " Found:\n" + _existingTickerMessage);
        }
        // Reached only when all eleven tables match.
        return new y.b_2(true, null);
      }
    }, "73cd6772e4395dd3b942383e2c8f430b", "c250389ee0af204b558222fc1b8f65d3");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked before the helper is built, so a missing context fails here with
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i1.b_2 _helper = new j1.b_2(_context, _name, _openCallback, false);
    return _helper;
  }

  @Override
  public e1.o_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eleven names match the tables created above; a new table has to be added both there
    // and here.
    return new e1.o_2(this, _shadowTablesMap, _viewTables, "Category","Channel","VODCategory","NewRelease","MoviePlayProgress","SeriePlayProgress","FavoriteChannel","FavoriteShow","ChannelHistory","TvCategorySettings","TickerMessage");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Each call builds a new map, and all six DAO interfaces map to empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
    _typeConvertersMap.put(VodCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(NewReleaseDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlayProgressDao.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends f1.a_2>> f() {
    // Each call returns a new, empty, mutable set.
    final HashSet<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<f1.b_2> e(
      Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list; calling add on it
    // throws UnsupportedOperationException.
    final List<f1.b_2> _autoMigrations = Arrays.asList(new f1.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // The second null check inside the lock matters: two threads can both see null outside it,
      // and only the first to take the lock creates the instance, so each getter hands out one
      // instance per database object.
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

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

  @Override
  public MessageDao getFavoriteDao() {
    // This getter returns the TickerMessageDaoImpl kept in _tickerMessageDao, created on first
    // call in the same way as the other getters.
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
