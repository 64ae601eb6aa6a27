/*
 * Ties the four DAOs to one database. The static methods create or drop their tables in a fixed
 * order. The constructor registers each DAO class, so its config lands in daoConfigMap, and
 * newSession hands that map to a fresh DaoSession. DevOpenHelper creates the schema when the
 * database file is new and replaces it when the stored version differs.
 */
package com.ixrarel.doctor.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO schema (version 1), as greenDAO generates it: creates the tables
 * and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this value makes DevOpenHelper.onUpgrade run on existing databases, which drops
     * every table and all its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, CREATE fails when a table is already there. With true, existing
     * tables are skipped.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DoctorOrderDao.createTable(db, ifNotExists);
        TB_TestItemCodeAndNameDao.createTable(db, ifNotExists);
        NewOrderDao.createTable(db, ifNotExists);
        NewOrder_TDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DoctorOrderDao.dropTable(db, ifExists);
        TB_TestItemCodeAndNameDao.dropTable(db, ifExists);
        NewOrderDao.dropTable(db, ifExists);
        NewOrder_TDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase so both constructors end in the Database-based one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession reads each DAO's config from daoConfigMap. A DAO class not registered here
        // would give it null, and its clone call would throw.
        registerDaoClass(DoctorOrderDao.class);
        registerDaoClass(TB_TestItemCodeAndNameDao.class);
        registerDaoClass(NewOrderDao.class);
        registerDaoClass(NewOrder_TDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches entities by key for the session's life, so loading the same row
        // twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables with the database; a newer schema drops and recreates them. */
    public static class DevOpenHelper extends DatabaseOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // No data is kept across versions. All four tables are dropped and recreated empty,
            // whatever the old and new version numbers.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
