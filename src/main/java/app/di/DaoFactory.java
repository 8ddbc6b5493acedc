/*
 * Supplies one database DAO per call to get: id 0 yields the channel DAO and any other id yields
 * the new-release DAO. Both come from the OrcaDatabase that orcaDatabaseProvider returns on that
 * same call. The module is only checked for null and is not otherwise used. A null DAO fails fast
 * with a NullPointerException instead of being returned.
 */
package app.di;

import app.data.dao.ChannelDao;
import app.data.dao.NewReleaseDao;

import cb.b0_2;

import com.weltaren.app.data.datasource.db.OrcaDatabase;

import java.util.Objects;

// Provider that returns one of the database DAOs, selected by id.
public final class DaoFactory implements ja.a_2 {
  /**
   * Fixed at construction; 0 selects ChannelDao, and every other value falls to the default
   * branch.
   */
  public final int id;

  public final DatabaseProvider module;

  public final ja.a_2 orcaDatabaseProvider;

  public DaoFactory(DatabaseProvider module, ja.a_2 orcaDatabaseProvider, int id) {
    this.id = id;
    this.module = module;
    this.orcaDatabaseProvider = orcaDatabaseProvider;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        DatabaseProvider databaseProvider = this.module;
        OrcaDatabase database = (OrcaDatabase) orcaDatabaseProvider.get();
        Objects.requireNonNull(databaseProvider);
        b0_2.m(database, "orcaDatabase");
        ChannelDao dao = database.getChannelDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
      default: {
        DatabaseProvider databaseProvider = this.module;
        OrcaDatabase database = (OrcaDatabase) orcaDatabaseProvider.get();
        Objects.requireNonNull(databaseProvider);
        b0_2.m(database, "orcaDatabase");
        NewReleaseDao dao = database.getNewReleaseDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
    }
  }
}
