/*
 * Stores and looks up test-item entries that pair a detect code with a name, through the greenDAO
 * session from DaoManager that the constructor initialises. Writes come singly, as varargs or as a
 * list; reads turn failures into empty results instead of exceptions.
 */
package com.ixrarel.doctor.db;

import android.content.Context;

import com.ixrarel.doctor.greendao.TB_TestItemCodeAndNameDao;
import com.yuki.library.timeselector.utils.TextUtil;

import java.util.List;

public class TestItemCodeAndNameUtil {
    private static final String TAG = OrderDaoUtils.class.getSimpleName();
    private DaoManager mManager;

    public TestItemCodeAndNameUtil(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 插入检验项目名称
     * @param name
     */
    public void insertTestName(TB_TestItemCodeAndName name) {
        // Plain insert: a row whose id is already stored makes it throw, unlike the replace-based
        // batch methods below.
        mManager.getDaoSession().getTB_TestItemCodeAndNameDao().insert(name);
    }

    /**
     * 插入检验项目名称
     * @param name
     */
    public void insertTestNames(TB_TestItemCodeAndName... name) {
        mManager.getDaoSession().getTB_TestItemCodeAndNameDao().insertOrReplaceInTx(name);
    }

    /**
     * Same all-or-nothing pattern: if any insertOrReplace fails, the whole list is rolled back and
     * false is returned.
     */
    public boolean insertMultCodeCNNames(final List<TB_TestItemCodeAndName> names) {
        boolean flag = false;
        try {
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TB_TestItemCodeAndName name : names) {
                        mManager.getDaoSession().insertOrReplace(name);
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
     * 根据项目代码查询项目名称
     */
    public String queryCNName(String detectCode) {
        // Takes the first row whose DetectCode matches; when none matches, get(0) throws and the
        // catch leaves cnName as "".
        String cnName = "";
        try {
            cnName = mManager.getDaoSession().getTB_TestItemCodeAndNameDao().queryBuilder()
                    .where(TB_TestItemCodeAndNameDao.Properties.DetectCode.eq(detectCode)).list().get(0).getCnName();
        } catch (Exception e) {
        }
        return TextUtil.isEmpty(cnName) ? "" :cnName;
    }

    /**
     * 删除全部检验项目名称
     */
    public void deleteAll() {
        mManager.getDaoSession().deleteAll(TB_TestItemCodeAndName.class);
    }

    /**
     * 查询检验项目数量
     */
    public long getCount() {
        // Counts by loading every row into a list; any exception gives 0.
        long count = 0;
        try{
             count = mManager.getDaoSession().getTB_TestItemCodeAndNameDao().queryBuilder().list().size();
        }catch (Exception e){
        }
        return count;
    }
}
