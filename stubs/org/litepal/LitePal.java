// Stands in for LitePal's static API (org.litepal:core 3.x), an ORM over Android's SQLite: the database and
// its tables come from assets/litepal.xml (dbname, version, the mapped classes); rows are found, updated and
// deleted with where clauses whose ? marks take the arguments that follow.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Store;

public class LitePal {

    public static void initialize(Context context) {
        LitePalApplication.sContext = context;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    /** Sets the given values on every row the conditions match; no values, no change. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        if (values.size() == 0) {
            return 0;
        }
        // Placeholder and argument counts are not checked here, unlike LitePal, which throws when
        // they differ.
        return Store.db().update(Store.table(modelClass), values, Store.clause(conditions), Store.args(conditions));
    }

    /** Deletes the rows the conditions match, every row without conditions. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.db().delete(Store.table(modelClass), Store.clause(conditions), Store.args(conditions));
    }

    /** Saves all in one transaction: all or none. */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = Store.db();
        db.beginTransaction();
        try {
            for (T model : collection) {
                if (!model.save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}
