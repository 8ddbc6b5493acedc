/*
 * Keeps movie and series playback progress in two tables: MoviePlayProgress keyed by showId, and
 * SeriePlayProgress keyed by serieId, saison and episode, each holding progressPercentage and
 * progress. For each entity it holds an INSERT OR IGNORE adapter, an UPDATE OR IGNORE adapter and
 * one reusable DELETE statement. The blocking insert, update and delete methods run these
 * directly, each between calls on the shared __db. The suspend-style upserts pass this DAO and the
 * entity to helper objects run through x_2.b. The suspend-style reads bind their query at once and
 * do the cursor work later inside a Callable.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.weltaren.app.model.orca.vod.MoviePlayProgress;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundle.b0_2;
import app.bundle.u_2;
import app.bundle.x_2;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayProgressDaoImpl implements PlayProgressDao {
  public final u_2 __db;

  public final e1.k_2 __insertionAdapterOfMoviePlayProgress;

  public final e1.k_2 __insertionAdapterOfSeriePlayProgress;

  public final e1.k_2 __updateAdapterOfMoviePlayProgress;

  public final e1.k_2 __updateAdapterOfSeriePlayProgress;

  public final b0_2 __preparedStmtOfDeleteMovieProgress;

  public final b0_2 __preparedStmtOfDeleteSerieProgress;

  public PlayProgressDaoImpl(final u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoviePlayProgress = new e1.k_2(__db) {
      @Override
      public String c() {
        // INSERT OR IGNORE inserts nothing and leaves the stored row as it is when the key already
        // exists, so this adapter alone never changes saved progress; the update adapter below
        // does that.
        return "INSERT OR IGNORE INTO `MoviePlayProgress` (`showId`,`progressPercentage`,`progress`) VALUES (?,?,?)";
      }

      @Override
      public void e(final SupportSQLiteStatement statement, final Object o) {
        final MoviePlayProgress entity = (MoviePlayProgress) o;
        if (entity.getShowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getShowId());
        }
        // progressPercentage is bound as a double and progress as a long; getMovieProgress reads
        // them back with getFloat and getLong.
        statement.bindDouble(2, entity.getProgressPercentage());
        statement.bindLong(3, entity.getProgress());
      }
    };
    this.__insertionAdapterOfSeriePlayProgress = new e1.k_2(__db) {
      @Override
      public String c() {
        // Same scheme for series, with the three-part key in columns 1 to 3.
        return "INSERT OR IGNORE INTO `SeriePlayProgress` (`serieId`,`saison`,`episode`,`progressPercentage`,`progress`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(final SupportSQLiteStatement statement, final Object o) {
        final SeriePlayProgress entity = (SeriePlayProgress) o;
        if (entity.getSerieId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSerieId());
        }
        if (entity.getSaison() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSaison());
        }
        if (entity.getEpisode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEpisode());
        }
        statement.bindDouble(4, entity.getProgressPercentage());
        statement.bindLong(5, entity.getProgress());
      }
    };
    this.__updateAdapterOfMoviePlayProgress = new e1.k_2(__db) {
      @Override
      public String c() {
        // The key is bound twice, from the same showId: positions 1 to 3 set the new values and
        // position 4 picks the row, so for showId "a" it sets showId = "a" WHERE showId = "a" and
        // the key never changes. OR IGNORE skips the row instead of failing when the update breaks
        // a constraint.
        return "UPDATE OR IGNORE `MoviePlayProgress` SET `showId` = ?,`progressPercentage` = ?,`progress` = ? WHERE `showId` = ?";
      }

      @Override
      public void e(final SupportSQLiteStatement statement, final Object o) {
        final MoviePlayProgress entity = (MoviePlayProgress) o;
        if (entity.getShowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getShowId());
        }
        statement.bindDouble(2, entity.getProgressPercentage());
        statement.bindLong(3, entity.getProgress());
        if (entity.getShowId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getShowId());
        }
      }
    };
    this.__updateAdapterOfSeriePlayProgress = new e1.k_2(__db) {
      @Override
      public String c() {
        // Positions 1 to 5 hold the new values and 6 to 8 repeat serieId, saison and episode to
        // pick the row; a NULL in any key part matches no row, since = NULL is never true.
        return "UPDATE OR IGNORE `SeriePlayProgress` SET `serieId` = ?,`saison` = ?,`episode` = ?,`progressPercentage` = ?,`progress` = ? WHERE `serieId` = ? AND `saison` = ? AND `episode` = ?";
      }

      @Override
      public void e(final SupportSQLiteStatement statement, final Object o) {
        final SeriePlayProgress entity = (SeriePlayProgress) o;
        if (entity.getSerieId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSerieId());
        }
        if (entity.getSaison() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSaison());
        }
        if (entity.getEpisode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEpisode());
        }
        statement.bindDouble(4, entity.getProgressPercentage());
        statement.bindLong(5, entity.getProgress());
        if (entity.getSerieId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSerieId());
        }
        if (entity.getSaison() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSaison());
        }
        if (entity.getEpisode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEpisode());
        }
      }
    };
    this.__preparedStmtOfDeleteMovieProgress = new b0_2(__db) {
      @Override
      public String c() {
        // deleteMovieProgress takes a statement for this SQL from a() and hands it back through
        // d().
        final String _query = "DELETE FROM movieplayprogress WHERE showId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSerieProgress = new b0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM serieplayprogress WHERE serieId = ? AND saison = ? AND episode = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  // Returns whatever the adapter's i gives for this one entity, which is written between __db.i()
  // and __db.j(); __db.m() is skipped if i throws.
  public long insertMovieProgress(final MoviePlayProgress moviePlayProgress) {
    __db.b();
    __db.a();
    __db.i();
    try {
      final long _result = __insertionAdapterOfMoviePlayProgress.i(moviePlayProgress);
      __db.m();
      return _result;
    } finally {
      __db.j();
    }
  }

  // Series counterpart of insertMovieProgress, using the adapter with the three-part key.
  public long insertSerieProgress(final SeriePlayProgress seriePlayProgress) {
    __db.b();
    __db.a();
    __db.i();
    try {
      final long _result = __insertionAdapterOfSeriePlayProgress.i(seriePlayProgress);
      __db.m();
      return _result;
    } finally {
      __db.j();
    }
  }

  // Mirrors insertMovieProgress but runs the update adapter's f and returns nothing; the finally
  // still runs __db.j() if f throws.
  public void updateMovieProgress(final MoviePlayProgress movieProgress) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __updateAdapterOfMoviePlayProgress.f(movieProgress);
      __db.m();
    } finally {
      __db.j();
    }
  }

  public void updateSerieProgress(final SeriePlayProgress serieProgress) {
    __db.b();
    __db.a();
    __db.i();
    try {
      __updateAdapterOfSeriePlayProgress.f(serieProgress);
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteMovieProgress(final String showId) {
    __db.b();
    // The statement from a() is shared, so it goes back through d() on both exits below; a null
    // showId binds NULL and deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMovieProgress.a();
    if (showId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, showId);
    }
    __db.a();
    __db.i();
    try {
      _stmt.executeUpdateDelete();
      __db.m();
    } catch (Throwable e) {
      // On failure __db.j() runs and the statement is handed back before the rethrow, skipping
      // __db.m().
      __db.j();
      __preparedStmtOfDeleteMovieProgress.d(_stmt);
      throw e;
    }
    __db.j();
    // release the shared statement
    final b0_2 _deleteStatement = __preparedStmtOfDeleteMovieProgress;
    _deleteStatement.d(_stmt);
  }

  @Override
  public void deleteSerieProgress(final String serieId, final String saison, final String episode) {
    __db.b();
    // A row is removed only when all three key parts match.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSerieProgress.a();
    _stmt.bindString(1, serieId);
    _stmt.bindString(2, saison);
    _stmt.bindString(3, episode);
    __db.a();
    __db.i();
    try {
      _stmt.executeUpdateDelete();
      __db.m();
    } catch (Throwable e) {
      __db.j();
      __preparedStmtOfDeleteSerieProgress.d(_stmt);
      throw e;
    }
    __db.j();
    // release the shared statement
    final b0_2 _deleteStatement = __preparedStmtOfDeleteSerieProgress;
    _deleteStatement.d(_stmt);
  }

  @Override
  public Object upsertMovieProgress(final MoviePlayProgress progress,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Builds a SuspendInvoker from this DAO, the progress and the int 1, and runs it with
    // $completion through x_2.b, returning whatever x_2.b returns.
    return x_2.b(__db, new SuspendInvoker(this, progress, 1), $completion);
  }

  @Override
  public Object upsertSerieProgress(final SeriePlayProgress progress,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Same shape as upsertMovieProgress, but with a DaoSuspendAdapter for the series entity.
    return x_2.b(__db, new DaoSuspendAdapter(this, progress, 1), $completion);
  }

  @Override
  public Object getMovieProgress(final String showId, final kotlin.coroutines.Continuation<? super MoviePlayProgress> $completion) {
    final String _sql = "SELECT * FROM movieplayprogress WHERE showId = ?";
    // The statement is bound here, during the call, but released only in the Callable's finally,
    // so it stays held until the Callable has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (showId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, showId);
    }
    // Each call creates a new CancellationSignal and passes it, with the Callable and $completion,
    // to androidx.emoji2.text.k_2.a.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.emoji2.text.k_2.a(__db, false, _cancellationSignal, new Callable<MoviePlayProgress>() {
      @Override
      public MoviePlayProgress call() throws Exception {
        final Cursor _cursor = g1.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShowId = g1.b_2.b(_cursor, "showId");
          final int _cursorIndexOfProgressPercentage = g1.b_2.b(_cursor, "progressPercentage");
          final int _cursorIndexOfProgress = g1.b_2.b(_cursor, "progress");
          final MoviePlayProgress _result;
          // Only the first row is read; an unknown showId gives null, and so does a null one,
          // since showId = NULL matches nothing.
          if (_cursor.moveToFirst()) {
            final String _tmpShowId;
            if (_cursor.isNull(_cursorIndexOfShowId)) {
              _tmpShowId = null;
            } else {
              _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            }
            final float _tmpProgressPercentage;
            // The value stored with bindDouble comes back through getFloat, so it is narrowed to
            // float precision.
            _tmpProgressPercentage = _cursor.getFloat(_cursorIndexOfProgressPercentage);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            _result = new MoviePlayProgress(_tmpShowId,_tmpProgressPercentage,_tmpProgress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSerieProgress(final String serieId, final String saison, final String episode,
      final kotlin.coroutines.Continuation<? super SeriePlayProgress> $completion) {
    // Each null key part binds NULL, which makes that comparison false and the result null.
    final String _sql = "SELECT * FROM serieplayprogress WHERE serieId = ? AND saison = ? AND episode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (serieId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, serieId);
    }
    if (saison == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, saison);
    }
    if (episode == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, episode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.emoji2.text.k_2.a(__db, false, _cancellationSignal, new Callable<SeriePlayProgress>() {
      @Override
      public SeriePlayProgress call() throws Exception {
        final Cursor _cursor = g1.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSerieId = g1.b_2.b(_cursor, "serieId");
          final int _cursorIndexOfSaison = g1.b_2.b(_cursor, "saison");
          final int _cursorIndexOfEpisode = g1.b_2.b(_cursor, "episode");
          final int _cursorIndexOfProgressPercentage = g1.b_2.b(_cursor, "progressPercentage");
          final int _cursorIndexOfProgress = g1.b_2.b(_cursor, "progress");
          final SeriePlayProgress _result;
          // Reads at most one row and rebuilds the entity from all five columns; an empty cursor
          // gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpSerieId;
            if (_cursor.isNull(_cursorIndexOfSerieId)) {
              _tmpSerieId = null;
            } else {
              _tmpSerieId = _cursor.getString(_cursorIndexOfSerieId);
            }
            final String _tmpSaison;
            if (_cursor.isNull(_cursorIndexOfSaison)) {
              _tmpSaison = null;
            } else {
              _tmpSaison = _cursor.getString(_cursorIndexOfSaison);
            }
            final String _tmpEpisode;
            if (_cursor.isNull(_cursorIndexOfEpisode)) {
              _tmpEpisode = null;
            } else {
              _tmpEpisode = _cursor.getString(_cursorIndexOfEpisode);
            }
            final float _tmpProgressPercentage;
            _tmpProgressPercentage = _cursor.getFloat(_cursorIndexOfProgressPercentage);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            _result = new SeriePlayProgress(_tmpSerieId,_tmpSaison,_tmpEpisode,_tmpProgressPercentage,_tmpProgress);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor and the pooled statement are released on every exit from call(), including
          // a throwing cursor read.
          _statement.release();
        }
      }
    }, $completion);
  }
}
