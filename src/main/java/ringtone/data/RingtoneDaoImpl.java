package ringtone.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ringtone.model.RingtoneModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write runs one statement in its own transaction, marked successful only if the statement
 * returns without throwing. Each read closes its cursor and calls _statement.release() in finally, even
 * when mapping a row throws.
 */
public final class RingtoneDaoImpl implements RingtoneDao {
  /**
   * The database every statement below is compiled against and every transaction begins and ends
   * on.
   */
  public final RoomDatabase __db;

  /**
   * Compiles the INSERT once and rebinds it for each model passed in.
   */
  public final EntityInsertionAdapter<RingtoneModel> __insertionAdapterOfMusikRingtoneModel;

  /**
   * Deletes by dbId alone; every other field of the passed model is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<RingtoneModel> __deletionAdapterOfMusikRingtoneModel;

  /**
   * Reusable compiled delete by dbId, taken with acquire and handed back with release around each
   * call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteRingtoneById;

  /**
   * Reusable compiled statement with no WHERE clause, so running it empties the whole table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllRingtones;

  /**
   * Nothing touches the database here; each holder compiles its SQL only when it is first used.
   */
  public RingtoneDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes the parameter positions bind uses: dbId is 1, id is 2,
    // and so on up to isProgressed at 12.
    this.__insertionAdapterOfMusikRingtoneModel = new EntityInsertionAdapter<RingtoneModel>(__db) {
      // OR ABORT makes a clash on an existing nonzero dbId throw a constraint error instead of
      // replacing the row, and that exception skips setTransactionSuccessful, so nothing is
      // written.
      @Override
      public String createQuery() {
        // a dbId of 0 becomes NULL so that the row id is generated
        return "INSERT OR ABORT INTO `MusikRingtoneModel` (`dbId`,`id`,`name`,`download`,`catid`,`views`,`downloads`,`ratings`,`tratings`,`catmame`,`isClicked`,`isProgressed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable String is checked first because binding null through bindString throws on
      // Android, so NULL is bound explicitly instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneModel value) {
        // values are bound on the wrapped SQLite program
        stmt.bindLong(1, value.getDbId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDownload() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownload());
        }
        if (value.getCatid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatid());
        }
        if (value.getViews() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getViews());
        }
        if (value.getDownloads() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloads());
        }
        // The int ratings widen to long; primitives cannot be null, so no check is needed.
        stmt.bindLong(8, value.getRatings());
        stmt.bindLong(9, value.getTratings());
        if (value.getCatmame() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatmame());
        }
        // Booleans are stored as 1 or 0, and both readers below turn any nonzero value back into
        // true.
        stmt.bindLong(11, value.isClicked() ? 1 : 0);
        stmt.bindLong(12, value.isProgressed() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfMusikRingtoneModel = new EntityDeletionOrUpdateAdapter<RingtoneModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MusikRingtoneModel` WHERE `dbId` = ?";
      }

      // Only the key is bound, so a model still holding dbId 0 deletes nothing, as insert never
      // stores 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, RingtoneModel value) {
        stmt.bindLong(1, value.getDbId());
      }
    };
    // Same SQL effect as the entity delete, but the id comes straight from the caller instead of
    // from a model.
    this.__preparedStmtOfDeleteRingtoneById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM MusikRingtoneModel WHERE dbId=?";
      }
    };
    this.__preparedStmtOfDeleteAllRingtones = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM MusikRingtoneModel";
      }
    };
  }

  /**
   * The generated id is neither returned nor written into the model, so the caller's object keeps
   * its old dbId; to delete or look it up by id, the row has to be read back first.
   */
  @Override
  public void insertSingleRingtone(final RingtoneModel musikRingtoneModel) {
    // Room's guard that throws when this blocking call is made from within a suspending
    // transaction context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusikRingtoneModel.insert(musikRingtoneModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRingtoneById(final long ringtoneId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the try, so the release in finally only runs for a statement that was
    // actually taken.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRingtoneById.acquire();
    _stmt.bindLong(1, ringtoneId);
    __db.beginTransaction();
    try {
      // An id that matches no row deletes nothing and raises no error; the count of affected rows
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back lets the next call reuse it rather than compile a new one.
      __preparedStmtOfDeleteRingtoneById.release(_stmt);
    }
  }

  /**
   * Same effect as deleteRingtoneById(ringtoneModel.getDbId()), but through the entity adapter;
   * the count of deleted rows is dropped.
   */
  public void deleteSingleRingtone(final RingtoneModel ringtoneModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMusikRingtoneModel.handle(ringtoneModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in one statement, so a failure leaves the table as it was.
   */
  public void deleteAllRingtones() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRingtones.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRingtones.release(_stmt);
    }
  }

  @Override
  public List<RingtoneModel> getAllRingtones() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "SELECT *FROM MusikRingtoneModel";
    // Taken from Room's query pool with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false the cursor is read in place, and the null signal means the query cannot
    // be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads");
      final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
      final int _cursorIndexOfTratings = CursorUtil.getColumnIndexOrThrow(_cursor, "tratings");
      final int _cursorIndexOfCatmame = CursorUtil.getColumnIndexOrThrow(_cursor, "catmame");
      final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
      final int _cursorIndexOfIsProgressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressed");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<RingtoneModel> _result = new ArrayList<RingtoneModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RingtoneModel _item = new RingtoneModel();
        _item.setDbId(_cursor.getLong(_cursorIndexOfDbId));
        // A NULL text column comes back as a null String, so nulls bound on insert survive the
        // round trip.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDownload(_cursor.getString(_cursorIndexOfDownload));
        _item.setCatid(_cursor.getString(_cursorIndexOfCatid));
        _item.setViews(_cursor.getString(_cursorIndexOfViews));
        _item.setDownloads(_cursor.getString(_cursorIndexOfDownloads));
        _item.setRatings(_cursor.getInt(_cursorIndexOfRatings));
        _item.setTratings(_cursor.getInt(_cursorIndexOfTratings));
        _item.setCatmame(_cursor.getString(_cursorIndexOfCatmame));
        _item.setClicked(_cursor.getInt(_cursorIndexOfIsClicked) != 0);
        _item.setProgressed(_cursor.getInt(_cursorIndexOfIsProgressed) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RingtoneModel getRingtoneById(final long ringtoneId) {
    // dbId is the primary key, so at most one row can match.
    final String _sql = "SELECT *FROM MusikRingtoneModel WHERE dbId=?";
    // One argument slot, filled with the id on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, ringtoneId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "downloads");
      final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
      final int _cursorIndexOfTratings = CursorUtil.getColumnIndexOrThrow(_cursor, "tratings");
      final int _cursorIndexOfCatmame = CursorUtil.getColumnIndexOrThrow(_cursor, "catmame");
      final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
      final int _cursorIndexOfIsProgressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isProgressed");
      final RingtoneModel _result;
      // Only the first row is read, and with no match the method returns null, so callers must
      // check; for example getRingtoneById(0) finds nothing among rows inserted here.
      if(_cursor.moveToFirst()) {
        _result = new RingtoneModel();
        _result.setDbId(_cursor.getLong(_cursorIndexOfDbId));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDownload(_cursor.getString(_cursorIndexOfDownload));
        _result.setCatid(_cursor.getString(_cursorIndexOfCatid));
        _result.setViews(_cursor.getString(_cursorIndexOfViews));
        _result.setDownloads(_cursor.getString(_cursorIndexOfDownloads));
        _result.setRatings(_cursor.getInt(_cursorIndexOfRatings));
        _result.setTratings(_cursor.getInt(_cursorIndexOfTratings));
        _result.setCatmame(_cursor.getString(_cursorIndexOfCatmame));
        _result.setClicked(_cursor.getInt(_cursorIndexOfIsClicked) != 0);
        _result.setProgressed(_cursor.getInt(_cursorIndexOfIsProgressed) != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
