/*
 * Stores NewRelease records in a seven-column NewRelease table and rebuilds them from it. Writes
 * bind the entity fields to prepared SQL, turning serieList and movieList into Gson JSON text and
 * the MediaType into its name. Reads walk a Cursor, parse the JSON back through JsonParser and
 * call the seven-argument NewRelease constructor. vodTypeToString and stringToVodType convert the
 * type column on both paths, so rows written here only ever hold "Serie", "Movie" or NULL there.
 */
package app.data.dao;

import android.database.Cursor;

import app.json.JsonParser;
import app.model.MediaType;
import app.model.Movie;
import app.model.Serie;
import com.google.gson.Gson;
import com.weltaren.app.model.orca.vod.NewRelease;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundle.b0_2;
import app.bundle.u_2;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NewReleaseDaoImpl implements NewReleaseDao {
  public final u_2 __db;
  public final e1.k_2 __insertionAdapterOfNewRelease;
  public final b0_2 __preparedStmtOfDeleteByType;
  /**
   * Used only when reading, where parseSeries and parseMovies turn the stored JSON text back into
   * lists; writes build a new Gson for each list instead.
   */
  public final JsonParser converters = new JsonParser();

  public NewReleaseDaoImpl(final u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewRelease = new e1.k_2(__db) {
      @Override
      public String c() {
        // The column order fixes the bind positions used below, from 1 for category to 7 for type;
        // INSERT OR REPLACE makes a row whose key clashes with a stored row replace it rather than
        // fail.
        return "INSERT OR REPLACE INTO `NewRelease` (`category`,`vodGroupId`,`sectionId`,`sectionName`,`serieList`,`movieList`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final SupportSQLiteStatement statement, final Object o) {
        final NewRelease entity = (NewRelease) o;
        if (entity.getCategory() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCategory());
        }
        statement.bindLong(2, entity.getVodGroupId());
        statement.bindLong(3, entity.getSectionId());
        if (entity.getSectionName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSectionName());
        }
        final List<Serie> _serieList = entity.getSerieList();
        // Gson writes a null list as the text null, so columns 5 and 6 always get a string and
        // never SQL NULL from this adapter; an empty list becomes [].
        final String _tmp = new Gson().toJson(_serieList);
        statement.bindString(5, _tmp);
        final List<Movie> _movieList = entity.getMovieList();
        final String _tmp_1 = new Gson().toJson(_movieList);
        statement.bindString(6, _tmp_1);
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          // The enum is stored by name, so MediaType.Movie becomes "Movie"; any constant other
          // than Serie or Movie throws IllegalArgumentException, which propagates out of
          // insertAll.
          statement.bindString(7, vodTypeToString(entity.getType()));
        }
      }
    };
    this.__preparedStmtOfDeleteByType = new b0_2(__db) {
      @Override
      public String c() {
        // deleteByType takes a statement for this SQL from a() and binds the type string to its
        // single parameter.
        final String _query = "DELETE FROM newrelease WHERE type= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final NewRelease... news) {
    // All rows are passed to the adapter's h in one call, between __db.i() and __db.j(); __db.m()
    // runs only when h returns normally, and the finally makes __db.j() run even if binding
    // throws, for example on an unsupported MediaType.
    __db.b();
    __db.a();
    __db.i();
    try {
      __insertionAdapterOfNewRelease.h(news);
      __db.m();
    } finally {
      __db.j();
    }
  }

  @Override
  public void deleteByType(final MediaType type) {
    __db.b();
    // The statement comes from the shared __preparedStmtOfDeleteByType and goes back through d()
    // on both the failing and the succeeding path below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.a();
    // A null type binds NULL, and since type = NULL is never true in SQL, the delete then removes
    // no rows.
    if (type == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, vodTypeToString(type));
    }
    __db.a();
    __db.i();
    try {
      _stmt.executeUpdateDelete();
      __db.m();
    } catch (Throwable e) {
      // On failure __db.j() runs and the statement is handed back before the exception is
      // rethrown, so __db.m() is skipped for this call.
      __db.j();
      __preparedStmtOfDeleteByType.d(_stmt);
      throw e;
    }
    __db.j();
    // release the shared statement
    final b0_2 _deleteStatement = __preparedStmtOfDeleteByType;
    _deleteStatement.d(_stmt);
  }

  @Override
  public List<NewRelease> getByType(final MediaType type) {
    final String _sql = "SELECT * FROM newrelease where type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (type == null) {
      // As in deleteByType, a null type matches no row, which gives an empty list.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, vodTypeToString(type));
    }
    __db.b();
    final Cursor _cursor = g1.c_2.a(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so each row is read by index.
      final int _cursorIndexOfCategory = g1.b_2.b(_cursor, "category");
      final int _cursorIndexOfVodGroupId = g1.b_2.b(_cursor, "vodGroupId");
      final int _cursorIndexOfSectionId = g1.b_2.b(_cursor, "sectionId");
      final int _cursorIndexOfSectionName = g1.b_2.b(_cursor, "sectionName");
      final int _cursorIndexOfSerieList = g1.b_2.b(_cursor, "serieList");
      final int _cursorIndexOfMovieList = g1.b_2.b(_cursor, "movieList");
      final int _cursorIndexOfType = g1.b_2.b(_cursor, "type");
      final List<NewRelease> _result = new ArrayList<NewRelease>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewRelease _item;
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpVodGroupId;
        _tmpVodGroupId = _cursor.getInt(_cursorIndexOfVodGroupId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        final List<Serie> _tmpSerieList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSerieList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSerieList);
        }
        // parseSeries gets null only when the column is SQL NULL; rows written by insertAll hold
        // JSON text instead, such as null or [].
        _tmpSerieList = converters.parseSeries(_tmp_1);
        final List<Movie> _tmpMovieList;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovieList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovieList);
        }
        _tmpMovieList = converters.parseMovies(_tmp_2);
        final MediaType _tmpType;
        final String _tmp_3;
        // There is no isNull check here; stringToVodType maps null to null, and any text other
        // than "Serie" or "Movie" throws IllegalArgumentException, which ends the read while the
        // finally still closes the cursor.
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = stringToVodType(_tmp_3);
        _item = new NewRelease(_tmpCategory,_tmpVodGroupId,_tmpSectionId,_tmpSectionName,_tmpSerieList,_tmpMovieList,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NewRelease getBySection(final MediaType type, final int sectionId) {
    final String _sql = "SELECT * FROM newrelease where type = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, vodTypeToString(type));
    _statement.bindLong(2, sectionId);
    __db.b();
    final Cursor _cursor = g1.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategory = g1.b_2.b(_cursor, "category");
      final int _cursorIndexOfVodGroupId = g1.b_2.b(_cursor, "vodGroupId");
      final int _cursorIndexOfSectionId = g1.b_2.b(_cursor, "sectionId");
      final int _cursorIndexOfSectionName = g1.b_2.b(_cursor, "sectionName");
      final int _cursorIndexOfSerieList = g1.b_2.b(_cursor, "serieList");
      final int _cursorIndexOfMovieList = g1.b_2.b(_cursor, "movieList");
      final int _cursorIndexOfType = g1.b_2.b(_cursor, "type");
      final NewRelease _result;
      // Only the first matching row is read; further rows are ignored, and no row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final int _tmpVodGroupId;
        _tmpVodGroupId = _cursor.getInt(_cursorIndexOfVodGroupId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        final List<Serie> _tmpSerieList;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSerieList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSerieList);
        }
        _tmpSerieList = converters.parseSeries(_tmp_1);
        final List<Movie> _tmpMovieList;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMovieList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMovieList);
        }
        _tmpMovieList = converters.parseMovies(_tmp_2);
        final MediaType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = stringToVodType(_tmp_3);
        _result = new NewRelease(_tmpCategory,_tmpVodGroupId,_tmpSectionId,_tmpSectionName,_tmpSerieList,_tmpMovieList,_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the enum to the exact text stored in the type column: null stays null and MediaType.Serie
   * gives "Serie", while any other constant throws.
   */
  public final String vodTypeToString(MediaType type) {
    if (type == null) {
      return null;
    } else {
      switch (type) {
        case Serie:
          return "Serie";
        case Movie:
          return "Movie";
        default:
          throw new IllegalArgumentException(
            "Can't convert enum to string, unknown enum value: " + type);
      }
    }
  }

  /**
   * Reverses vodTypeToString with an exact, case-sensitive match, so "Movie" gives MediaType.Movie
   * but "movie" throws IllegalArgumentException.
   */
  public final MediaType stringToVodType(String type) {
    if (type == null) {
      return null;
    } else {
      switch (type) {
        case "Serie":
          return MediaType.Serie;
        case "Movie":
          return MediaType.Movie;
        default:
          throw new IllegalArgumentException(
            "Can't convert value to enum, unknown value: " + type);
      }
    }
  }
}
