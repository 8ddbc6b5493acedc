package app.data.dao;

import app.bundle.b0_2;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class TickerMessageDeleteTask implements Callable<ka.j_2> {
  public final TickerMessageDaoImpl dao;

  public TickerMessageDeleteTask(TickerMessageDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public ka.j_2 call() {
    final i1.e_2 _stmt = dao.__preparedStmtOfDeleteAll.a();
    dao.__db.a();
    dao.__db.i();
    final ka.j_2 _result;
    try {
      _stmt.v();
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
    if (_stmt == _deleteStatement.c) {
      _deleteStatement.a.set(false);
    }
    return _result;
  }
}
