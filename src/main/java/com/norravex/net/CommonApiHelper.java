/*
 * Builds JSON request bodies for the doctor-side client's REST calls and returns each call as an
 * RxJava Observable. Each public method starts from getDefaultMap, which fills the session fields
 * (user id, token, login id, user type, client, language) from HealthDataInjector. It then adds or
 * overwrites call-specific keys, turns the map into a JSON body with getRequestBody, and passes it
 * to a CommonApi proxy built by RetrofitManager. Every chain is composed with
 * SchedulersCompat.applyIoSchedulers. Some chains map the envelope through HttpResultFunc or
 * HttpResultFuncList to get the payload type, while others return the BaseEntity or BaseListEntity
 * envelope as it is.
 */
package com.norravex.net;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.norravex.base.adapter.LoaderMoreObserver;
import com.norravex.base.entity.AppBean;
import com.norravex.base.entity.BaseEntity;
import com.norravex.base.entity.BaseListEntity;
import com.norravex.base.entity.HttpResultFunc;
import com.norravex.base.entity.HttpResultFuncList;
import com.norravex.business.health.HealthDataInjector;
import com.norravex.business.health.userconfig.HealthHouserMainEntity;
import com.norravex.common.HealthBean;
import com.norravex.common.HealthNewsViewBinder;
import com.norravex.entity.AskRecordEntity;
import com.norravex.entity.CheckEntity;
import com.norravex.entity.FollowUpBean;
import com.norravex.entity.FurtherConsultationBean;
import com.norravex.entity.MemberBean;
import com.norravex.entity.TaskInfo;
import com.norravex.entity.UserInfoBean;
import com.norravex.entity.WelfareStateEntity;
import com.norravex.kits.BaseApp;
import com.norravex.kits.network.SchedulersCompat;
import com.norravex.kits.utils.Md5Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no fields of its own; every method reads the current session at call time, so a login
 * change takes effect on the next request without any setup.
 */
