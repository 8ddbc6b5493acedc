package app.di;

import android.app.Application;

import com.weltaren.app.data.datasource.db.OrcaDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Builds the Room database in the constructor, following the steps of Room's builder. A missing
 * implementation, spec or converter throws here.
 */
public final class DatabaseProvider {

    public final OrcaDatabase database;

    public DatabaseProvider(Application application) {
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // Only one migration is registered: version 1 to 2.
        Migration migration = OrcaMigrations.MIGRATION_1_2;
        // Queries and transactions share the IO executor; TransactionExecutor runs transactions
        // one at a time on it.
        // "orca.db" is the database file name. AUTOMATIC is resolved against the device here.
        this.database = Room.databaseBuilder(application, OrcaDatabase.class, "orca.db").setJournalMode(journalMode)
                .addMigrations(migration).fallbackToDestructiveMigration().build();
    }

}
