package app.bundle;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter: app.bundle.u_2 is androidx.room.RoomDatabase under its minified name (e1.u_2 is the same
 * class): a = assertNotMainThread, b = assertNotSuspendingTransaction, i = beginTransaction,
 * m = setTransactionSuccessful, j = endTransaction; the generated database overrides d, c, g, f and
 * e for createOpenHelper, createInvalidationTracker, getRequiredTypeConverters,
 * getRequiredAutoMigrationSpecs and getAutoMigrations.
 */
public abstract class u_2 extends e1.u_2 {
    public void a() {
        assertNotMainThread();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void i() {
        beginTransaction();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public abstract SupportSQLiteOpenHelper d(DatabaseConfiguration configuration);

    public abstract InvalidationTracker c();

    public abstract Map<Class<?>, List<Class<?>>> g();

    public abstract Set<Class<? extends f1.a_2>> f();

    public abstract List<f1.b_2> e(Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs);

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return d(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) f();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return (List) e((Map) autoMigrationSpecs);
    }

    /** The first commit's generated database has no clearAllTables (nothing calls it). */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException();
    }
}
