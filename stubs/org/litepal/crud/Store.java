// Stands in for LitePal's internals (org.litepal:core 3.x: its table manager and row mapping): opens the
// database named in assets/litepal.xml, creates the tables of the classes mapped there, and turns model
// objects into rows and back. Stored fields: String, int, long, short, boolean, float, double (boxed too).
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.litepal.LitePalApplication;
import org.litepal.annotation.Column;
import org.xmlpull.v1.XmlPullParser;

public final class Store {

    private static SQLiteOpenHelper helper;
    private static Context          opened;

    private Store() {
    }

    public static synchronized SQLiteDatabase db() {
        Context context = LitePalApplication.getContext();
        if (helper == null || opened != context) {
            final List<String> classes = new ArrayList<>();
            String name = "litepal";
            int version = 1;
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                    if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    if ("mapping".equals(parser.getName())) classes.add(parser.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("can't read assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String c : classes) db.execSQL(createTable(c));
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // On a version bump this stub only creates tables that are missing; tables
                    // that already exist keep their old columns. LitePal instead alters the
                    // existing tables to match the mapped classes.
                    onCreate(db);
                }
            };
            opened = context;
        }
        return helper.getWritableDatabase();
    }

    private static String createTable(String className) {
        Class<?> c;
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("litepal.xml maps a missing class " + className, e);
        }
        StringBuilder sql = new StringBuilder("create table if not exists " + table(c) + " (id integer primary key autoincrement");
        for (Field f : fields(c)) {
            Class<?> t = f.getType();
            sql.append(", ").append(f.getName()).append(t == String.class ? " text" : t == float.class || t == Float.class || t == double.class || t == Double.class ? " real" : " integer");
            Column col = f.getAnnotation(Column.class);
            if (col == null) continue;
            if (!col.nullable()) sql.append(" not null");
            if (col.unique()) sql.append(" unique");
            if (!col.defaultValue().isEmpty()) sql.append(" default ").append(android.database.DatabaseUtils.sqlEscapeString(col.defaultValue()));
        }
        return sql.append(")").toString();
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                // Only these types get a column here; java.util.Date and char fields, which
                // LitePal also stores, are skipped without notice.
                boolean stored = t == String.class || t.isPrimitive() && t != char.class && t != byte.class
                        || t == Integer.class || t == Long.class || t == Short.class || t == Boolean.class || t == Float.class || t == Double.class;
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !stored) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** The object's stored fields as row values; on insert nulls are left out so column defaults apply. */
    static ContentValues values(Object model, boolean insert) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                if (v == null) {
                    if (!insert) values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                    else values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    public static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static List<Long> ids(Class<?> modelClass, String[] conditions) {
        List<Long> ids = new ArrayList<>();
        try (Cursor c = db().query(table(modelClass), new String[]{"id"}, clause(conditions), args(conditions), null, null, "id")) {
            while (c.moveToNext()) ids.add(c.getLong(0));
        }
        return ids;
    }

    /** Rows of the model's table as objects (made with the no-argument constructor), in id order unless ordered. */
    public static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor c = db().query(table(modelClass), null, clause(conditions), args(conditions), null, null, orderBy == null ? "id" : orderBy, limit)) {
            Constructor<T> make = modelClass.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T model = make.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(model, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(model, c.getShort(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
                    else f.set(model, c.getDouble(i));
                }
                ((LitePalSupport) model).baseObjId = c.getLong(c.getColumnIndex("id"));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
