/*
 * Deletes every ChannelHistory row through the owning DAO's database and its shared
 * clearHistoryStatement, then returns the Unit value j_2.a; ChannelDaoImpl.deleteAllHistory passes
 * an instance, with the continuation, to androidx.emoji2.text.k_2.b.
 */
package app.data.dao;

import app.bundle.b0_2;
import app.bundle.u_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import ka.j_2;
import kotlin.Unit;

import java.util.concurrent.Callable;

public class ClearHistoryCallable implements Callable {
    public final ChannelDaoImpl dao;

    public ClearHistoryCallable(final ChannelDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement acquire = dao.clearHistoryStatement.a();
        final u_2 database = dao.database;
        database.a();
        database.i();
        Unit result;
        try {
            acquire.executeUpdateDelete();
            dao.database.m();
            result = j_2.a;
        } catch (Throwable e) {
            dao.database.j();
            dao.clearHistoryStatement.d(acquire);
            throw e;
        }
        dao.database.j();
        final b0_2 statement = dao.clearHistoryStatement;
        statement.d(acquire);
        return result;
    }
}
