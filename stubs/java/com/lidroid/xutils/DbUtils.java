// Stand-in for xUtils 2's DbUtils: stores objects in SQLite, one table per class (named after the
// class) with a column per String or int field; the int field "id" is the auto-increment key.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, DbUtils> DAOS = new HashMap<>();
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        String path = context.getDatabasePath(dbName).getPath();
        DbUtils d = DAOS.get(path);
        if (d == null || !d.db.isOpen()) DAOS.put(path, d = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null)));
        return d;
    }

    public void save(Object entity) throws DbException {
        try {
            ContentValues cv = new ContentValues();
            for (Field f : columns(entity.getClass())) {
                String n = f.getName();
                Object v = f.get(entity);
                if (isId(f)) continue;
                if (v instanceof Integer) cv.put(n, (Integer) v);
                else cv.put(n, (String) v);
            }
            db.insertOrThrow(table(entity.getClass()), null, cv);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /**
     * When the class has no table yet, this stub creates it and returns an empty list, unlike
     * xUtils, which returns null.
     */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        List<T> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT * FROM " + table(entityType), null)) {
            while (c.moveToNext()) {
                T t = entityType.newInstance();
                for (Field f : columns(entityType)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    f.set(t, f.getType() == int.class ? (Object) c.getInt(i) : c.getString(i));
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
            sql.append(",\"").append(f.getName()).append(isId(f) ? "\" INTEGER PRIMARY KEY AUTOINCREMENT" : f.getType() == int.class ? "\" INTEGER" : "\" TEXT");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + sql.substring(1) + ")");
        return name;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (f.getType() != int.class && f.getType() != String.class) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private static boolean isId(Field f) {
        return f.getName().equals("id") && f.getType() == int.class;
    }
}
