/*
 * Static helpers over the greenDAO session from DBHelper's singleton, covering two tables:
 * NewOrder rows keyed by order id, and NewOrder_T rows filtered by order id or service type
 * together with a user id. The filtered reads and deletes build WHERE text by hand; the comma-list
 * variants go through inCondition, which binds every value as a parameter. The bulk deletes bypass
 * the session's entity cache, so each one clears the session afterwards.
 */
package com.ixrarel.doctor.db;

import com.ixrarel.doctor.fui.bean.NewOrder_T;
import com.ixrarel.doctor.greendao.DBHelper;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class NewOrderUtil {

    /**
     * Returns the row id that greenDAO's insert reports, or 0 when that id is not positive; an
     * insert that fails throws instead of returning.
     */
    public static long insertData(NewOrder newOrder) {
        long rsp = 0;
        rsp = DBHelper.getInstance().getDaoSession().getNewOrderDao().insert(newOrder);
        if(rsp > 0) {
            return rsp;
        }
        return 0;
    }

    public static long insertData(NewOrder_T newOrder) {
        long rsp = 0;
        rsp = DBHelper.getInstance().getDaoSession().getNewOrder_TDao().insert(newOrder);
        if(rsp > 0) {
            return rsp;
        }
        return 0;
    }

    public static List<NewOrder> queryAll() {
        return DBHelper.getInstance().getDaoSession().loadAll(NewOrder.class);
    }
    public static void updateData(NewOrder newOrder) {
        DBHelper.getInstance().getDaoSession().getNewOrderDao().update(newOrder);
    }
    public static NewOrder query(long orderId) {
        return DBHelper.getInstance().getDaoSession().load(NewOrder.class,orderId);
    }
    public static void deleteAll() {
        DBHelper.getInstance().getDaoSession().deleteAll(NewOrder.class);
    }

    public static void delete(Long orderId) {

        // Only the key is set because the session deletes by primary key, so the other fields need
        // no values.
        NewOrder newOrder = new NewOrder();
        newOrder.setOrderId(orderId);
        DBHelper.getInstance().getDaoSession().delete(newOrder);
    }

    /**
     * Both numbers are written into the SQL text, so this matches rows whose ORDER_ID equals
     * orderId and whose USER_ID equals mUserId.
     */
    public static List<NewOrder_T> queryByOrderId(long orderId, int mUserId) {
        List<NewOrder_T> listFilter = DBHelper.getInstance().getDaoSession().getNewOrder_TDao().queryBuilder()
                .where(new WhereCondition.StringCondition("ORDER_ID in (" + orderId +  ") and USER_ID in"
                                + "(" + mUserId +  ")")).build().list();
        return listFilter;
    }
    public static List<NewOrder_T> queryByType(String types, int mUserId) {
        List<NewOrder_T> listFilter = DBHelper.getInstance().getDaoSession().getNewOrder_TDao().queryBuilder()
                .where(inCondition("SERVICE_TYPE", types, mUserId)).build().list();
        return listFilter;
    }
    public static void deleteByOrderId(String orderId, int mUserId) {
        DBHelper.getInstance().getDaoSession().getNewOrder_TDao().queryBuilder()
                .where(inCondition("ORDER_ID", orderId, mUserId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The delete runs in SQL without detaching cached entities; clearing the session keeps
        // later loads from handing back rows that are already gone.
        DBHelper.getInstance().getDaoSession().clear();
    }
    public static void deleteByType(String types, int mUserId) {
        DBHelper.getInstance().getDaoSession().getNewOrder_TDao().queryBuilder()
                .where(inCondition("SERVICE_TYPE", types, mUserId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        DBHelper.getInstance().getDaoSession().clear();
    }

    /**
     * Example: values "3, 5" with column SERVICE_TYPE gives "SERVICE_TYPE in (?,?) and USER_ID
     * in(?)" with args {"3","5",mUserId}, each item trimmed. A null list leaves an empty IN list
     * with only the user id bound, while an empty string still yields one "?" bound to "".
     */
    private static WhereCondition inCondition(String column, String values, int mUserId) {
        String[] items = values == null ? new String[0] : values.split(",");
        StringBuilder sql = new StringBuilder(column).append(" in (");
        Object[] args = new Object[items.length + 1];
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                sql.append(",");
            }
            sql.append("?");
            args[i] = items[i].trim();
        }
        sql.append(") and USER_ID in(?)");
        args[items.length] = mUserId;
        return new WhereCondition.StringCondition(sql.toString(), args);
    }

}
