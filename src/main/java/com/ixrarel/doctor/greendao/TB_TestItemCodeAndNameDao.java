/*
 * Maps TB_TestItemCodeAndName entities, an id with a detect code and a name, to rows of the
 * T_B__TEST_ITEM_CODE_AND_NAME table for greenDAO's AbstractDao. The column order is _id,
 * DETECT_CODE, CN_NAME. It is shared by the Properties ordinals, the CREATE TABLE text, the bind
 * indexes (ordinal plus one) and the cursor offsets, so all four must change together. The SQLite
 * row id becomes the entity's id after an insert.
 */
package com.ixrarel.doctor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixrarel.doctor.db.TB_TestItemCodeAndName;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of table "T_B__TEST_ITEM_CODE_AND_NAME", as greenDAO generates it for TB_TestItemCodeAndName.
 */
public class TB_TestItemCodeAndNameDao extends AbstractDao<TB_TestItemCodeAndName, Long> {

    public static final String TABLENAME = "T_B__TEST_ITEM_CODE_AND_NAME";

    /**
     * The first argument of each Property is its column position; only Id is flagged as the
     * primary key.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DetectCode = new Property(1, String.class, "detectCode", false, "DETECT_CODE");
        public static final Property CnName = new Property(2, String.class, "cnName", false, "CN_NAME");
    }

    public TB_TestItemCodeAndNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Both text columns are nullable, so an entity may have no code or no name. An unbound _id
        // lets SQLite pick the row id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"T_B__TEST_ITEM_CODE_AND_NAME\" ("
                + "\"_id\" INTEGER PRIMARY KEY ,"
                + "\"DETECT_CODE\" TEXT ,"
                + "\"CN_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"T_B__TEST_ITEM_CODE_AND_NAME\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TB_TestItemCodeAndName entity) {
        // Clearing first means a null field stays NULL rather than reusing the previous entity's
        // binding on this statement.
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            stmt.bindLong(1, idV);
        }
        String detectCodeV = entity.getDetectCode();
        if (detectCodeV != null) {
            stmt.bindString(2, detectCodeV);
        }
        String cnNameV = entity.getCnName();
        if (cnNameV != null) {
            stmt.bindString(3, cnNameV);
        }
    }

    /**
     * This overload must bind exactly like the DatabaseStatement one, because greenDAO may use
     * either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TB_TestItemCodeAndName entity) {
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            stmt.bindLong(1, idV);
        }
        String detectCodeV = entity.getDetectCode();
        if (detectCodeV != null) {
            stmt.bindString(2, detectCodeV);
        }
        String cnNameV = entity.getCnName();
        if (cnNameV != null) {
            stmt.bindString(3, cnNameV);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, which starts at
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TB_TestItemCodeAndName readEntity(Cursor cursor, int offset) {
        TB_TestItemCodeAndName entity = new TB_TestItemCodeAndName();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TB_TestItemCodeAndName entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Both text columns may be NULL and are then stored as null in the entity.
        entity.setDetectCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCnName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(TB_TestItemCodeAndName entity, long rowId) {
        // Gives the entity the row id SQLite assigned on insert, so later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TB_TestItemCodeAndName entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(TB_TestItemCodeAndName entity) {
        // Unlike getKey, this does not accept a null entity; a null id means the entity has not
        // been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because readEntity(cursor, entity, offset) can fill an existing entity through its
        // setters.
        return true;
    }
}
