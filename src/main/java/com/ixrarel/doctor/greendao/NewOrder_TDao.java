/*
 * Maps NewOrder_T entities to rows of the NEW_ORDER__T SQLite table for greenDAO's AbstractDao,
 * which calls these hooks to write, read and key entities. The columns keep one fixed order: _id,
 * ORDER_ID, SERVICE_TYPE, USER_ID. That order is shared by the Properties ordinals, the CREATE
 * TABLE text, the bind indexes (ordinal plus one) and the cursor offsets, so a column change must
 * touch all four. The SQLite row id serves as the entity's id.
 */
package com.ixrarel.doctor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixrarel.doctor.fui.bean.NewOrder_T;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "NEW_ORDER__T", as greenDAO generates it for NewOrder_T.
 */
public class NewOrder_TDao extends AbstractDao<NewOrder_T, Long> {

    public static final String TABLENAME = "NEW_ORDER__T";

    /**
     * Each Property's first argument is its column position, and the fourth argument marks _id as
     * the primary key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property OrderId = new Property(1, Long.class, "orderId", false, "ORDER_ID");
        public static final Property ServiceType = new Property(2, int.class, "serviceType", false, "SERVICE_TYPE");
        public static final Property UserId = new Property(3, int.class, "userId", false, "USER_ID");
    }

    public NewOrder_TDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Because _id is INTEGER PRIMARY KEY, SQLite assigns the row id when none is bound. The
        // two int columns are NOT NULL to match their primitive fields.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NEW_ORDER__T\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,"
                + "\"ORDER_ID\" INTEGER ,"
                + "\"SERVICE_TYPE\" INTEGER NOT NULL ,"
                + "\"USER_ID\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_ORDER__T\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewOrder_T entity) {
        // Clearing first keeps a null id or order id as SQL NULL, instead of the value bound for
        // the previous entity on this reused statement.
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            stmt.bindLong(1, idV);
        }
        Long orderIdV = entity.getOrderId();
        if (orderIdV != null) {
            stmt.bindLong(2, orderIdV);
        }
        // These are primitive ints, so they are always bound and can never be NULL.
        stmt.bindLong(3, entity.getServiceType());
        stmt.bindLong(4, entity.getUserId());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but for a raw Android statement;
     * the two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewOrder_T entity) {
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            stmt.bindLong(1, idV);
        }
        Long orderIdV = entity.getOrderId();
        if (orderIdV != null) {
            stmt.bindLong(2, orderIdV);
        }
        stmt.bindLong(3, entity.getServiceType());
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewOrder_T readEntity(Cursor cursor, int offset) {
        NewOrder_T entity = new NewOrder_T();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewOrder_T entity, int offset) {
        // The nullable Long columns are checked with isNull, because getLong would return 0 for
        // NULL. The int columns are read directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServiceType(cursor.getInt(offset + 2));
        entity.setUserId(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewOrder_T entity, long rowId) {
        // Runs after an insert so the entity carries the row id SQLite assigned; a new row 42
        // leaves getId() at 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewOrder_T entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NewOrder_T entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, so readEntity(cursor, entity, offset) can refill an
        // existing object.
        return true;
    }
}
