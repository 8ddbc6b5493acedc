package app.data.dao;

import app.bundle.b0_2;
import app.bundle.u_2;

import i1.e_2;

import ka.j_2;

import java.util.concurrent.Callable;

/**
 * Deletes every ChannelHistory row inside an a/i…m/j span. Failure is handled the same way as in
 * clearChannels: d, then rethrow. Returns j_2.a only after j has run.
 */
public class ClearHistoryCallable implements Callable {
    public final ChannelDaoImpl dao;

    public ClearHistoryCallable(final ChannelDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        final e_2 acquire = dao.clearHistoryStatement.a();
        final u_2 database = dao.database;
        database.a();
        database.i();
        j_2 result;
        try {
            acquire.v();
            dao.database.m();
            result = j_2.a;
        } catch (Throwable e) {
            dao.database.j();
            dao.clearHistoryStatement.d(acquire);
            throw e;
        }
        dao.database.j();
        final b0_2 statement = dao.clearHistoryStatement;
        if (acquire == statement.c) {
            statement.a.set(false);
        }
        return result;
    }
}