public class CommonApiHelper {
    /*
     * 获取注册短信验证码
     * */
    public static Observable<BaseEntity> getRegisterCode(String phone) {
        // The phone gets the fixed +86- prefix, and sign is the MD5 of that prefixed login name
        // joined with a constant salt, so loginName must be put before sign, which reads it back
        // from the map.
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginName", "+86-" + phone);
        map.put("mesCode", 1);
        map.put("codeModel", "TEMP_CODE_CHANGE");
        map.put("sign", Md5Utils.getMD5String(map.get("loginName") + "YOUR_SIGN_SALT"));
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getSmsCode(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same body as the one-argument overload plus codeType; sign still covers only the prefixed
     * login name, so codeType has no effect on it.
     */
    public static Observable<BaseEntity> getRegisterCode(String phone, int codeType) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginName", "+86-" + phone);
        map.put("mesCode", 1);
        map.put("codeModel", "TEMP_CODE_CHANGE");
        map.put("sign", Md5Utils.getMD5String(map.get("loginName") + "YOUR_SIGN_SALT"));
        map.put("codeType", codeType);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getSmsCode(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 重置密码
     */
    public static Observable<AppBean> resetPassword(String loginName, String salt) {
        // The password field is the MD5 helper's result over loginName and salt; type is fixed at
        // 1 and the body goes to the setDoctorPassword endpoint.
        HashMap<String, Object> map = getDefaultMap();
        map.put("loginName", loginName);
        map.put("password", Md5Utils.getMD5String(loginName, salt));
        map.put("type", 1);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                setDoctorPassword(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /*
     * 获取app最新版本
     * */
    public static Observable<AppBean> getAPPByType(boolean isTest) {
        // userType replaces the default 3 from getDefaultMap: -3 when isTest is true, 3 otherwise,
        // so the test flag is the only thing that changes the body.
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", 1);
        if (isTest) {
            map.put("userType", -3);
        } else {
            map.put("userType", 3);
        }
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getAppNewVersion(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }


    /**
     * 添加患者
     */
    public static Observable<MemberBean> addPatient(MemberBean bean, String id) {
        // The endpoint takes jsonData as a list, so the single member is wrapped in a one-element
        // list.
        List<MemberBean> list = new ArrayList<>();
        list.add(bean);
        HashMap<String, Object> map = getDefaultMap();
        map.put("jsonData", list);
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        // TextUtils.isEmpty is true for both null and "", so either leaves studioId out of the
        // body.
        if (!TextUtils.isEmpty(id)) map.put("studioId", id);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                addPatient(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    public static Observable<MemberBean> bindPatient(String number) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("inviteCode", number);
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                bindPatient(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }


    /**
     * 获取病人基础信息
     */
    public static Observable<MemberBean> getMemberBaseInfo(long memberId, String doctorId) {
        // A non-empty doctorId replaces the session user id under userId; otherwise the default
        // stays. memberId is sent as a string, e.g. 42 becomes "42".
        HashMap<String, Object> map = getDefaultMap();
        if (!TextUtils.isEmpty(doctorId)) map.put("userId", doctorId);
        map.put("memberId", "" + memberId);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getMemberInfoById(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 获取订单详情信息
     */
    public static Observable<FollowUpBean> getOrderDetail(String doctorPhone, String userId, String id) {
        // The order is looked up by id alone, on top of the session fields.
        HashMap<String, Object> map = getDefaultMap();
        map.put("id", id);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getOrderDetail(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * Returns the envelope itself rather than mapping it through HttpResultFunc, so the caller
     * receives BaseEntity<Object>.
     */
    public static Observable<BaseEntity<Object>> addVolunteer(String orderNumber) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("orderNumber", orderNumber);
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                addVolunteer(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取问卷列表
     */
    public static Observable<BaseListEntity<AskRecordEntity>> getQuestionsAnswers(String memberId, String userId, LoaderMoreObserver loaderMoreObserver) {
        // Paging is read from the observer's current pageSize and pageIndex when the body is
        // built; changing the observer later does not alter this request.
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", loaderMoreObserver.pageSize);
        map.put("pageIndex", loaderMoreObserver.pageIndex);
        map.put("memberId", memberId);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getQuestionsAnswers(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Same body shape as getQuestionsAnswers; only the endpoint differs.
     */
    public static Observable<BaseListEntity<AskRecordEntity>> getInterrogationRecord(String memberId, String userId, LoaderMoreObserver loaderMoreObserver) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", loaderMoreObserver.pageSize);
        map.put("pageIndex", loaderMoreObserver.pageIndex);
        map.put("memberId", memberId);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getInterrogationRecord(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public static Observable<BaseListEntity<FurtherConsultationBean>> getAllDrugRecords(String memberId, String userId, LoaderMoreObserver loaderMoreObserver) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", loaderMoreObserver.pageSize);
        map.put("pageIndex", loaderMoreObserver.pageIndex);
        // memberId is optional here: when null or empty the key is left out and only the session
        // fields and paging are sent.
        if (!TextUtils.isEmpty(memberId)) {
            map.put("memberId", memberId);
        }
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getAllDrugRecords(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public static Observable<BaseListEntity<FurtherConsultationBean>> getUserDrugRecords(LoaderMoreObserver loaderMoreObserver, String memberId, String userId) {
        HashMap<String, Object> map = getDefaultMap();
        // Unlike getAllDrugRecords, memberId is put unconditionally, and doctorId is the current
        // session user.
        map.put("doctorId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("memberId", memberId);
        map.put("pageSize", loaderMoreObserver.pageSize);
        map.put("pageIndex", loaderMoreObserver.pageIndex);
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getUserDrugRecords(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public static Observable<BaseListEntity<CheckEntity>> getCheckList(String imageUrl, String userId, String memberId, String
            doctorId, LoaderMoreObserver loaderMoreObserver) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageSize", loaderMoreObserver.pageSize);
        map.put("pageIndex", loaderMoreObserver.pageIndex);
        // Paging plus memberId only when it is non-empty, the same as getAllDrugRecords.
        if (!TextUtils.isEmpty(memberId)) {
            map.put("memberId", memberId);
        }
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getCheckList(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取用户列表
     */
    public static Observable<BaseListEntity<UserInfoBean>> getServerUserList() {
        HashMap<String, Object> map = getDefaultMap();
        // "user" replaces the default client "doctor"; getServerDoctorList calls the same endpoint
        // with "doctor", so this one key selects which list comes back.
        map.put("client", "user");
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getServerUserList(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取医生列表
     */
    public static Observable<BaseListEntity<UserInfoBean>> getServerDoctorList() {
        HashMap<String, Object> map = getDefaultMap();
        // The same value getDefaultMap already set, so the body matches the defaults apart from
        // the endpoint.
        map.put("client", "doctor");
        return RetrofitManager.getInstance().
                build(CommonApi.class).
                getServerUserList(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 添加关注
     */
    public static Observable<BaseEntity<Object>> addAttention(int advisoryId, int doctorId) {
        HashMap<String, Object> map = getDefaultMap();
        // Zero means not given: each id is sent only when non-zero, so a call can target an
        // advisory, a doctor, or both.
        if (advisoryId != 0) {
            map.put("advisoryId", advisoryId);
        }
        if (doctorId != 0) {
            map.put("doctorId", doctorId);
        }
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        return RetrofitManager.getInstance().
                build(CommonApi.class).addAttention(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 取消加关注
     */
    public static Observable<BaseEntity<Object>> cancelAttention(int advisoryId, int doctorId) {
        // Builds exactly the same body as addAttention; only the endpoint differs.
        HashMap<String, Object> map = getDefaultMap();
        if (advisoryId != 0) {
            map.put("advisoryId", advisoryId);
        }
        if (doctorId != 0) {
            map.put("doctorId", doctorId);
        }
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        return RetrofitManager.getInstance().
                build(CommonApi.class).cancelAttention(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 查询关注列表
     */
    public static Observable<BaseEntity<Object>> getCollectList(String advisoryId, String doctorId, Integer pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        // null leaves a key out. pageSize is fixed at 10 and is sent only together with pageIndex,
        // so a null pageIndex sends no paging fields at all.
        if (advisoryId != null) {
            map.put("advisoryId", advisoryId);
        }
        if (doctorId != null) {
            map.put("doctorId", doctorId);
        }
        if (pageIndex != null) {
            map.put("pageIndex", pageIndex);
            map.put("pageSize", 10);
        }
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        return RetrofitManager.getInstance().
                build(CommonApi.class).getCollectList(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 请求帮助
     */
    public static Observable<AppBean> requestHelp(String doctorId, String memberId, String content,
                                                  int type, int status, List<String> imagesUrls) {
        // imagesUrls is serialized as a JSON array, e.g. two URLs become a two-element array.
        HashMap<String, Object> map = getDefaultMap();
        map.put("imagesUrls", imagesUrls);
        map.put("status", status);
        map.put("content", content);
        map.put("type", type);
        map.put("doctorId", doctorId);
        // Overwrites the default userType 3 with 1 for this request only.
        map.put("userType", 1);
        return RetrofitManager.getInstance().
                build(CommonApi.class).requestHelp(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 获取社区内容
     */
    public static Observable<ArrayList<WelfareStateEntity>> getWelfState() {
        HashMap<String, Object> map = getDefaultMap();
        map.put("client", "doctor");
        // HttpResultFuncList is applied before applyIoSchedulers here, whereas getAllCommentList2
        // applies it after; both return an ArrayList of WelfareStateEntity from the same endpoint.
        return RetrofitManager.getInstance().
                build(CommonApi.class).getWelfareState(getRequestBody(map))
                .map(new HttpResultFuncList<>()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 获取社区评论列表
     */
    public static Observable<ArrayList<WelfareStateEntity>> getAllCommentList2(int page, int size, int id, int type) {
        // page and size are sent as given, while id and type treat zero as unset and are omitted,
        // e.g. (1, 20, 0, 2) sends pageIndex 1, pageSize 20, type 2 and no id.
        HashMap<String, Object> map = getDefaultMap();
        map.put("pageIndex", page);
        map.put("pageSize", size);
        map.put("client", "doctor");
        if (id != 0) {
            map.put("id", id);
        }
        if (type != 0) {
            map.put("type", type);
        }
        return RetrofitManager.getInstance().
                build(CommonApi.class).getWelfareState(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFuncList<>());
    }

    /**
     * 配置用户权限
     */
    public static Observable<BaseEntity> configUserAuth(String number, String signature, int isOpen, int authType) {
        // number goes out under name and signature under code; terminal 3 and phoneSystem
        // "Android" are fixed for this client.
        HashMap<String, Object> map = getDefaultMap();
        map.put("name", number);
        map.put("code", signature);
        map.put("isOpen", isOpen);
        map.put("terminal", 3);
        map.put("authType", authType);
        map.put("phoneSystem", "Android");
        return RetrofitManager.getInstance().
                build(CommonApi.class).configUserAuth(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 绑定销售卡
     */
    public static Observable<BaseEntity<Object>> bindSaleCard(String saleCard) {
        HashMap<String, Object> map = getDefaultMap();
        // The sale card value is sent under the doctorCode key.
        map.put("doctorCode", saleCard);
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        return RetrofitManager.getInstance().
                build(CommonApi.class).bindSaleCard(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public static Observable<BaseEntity> disSolveStudio(String reason, int studioId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("reason", reason);
        // studioId is sent under the id key.
        map.put("id", studioId);
        return RetrofitManager.getInstance().
                build(CommonApi.class).disSolveStudio(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Every request body starts from this map, and its values are read from HealthDataInjector on
     * each call, so they follow the current login. Callers add or overwrite keys afterwards, e.g.
     * userType 3 becomes 1 in requestHelp, and client becomes "user" in getServerUserList.
     */
    private static HashMap<String, Object> getDefaultMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("langType", 0);
        map.put("userId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("userType", 3);
        // A null token becomes an empty string, so the token key is always present in the body.
        map.put("token", HealthDataInjector.getInstance().getCurrentToken() == null ? "" : HealthDataInjector.getInstance().getCurrentToken());
        map.put("loginId", HealthDataInjector.getInstance().getCurrentUserId());
        map.put("client","doctor");
        return map;
    }

    // Serializes request parameters for logging without the session token
    private static String toLogJson(HashMap<String, Object> map) {
        // Works on a copy, so removing token leaves the caller's map, and the body later built
        // from it, unchanged.
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        return new Gson().toJson(logMap);
    }

    public static Observable<TaskInfo> getTaskInfo() {
        HashMap<String, Object> map = getDefaultMap();
        // Sends only the default session fields.
        return RetrofitManager.getInstance().build(CommonApi.class).getTaskInfo(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * Serializes with the shared BaseApp.mGson instance, not the new Gson that toLogJson creates,
     * so the body follows that instance's settings; the media type marks it as UTF-8 JSON.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> map) {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                BaseApp.mGson.toJson(map)
        );
    }

    public static Observable<HealthHouserMainEntity> getHealthHouseMainData() {
        HashMap<String, Object> map = getDefaultMap();
        return RetrofitManager.getInstance().build(CommonApi.class).getHealthHoustMainData(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * Always asks for the first page (pageIndex 0) of 10 items; getHealthNews2 is the same request
     * with a caller-chosen page.
     */
    public static Observable<ArrayList<HealthNewsViewBinder.HealthNews>> getHealthNews(int type) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("pageIndex", 0);
        map.put("pageSize", 10);
        return RetrofitManager.getInstance().build(CommonApi.class).getHealthNews(getRequestBody(map))
                .map(new HttpResultFuncList<>()).compose(SchedulersCompat.applyIoSchedulers());
    }

    public static Observable<ArrayList<HealthNewsViewBinder.HealthNews>> getHealthNews2(int type, int pageIndex) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        // Logged through toLogJson, so the token is kept out of the log while the sent body still
        // carries it.
        Log.e("getHealthNews2", toLogJson(map));
        return RetrofitManager.getInstance().build(CommonApi.class).getHealthNews(getRequestBody(map))
                .map(new HttpResultFuncList<>()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Unlike the other news calls, the page size comes from the caller, informationTypeId is
     * added, and results come from the separate getHealthNewsList endpoint.
     */
    public static Observable<ArrayList<HealthNewsViewBinder.HealthNews>> getHealthNewsList(int type, int pageIndex, int pageSize, Long informationTypeId) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex);
        map.put("informationTypeId", informationTypeId);
        Log.e("getHealthNewsList", toLogJson(map));
        return RetrofitManager.getInstance().build(CommonApi.class).getHealthNewsList(getRequestBody(map))
                .map(new HttpResultFuncList<>()).compose(SchedulersCompat.applyIoSchedulers());
    }

    public static Observable<ArrayList<HealthBean>> selectPageAll(int type) {
        HashMap<String, Object> map = getDefaultMap();
        map.put("type", type);
        // A fixed page size of 1000 with no pageIndex key.
        map.put("pageSize", 1000);
        Log.e("selectPageAll", toLogJson(map));
        return RetrofitManager.getInstance().build(CommonApi.class).selectPageAll(getRequestBody(map))
                .map(new HttpResultFuncList<>()).compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 添加阅读量
     */
    public static Observable<AppBean> addRead(int id) {
        HashMap<String, Object> map = getDefaultMap();
        // Only the item id is added; the result is mapped through HttpResultFunc to AppBean.
        map.put("id", id);
        return RetrofitManager.getInstance().build(CommonApi.class).addRead(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers()).map(new HttpResultFunc<>());
    }

    /**
     * 订单二维码 获取id
     */
    public static Observable<BaseEntity<Object>> scanOrderNumberQrCode(String number) {
        HashMap<String, Object> map = getDefaultMap();
        // The scanned value is sent under orderNumber.
        map.put("orderNumber", number);
        return RetrofitManager.getInstance().build(CommonApi.class).scanOrderNumberQrCode(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * 扫描商品二维码 获取id
     */
    public static Observable<BaseEntity<Object>> scanGoodsOrderQrCode(String number) {
        HashMap<String, Object> map = getDefaultMap();
        // The scanned value goes under number, not orderNumber as in scanOrderNumberQrCode.
        map.put("number", number);
        return RetrofitManager.getInstance().build(CommonApi.class).scanGoodsOrderQrCode(getRequestBody(map))
                .compose(SchedulersCompat.applyIoSchedulers());
    }
}
