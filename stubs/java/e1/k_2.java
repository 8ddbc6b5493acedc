package e1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Adapter: e1.k_2 (and app.bundle.k_2) is androidx.room.EntityInsertionAdapter and
 * EntityDeletionOrUpdateAdapter merged by R8 under one minified name. It extends
 * EntityInsertionAdapter (g/h = insert, i = insertAndReturnId) and hands f (handle) to an
 * EntityDeletionOrUpdateAdapter built on the same query and binder; c = createQuery, e = bind.
 */
public abstract class k_2<T> extends EntityInsertionAdapter<T> {
    private final EntityDeletionOrUpdateAdapter<T> update;

    public k_2(RoomDatabase database) {
        super(database);
        update = new EntityDeletionOrUpdateAdapter<T>(database) {
            @Override
            protected String createQuery() {
                return c();
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, T entity) {
                e(statement, entity);
            }
        };
    }

    public abstract String c();

    public abstract void e(SupportSQLiteStatement statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(statement, entity);
    }

    public final void g(T entity) {
        insert(entity);
    }

    public final void h(T[] entities) {
        insert(entities);
    }

    public final long i(T entity) {
        return insertAndReturnId(entity);
    }

    public final int f(T entity) {
        return update.handle(entity);
    }
}
