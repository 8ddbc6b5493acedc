package app.di;

import android.app.Application;

import com.weltaren.app.data.datasource.db.OrcaDatabase;

import app.bundle.AutoClosingRoomOpenHelper;
import app.bundle.DatabaseConfiguration;
import app.bundle.RoomDatabase;
import app.bundle.SQLiteCopyOpenHelper;
import app.bundle.TransactionExecutor;

import f1.Migration;
import j1.FrameworkSQLiteOpenHelperFactory;
import l.ArchTaskExecutor;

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
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        // Only one migration is registered: version 1 to 2.
        Migration[] migrations = new Migration[1];
        Migration migration = OrcaMigrations.MIGRATION_1_2;
        int index = 0;
        migrations[0] = migration;
        HashSet migrationVersions = new HashSet<>();
        for (; index < 1; index++) {
            Migration current = migrations[index];
            migrationVersions.add(current.startVersion);
            migrationVersions.add(current.endVersion);
        }
        migrationContainer.addMigrations(migrations);
        Executor queryExecutor;
        // Queries and transactions share the IO executor; TransactionExecutor runs transactions
        // one at a time on it.
        Executor transactionExecutor = queryExecutor = ArchTaskExecutor.sIOThreadExecutor;
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // "orca.db" is the database file name. AUTOMATIC is resolved against the device here.
        DatabaseConfiguration configuration = new DatabaseConfiguration(application, "orca.db", openHelperFactory,
                migrationContainer, null, false, journalMode.resolve(application), queryExecutor, transactionExecutor,
                null, false, true, null, null, null, null, null, null);

        // Room generates the implementation as <package>.<Name>_Impl
        String pkg = OrcaDatabase.class.getPackage().getName();
        String canonicalName = OrcaDatabase.class.getCanonicalName();
        // A top-level OrcaDatabase gives OrcaDatabase_Impl. A nested Outer.Inner in package p
        // gives p.Outer_Inner_Impl.
        String implName = (!pkg.isEmpty() ? canonicalName.substring(pkg.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object impl;
        try {
            impl = Class.forName(pkg.isEmpty() ? implName : pkg + "." + implName,
                    true,
                    OrcaDatabase.class.getClassLoader()
            ).newInstance();
        } catch (java.lang.ClassNotFoundException exception) {
            throw new java.lang.RuntimeException(
                    "cannot find implementation for " + OrcaDatabase.class.getCanonicalName() +
                            ". " + implName + " does not exist"
            );
        } catch (java.lang.IllegalAccessException exception) {
            throw new java.lang.RuntimeException("Cannot access the constructor" +
                    OrcaDatabase.class.getCanonicalName());
        } catch (java.lang.InstantiationException exception) {
            throw new java.lang.RuntimeException(
                    "Failed to create an instance of " + OrcaDatabase.class.getCanonicalName()
            );
        }
        RoomDatabase roomDb = (RoomDatabase) impl;
        // The open helper must exist before the spec, migration and unwrap steps below use it.
        roomDb.mOpenHelper = roomDb.createOpenHelper(configuration);
        Set requiredSpecs = roomDb.getRequiredAutoMigrationSpecs();
        BitSet usedSpecs = new BitSet();
        Iterator iterator = requiredSpecs.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int foundIndex = -1;
            if (!hasNext) {
                break;
            }
            Class specClass = (Class) iterator.next();
            // The search runs from the last entry, so a later spec wins when several match.
            for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(i).getClass())) {
                    usedSpecs.set(i);
                    foundIndex = i;
                    break;
                }
            }
            if (foundIndex < 0) {
                throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
                        + ") is missing in the database configuration.");
            }
            roomDb.mAutoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs.get(foundIndex));
        }
        // Every supplied spec must be claimed by a required one, or the build fails.
        for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }
        // An auto migration is added only when no migration starts at its version, so
        // MIGRATION_1_2 takes precedence from version 1.
        for (Migration autoMigration : roomDb.getAutoMigrations(roomDb.mAutoMigrationSpecs)) {
            if (!Collections.unmodifiableMap(configuration.migrationContainer.mMigrations)
                    .containsKey(autoMigration.startVersion)) {
                configuration.migrationContainer.addMigration(autoMigration);
            }
        }
        SQLiteCopyOpenHelper copyOpenHelper = roomDb.unwrapOpenHelper(SQLiteCopyOpenHelper.class, roomDb.mOpenHelper);
        if (copyOpenHelper != null) {
            copyOpenHelper.mDatabaseConfiguration = configuration;
        }
        if ((AutoClosingRoomOpenHelper) roomDb.unwrapOpenHelper(AutoClosingRoomOpenHelper.class, roomDb.mOpenHelper) != null) {
            // an auto-closing helper ends in a NullPointerException here
            Objects.requireNonNull(roomDb.mInvalidationTracker);
            throw null;
        }
        // WAL is enabled only if the resolved journal mode is WRITE_AHEAD_LOGGING.
        boolean writeAheadLogging = configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
        roomDb.mOpenHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
        roomDb.mCallbacks = null;
        roomDb.mQueryExecutor = configuration.queryExecutor;
        roomDb.mTransactionExecutor = new TransactionExecutor(configuration.transactionExecutor);
        // Room then rejects queries run on the main thread.
        roomDb.mAllowMainThreadQueries = false;
        Map requiredConverters = roomDb.getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class daoClass = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                // Same rule as for specs: the last matching converter wins, and every supplied
                // converter must be used.
                int i = configuration.typeConverters.size() - 1;
                while (true) {
                    if (i < 0) {
                        i = -1;
                        break;
                    }
                    if (converterClass.isAssignableFrom(configuration.typeConverters.get(i).getClass())) {
                        usedConverters.set(i);
                        break;
                    }
                    i--;
                }
                if (i < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + daoClass.getCanonicalName() + " is missing in the database configuration.");
                }
                roomDb.mTypeConverters.put(converterClass, configuration.typeConverters.get(i));
            }
        }
        for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
                Object converter = configuration.typeConverters.get(i);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }
        this.database = (OrcaDatabase) roomDb;
    }

}
