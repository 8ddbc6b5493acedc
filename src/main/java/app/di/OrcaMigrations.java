/*
 * Room migration from schema version 1 to 2 that adds a nullable integer order column to two
 * tables.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class OrcaMigrations {

  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // order is an SQL keyword, hence the backticks.
      database.execSQL("ALTER TABLE Category ADD COLUMN `order` INTEGER");
      database.execSQL("ALTER TABLE VODCategory ADD COLUMN `order` INTEGER");
    }

  };
}
