package app.bundle;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Adapter: app.bundle.b0_2 is androidx.room.SharedSQLiteStatement under its minified name;
 * c = createQuery, a = acquire, d = release.
 */
public abstract class b0_2 extends SharedSQLiteStatement {
    public b0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void d(SupportSQLiteStatement statement) {
        release(statement);
    }
}
