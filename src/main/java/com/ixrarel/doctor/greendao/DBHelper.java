package com.ixrarel.doctor.greendao;

import com.ixrarel.doctor.db.DaoManager;
import com.norravex.kits.BaseApp;

/**
 * The app's database session for code without a Context at hand.
 */
public class DBHelper {

    private static final DBHelper instance = new DBHelper();

    public static DBHelper getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        DaoManager manager = DaoManager.getInstance();
        manager.init(BaseApp.getApp());
        return manager.getDaoSession();
    }
}
