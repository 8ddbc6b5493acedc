/*
 * Stores TV categories and their per-category enabled flags in two SQLite tables, and reads them
 * back alone, joined with their settings, or paired with their channels. The constructor builds
 * one statement object per write: each supplies its SQL through c(), and the three row writers
 * bind an entity's fields through e(). Every write wraps its work in the same order of calls on
 * the shared __db: b, a and i first, m only on success, and j always. Reads acquire a
 * RoomSQLiteQuery, find column indexes by name, map each row field by field with NULL kept as
 * null, then close the cursor and release the query in finally.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.google.gson.Gson;
import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.model.orca.livetv.TvCategorySettings;

import app.json.JsonParser;

import app.bundle.b0_2;
import app.bundle.k_2;
import app.bundle.u_2;
import androidx.room.RoomSQLiteQuery;

import g1.b_2;
import g1.c_2;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.images.GroupImages;
import model.CategoryWithChannels;
import model.CategoryWithSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CategoryDaoImpl implements CategoryDao {
   /**
    * Shared by every method and all five statement objects; each public method calls its b()
    * before it touches the database.
    */
   public final u_2 __db;
   /**
    * Writes Category rows with INSERT OR REPLACE, so a row that conflicts on a unique key replaces
    * the old row instead of failing.
    */
   public final k_2 __insertAdapterOfCategory;
   /**
    * Same replace-on-conflict behaviour for settings rows, keyed through the categoryId column.
    */
   public final k_2 __insertAdapterOfTvCategorySettings;
   /**
    * Rewrites the settings row matched by categoryId; the id is bound both as the new value and in
    * the WHERE clause.
    */
   public final k_2 __updateAdapterOfTvCategorySettings;
   /**
    * The two delete statements bind no arguments; each use obtains the statement with a() and
    * hands it back with d() on both exit paths.
    */
   public final b0_2 __preparedStmtOfClearCategory;
   public final b0_2 __preparedStmtOfClearSettings;
   /**
    * Only its parseGroupImages is called, on every read of the groupImages column; writes
    * serialize with their own Gson instance instead.
    */
   public final JsonParser converters = new JsonParser();

   public CategoryDaoImpl(u_2 __db) {
      this.__db = __db;
      this.__insertAdapterOfCategory = new k_2(__db) {
         @Override
         public String c() {
            // Six placeholders in column order: e binds 1 to id, 2 to secure, 3 to securityCode, 4
            // to groupName, 5 to the groupImages JSON and 6 to order.
            return "INSERT OR REPLACE INTO `Category` (`id`,`secure`,`securityCode`,`groupName`,`groupImages`,`order`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void e(SupportSQLiteStatement statement, Object item) {
            // The cast has no check, so anything other than a Category here throws
            // ClassCastException.
            Category entity = (Category) item;
            // Each nullable field is bound as SQL NULL rather than a default value, and the
            // readers turn NULL back into null.
            if (entity.getGroupId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, (long)entity.getGroupId().intValue());
            }

            // The Boolean is stored as an integer: true binds 1, false binds 0 and null binds
            // NULL; the readers treat any nonzero value as true.
            Integer tmp;
            if (entity.getSecure() == null) {
               tmp = null;
            } else {
               tmp = entity.getSecure() ? 1 : 0;
            }

            if (tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, (long)tmp.intValue());
            }

            if (entity.getSecurityCode() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSecurityCode());
            }

            if (entity.getGroupName() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getGroupName());
            }

            // group images are stored as JSON
            Objects.requireNonNull(CategoryDaoImpl.this.converters);
            // Gson writes a null groupImages as the text null, so column 5 always gets a string
            // and never SQL NULL.
            String tmp_2 = new Gson().toJson(entity.getGroupImages());
            // Throws if toJson returned null instead of binding a null string.
            Intrinsics.checkNotNullExpressionValue(tmp_2, "gson.toJson(value)");
            statement.bindString(5, tmp_2);
            // order is read from the public field rather than through a getter; null binds NULL.
            if (entity.order == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, (long)entity.order.intValue());
            }

         }
      };
      this.__insertAdapterOfTvCategorySettings = new k_2(__db) {
         @Override
         public String c() {
            // isEnabled comes from a primitive boolean, so it is always bound as 1 or 0 and never
            // NULL.
            return "INSERT OR REPLACE INTO `TvCategorySettings` (`categoryId`,`isEnabled`) VALUES (?,?)";
         }

         @Override
         public void e(SupportSQLiteStatement statement, Object item) {
            TvCategorySettings entity = (TvCategorySettings) item;
            if (entity.categoryId == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, (long)entity.categoryId.intValue());
            }

            statement.bindLong(2, (long)(entity.enabled ? 1 : 0));
         }
      };
      new AtomicBoolean(false);
      this.__updateAdapterOfTvCategorySettings = new k_2(__db) {
         @Override
         public String c() {
            // OR ABORT makes a constraint violation stop this statement and undo its changes
            // instead of replacing rows.
            return "UPDATE OR ABORT `TvCategorySettings` SET `categoryId` = ?,`isEnabled` = ? WHERE `categoryId` = ?";
         }

         @Override
         public void e(SupportSQLiteStatement statement, Object item) {
            TvCategorySettings entity = (TvCategorySettings) item;
            if (entity.categoryId == null) {
               statement.bindNull(1);
            } else {
               statement.bindLong(1, (long)entity.categoryId.intValue());
            }

            statement.bindLong(2, (long)(entity.enabled ? 1 : 0));
            // Parameter 3 repeats the key for the WHERE clause; a null categoryId binds NULL, and
            // categoryId = NULL matches no row in SQL, so nothing is changed.
            if (entity.categoryId == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, (long)entity.categoryId.intValue());
            }

         }
      };
      this.__preparedStmtOfClearCategory = new b0_2(__db) {
         @Override
         public String c() {
            // Removes every category row; nothing is bound, so the statement can be reused as it
            // is.
            return "DELETE FROM category";
         }
      };
      this.__preparedStmtOfClearSettings = new b0_2(__db) {
         @Override
         public String c() {
            return "DELETE FROM tvcategorysettings";
         }
      };
   }

   @Override
   public void insertCategories(Category... categories) {
      // The order here is the same in every write: b, a, i, then the work; m runs only if the work
      // returns normally, and j runs in finally on both paths.
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         // The whole varargs array goes through one call, so every row shares a single b/a/i … j
         // bracket; an empty array still runs the bracket.
         this.__insertAdapterOfCategory.h(categories);
         // Skipped when h throws; the exception then reaches the caller after j has run.
         this.__db.m();
      } finally {
         this.__db.j();
      }

   }

   @Override
   public void insertSettings(TvCategorySettings... settings) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         // All settings rows go through one call, with the same bracket as insertCategories.
         this.__insertAdapterOfTvCategorySettings.h(settings);
         this.__db.m();
      } finally {
         this.__db.j();
      }

   }

   @Override
   public void updateSettings(TvCategorySettings settings) {
      this.__db.b();
      this.__db.a();
      this.__db.i();

      try {
         // A single entity goes through f, not an array through h.
         this.__updateAdapterOfTvCategorySettings.f(settings);
         this.__db.m();
      } finally {
         this.__db.j();
      }

   }

   @Override
   public void deleteAllCategories() {
      this.__db.b();
      // The statement is taken before the bracket opens, so both exit paths below have to hand it
      // back with d.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearCategory.a();
      this.__db.a();
      this.__db.i();

      try {
         _stmt.executeUpdateDelete();
         this.__db.m();
      } catch (Throwable _error) {
         this.__db.j();
         this.__preparedStmtOfClearCategory.d(_stmt);
         throw _error;
      }

      // The success path keeps the failure path's order: j first, then the statement is handed
      // back.
      this.__db.j();
      // frees the shared statement for reuse
      b0_2 _clearCategory = this.__preparedStmtOfClearCategory;
      _clearCategory.d(_stmt);

   }

   @Override
   public void deleteAllSettings() {
      this.__db.b();
      // Mirrors deleteAllCategories step for step, using the settings statement.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearSettings.a();
      this.__db.a();
      this.__db.i();

      try {
         _stmt.executeUpdateDelete();
         this.__db.m();
      } catch (Throwable _error) {
         this.__db.j();
         this.__preparedStmtOfClearSettings.d(_stmt);
         throw _error;
      }

      this.__db.j();
      // frees the shared statement for reuse
      b0_2 _clearSettings = this.__preparedStmtOfClearSettings;
      _clearSettings.d(_stmt);

   }

   @Override
   public Object getCategoryById(int id, Continuation<? super Category> continuation) {
      String _sql = "SELECT * FROM category WHERE id = ?";
      // One argument slot, filled at index 1 with the requested id.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, (long)id);
      // A new signal is created for each call and passed along with the Callable and the
      // continuation; this method returns whatever that call returns.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return androidx.emoji2.text.k_2.a(this.__db, false, _cancellationSignal, new Callable() {
         @Override
         public Category call() {
            // The query runs inside call(), not when getCategoryById is entered; _statement has to
            // stay final so the inner class can bind to it.
            Cursor _cursor = c_2.a(CategoryDaoImpl.this.__db, _statement, false, null);

            try {
               // Indexes are looked up by column name once, before any row is read.
               int _cursorIndexOfId = b_2.b(_cursor, "id");
               int _cursorIndexOfSecure = b_2.b(_cursor, "secure");
               int _cursorIndexOfSecurityCode = b_2.b(_cursor, "securityCode");
               int _cursorIndexOfGroupName = b_2.b(_cursor, "groupName");
               int _cursorIndexOfGroupImages = b_2.b(_cursor, "groupImages");
               int _cursorIndexOfOrder = b_2.b(_cursor, "order");
               Category _result = null;
               // Only the first row is mapped, so later matches are ignored; no match leaves
               // _result null, and call() returns that null.
               if (_cursor.moveToFirst()) {
                  _result = new Category();
                  Integer _tmpGroupId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpGroupId = null;
                  } else {
                     _tmpGroupId = _cursor.getInt(_cursorIndexOfId);
                  }

                  _result.setGroupId(_tmpGroupId);
                  Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfSecure)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfSecure);
                  }

                  Boolean _tmpSecure;
                  if (_tmp == null) {
                     _tmpSecure = null;
                  } else {
                     // Any nonzero integer counts as true: 1 or 2 give true, 0 gives false.
                     _tmpSecure = _tmp != 0;
                  }

                  _result.setSecure(_tmpSecure);
                  String _tmpSecurityCode;
                  if (_cursor.isNull(_cursorIndexOfSecurityCode)) {
                     _tmpSecurityCode = null;
                  } else {
                     _tmpSecurityCode = _cursor.getString(_cursorIndexOfSecurityCode);
                  }

                  _result.setSecurityCode(_tmpSecurityCode);
                  String _tmpGroupName;
                  if (_cursor.isNull(_cursorIndexOfGroupName)) {
                     _tmpGroupName = null;
                  } else {
                     _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                  }

                  _result.setGroupName(_tmpGroupName);
                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfGroupImages)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfGroupImages);
                  }

                  // parseGroupImages gets the stored JSON text, or null when the column is NULL.
                  GroupImages _tmpGroupImages = CategoryDaoImpl.this.converters.parseGroupImages(_tmp_1);
                  _result.setGroupImages(_tmpGroupImages);
                  Integer _tmpOrder;
                  if (_cursor.isNull(_cursorIndexOfOrder)) {
                     _tmpOrder = null;
                  } else {
                     _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                  }

                  _result.order = _tmpOrder;
               }

               return _result;
            } finally {
               _cursor.close();
               // Release follows close, so the query object is handed back only once the cursor is
               // done with it.
               _statement.release();
            }
         }
      }, continuation);
   }

   @Override
   public List<Category> getEnabledCategories() {
      // The inner join leaves out categories with no settings row and those whose isEnabled is not
      // 1; rows come in ascending order, and SQLite sorts NULL order values first.
      String _sql = "SELECT * FROM category JOIN TvCategorySettings ON category.id = TvCategorySettings.categoryId WHERE isEnabled = 1 ORDER BY `order`";
      // No arguments are bound.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.b();
      Cursor _cursor = c_2.a(this.__db, _statement, false, null);

      List<Category> _result;
      try {
         int _cursorIndexOfId = b_2.b(_cursor, "id");
         int _cursorIndexOfSecure = b_2.b(_cursor, "secure");
         int _cursorIndexOfSecurityCode = b_2.b(_cursor, "securityCode");
         int _cursorIndexOfGroupName = b_2.b(_cursor, "groupName");
         int _cursorIndexOfGroupImages = b_2.b(_cursor, "groupImages");
         int _cursorIndexOfOrder = b_2.b(_cursor, "order");
         // Sized to the row count; an empty result gives an empty list, never null.
         _result = new ArrayList(_cursor.getCount());

         // Each row becomes a new Category, mapped the same way getCategoryById maps its single
         // row.
         while(_cursor.moveToNext()) {
            Category _item = new Category();
            Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpGroupId = null;
            } else {
               _tmpGroupId = _cursor.getInt(_cursorIndexOfId);
            }

            _item.setGroupId(_tmpGroupId);
            Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSecure)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getInt(_cursorIndexOfSecure);
            }

            Boolean _tmpSecure;
            if (_tmp == null) {
               _tmpSecure = null;
            } else {
               _tmpSecure = _tmp != 0;
            }

            _item.setSecure(_tmpSecure);
            String _tmpSecurityCode;
            if (_cursor.isNull(_cursorIndexOfSecurityCode)) {
               _tmpSecurityCode = null;
            } else {
               _tmpSecurityCode = _cursor.getString(_cursorIndexOfSecurityCode);
            }

            _item.setSecurityCode(_tmpSecurityCode);
            String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
               _tmpGroupName = null;
            } else {
               _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }

            _item.setGroupName(_tmpGroupName);
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupImages)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfGroupImages);
            }

            GroupImages _tmpGroupImages = this.converters.parseGroupImages(_tmp_1);
            _item.setGroupImages(_tmpGroupImages);
            Integer _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
               _tmpOrder = null;
            } else {
               _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            }

            _item.order = _tmpOrder;
            _result.add(_item);
         }
      } finally {
         // Runs even when mapping throws, so the cursor is closed before the query is released.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public List<TvCategorySettings> getAllSettings() {
      // Every settings row, in no particular order.
      String _sql = "SELECT * FROM TvCategorySettings";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.b();
      Cursor _cursor = c_2.a(this.__db, _statement, false, null);

      List<TvCategorySettings> _result;
      try {
         int _cursorIndexOfCategoryId = b_2.b(_cursor, "categoryId");
         int _cursorIndexOfEnabled = b_2.b(_cursor, "isEnabled");
         _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
               _tmpCategoryId = null;
            } else {
               _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }

            // isEnabled is read into a primitive without a NULL check: 0 gives false and any other
            // value gives true.
            boolean _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0;
            // Built through the two-argument constructor rather than setters.
            TvCategorySettings _item = new TvCategorySettings(_tmpCategoryId, _tmpEnabled);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   @Override
   public List<CategoryWithChannels> getCategoriesWithChannels() {
      // Every category, including those without a settings row, sorted by the order column.
      String _sql = "SELECT * FROM category ORDER BY `order`";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Unlike the other reads, this one runs inside the same b, a, i … m, j bracket as the
      // writes, so the category query and every channel query it triggers fall between one i and
      // one j.
      this.__db.b();
      this.__db.a();
      this.__db.i();

      List<CategoryWithChannels> _result;
      try {
         Cursor _cursor = c_2.a(this.__db, _statement, true, null);

         try {
            int _cursorIndexOfId = b_2.b(_cursor, "id");
            int _cursorIndexOfSecure = b_2.b(_cursor, "secure");
            int _cursorIndexOfSecurityCode = b_2.b(_cursor, "securityCode");
            int _cursorIndexOfGroupName = b_2.b(_cursor, "groupName");
            int _cursorIndexOfGroupImages = b_2.b(_cursor, "groupImages");
            int _cursorIndexOfOrder = b_2.b(_cursor, "order");
            // Keyed by category id; each key gets a list that fetchChannelsInto fills and the
            // second pass reads back.
            p.e_2<ArrayList<Channel>> _collectionChannel = new p.e_2<>(10);

            // First pass: every non-null id gets a key; a repeated id finds its list already
            // present and does not get a new one, and rows with a NULL id get no key.
            while(_cursor.moveToNext()) {
               if (!_cursor.isNull(_cursorIndexOfId)) {
                  long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                  if (_collectionChannel.g(_tmpKey) == null) {
                     _collectionChannel.k(_tmpKey, new ArrayList());
                  }
               }
            }

            // Rewinds to before the first row, so the next moveToNext starts again at row 0.
            _cursor.moveToPosition(-1);
            // Channels for all collected ids are loaded before any result is built, in batches of
            // at most 999 keys.
            this.fetchChannelsInto(_collectionChannel);
            _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
               Category _item;
               // A row whose six columns are all NULL gives a null category in the pair instead of
               // an empty Category.
               if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSecure) && _cursor.isNull(_cursorIndexOfSecurityCode) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfGroupImages) && _cursor.isNull(_cursorIndexOfOrder)) {
                  _item = null;
               } else {
                  Category _tmpCategory = new Category();
                  Integer _tmpGroupId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpGroupId = null;
                  } else {
                     _tmpGroupId = _cursor.getInt(_cursorIndexOfId);
                  }

                  _tmpCategory.setGroupId(_tmpGroupId);
                  Integer _tmp;
                  if (_cursor.isNull(_cursorIndexOfSecure)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfSecure);
                  }

                  Boolean _tmpSecure;
                  if (_tmp == null) {
                     _tmpSecure = null;
                  } else {
                     _tmpSecure = _tmp != 0;
                  }

                  _tmpCategory.setSecure(_tmpSecure);
                  String _tmpSecurityCode;
                  if (_cursor.isNull(_cursorIndexOfSecurityCode)) {
                     _tmpSecurityCode = null;
                  } else {
                     _tmpSecurityCode = _cursor.getString(_cursorIndexOfSecurityCode);
                  }

                  _tmpCategory.setSecurityCode(_tmpSecurityCode);
                  String _tmpGroupName;
                  if (_cursor.isNull(_cursorIndexOfGroupName)) {
                     _tmpGroupName = null;
                  } else {
                     _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                  }

                  _tmpCategory.setGroupName(_tmpGroupName);
                  String _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfGroupImages)) {
                     _tmp_1 = null;
                  } else {
                     _tmp_1 = _cursor.getString(_cursorIndexOfGroupImages);
                  }

                  GroupImages _tmpGroupImages = this.converters.parseGroupImages(_tmp_1);
                  _tmpCategory.setGroupImages(_tmpGroupImages);
                  Integer _tmpOrder;
                  if (_cursor.isNull(_cursorIndexOfOrder)) {
                     _tmpOrder = null;
                  } else {
                     _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                  }

                  _tmpCategory.order = _tmpOrder;
                  _item = _tmpCategory;
               }

               ArrayList<Channel> _tmpChannelsCollection = null;
               if (!_cursor.isNull(_cursorIndexOfId)) {
                  long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                  _tmpChannelsCollection = _collectionChannel.g(_tmpKey_1);
               }

               // A NULL id, or an id without a list, still gets an empty list, so the channel list
               // in each pair is never null.
               if (_tmpChannelsCollection == null) {
                  _tmpChannelsCollection = new ArrayList();
               }

               CategoryWithChannels _item_1 = new CategoryWithChannels(_item, _tmpChannelsCollection);
               _result.add(_item_1);
            }

            // Reached only after both passes and the channel loading finish; any exception skips
            // it and goes straight to the finally blocks.
            this.__db.m();
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         // Runs after the cursor is closed and the query released, whether or not the inner block
         // threw.
         this.__db.j();
      }

      return _result;
   }

   // Adds the channels of every category id key to the map's lists, at most 999 keys per query.
   public final void fetchChannelsInto(p.e_2<ArrayList<Channel>> _map) {
      // An empty map does nothing and runs no query.
      if (_map.l() != 0) {
         // Larger maps are split into batches of 999 keys, each handled by a recursive call. For
         // example, 2500 keys give batches of 999, 999 and 502, which keeps each IN list within
         // SQLite's long-standing default limit on bound parameters.
         if (_map.l() > 999) {
            p.e_2<ArrayList<Channel>> _tmpInnerMap = new p.e_2<>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            int _limit = _map.l();

            while(_mapIndex < _limit) {
               _tmpInnerMap.k(_map.i(_mapIndex), _map.m(_mapIndex));
               ++_mapIndex;
               ++_tmpIndex;
               // A full batch is sent at once and a fresh one started, so no batch exceeds 999 and
               // each recursive call takes the direct query branch.
               if (_tmpIndex == 999) {
                  this.fetchChannelsInto(_tmpInnerMap);
                  _tmpInnerMap = new p.e_2<>(999);
                  _tmpIndex = 0;
               }
            }

            // Sends the leftover keys; when the count is an exact multiple of 999, such as 1998,
            // nothing is left and no extra query runs.
            if (_tmpIndex > 0) {
               this.fetchChannelsInto(_tmpInnerMap);
            }

         } else {
            // One placeholder per key, separated by commas: 3 keys give IN (?,?,?).
            StringBuilder _stringBuilder = new StringBuilder();
            _stringBuilder.append("SELECT `id`,`channelName`,`channelUrl`,`channelImage`,`channelPlayer`,`haveEpg`,`haveTimeshift`,`channelId`,`categoryId`,`username`,`password` FROM `Channel` WHERE `categoryId` IN (");
            int _inputSize = _map.l();
            for (int _i = 0; _i < _inputSize; _i++) {
               _stringBuilder.append("?");
               if (_i < _inputSize - 1) {
                  _stringBuilder.append(",");
               }
            }
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // One bound argument per key, with no other parameters in the query.
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            // Binds the keys in map index order to placeholders 1 through n; _argIndex advances in
            // the loop header and _mapIndex in the body, so the two stay in step.
            for(int _mapIndex = 0; _mapIndex < _map.l(); ++_argIndex) {
               _stmt.bindLong(_argIndex, _map.i(_mapIndex));
               ++_mapIndex;
            }

            Cursor _cursor = c_2.a(this.__db, _stmt, false, null);

            try {
               // An index of -1 ends the method early with the lists left unfilled; the finally
               // still closes the cursor.
               int _itemKeyIndex = b_2.a(_cursor, "categoryId");
               if (_itemKeyIndex == -1) {
                  return;
               }

               // Rows with a NULL categoryId, or a categoryId that is not a key of this map, are
               // skipped.
               while(_cursor.moveToNext()) {
                  if (!_cursor.isNull(_itemKeyIndex)) {
                     long _tmpKey = _cursor.getLong(_itemKeyIndex);
                     ArrayList<Channel> _tmpRelation = _map.g(_tmpKey);
                     if (_tmpRelation != null) {
                        Channel _item = new Channel();
                        Integer _tmpId;
                        // Columns are read by fixed position matching the SELECT list: 0 id, 1
                        // channelName, 2 channelUrl, 3 channelImage, 4 channelPlayer, 5 haveEpg, 6
                        // haveTimeshift, 7 channelId, 8 categoryId, 9 username, 10 password.
                        if (_cursor.isNull(0)) {
                           _tmpId = null;
                        } else {
                           _tmpId = _cursor.getInt(0);
                        }

                        _item.setId(_tmpId);
                        String _tmpChannelName;
                        if (_cursor.isNull(1)) {
                           _tmpChannelName = null;
                        } else {
                           _tmpChannelName = _cursor.getString(1);
                        }

                        _item.setChannelName(_tmpChannelName);
                        String _tmpChannelUrl;
                        if (_cursor.isNull(2)) {
                           _tmpChannelUrl = null;
                        } else {
                           _tmpChannelUrl = _cursor.getString(2);
                        }

                        _item.setChannelUrl(_tmpChannelUrl);
                        String _tmpChannelImage;
                        if (_cursor.isNull(3)) {
                           _tmpChannelImage = null;
                        } else {
                           _tmpChannelImage = _cursor.getString(3);
                        }

                        _item.setChannelImage(_tmpChannelImage);
                        Integer _tmpChannelPlayer;
                        if (_cursor.isNull(4)) {
                           _tmpChannelPlayer = null;
                        } else {
                           _tmpChannelPlayer = _cursor.getInt(4);
                        }

                        _item.setChannelPlayer(_tmpChannelPlayer);
                        Integer _tmp;
                        if (_cursor.isNull(5)) {
                           _tmp = null;
                        } else {
                           _tmp = _cursor.getInt(5);
                        }

                        // As with secure, NULL stays null and any nonzero value becomes true.
                        Boolean _tmpHaveEpg;
                        if (_tmp == null) {
                           _tmpHaveEpg = null;
                        } else {
                           _tmpHaveEpg = _tmp != 0;
                        }

                        _item.setHaveEpg(_tmpHaveEpg);
                        Integer _tmp_1;
                        if (_cursor.isNull(6)) {
                           _tmp_1 = null;
                        } else {
                           _tmp_1 = _cursor.getInt(6);
                        }

                        Boolean _tmpHaveTimeshift;
                        if (_tmp_1 == null) {
                           _tmpHaveTimeshift = null;
                        } else {
                           _tmpHaveTimeshift = _tmp_1 != 0;
                        }

                        _item.setHaveTimeshift(_tmpHaveTimeshift);
                        Integer _tmpChannelId;
                        if (_cursor.isNull(7)) {
                           _tmpChannelId = null;
                        } else {
                           _tmpChannelId = _cursor.getInt(7);
                        }

                        _item.setChannelId(_tmpChannelId);
                        Integer _tmpCategoryId;
                        if (_cursor.isNull(8)) {
                           _tmpCategoryId = null;
                        } else {
                           _tmpCategoryId = _cursor.getInt(8);
                        }

                        _item.setCategoryId(_tmpCategoryId);
                        String _tmpUsername;
                        if (_cursor.isNull(9)) {
                           _tmpUsername = null;
                        } else {
                           _tmpUsername = _cursor.getString(9);
                        }

                        _item.setUsername(_tmpUsername);
                        String _tmpPassword;
                        if (_cursor.isNull(10)) {
                           _tmpPassword = null;
                        } else {
                           _tmpPassword = _cursor.getString(10);
                        }

                        _item.setPassword(_tmpPassword);
                        // Channels are appended to their category's list in the order the query
                        // returns rows.
                        _tmpRelation.add(_item);
                     }
                  }
               }

            } finally {
               _cursor.close();
            }
         }
      }
   }

   @Override
   public List<CategoryWithSettings> getCategoriesWithSettings() {
      // Inner join: categories without a settings row are left out, but both enabled and disabled
      // ones are kept.
      String _sql = "SELECT * FROM category JOIN TvCategorySettings ON category.id = TvCategorySettings.categoryId ORDER BY `order`";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.b();
      Cursor _cursor = c_2.a(this.__db, _statement, false, null);

      List<CategoryWithSettings> _result;
      try {
         int _cursorIndexOfId = b_2.b(_cursor, "id");
         int _cursorIndexOfSecure = b_2.b(_cursor, "secure");
         int _cursorIndexOfSecurityCode = b_2.b(_cursor, "securityCode");
         int _cursorIndexOfGroupName = b_2.b(_cursor, "groupName");
         int _cursorIndexOfGroupImages = b_2.b(_cursor, "groupImages");
         // The order column is used only for sorting and is not read into the result.
         int _cursorIndexOfEnabled = b_2.b(_cursor, "isEnabled");
         _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            Integer _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpGroupId = null;
            } else {
               _tmpGroupId = _cursor.getInt(_cursorIndexOfId);
            }

            Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSecure)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getInt(_cursorIndexOfSecure);
            }

            Boolean _tmpSecure;
            if (_tmp == null) {
               _tmpSecure = null;
            } else {
               _tmpSecure = _tmp != 0;
            }

            String _tmpSecurityCode;
            if (_cursor.isNull(_cursorIndexOfSecurityCode)) {
               _tmpSecurityCode = null;
            } else {
               _tmpSecurityCode = _cursor.getString(_cursorIndexOfSecurityCode);
            }

            String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
               _tmpGroupName = null;
            } else {
               _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }

            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfGroupImages)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfGroupImages);
            }

            GroupImages _tmpGroupImages = this.converters.parseGroupImages(_tmp_1);
            Integer _tmp_2;
            // Unlike getAllSettings, a NULL isEnabled is kept here as null rather than turned into
            // false.
            if (_cursor.isNull(_cursorIndexOfEnabled)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getInt(_cursorIndexOfEnabled);
            }

            Boolean _tmpEnabled;
            if (_tmp_2 == null) {
               _tmpEnabled = null;
            } else {
               _tmpEnabled = _tmp_2 != 0;
            }

            // The six values are passed to one constructor call in this order.
            CategoryWithSettings _item = new CategoryWithSettings(_tmpGroupId, _tmpSecure, _tmpSecurityCode, _tmpGroupName, _tmpGroupImages, _tmpEnabled);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }
}
