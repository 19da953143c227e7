// Stands in for LitePal's LitePalSupport (org.litepal:core 3.x): a model class extending it is a table row
// (table = simple class name, one column per stored field, plus the id LitePal keeps in baseObjId).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class LitePalSupport {

    /** the row's id; 0 until saved */
    long baseObjId;

    /** Inserts the row, or updates it when already saved; false when the database refuses it (e.g. a constraint). */
    public boolean save() {
        try {
            SQLiteDatabase db = Store.db();
            String table = Store.table(getClass());
            if (baseObjId > 0) {
                db.update(table, Store.values(this, false), "id = ?", new String[]{"" + baseObjId});
            } else {
                baseObjId = db.insertOrThrow(table, null, Store.values(this, true));
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Updates the rows the conditions match with this object's values, or saves it as a new row when none match. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<Long> ids = Store.ids(getClass(), conditions);
        if (ids.isEmpty()) {
            baseObjId = 0;
            return save();
        }
        try {
            ContentValues values = Store.values(this, false);
            Store.db().update(Store.table(getClass()), values, Store.clause(conditions), Store.args(conditions));
            baseObjId = ids.get(ids.size() - 1);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /** Deletes this saved row; returns the number of rows deleted. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        // Only this row is deleted, unlike LitePal, which also deletes rows tied to it by foreign
        // key.
        int rows = Store.db().delete(Store.table(getClass()), "id = ?", new String[]{"" + baseObjId});
        baseObjId = 0;
        return rows;
    }
}
