/*
 * Stores TickerMessage records in a table with message, dir and id columns. Writes store dir as
 * "LTR" or "RTL", and the read turns that text back into TextDirection through
 * __convertAdapterOfTextDirection. Each public method takes a Continuation and returns Object.
 * Inserts and the delete go to x_2.b or androidx.emoji2.text.k_2.b, and the read goes to
 * androidx.emoji2.text.k_2.a. __db and __preparedStmtOfDeleteAll are public, and
 * TickerMessageDeleteTask uses them to run the delete.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.messages.TextDirection;
import com.weltaren.app.model.orca.ticker.TickerMessage;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundle.b0_2;
import app.bundle.u_2;
import app.bundle.x_2;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TickerMessageDaoImpl implements MessageDao {
  public final u_2 __db;

  public final e1.k_2 __insertionAdapterOfTickerMessage;

  public final b0_2 __preparedStmtOfDeleteAll;

  public TickerMessageDaoImpl(final u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTickerMessage = new e1.k_2(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE makes a message whose key clashes with a stored row replace that row.
        return "INSERT OR REPLACE INTO `TickerMessage` (`message`,`dir`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void e(final SupportSQLiteStatement statement, final Object o) {
        final TickerMessage entity = (TickerMessage) o;
        if (entity.message == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.message);
        }
        final TextDirection _dir = entity.dir;
        if (_dir == null) {
          statement.bindNull(2);
        } else {
          final String _tmp;
          // The enum is written by name, RTL as "RTL" and LTR as "LTR"; any other constant throws
          // IllegalArgumentException and stops the batch.
          switch (_dir) {
            case RTL:
              _tmp = "RTL";
              break;
            case LTR:
              _tmp = "LTR";
              break;
            default:
              throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _dir);
          }
          statement.bindString(2, _tmp);
        }
        final Integer _id = entity.id;
        // A null id is bound as SQL NULL; otherwise the Integer is unboxed and bound as a long.
        if (_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _id.intValue());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new b0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM tickermessage";
        return _query;
      }
    };
  }

  @Override
  public Object insertTickerMessages(final TickerMessage[] messages,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Builds a SuspendInvoker from this DAO, the array and the int 0, and runs it through x_2.b.
    return x_2.b(__db, new SuspendInvoker(this, messages, 0), $completion);
  }

  @Override
  public Object saveTickerMessages(final TickerMessage[] messages,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.emoji2.text.k_2.b(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.a();
        __db.i();
        try {
          // The whole array goes to h in one call; __db.m() is reached only if h returns, and the
          // finally always runs __db.j().
          __insertionAdapterOfTickerMessage.h(messages);
          __db.m();
          return ka.j_2.a;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllMessagesAsync(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.emoji2.text.k_2.b(__db, true, new TickerMessageDeleteTask(this), $completion);
  }

  @Override
  public Object getTickerMessages(final kotlin.coroutines.Continuation<? super List<TickerMessage>> $completion) {
    final String _sql = "SELECT * FROM tickermessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return androidx.emoji2.text.k_2.a(__db, true, _cancellationSignal, new Callable<List<TickerMessage>>() {
      @Override
      public List<TickerMessage> call() throws Exception {
        // Unlike the play-progress reads, this read is itself wrapped in __db calls, and __db.m()
        // is reached only after every row has been converted.
        __db.a();
        __db.i();
        try {
          final Cursor _cursor = g1.c_2.a(__db, _statement, false, null);
          try {
            final int _cursorIndexOfMessage = g1.b_2.b(_cursor, "message");
            final int _cursorIndexOfDir = g1.b_2.b(_cursor, "dir");
            final int _cursorIndexOfId = g1.b_2.b(_cursor, "id");
            final List<TickerMessage> _result = new ArrayList<TickerMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
              }
              // dir is read without an isNull check; the converter maps null to null and throws on
              // any other text it does not know, which skips __db.m() and leaves the finally
              // blocks to close the cursor and run __db.j().
              final TextDirection _tmpDir = __convertAdapterOfTextDirection(TickerMessageDaoImpl.this, _cursor.getString(_cursorIndexOfDir));
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getInt(_cursorIndexOfId);
              }
              final TickerMessage _item = new TickerMessage(_tmpMessage,_tmpDir,_tmpId);
              _result.add(_item);
            }
            __db.m();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  // "LTR" gives LTR, "RTL" gives RTL and null gives null; anything else, such as a lowercase
  // "ltr", throws IllegalArgumentException.
  public static TextDirection __convertAdapterOfTextDirection(final TickerMessageDaoImpl dao, final String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "LTR": return TextDirection.LTR;
      case "RTL": return TextDirection.RTL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
