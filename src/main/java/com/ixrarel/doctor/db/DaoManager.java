/*
 * Keeps one process-wide manager whose init opens the database and creates the session on the
 * first call.
 */
package com.ixrarel.doctor.db;

import android.content.Context;

import com.ixrarel.doctor.greendao.DaoMaster;
import com.ixrarel.doctor.greendao.DaoSession;

/**
 * Opens the app's database ("doctor.db") once and hands out its session.
 */
public class DaoManager {

    private static final String DB_NAME = "doctor.db";
    private static final DaoManager instance = new DaoManager();
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return instance;
    }

    /**
     * Being synchronized, with the null check, makes repeat or concurrent calls no-ops.
     * getDaoSession returns null until init has run once.
     */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            // The application context is used so the open helper does not hold on to the calling
            // activity.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
