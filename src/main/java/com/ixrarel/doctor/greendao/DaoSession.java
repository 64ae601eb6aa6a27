/*
 * Built from a DaoMaster's shared config map. For each of the four entity types it clones the
 * config, gives the clone its own identity scope, creates the DAO on it and registers that DAO for
 * the entity class. Per-session clones mean two sessions never share cached entities. clear
 * empties the caches of all four.
 */
package com.ixrarel.doctor.greendao;

import com.ixrarel.doctor.db.DoctorOrder;
import com.ixrarel.doctor.db.NewOrder;
import com.ixrarel.doctor.db.TB_TestItemCodeAndName;
import com.ixrarel.doctor.fui.bean.NewOrder_T;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session over the app's tables, as greenDAO generates it: one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each one owns this session's identity scope.
     */
    private final DaoConfig doctorOrderDaoConfig;
    private final DaoConfig tbTestItemCodeAndNameDaoConfig;
    private final DaoConfig newOrderDaoConfig;
    private final DaoConfig newOrderTDaoConfig;

    private final DoctorOrderDao doctorOrderDao;
    private final TB_TestItemCodeAndNameDao tbTestItemCodeAndNameDao;
    private final NewOrderDao newOrderDao;
    private final NewOrder_TDao newOrderTDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps initIdentityScope from touching the master's config, which later sessions
        // also start from. A DAO class missing from the map makes get return null and this line
        // throw.
        doctorOrderDaoConfig = daoConfigMap.get(DoctorOrderDao.class).clone();
        doctorOrderDaoConfig.initIdentityScope(type);
        tbTestItemCodeAndNameDaoConfig = daoConfigMap.get(TB_TestItemCodeAndNameDao.class).clone();
        tbTestItemCodeAndNameDaoConfig.initIdentityScope(type);
        newOrderDaoConfig = daoConfigMap.get(NewOrderDao.class).clone();
        newOrderDaoConfig.initIdentityScope(type);
        newOrderTDaoConfig = daoConfigMap.get(NewOrder_TDao.class).clone();
        newOrderTDaoConfig.initIdentityScope(type);

        // Each DAO is built on its cloned config, so all its caching goes through this session's
        // scope.
        doctorOrderDao = new DoctorOrderDao(doctorOrderDaoConfig, this);
        tbTestItemCodeAndNameDao = new TB_TestItemCodeAndNameDao(tbTestItemCodeAndNameDaoConfig, this);
        newOrderDao = new NewOrderDao(newOrderDaoConfig, this);
        newOrderTDao = new NewOrder_TDao(newOrderTDaoConfig, this);

        // Registering by entity class lets the generic session methods, such as insert or load,
        // find the right DAO from an entity or its class.
        registerDao(DoctorOrder.class, doctorOrderDao);
        registerDao(TB_TestItemCodeAndName.class, tbTestItemCodeAndNameDao);
        registerDao(NewOrder.class, newOrderDao);
        registerDao(NewOrder_T.class, newOrderTDao);
    }

    /**
     * Drops every cached entity in the four scopes, so later loads build new objects from the
     * database.
     */
    public void clear() {
        doctorOrderDaoConfig.clearIdentityScope();
        tbTestItemCodeAndNameDaoConfig.clearIdentityScope();
        newOrderDaoConfig.clearIdentityScope();
        newOrderTDaoConfig.clearIdentityScope();
    }

    public DoctorOrderDao getDoctorOrderDao() {
        return doctorOrderDao;
    }

    public TB_TestItemCodeAndNameDao getTB_TestItemCodeAndNameDao() {
        return tbTestItemCodeAndNameDao;
    }

    public NewOrderDao getNewOrderDao() {
        return newOrderDao;
    }

    public NewOrder_TDao getNewOrder_TDao() {
        return newOrderTDao;
    }
}
