package ringtone.data;

import android.database.Cursor;

import d.t.c_2;
import d.t.h_2;
import d.t.j_2;
import d.t.l;
import d.v.a.f_2;
import d.v.a.g.e_2;

import ringtone.model.RingtoneModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write runs one statement in its own transaction, marked successful only if the statement
 * returns without throwing. Each read closes its cursor and calls _statement.v() in finally, even
 * when mapping a row throws.
 */
public final class RingtoneDaoImpl implements RingtoneDao {
  public final h_2 __db;

  public final c_2<RingtoneModel> __insertionAdapterOfMusikRingtoneModel;

  public final d.t.b<RingtoneModel> __deletionAdapterOfMusikRingtoneModel;

  public final l __preparedStmtOfDeleteRingtoneById;

  public final l __preparedStmtOfDeleteAllRingtones;

  public RingtoneDaoImpl(h_2 __db) {
    this.__db = __db;
    // With OR ABORT, a constraint conflict makes the insert throw instead of replacing or skipping
    // the existing row.
    this.__insertionAdapterOfMusikRingtoneModel = new c_2<RingtoneModel>(__db) {
      @Override
      public String createQuery() {
        // a dbId of 0 becomes NULL so that the row id is generated
        return "INSERT OR ABORT INTO `MusikRingtoneModel` (`dbId`,`id`,`name`,`download`,`catid`,`views`,`downloads`,`ratings`,`tratings`,`catmame`,`isClicked`,`isProgressed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indices follow the column order in createQuery: 1 dbId, 2 id, 3 name and so on
      // up to 12 isProgressed. Adding or reordering a column means changing both together.
      @Override
      public void bind(f_2 stmt, RingtoneModel value) {
        // values are bound on the wrapped SQLite program
        ((e_2) stmt).b.bindLong(1, value.getDbId());
        // Null strings are bound as NULL because bindString rejects null.
        if (value.getId() == null) {
          ((e_2) stmt).b.bindNull(2);
        } else {
          ((e_2) stmt).b.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          ((e_2) stmt).b.bindNull(3);
        } else {
          ((e_2) stmt).b.bindString(3, value.getName());
        }
        if (value.getDownload() == null) {
          ((e_2) stmt).b.bindNull(4);
        } else {
          ((e_2) stmt).b.bindString(4, value.getDownload());
        }
        if (value.getCatid() == null) {
          ((e_2) stmt).b.bindNull(5);
        } else {
          ((e_2) stmt).b.bindString(5, value.getCatid());
        }
        if (value.getViews() == null) {
          ((e_2) stmt).b.bindNull(6);
        } else {
          ((e_2) stmt).b.bindString(6, value.getViews());
        }
        if (value.getDownloads() == null) {
          ((e_2) stmt).b.bindNull(7);
        } else {
          ((e_2) stmt).b.bindString(7, value.getDownloads());
        }
        ((e_2) stmt).b.bindLong(8, value.getRatings());
        ((e_2) stmt).b.bindLong(9, value.getTratings());
        if (value.getCatmame() == null) {
          ((e_2) stmt).b.bindNull(10);
        } else {
          ((e_2) stmt).b.bindString(10, value.getCatmame());
        }
        // Booleans are stored as 1 or 0. Reads treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isClicked() ? 1 : 0;
        ((e_2) stmt).b.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isProgressed() ? 1 : 0;
        ((e_2) stmt).b.bindLong(12, _tmp_1);
      }
    };
    // Rows are matched on dbId alone. The other fields of the passed model play no part.
    this.__deletionAdapterOfMusikRingtoneModel = new d.t.b<RingtoneModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MusikRingtoneModel` WHERE `dbId` = ?";
      }

      @Override
      public void bind(f_2 stmt, RingtoneModel value) {
        ((e_2) stmt).b.bindLong(1, value.getDbId());
      }
    };
    // Same condition as the deletion adapter, but it takes a bare id instead of a model.
    this.__preparedStmtOfDeleteRingtoneById = new l(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusikRingtoneModel WHERE dbId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRingtones = new l(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MusikRingtoneModel";
        return _query;
      }
    };
  }

  @Override
  public void insertSingleRingtone(final RingtoneModel musikRingtoneModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflicting row makes this throw, which skips setTransactionSuccessful. endTransaction
      // still runs.
      __insertionAdapterOfMusikRingtoneModel.insert(musikRingtoneModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRingtoneById(final long ringtoneId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. The statement is released after endTransaction
    // in finally, so it is returned even when execution throws. An id with no matching row deletes
    // nothing and raises no error.
    final f_2 _stmt = __preparedStmtOfDeleteRingtoneById.acquire();
    ((e_2) _stmt).b.bindLong(1, ringtoneId);
    __db.beginTransaction();
    try {
      ((d.v.a.g.f_2) _stmt).e();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRingtoneById.release(_stmt);
    }
  }

  /**
   * Matches only on the model's dbId, so a model whose dbId differs from the stored row deletes
   * nothing.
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
   * Removes every row but leaves the table in place.
   */
  public void deleteAllRingtones() {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteAllRingtones.acquire();
    __db.beginTransaction();
    try {
      ((d.v.a.g.f_2) _stmt).e();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRingtones.release(_stmt);
    }
  }

  /**
   * Returns an empty list, never null, when the table has no rows. Column indices are looked up by
   * name once, before the loop, so the order of columns in the table does not matter.
   */
  @Override
  public List<RingtoneModel> getAllRingtones() {
    final String _sql = "SELECT *FROM MusikRingtoneModel";
    final j_2 _statement = j_2.h(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = d.t.o.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = c.a.b.a.a.M(_cursor, "dbId");
      final int _cursorIndexOfId = c.a.b.a.a.M(_cursor, "id");
      final int _cursorIndexOfName = c.a.b.a.a.M(_cursor, "name");
      final int _cursorIndexOfDownload = c.a.b.a.a.M(_cursor, "download");
      final int _cursorIndexOfCatid = c.a.b.a.a.M(_cursor, "catid");
      final int _cursorIndexOfViews = c.a.b.a.a.M(_cursor, "views");
      final int _cursorIndexOfDownloads = c.a.b.a.a.M(_cursor, "downloads");
      final int _cursorIndexOfRatings = c.a.b.a.a.M(_cursor, "ratings");
      final int _cursorIndexOfTratings = c.a.b.a.a.M(_cursor, "tratings");
      final int _cursorIndexOfCatmame = c.a.b.a.a.M(_cursor, "catmame");
      final int _cursorIndexOfIsClicked = c.a.b.a.a.M(_cursor, "isClicked");
      final int _cursorIndexOfIsProgressed = c.a.b.a.a.M(_cursor, "isProgressed");
      // Sized to the row count so the list does not grow while filling.
      final List<RingtoneModel> _result = new ArrayList<RingtoneModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RingtoneModel _item;
        _item = new RingtoneModel();
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        _item.setDbId(_tmpDbId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDownload;
        _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        _item.setDownload(_tmpDownload);
        final String _tmpCatid;
        _tmpCatid = _cursor.getString(_cursorIndexOfCatid);
        _item.setCatid(_tmpCatid);
        final String _tmpViews;
        _tmpViews = _cursor.getString(_cursorIndexOfViews);
        _item.setViews(_tmpViews);
        final String _tmpDownloads;
        _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
        _item.setDownloads(_tmpDownloads);
        final int _tmpRatings;
        _tmpRatings = _cursor.getInt(_cursorIndexOfRatings);
        _item.setRatings(_tmpRatings);
        final int _tmpTratings;
        _tmpTratings = _cursor.getInt(_cursorIndexOfTratings);
        _item.setTratings(_tmpTratings);
        final String _tmpCatmame;
        _tmpCatmame = _cursor.getString(_cursorIndexOfCatmame);
        _item.setCatmame(_tmpCatmame);
        final boolean _tmpIsClicked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClicked);
        _tmpIsClicked = _tmp != 0;
        _item.setClicked(_tmpIsClicked);
        final boolean _tmpIsProgressed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsProgressed);
        _tmpIsProgressed = _tmp_1 != 0;
        _item.setProgressed(_tmpIsProgressed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.v();
    }
  }

  /**
   * Returns null when no row has this dbId. If several rows match, only the first is read.
   */
  @Override
  public RingtoneModel getRingtoneById(final long ringtoneId) {
    final String _sql = "SELECT *FROM MusikRingtoneModel WHERE dbId=?";
    final j_2 _statement = j_2.h(_sql, 1);
    // The only parameter, filling the ? in dbId=?.
    int _argIndex = 1;
    _statement.n(_argIndex, ringtoneId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = d.t.o.b.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = c.a.b.a.a.M(_cursor, "dbId");
      final int _cursorIndexOfId = c.a.b.a.a.M(_cursor, "id");
      final int _cursorIndexOfName = c.a.b.a.a.M(_cursor, "name");
      final int _cursorIndexOfDownload = c.a.b.a.a.M(_cursor, "download");
      final int _cursorIndexOfCatid = c.a.b.a.a.M(_cursor, "catid");
      final int _cursorIndexOfViews = c.a.b.a.a.M(_cursor, "views");
      final int _cursorIndexOfDownloads = c.a.b.a.a.M(_cursor, "downloads");
      final int _cursorIndexOfRatings = c.a.b.a.a.M(_cursor, "ratings");
      final int _cursorIndexOfTratings = c.a.b.a.a.M(_cursor, "tratings");
      final int _cursorIndexOfCatmame = c.a.b.a.a.M(_cursor, "catmame");
      final int _cursorIndexOfIsClicked = c.a.b.a.a.M(_cursor, "isClicked");
      final int _cursorIndexOfIsProgressed = c.a.b.a.a.M(_cursor, "isProgressed");
      final RingtoneModel _result;
      if(_cursor.moveToFirst()) {
        _result = new RingtoneModel();
        final long _tmpDbId;
        _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
        _result.setDbId(_tmpDbId);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDownload;
        _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
        _result.setDownload(_tmpDownload);
        final String _tmpCatid;
        _tmpCatid = _cursor.getString(_cursorIndexOfCatid);
        _result.setCatid(_tmpCatid);
        final String _tmpViews;
        _tmpViews = _cursor.getString(_cursorIndexOfViews);
        _result.setViews(_tmpViews);
        final String _tmpDownloads;
        _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
        _result.setDownloads(_tmpDownloads);
        final int _tmpRatings;
        _tmpRatings = _cursor.getInt(_cursorIndexOfRatings);
        _result.setRatings(_tmpRatings);
        final int _tmpTratings;
        _tmpTratings = _cursor.getInt(_cursorIndexOfTratings);
        _result.setTratings(_tmpTratings);
        final String _tmpCatmame;
        _tmpCatmame = _cursor.getString(_cursorIndexOfCatmame);
        _result.setCatmame(_tmpCatmame);
        final boolean _tmpIsClicked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClicked);
        _tmpIsClicked = _tmp != 0;
        _result.setClicked(_tmpIsClicked);
        final boolean _tmpIsProgressed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsProgressed);
        _tmpIsProgressed = _tmp_1 != 0;
        _result.setProgressed(_tmpIsProgressed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.v();
    }
  }
}
