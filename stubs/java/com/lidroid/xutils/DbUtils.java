// Stand-in for xUtils 2's DbUtils: stores objects in SQLite, one table per class (named after the
// class) with a column per String, number or boolean field; an int or long field "id" is the
// auto-increment key.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(String.class, int.class, Integer.class, long.class, Long.class,
            boolean.class, Boolean.class, double.class, Double.class, float.class, Float.class);
    private static final Map<String, DbUtils> DAOS = new HashMap<>();
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static DbUtils create(Context context) {
        return create(context, "xUtils.db");
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        String path = context.getDatabasePath(dbName).getPath();
        DbUtils d = DAOS.get(path);
        if (d == null || !d.db.isOpen()) DAOS.put(path, d = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, 0, null)));
        return d;
    }

    public void save(Object entity) throws DbException {
        try {
            ContentValues cv = new ContentValues();
            for (Field f : columns(entity.getClass())) {
                String n = f.getName();
                Object v = f.get(entity);
                if (isId(f)) continue;
                if (v == null) cv.putNull(n);
                else if (v instanceof Boolean) cv.put(n, (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) cv.put(n, ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(n, ((Number) v).longValue());
                else cv.put(n, (String) v);
            }
            db.insertOrThrow(table(entity.getClass()), null, cv);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        List<T> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM " + table(entityType), null)) {
            while (c.moveToNext()) {
                T t = entityType.newInstance();
                for (Field f : columns(entityType)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    int k = TYPES.indexOf(f.getType());
                    f.set(t, k == 0 ? c.getString(i) : k < 3 ? (Object) c.getInt(i) : k < 5 ? (Object) c.getLong(i)
                            : k < 7 ? (Object) (c.getInt(i) != 0) : k < 9 ? (Object) c.getDouble(i) : (Object) c.getFloat(i));
                }
                list.add(t);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return list;
    }

    private String table(Class<?> type) {
        String name = "\"" + type.getName().replace('.', '_') + "\"";
        StringBuilder sql = new StringBuilder();
        for (Field f : columns(type)) {
            int k = TYPES.indexOf(f.getType());
            sql.append(",\"").append(f.getName()).append(isId(f) ? "\" INTEGER PRIMARY KEY AUTOINCREMENT" : k == 0 ? "\" TEXT" : k < 7 ? "\" INTEGER" : "\" REAL");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + sql.substring(1) + ")");
        return name;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || !TYPES.contains(f.getType())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        return list;
    }

    private static boolean isId(Field f) {
        return (f.getName().equals("id") || f.getName().equals("_id")) && (f.getType() == int.class || f.getType() == long.class);
    }
}
