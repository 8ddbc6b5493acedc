package f1;

import androidx.room.migration.AutoMigrationSpec;

/** Adapter: f1.a_2 is androidx.room.migration.AutoMigrationSpec under its minified name. */
public interface a_2 extends AutoMigrationSpec {
}
