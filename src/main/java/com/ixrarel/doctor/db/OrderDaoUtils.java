/*
 * Reads and writes DoctorOrder rows through the greenDAO session held by DaoManager, which the
 * constructor initialises with the given context. Many methods scope their queries to the
 * logged-in user's id from DoctorInfoConfig, and they return early, or return null, when no user
 * info is set. The Notstatus column splits a user's rows into two groups: the service lists read
 * Notstatus 0 rows and the request lists read Notstatus 1 rows. The bulk, by-key and raw helpers
 * apply no user filter.
 */
package com.ixrarel.doctor.db;

import android.content.Context;
import android.util.Log;

import com.ixrarel.doctor.config.DoctorInfoConfig;
import com.ixrarel.doctor.greendao.DoctorOrderDao;

import java.util.List;

public class OrderDaoUtils {
    private DaoManager mManager;

    public OrderDaoUtils(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * Stamps the order with the current user's id before inserting it; the value logged is the row
     * id that insert returns.
     */
    public void insertOrder(DoctorOrder order) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return;
        }
        order.setUserId(DoctorInfoConfig.instance().getUserInfo().getId());
        long ret = mManager.getDaoSession().getDoctorOrderDao().insert(order);
        Log.e("inrun",ret+"");
    }

    public void insertOrderSucessStatus0(DoctorOrder order) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return;
        }
        // This lookup is limited to the logged-in user. unique() throws if more than one of this
        // user's rows has Notstatus 0. An existing row gets only its status updated; otherwise the
        // order is inserted as given, without setting userId.
        DoctorOrder order1 = mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.Notstatus.eq(0),DoctorOrderDao.Properties.UserId.eq(DoctorInfoConfig.instance().getUserInfo().getId())).unique();
        if (order1 != null) {
            order1.setStatus(order.getStatus());
            mManager.getDaoSession().getDoctorOrderDao().update(order1);
        }else {
            mManager.getDaoSession().getDoctorOrderDao().insert(order);
        }
    }

    /**
     * Same lookup, then update-or-insert, as insertOrderSucessStatus0, but for the user's single
     * Notstatus 1 row; unique() throws if several rows match.
     */
    public void insertOrderSucessStatus1(DoctorOrder order) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return;
        }
        DoctorOrder order1 = mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.Notstatus.eq(1),DoctorOrderDao.Properties.UserId.eq(DoctorInfoConfig.instance().getUserInfo().getId())).unique();
        if (order1 != null) {
            order1.setStatus(order.getStatus());
            mManager.getDaoSession().getDoctorOrderDao().update(order1);
        }else {
            mManager.getDaoSession().getDoctorOrderDao().insert(order);
        }
    }
    /**
     * All inserts run in one transaction, and insertOrReplace overwrites rows with the same key.
     * If any call throws, the transaction is rolled back and false is returned, so the list is
     * stored completely or not at all.
     */
    public boolean insertMultOrder(final List<DoctorOrder> mOrders) {
        boolean flag = false;
        try {
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (DoctorOrder order : mOrders) {
                        mManager.getDaoSession().insertOrReplace(order);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Returns false instead of throwing when the update fails, for example when the order has no
     * key.
     */
    public boolean updateOrder(DoctorOrder order) {
        boolean flag = false;
        try {
            mManager.getDaoSession().update(order);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public boolean deleteOrder(DoctorOrder order) {
        boolean flag = false;
        try {
            mManager.getDaoSession().getDoctorOrderDao().delete(order);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Changes the status only on the user's row with this businessId. No match leaves the table as
     * it is, and unique() throws when the user has more than one such row.
     */
    public void upDateOrder(long id, int status) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return;
        }
        DoctorOrder order = mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.BusinessId.eq(id),DoctorOrderDao.Properties.UserId.eq(DoctorInfoConfig.instance().getUserInfo().getId())).unique();
        if (order != null) {
            order.setStatus(status);
            Log.e("extra","status "+status);
            mManager.getDaoSession().getDoctorOrderDao().update(order);
        }
    }

    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(DoctorOrder.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public List<DoctorOrder> queryAllOrder() {
        return mManager.getDaoSession().loadAll(DoctorOrder.class);
    }

    public DoctorOrder queryOrderById(long key) {
        return mManager.getDaoSession().load(DoctorOrder.class, key);
    }

    /**
     * queryRaw treats sql as the WHERE part appended to the entity's SELECT, with conditions bound
     * to its "?" placeholders.
     */
    public List<DoctorOrder> queryOrderByNativeSql(String sql, String[] conditions) {
        return mManager.getDaoSession().queryRaw(DoctorOrder.class, sql, conditions);
    }

    /**
     * Returns every row of the user with this businessId, so unlike selectOrder it tolerates
     * duplicates; null means no user info is set.
     */
    public List<DoctorOrder> queryOrderByQueryBuilder(long id) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;
        }
        return mManager.getDaoSession().queryBuilder(DoctorOrder.class).where(DoctorOrderDao.Properties.BusinessId.eq(id),DoctorOrderDao.Properties.UserId.eq(DoctorInfoConfig.instance().getUserInfo().getId())).list();
    }

    /**
     * Unlike deleteAll, this loads every row of every user and deletes them one at a time, issuing
     * one delete per row.
     */
    public void deleAllOrder() {
        List<DoctorOrder> mList = mManager.getDaoSession().getDoctorOrderDao().queryBuilder().list();
        if (mList != null) {
            for (DoctorOrder YsOrder : mList) {
                mManager.getDaoSession().getDoctorOrderDao().delete(YsOrder);
            }
        }
    }

    /**
     * Service orders are the user's Notstatus 0 rows with the given status; getAllList drops the
     * status filter.
     */
    public List<DoctorOrder> getServiceOrderList(int status) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;
        }
        return mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.Status.eq(status),DoctorOrderDao.Properties.UserId.eq
                (DoctorInfoConfig.instance().getUserInfo().getId()),DoctorOrderDao.Properties.Notstatus.eq(0)).list();

    }

    public List<DoctorOrder> getAllList() {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;
        }
        return mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.UserId.eq(DoctorInfoConfig.instance().getUserInfo().getId()),DoctorOrderDao.Properties.Notstatus.eq(0)).list();

    }

    /**
     * Request orders use the same filters as getServiceOrderList but with Notstatus 1; the
     * no-argument overload below drops the status filter.
     */
    public List<DoctorOrder> getRequestOrderList(int status) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;

        }
        return mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.Status.eq(status),DoctorOrderDao.Properties.UserId.eq
                        (DoctorInfoConfig.instance().getUserInfo().getId()),DoctorOrderDao.Properties.Notstatus.eq(1)).list();

    }
    public List<DoctorOrder> getRequestOrderList() {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;
        }
        return mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.UserId.eq(DoctorInfoConfig.instance().getUserInfo().getId())
                        ,DoctorOrderDao.Properties.Notstatus.eq(1)).list();

    }
    /**
     * Narrows the request query to one businessId; unique() returns null if no row matches and
     * throws if several do.
     */
    public DoctorOrder getRequestOrderList(int status,long businessId) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;

        }
        return mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.Status.eq(status),DoctorOrderDao.Properties.UserId.eq
                        (DoctorInfoConfig.instance().getUserInfo().getId()),DoctorOrderDao.Properties.Notstatus.eq(1),DoctorOrderDao.Properties.BusinessId.eq(businessId)).unique();

    }
    public DoctorOrder selectOrder(long id) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;
        }
        return mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.BusinessId.eq(id),DoctorOrderDao.Properties.UserId.eq(DoctorInfoConfig.instance().getUserInfo().getId())).unique();

    }

    /**
     * Needs user info to be set but does not filter by user: it matches status and businessId
     * across all users and returns the first row, or null when the list is empty.
     */
    public DoctorOrder getOrderDao(int status,long businessID) {
        if (DoctorInfoConfig.instance().getUserInfo() == null){
            return null;
        }
        List<DoctorOrder> list = mManager.getDaoSession().getDoctorOrderDao().queryBuilder().
                where(DoctorOrderDao.Properties.Status.eq(status),DoctorOrderDao.Properties.BusinessId.eq(businessID)).list();

        if (list.size() == 0) return  null;
        return list.get(0);
    }
}
