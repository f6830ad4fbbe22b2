/*
 * Stand-in for ActiveAndroid's Model: a row of the table named by @Table, with a column for each
 * @Column field (Date kept as milliseconds) and the row id in "Id".
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class Model {
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tablesMade = new HashSet<Class<?>>();

    private Long id;

    static void open(SQLiteDatabase db) {
        database = db;
        tablesMade.clear();
    }

    /** Inserts a new row, or updates the row this model was read from or saved as. */
    public final void save() {
        // Returns nothing here, unlike ActiveAndroid's save, which returns the row id; every value
        // except Date is also stored as toString text, where ActiveAndroid stores booleans as 0 or
        // 1.
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                String name = field.getAnnotation(Column.class).name();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = table(getClass());
        if (id == null) {
            id = database.insertOrThrow(table, null, values);
        } else {
            database.update(table, values, "Id = ?", new String[]{id.toString()});
        }
    }

    public static <T extends Model> T querySingle(Class<T> type, String where, Object[] args) {
        String[] selectionArgs = new String[args == null ? 0 : args.length];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args[i]);
        }
        Cursor cursor = database.query(table(type), null, where, selectionArgs, null, null, "Id", "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Builds a new object on each read; ActiveAndroid returns the instance kept in its
            // cache for that row id.
            T model = type.getDeclaredConstructor().newInstance();
            ((Model) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
                Class<?> fieldType = field.getType();
                if (cursor.isNull(index)) {
                    continue;
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (fieldType == Date.class) {
                    field.set(model, new Date(cursor.getLong(index)));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        // Only public fields count here; ActiveAndroid also maps private and inherited @Column
        // fields.
        for (Field field : type.getFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** The table's name, after making the table on first use. */
    private static String table(Class<?> type) {
        String name = type.getAnnotation(Table.class).name();
        if (tablesMade.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                    + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                Class<?> fieldType = field.getType();
                sql.append(", ").append(field.getAnnotation(Column.class).name())
                        .append(fieldType == String.class ? " TEXT" : " INTEGER");
            }
            database.execSQL(sql.append(')').toString());
        }
        return name;
    }
}
