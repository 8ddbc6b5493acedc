/*
 * Hands out a compiled SQLite statement for the SQL a subclass returns from getKey. It reuses one
 * cached statement while the creating flag is free, compiles a fresh statement for each caller
 * arriving while the flag is taken, and expects every statement back through release.
 */
package app.bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.bundle.u_2;

public abstract class LazyHolder {

    public final u_2 session;
    public final AtomicBoolean creating = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement cachedResult;

    public SupportSQLiteStatement getValue() {
        session.a();

        // the cached statement is handed out only while nobody else holds it
        return creating.compareAndSet(false, true) ?
                cachedResult == null ? (cachedResult = create()) : cachedResult
                : create();
    }

    public final SupportSQLiteStatement create() {
        String sql = getKey();
        session.a();
        session.b();
        return  session.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public LazyHolder(u_2 session) {
        this.session = session;
    }

    public abstract String getKey();

    /**
     * Only the cached statement frees the flag; other statements are ignored here and cachedResult
     * itself stays cached.
     */
    public void release(SupportSQLiteStatement statement) {
        if(statement == cachedResult) {
            creating.set(false);
        }
    }
}
