/*
 * Maps DoctorOrder objects to the eight columns of one table. Properties gives each field's column
 * index and name, and the create and drop statements define the table. The bindValues pair write
 * an entity into a statement by column position. readKey and the readEntity pair turn a cursor row
 * back into an entity starting at a given offset. The key is the nullable _id; an entity inserted
 * without one receives the row id SQLite assigns.
 */
package com.ixrarel.doctor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixrarel.doctor.db.DoctorOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "DOCTOR_ORDER", as greenDAO generates it for the entity DoctorOrder.
 */
public class DoctorOrderDao extends AbstractDao<DoctorOrder, Long> {

    /**
     * The same name is written literally into the create and drop SQL below, so all three must
     * match.
     */
    public static final String TABLENAME = "DOCTOR_ORDER";

    public static class Properties {
        /**
         * The first argument is the column position. It must match the order in the CREATE
         * statement, the bind indexes (position + 1) and the cursor offsets (offset + position).
         * Only Id is the primary key, and its boxed Long type allows null before insert.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long field cannot be null and pairs with a NOT NULL column.
         */
        public static final Property PushId = new Property(1, long.class, "pushId", false, "PUSH_ID");
        public static final Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public static final Property Type = new Property(3, String.class, "type", false, "TYPE");
        public static final Property Status = new Property(4, long.class, "status", false, "STATUS");
        public static final Property State = new Property(5, long.class, "state", false, "STATE");
        public static final Property BusinessId = new Property(6, long.class, "businessId", false, "BUSINESS_ID");
        public static final Property Notstatus = new Property(7, long.class, "notstatus", false, "NOTSTATUS");
    }

    public DoctorOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // _id INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an insert with no bound
        // id gets a new one. TYPE is the only other column that accepts NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOCTOR_ORDER\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,"
                + "\"PUSH_ID\" INTEGER NOT NULL ,"
                + "\"USER_ID\" INTEGER NOT NULL ,"
                + "\"TYPE\" TEXT,"
                + "\"STATUS\" INTEGER NOT NULL ,"
                + "\"STATE\" INTEGER NOT NULL ,"
                + "\"BUSINESS_ID\" INTEGER NOT NULL ,"
                + "\"NOTSTATUS\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCTOR_ORDER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoctorOrder entity) {
        // Statements are reused between rows. Clearing first makes an id or type left unbound
        // become NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves position 1 unbound, that is NULL, so SQLite assigns the rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are 1-based: column index 1 binds at 2, and STATUS at index 4 binds at 5.
        stmt.bindLong(2, entity.getPushId());
        stmt.bindLong(3, entity.getUserId());
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getBusinessId());
        stmt.bindLong(8, entity.getNotstatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoctorOrder entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPushId());
        stmt.bindLong(3, entity.getUserId());
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getState());
        stmt.bindLong(7, entity.getBusinessId());
        stmt.bindLong(8, entity.getNotstatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is not 0 when a query also
        // selects other tables' columns.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DoctorOrder readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the DoctorOrder constructor must take them in that
        // same order.
        return new DoctorOrder(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getLong(offset + 1),
                cursor.getLong(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getLong(offset + 6),
                cursor.getLong(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, DoctorOrder entity, int offset) {
        // Refills an existing object in place, as greenDAO does on refresh, instead of creating a
        // new instance.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.setPushId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getLong(offset + 4));
        entity.setState(cursor.getLong(offset + 5));
        entity.setBusinessId(cursor.getLong(offset + 6));
        entity.setNotstatus(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(DoctorOrder entity, long rowId) {
        // Stores the rowid SQLite generated, for example 42, in the entity so it can later be
        // updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DoctorOrder entity) {
        // A null entity yields null here, while hasKey below dereferences its argument.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DoctorOrder entity) {
        // false means the entity has not been inserted and has no id set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update write changes to existing rows.
        return true;
    }
}
