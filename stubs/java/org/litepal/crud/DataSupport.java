// Replacement of LitePal's DataSupport (not served): a model class's own fields as columns of a
// table of its name, on Android's SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DataSupport {
    private long baseObjId;

    public synchronized boolean isSaved() {
        return baseObjId > 0;
    }

    public synchronized boolean save() {
        SQLiteDatabase db = table(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number) values.put(f.getName(), v.toString());
                else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        if (isSaved()) {
            return db.update(getClass().getSimpleName(), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = db.insert(getClass().getSimpleName(), null, values);
        return baseObjId > 0;
    }

    public synchronized int delete() {
        if (!isSaved()) return 0;
        int rows = table(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = table(modelClass);
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                ((DataSupport) item).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    f.set(item, read(c, i, f.getType()));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) return c.getString(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == double.class || type == Double.class) return c.getDouble(i);
        if (type == float.class || type == Float.class) return c.getFloat(i);
        if (type == boolean.class || type == Boolean.class) return c.getInt(i) != 0;
        return null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != DataSupport.class && k != null; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Only primitives, String, Number subclasses and Boolean become columns. LitePal
                // itself also maps Date and byte[] fields and keeps associations with other model
                // classes, which are left out here.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || notColumn(f.getType())) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static boolean notColumn(Class<?> type) {
        return !(type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type) || type == Boolean.class);
    }

    /**
     * The table is made on first use, by running CREATE TABLE IF NOT EXISTS before each call, so a
     * field added to a model later gets no column. LitePal instead builds its tables from
     * litepal.xml and upgrades them.
     */
    private static SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            Class<?> t = f.getType();
            String type = t == String.class ? "TEXT"
                    : (t == double.class || t == Double.class || t == float.class || t == Float.class) ? "REAL" : "INTEGER";
            sql.append(", ").append(f.getName()).append(' ').append(type);
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }
}
