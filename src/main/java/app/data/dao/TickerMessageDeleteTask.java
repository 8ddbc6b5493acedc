/*
 * Runs the DELETE FROM tickermessage statement held by a TickerMessageDaoImpl, as the Callable
 * that deleteAllMessagesAsync passes on. It wraps the delete in that DAO's __db calls and hands
 * the shared statement back through d() whether the delete fails or succeeds. It returns the Unit
 * value ka.j_2.a.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundle.b0_2;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class TickerMessageDeleteTask implements Callable<kotlin.Unit> {
  public final TickerMessageDaoImpl dao;

  public TickerMessageDeleteTask(TickerMessageDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public kotlin.Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteAll.a();
    dao.__db.a();
    dao.__db.i();
    final kotlin.Unit _result;
    try {
      _stmt.executeUpdateDelete();
      dao.__db.m();
      _result = ka.j_2.a;
    } catch (Throwable e) {
      dao.__db.j();
      dao.__preparedStmtOfDeleteAll.d(_stmt);
      throw e;
    }
    dao.__db.j();
    // release the shared statement
    final b0_2 _deleteStatement = dao.__preparedStmtOfDeleteAll;
    _deleteStatement.d(_stmt);
    return _result;
  }
}
