package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the LitePal stand-in (org.litepal, not served here): the SQLite store behind it.
 * One table per model class, named after the class, with an "id" key and a column per non-static
 * field of the types the app's model uses (int and long as INTEGER, String as TEXT). Conditions
 * are a where clause with "?" marks followed by their values, which are bound as parameters.
 * The database is opened in the application's context (from utilcode's Utils).
 */
public final class Database {
    private static final String NAME = "litepal.db";
    private static SQLiteDatabase sDb;
    private static final Set<String> sTables = new HashSet<>();

    private Database() {
    }

    private static synchronized SQLiteDatabase db() {
        if (sDb == null) {
            sDb = Utils.getApp().openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
        }
        return sDb;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && sqlType(f.getType()) != null) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * Only int, long and String fields get a column, so fields of other types such as boolean,
     * double or Date are never stored, while LitePal maps those types too.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class) {
            return "INTEGER";
        }
        return t == String.class ? "TEXT" : null;
    }

    private static synchronized String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        if (sTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db().execSQL(sql.append(')').toString());
        }
        return table;
    }

    private static String[] args(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static boolean save(LitePalSupport model) {
        String table = table(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object value = f.get(model);
                if (value == null) {
                    values.putNull(f.getName());
                } else if (value instanceof Number) {
                    values.put(f.getName(), ((Number) value).longValue());
                } else {
                    values.put(f.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // This always inserts a new row and does not write the new id back to the model, while
        // LitePal's save updates the existing row for an object saved before.
        return db().insert(table, null, values) != -1;
    }

    public static <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = db().query(table(modelClass), null, conditions[0], args(conditions), null, null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        f.set(model, read(cursor, index, f.getType()));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == int.class) {
            return cursor.getInt(index);
        }
        return t == long.class ? cursor.getLong(index) : cursor.getString(index);
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        return db().delete(table(modelClass), conditions[0], args(conditions));
    }
}
