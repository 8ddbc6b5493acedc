/*
 * Declares six abstract DAO getters, for categories, channels, VOD, new releases, play progress
 * and a MessageDao. The generated subclass implements them, and callers reach each DAO through a
 * database instance.
 */
package com.weltaren.app.data.datasource.db;

import app.bundle.u_2;
import app.data.dao.CategoryDao;
import app.data.dao.ChannelDao;
import app.data.dao.MessageDao;
import app.data.dao.NewReleaseDao;
import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;

/** The app's Room database, "orca.db"; OrcaDatabase_Impl is its generated implementation. */
public abstract class OrcaDatabase extends u_2 {
    public abstract CategoryDao getCategoryDao();

    public abstract ChannelDao getChannelDao();

    public abstract VodCategoryDao getVodDao();

    public abstract NewReleaseDao getNewReleaseDao();

    public abstract PlayProgressDao getPlayProgressDao();

    public abstract MessageDao getFavoriteDao();
}
