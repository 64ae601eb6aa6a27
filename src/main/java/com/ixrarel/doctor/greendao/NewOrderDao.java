/*
 * Maps NewOrder to a two-column table keyed by ORDER_ID, in the same pattern as DoctorOrderDao.
 * Its readEntity builds an empty NewOrder and fills it through the in-place reader, so both read
 * paths share one column mapping.
 */
package com.ixrarel.doctor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixrarel.doctor.db.NewOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "NEW_ORDER", as greenDAO generates it for NewOrder.
 */
public class NewOrderDao extends AbstractDao<NewOrder, Long> {

    public static final String TABLENAME = "NEW_ORDER";

    public static class Properties {
        /**
         * ORDER_ID is the key column at index 0. As INTEGER PRIMARY KEY it takes the rowid when no
         * order id is bound.
         */
        public static final Property OrderId = new Property(0, Long.class, "orderId", true, "ORDER_ID");
        /**
         * A primitive int, stored in a NOT NULL column.
         */
        public static final Property ServiceType = new Property(1, int.class, "serviceType", false, "SERVICE_TYPE");
    }

    public NewOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"NEW_ORDER\" ("
                + "\"ORDER_ID\" INTEGER PRIMARY KEY ,"
                + "\"SERVICE_TYPE\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_ORDER\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewOrder entity) {
        // Clearing keeps an unbound order id from reusing the previous entity's value.
        stmt.clearBindings();
        Long orderIdV = entity.getOrderId();
        if (orderIdV != null) {
            // With a null orderId, SQLite assigns the key and updateKeyAfterInsert writes it back.
            stmt.bindLong(1, orderIdV);
        }
        stmt.bindLong(2, entity.getServiceType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewOrder entity) {
        stmt.clearBindings();
        Long orderIdV = entity.getOrderId();
        if (orderIdV != null) {
            stmt.bindLong(1, orderIdV);
        }
        // Same bindings as the DatabaseStatement version, so both methods must change together.
        stmt.bindLong(2, entity.getServiceType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewOrder readEntity(Cursor cursor, int offset) {
        // Relies on NewOrder having a no-argument constructor; the fields are then set by the
        // in-place reader.
        NewOrder entity = new NewOrder();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewOrder entity, int offset) {
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Column offset + 1 follows the key, matching index 1 in Properties.ServiceType.
        entity.setServiceType(cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(NewOrder entity, long rowId) {
        // For example, an insert that SQLite gives rowid 7 sets orderId to 7.
        entity.setOrderId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewOrder entity) {
        return entity != null ? entity.getOrderId() : null;
    }

    @Override
    public boolean hasKey(NewOrder entity) {
        // false means no order id has been set or assigned yet.
        return entity.getOrderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
