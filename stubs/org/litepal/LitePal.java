/*
 * Stand-in for the LitePal ORM, which no registry reached here serves: the calls this app makes,
 * over android.database.sqlite. One table a model class, one column a field, named as the field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    private LitePal() {
    }

    /**
     * Only keeps the context: the database is a fixed litepal.db at version 1, opened on first
     * use, unlike LitePal, which takes the name, version and model classes from litepal.xml.
     */
    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
        tables.clear();
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass, boolean isEager) {
        return new Query(new String[0]).find(modelClass, isEager, -1);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length == 0 ? null : conditions[0];
        return db(modelClass).delete(table(modelClass), where, arguments(conditions));
    }

    /**
     * Deletes only this row, unlike LitePal, which also deletes the rows whose foreign key points
     * at it.
     */
    public static synchronized int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static final class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> T findFirst(Class<T> modelClass) {
            return findFirst(modelClass, false);
        }

        public <T> T findFirst(Class<T> modelClass, boolean isEager) {
            List<T> found = find(modelClass, isEager, 1);
            return found.isEmpty() ? null : found.get(0);
        }

        <T> List<T> find(Class<T> modelClass, boolean isEager, int limit) {
            synchronized (LitePal.class) {
                String where = conditions.length == 0 ? null : conditions[0];
                List<T> models = new ArrayList<>();
                try (Cursor cursor = db(modelClass).query(table(modelClass), null, where, arguments(conditions),
                        null, null, "id", limit < 0 ? null : String.valueOf(limit))) {
                    while (cursor.moveToNext()) {
                        models.add(read(modelClass, cursor, isEager));
                    }
                }
                return models;
            }
        }
    }

    static synchronized long insert(Model model) {
        for (Field field : fields(model.getClass())) {
            Model associated = (Model) associated(model, field);
            if (associated != null && associated.getId() == 0) {
                associated.save();
            }
        }
        return db(model.getClass()).insert(table(model.getClass()), "id", values(model));
    }

    /**
     * Writes every field, null ones included, unlike LitePal's update, which leaves fields that
     * hold their default values untouched.
     */
    static synchronized int update(Model model, long id) {
        return db(model.getClass()).update(table(model.getClass()), values(model), "id = ?",
                new String[]{String.valueOf(id)});
    }

    private static String[] arguments(String[] conditions) {
        if (conditions.length < 2) {
            return null;
        }
        String[] arguments = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, arguments, 0, arguments.length);
        return arguments;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static boolean isModel(Field field) {
        return Model.class.isAssignableFrom(field.getType());
    }

    private static String column(Field field) {
        return isModel(field) ? field.getName() + "_id" : field.getName();
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object associated(Object model, Field field) {
        try {
            return isModel(field) ? field.get(model) : null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ContentValues values(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (isModel(field)) {
                    if (value != null && ((Model) value).getId() > 0) {
                        values.put(column(field), ((Model) value).getId());
                    }
                } else if (value instanceof Boolean) {
                    values.put(column(field), (Boolean) value ? 1 : 0);
                } else {
                    values.put(column(field), value == null ? null : value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T read(Class<T> modelClass, Cursor cursor, boolean isEager) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            ((Model) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            for (Field field : fields(modelClass)) {
                int index = cursor.getColumnIndexOrThrow(column(field));
                Class<?> type = field.getType();
                if (isModel(field)) {
                    if (isEager && !cursor.isNull(index)) {
                        Object associated = where("id = ?", cursor.getString(index)).findFirst(type);
                        if (associated != null) {
                            field.set(model, associated);
                        }
                    }
                } else if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        if (database == null) {
            database = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        // Each class's table is made once per initialize, with CREATE TABLE IF NOT EXISTS, and is
        // never altered afterwards, whereas LitePal creates and upgrades tables from litepal.xml.
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                Class<?> type = field.getType();
                boolean integer = isModel(field) || type == int.class || type == long.class || type == boolean.class
                        || type == Integer.class || type == Long.class || type == Boolean.class;
                boolean real = type == float.class || type == double.class || type == Float.class || type == Double.class;
                sql.append(", ").append(column(field)).append(integer ? " INTEGER" : real ? " REAL" : " TEXT");
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }
}
