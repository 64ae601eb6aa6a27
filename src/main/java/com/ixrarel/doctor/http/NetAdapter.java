/*
 * Builds okhttp Request objects for the doctor app's server calls. Each static method fills a
 * fresh parameter map, resolves a relative path through NetConfig.getUrl, and passes both with a
 * Chinese label to Handler_Http.getJsonRequest. The one exception is SYSTEM.upload, which uses
 * getUploadRequest with a separate upload URL. Identity values (the doctor id and token) are read
 * from DoctorInfoConfig.instance() at the moment a method runs, so login data must be stored
 * before requests are built. USER's two private helpers supply shared fields that DATA and NEW
 * reuse, and withoutToken makes the token-free copies that the logging lines serialize.
 */
package com.ixrarel.doctor.http;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.norravex.entity.DoctorEntity;
import com.norravex.entity.ServerBean;
import com.norravex.http.Handler_Http;
import com.norravex.http.progress.ProgressRequestListener;
import com.norravex.kits.utils.CustomTextUtils;
import com.norravex.kits.utils.Md5Utils;
import com.norravex.net.RetrofitManager;
import com.norravex.uitls.LogUtils;
import com.ixrarel.doctor.bean.BankCardBean;
import com.ixrarel.doctor.config.DoctorInfoConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;

/**
 * Holds no instance state: every member is static, and each builder creates its own HashMap.
 * Concurrent callers therefore share no parameter map, except where they pass one in themselves,
 * as the TAX methods and NEW.checkLastOrder expect.
 */
public class NetAdapter  extends NetConfig {
    /**
     * Returns a new mutable map on each call, so callers can add keys without affecting other
     * requests. The config id is written three times, under doctorId, userId and loginId. This is
     * the only difference from USER.getDefaultMap, which has no doctorId key.
     */
    public static HashMap<String, Object> getDefaultMap(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("langType", 0);
        map.put("userType", 3);
        map.put("client", "doctor");
        // Each put re-reads DoctorInfoConfig.instance(). The map therefore holds the id and token
        // stored when this runs, and a map kept across a token change still carries the old token.
        map.put("doctorId", DoctorInfoConfig.instance().getId());
        map.put("userId", DoctorInfoConfig.instance().getId());
        map.put("token", DoctorInfoConfig.instance().getToken());
        map.put("loginId", DoctorInfoConfig.instance().getId());
        return map;
    }

    /**
     * 日志用的参数副本，不含token
     */
    private static HashMap<String, Object> withoutToken(HashMap<String, Object> map){
        // The copy constructor makes a shallow copy, so removing the token here leaves the
        // caller's map, which is still sent, untouched. List values such as ids or rateDataIds are
        // shared between the two maps rather than duplicated.
        HashMap<String, Object> copy = new HashMap<>(map);
        // Every line in this file that logs a parameter map passes it through this method first,
        // whether it goes to Gson with Log, to Logger or to LogUtils. That keeps the token out of
        // log output while the real request keeps it.
        copy.remove("token");
        return copy;
    }

    /**
     * 获取已配送处方信息
     * @return Request
     */
    public static Request getDescpritDetail(String id, long memberId){
        // Sends only the token, the record id and memberId. Unlike many builders here, it has no
        // userId, userType or langType. The memberId long is boxed as it goes into the map.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", DoctorInfoConfig.instance().getToken());
        hashMap.put("id", id);
        hashMap.put("memberId", memberId);
        return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getOneOfMyDrugRecord"), "获取已配送处方信息", hashMap);
    }

    /**
     * 获得三合一设备测量结果列表
     * @return Request
     */
    public static Request getDeviceMeaserList(int type, int pageIndex, int pageSize){
        // The config id is sent under both doctorId and userId. The type, pageIndex and pageSize
        // values pass through unchecked, so negative or zero paging values reach the request
        // unchanged.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
        hashMap.put("token", DoctorInfoConfig.instance().getToken());
        hashMap.put("type", type);
        hashMap.put("userId", DoctorInfoConfig.instance().getId());
        hashMap.put("langType", 0);
        hashMap.put("userType", 3);
        hashMap.put("pageIndex", pageIndex);
        hashMap.put("pageSize", pageSize);
        return Handler_Http.getJsonRequest(NetConfig.getUrl("community/getList"), "获得三合一设备测量结果列表", hashMap);
    }

    /**
     * Builders for file upload and for calls keyed by a ryUserId. None of them uses the shared map
     * helpers; each writes its fields directly.
     */
    public static class SYSTEM extends NetConfig.SYSTEM_URL{
        /**
         * 上传文件
         * @return Request
         */
        public static Request upload(List<File> imageFiles,String url){

            // A LinkedHashMap keeps insertion order. The file parts come first in list order,
            // followed by folderName, desType, langType and userType. A plain HashMap would give
            // no fixed order to the parts.
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
            // Null entries are skipped but the index still advances, so each key keeps its list
            // position. For [a, null, b] the keys are file00 and file22. The key is the index
            // written twice, so i=1 gives file11 and i=10 gives file1010, and distinct indices
            // always give distinct keys. An empty list sends only the four fixed fields.
            for (int i = 0; i < imageFiles.size(); i++) {
                if (imageFiles.get(i) != null) {
                    hashMap.put("file" + i + i, imageFiles.get(i));
                }
            }
            // folderName takes the url argument. The upload target itself comes from
            // RetrofitManager.getUploadUrl(), not from NetConfig.getUrl as every other builder in
            // this file does.
            hashMap.put("folderName", url);
            hashMap.put("desType", 1);
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            // The anonymous listener only logs progress as written/total. For example, it prints
            // 4096/16384 when a quarter of a 16384-byte body has gone. It keeps no state and
            // reports nothing back to the caller.
            return Handler_Http.getUploadRequest(RetrofitManager.getUploadUrl(), "文件上传", hashMap, new ProgressRequestListener() {
                @Override
                public void onRequestProgress(long bytesWritten, long contentLength) {
                    Logger.e(bytesWritten+"/"+contentLength);
                }
            });
        }
        /**
         * 检查用户是否注册融云
         * @return
         */
        public static Request getUserFromRY(String ryUserId){
            // Sends no token or user id. The only identifying value is the given ryUserId, placed
            // under loginName.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("loginName",ryUserId);
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("chat/getUserFromRY"), "根据融云userId获取融云中某个账号的信息", hashMap);

        }
        /**
         * Identifies the caller with the config id and token and adds the given ryUserId. The
         * remark field is fixed at 1 for every call.
         */
        public static Request bindNumber(String ryUserId){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("ryUserId", ryUserId);
            hashMap.put("remark",1);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("user/bindNumber"), "匿名呼叫", hashMap);

        }
        /**
         * Uses the same identity fields as bindNumber, with mesCode fixed at 2. The orderId string
         * is put as given, and since HashMap accepts null values, a null orderId stays in the map.
         */
        public static Request sendSMS(String ryUserId, String orderId){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("ryUserId", ryUserId);
            hashMap.put("mesCode",2);
            hashMap.put("orderId", orderId);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/sendSMS"), "匿名短信", hashMap);
        }
    }
    /**
     * Lookup lists for hospitals, departments and doctor titles. Three of the four builders here
     * send no token; only getDoctorTileList does.
     */
    public static class HOSPITAL extends NetConfig.HOSPITAL_URL{
        /**
         * The argument order is size first, then index. Both values pass through unchanged with no
         * range check.
         */
        public static Request getDoctorTitle(int pageSize, int pageIndex){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pageSize", pageSize);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctorTitle/getPageAPP"), "获取医生职称列表", hashMap);

        }
        /**
         * Sends only loginId and token. There is no userType, langType or paging.
         */
        public static Request getDoctorTileList(){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            return Handler_Http.getJsonRequest(NetConfig.getUrl("prescribe/getDoctorTileList"), "获取医生职称列表", hashMap);

        }
        /**
         * 获取医院列表
         * @return Request
         */
        public static Request getHospital(){
            // Asks for one fixed page, index 0 with size 1000, so this call requests at most the
            // first 1000 hospitals. show_status is fixed at 2.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pageSize", 1000);
            hashMap.put("pageIndex", 0);
            hashMap.put("show_status",2);
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospital/getPageAPP"), "获取医院列表", hashMap);
        }
        /**
         * The name filter is put even when null or empty; no emptiness check happens here. state
         * is fixed at 1.
         */
        public static Request getDepartment(String name,int pageSize, int pageIndex){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("name", name);
            hashMap.put("pageSize", pageSize);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("state",1);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("department/getPageAPP"), "获取医院科室列表", hashMap);

        }
    }

   /**
    * Login and profile calls plus the two private map helpers. Java lets the sibling nested
    * classes DATA and NEW call USER's private methods because all of them sit inside NetAdapter.
    */
   public static class USER extends USER_URL{
        /**
         * 微信登陆-检查
         * @return Request
         */
        public static Request checkBywx(String code){
            // Sends the given code with no id or token. client is fixed to doctor.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", code);
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("client", "doctor");
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/checkBywx"), "微信登录-检查", hashMap);

        }
       /**
        * 登录
        * @param phone 手机号
        * @param useCheckCode 是否用校验码
        * @param code 校验码/密码
        * @return Request
        */
       public static Request login(String phone, boolean useCheckCode, String code){
           HashMap<String, Object> hashMap = new HashMap<>();
           // The phone is prefixed with +86-, so phone 123 becomes loginName +86-123. The same
           // prefixed string is also the first argument of the MD5 call below.
           hashMap.put("loginName", "+86-" + phone);
           // Exactly one of checkCode and password is sent. When useCheckCode is true, the code
           // goes raw under checkCode. Otherwise code is taken as the password, and only the
           // result of Md5Utils.getMD5String, computed together with the prefixed login name, is
           // sent.
           if (useCheckCode)hashMap.put("checkCode", code);
           else hashMap.put("password", Md5Utils.getMD5String("+86-" + phone, code));
           hashMap.put("langType", 0);
           hashMap.put("userType", 3);
           hashMap.put("type", 1);
           hashMap.put("client", "doctor");
           return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/login3_V2"), "登录", hashMap);

       }
       /**
        * 提交用户信息
        * @param doctorEntity
        * @return Request
        */
       public static Request updateUserInfo(DoctorEntity   doctorEntity){
           // Reads every field from the given entity, not from DoctorInfoConfig. The id and token
           // sent are the entity's own, so the entity must already carry a valid token.
           HashMap<String, Object> hashMap = new HashMap<>();
           hashMap.put("loginId", doctorEntity.getId());
           hashMap.put("userId", doctorEntity.getId());
           hashMap.put("token", doctorEntity.getToken());
           hashMap.put("unionId", doctorEntity.unionId);
           hashMap.put("loginName", doctorEntity.getLoginName());
           hashMap.put("userType", 3);
           // langType comes from the entity here, instead of the fixed 0 that many other builders
           // use.
           hashMap.put("langType",doctorEntity.getLangType());
           hashMap.put("nickName", doctorEntity.getNickName());
           hashMap.put("sex",doctorEntity.getSex());
           hashMap.put("headImageUrl", doctorEntity.getHeadImageUrl());
           // getHospitalDto() is dereferenced twice with no null check. An entity without a
           // hospital object throws NullPointerException before any request is built.
           hashMap.put("hospitalId", doctorEntity.getHospitalDto().getId());
           hashMap.put("hospitalName", doctorEntity.getHospitalDto().getName());
           hashMap.put("departmentId", doctorEntity.getDepartmentId());
           hashMap.put("departmentName", doctorEntity.getDepartmentName());
           hashMap.put("doctorTitleId", doctorEntity.getDoctor_title_id());
           hashMap.put("positionName", doctorEntity.getPositionName());
           hashMap.put("level", doctorEntity.getLevel());
           hashMap.put("departPhone", doctorEntity.getDepartPhone());
           hashMap.put("areaName", doctorEntity.getAreaName());
           hashMap.put("introduce", doctorEntity.getIntroduce());
           hashMap.put("remark", doctorEntity.getRemark());
           hashMap.put("qualiNum", doctorEntity.qualiNum);
           hashMap.put("certiNum", doctorEntity.certiNum);
           hashMap.put("idNum", doctorEntity.idNum);
           hashMap.put("qualiUrl", doctorEntity.qualiUrl);
           hashMap.put("certiUrl", doctorEntity.certiUrl);
           hashMap.put("contentArticle", doctorEntity.getContentArticle());
           hashMap.put("contentProject", doctorEntity.getContentProject());
           hashMap.put("contentPrize", doctorEntity.getContentPrize());
           hashMap.put("doctorSign",doctorEntity.getDoctorSign());
           hashMap.put("otherCertificateUrls",doctorEntity.getOtherCertificateUrls());
           hashMap.put("prescriptionType",doctorEntity.getPrescriptionType());
           hashMap.put("seniUrl",doctorEntity.getSeniUrl());
           // introduceUrl is left out entirely when it is null or empty, since TextUtils.isEmpty
           // covers both cases. Every other field above is sent even when null.
           if (!TextUtils.isEmpty(doctorEntity.getIntroduceUrl())) {
               hashMap.put("introduceUrl",doctorEntity.getIntroduceUrl());
           }
           return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/updateUserInfo"), "提交用户信息", hashMap);

       }

       /**
        * 修改用户信息
        * @param  doctorEntity
        * @return Request
        */
       public static Request modifyDoctorBaseInfo(DoctorEntity doctorEntity){
           // Sends a smaller set than updateUserInfo. The entity id goes under loginId, id and
           // userId, along with the entity's token and only the profile fields listed below.
           HashMap<String, Object> hashMap = new HashMap<>();
           hashMap.put("loginId", doctorEntity.getId());
           hashMap.put("id",doctorEntity.getId());
           hashMap.put("userId", doctorEntity.getId());
           hashMap.put("token", doctorEntity.getToken());
           // modify is the boolean true, while client is the string true. Both are fixed and do
           // not depend on the entity.
           hashMap.put("modify",true);
           hashMap.put("client","true");
           hashMap.put("introduce",doctorEntity.getIntroduce());
           hashMap.put("remark",doctorEntity.getRemark());
           hashMap.put("headImageUrl",doctorEntity.getHeadImageUrl());
           hashMap.put("seniUrl",doctorEntity.getSeniUrl());
           hashMap.put("prescriptionType",doctorEntity.getPrescriptionType());
           // The same empty rule as in updateUserInfo applies: an empty or null introduceUrl is
           // omitted rather than sent blank.
           if (!TextUtils.isEmpty(doctorEntity.getIntroduceUrl())) {
               hashMap.put("introduceUrl",doctorEntity.getIntroduceUrl());
           }
           return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/modifyDoctorBaseInfo"), "修改用户信息", hashMap);

       }



       public static Request getAddressList(){
           // Inside USER, the unqualified getDefaultMap() resolves to USER's own private helper,
           // not NetAdapter's public one, so no doctorId key is sent. The loginId put then
           // rewrites the value the helper already stored.
           HashMap<String, Object> hashMap = getDefaultMap();
           hashMap.put("loginId", DoctorInfoConfig.instance().getId());
           return Handler_Http.getJsonRequest(NetConfig.getUrl("user/getAddressList"), "查询地址", hashMap);

       }

        /**
         * Returns a new map on each call with the shared identity fields. Callers may add or
         * overwrite keys freely. For example, physicalGetPhysicalDetail replaces client doctor
         * with user, and NEW.submitReport replaces userId.
         */
        private static HashMap<String, Object> getDefaultMap(){
            HashMap<String,Object> map = new HashMap<>();
            map.put("langType", 0);
            map.put("userType", 3);
            map.put("client", "doctor");
            map.put("userId", DoctorInfoConfig.instance().getId());
            map.put("token", DoctorInfoConfig.instance().getToken());
            map.put("loginId", DoctorInfoConfig.instance().getId());
            return map;
        }

        /**
         * Adds the stored longitude and latitude to the same fields that getDefaultMap writes.
         * getLatLongit() is dereferenced with no null check, so a stored location must exist
         * before this helper is used.
         */
        private static HashMap<String, Object> getLocationMap(){
            HashMap<String,Object> map = new HashMap<>();
            map.put("langType", 0);
            map.put("userType", 3);
            map.put("client", "doctor");
            map.put("longitude", DoctorInfoConfig.instance().getLatLongit().longit);
            map.put("latitude", DoctorInfoConfig.instance().getLatLongit().lat);
            map.put("userId", DoctorInfoConfig.instance().getId());
            map.put("token", DoctorInfoConfig.instance().getToken());
            map.put("loginId", DoctorInfoConfig.instance().getId());
            return map;
        }
    }
    /**
     * 微问诊
     */
    public static class STUDIO extends NetConfig.STUDIO_URL {
        /**
         * 根据消息id查询申请内容
         *
         * @return Request
         */
        public static Request getApplyContent(long id) {
            // Looks up one application by its message id, which is a long here, while modifyState
            // takes an int id.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("id", id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/getApplyContent"), "根据消息id查询申请内容", hashMap);
        }

        /**
         * The state argument is sent as verifyFlag. Its allowed values are not checked here, so
         * any int reaches the request.
         */
        public static Request modifyState(int id, int state) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("id", id);
            hashMap.put("verifyFlag", state);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/verifyApply"), "申请加入通过/删除", hashMap);

        }

        /**
         * 新工作室搜索
         *
         * @param searchCondition
         * @param pageSize
         * @param pageIndex
         * @param hospitalId
         * @param deptId
         * @return Request
         */
        public static Request getStudioList(String searchCondition, int pageSize, int pageIndex, long hospitalId, long deptId, String cityName) {
            // Builds the studio search, with three filters that behave differently on empty input,
            // as described on the lines below.
            HashMap<String, Object> hashMap = new HashMap<>();
            // searchCondition is omitted when null or empty, so an empty search box sends no
            // search key at all.
            if (!TextUtils.isEmpty(searchCondition)) {
                hashMap.put("searchCondition", searchCondition);
            }
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("pageSize", pageSize);
            hashMap.put("pageIndex", pageIndex);
            // hospitalId and deptId are always sent, 0 included. deptId goes out under the typeId
            // key.
            hashMap.put("hospitalId", hospitalId);
            hashMap.put("typeId", deptId);
            // cityName must not be null, because equals is called on it and null throws
            // NullPointerException. The exact value 全国 leaves cityName out; any other string,
            // including an empty one, is sent.
            if (!cityName.equals("全国")) {
                hashMap.put("cityName", cityName);
            }
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/getListByPage"), "获取工作室列表", hashMap);

        }

        /**
         * Unlike getStudioList, this always puts searchCondition, even when it is null or empty.
         */
        public static Request getApplyList(int pageSize, int pageIndex, String searchCondition) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("langType", 0);
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("pageSize", pageSize);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("searchCondition", searchCondition);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/getApplyListPage"), "获取系统消息列表", hashMap);
        }


        /**
         * The config id is sent under both userId and loginId. lables, introduce and doctorIdList
         * pass through as given, with no check for null, empty or duplicate entries.
         */
        public static Request createStudio(String imgUrl, String introduceUrl, String name, long typeId, String lables, String introduce, List<Long> doctorIdList) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("imgUrl", imgUrl);
            hashMap.put("name", name);
            hashMap.put("typeId", typeId);
            hashMap.put("lables", lables);
            hashMap.put("introduce", introduce);
            hashMap.put("doctorIdList", doctorIdList);
            hashMap.put("introduceUrl", introduceUrl);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/add"), "创建工作室", hashMap);
        }

        /**
         * Sends the same fields as createStudio plus the studio id. The parameter order differs:
         * introduceUrl comes before imgUrl here, so callers moving between the two must not swap
         * them.
         */
        public static Request modStudio(int id, String introduceUrl, String imgUrl, String name, long typeId, String lables, String introduce, List<Long> doctorIdList) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("id", id);
            hashMap.put("imgUrl", imgUrl);
            hashMap.put("name", name);
            hashMap.put("typeId", typeId);
            hashMap.put("lables", lables);
            hashMap.put("introduce", introduce);
            hashMap.put("doctorIdList", doctorIdList);
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("introduceUrl", introduceUrl);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/mod"), "编辑工作室", hashMap);
        }

        /**
         * Takes no arguments and sends only the shared identity and type fields.
         */
        public static Request getStudioTag() {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudioLable/getLableList"), "获取工作室标签", hashMap);

        }

        /**
         * Sends the new tag name as given, with no trimming or empty check.
         */
        public static Request addStudioTag(String name) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("name", name);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudioLable/add"), "获取工作室标签", hashMap);
        }


        /**
         * Sends no langType, unlike the other tag calls. The tag is identified by its int id.
         */
        public static Request deleteStudioTag(int id) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("id", id);
            hashMap.put("userType", 3);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudioLable/del"), "删除工作室标签", hashMap);

        }

        /**
         * The doctor being removed goes under doctorId and the studio under id. Here doctorId is
         * the argument, not the logged-in doctor.
         */
        public static Request deleteDoctor(long id, int w_id) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("doctorId", id);
            hashMap.put("id", w_id);
            // The log prints the token-free copy, while the map passed on below still holds the
            // token.
            Log.e("deleteDoctor", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/delDoctor"), "工作室删除某个专家", hashMap);
        }

        /**
         * The content argument becomes the reason field, and w_id identifies the studio.
         */
        public static Request delWorkshop(String content, int w_id) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("reason", content);
            hashMap.put("userType", 3);
            hashMap.put("id", w_id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/del"), "专家解散工作室", hashMap);
        }

        /**
         * 获取家庭医生工作室搜索条件
         *
         * @param hospitalId
         * @param departmentId
         * @return Request
         */
        public static Request getStudioSearchCondition(long hospitalId, long departmentId) {
            // departmentId is sent under typeId, matching how getStudioList names its department
            // filter. A zero id is sent as 0.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("hospitalId", hospitalId);
            hashMap.put("typeId", departmentId);
            // Logger.d receives the token-free map object itself rather than a JSON string.
            Logger.d(withoutToken(hashMap));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/getStudioSearchCondition"), "获取工作室搜索", hashMap);
        }

        /**
         * Sends only the shared identity and type fields.
         */
        public static Request getStudioType() {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudioType/getTypeList"), "获取工作室类型", hashMap);

        }

    }

    /**
     * 业务类
     */
    public static class DATA extends DATA_URL {
        /**
         * 获取我的服务的订单数量
         *
         * @return Request
         */
        public static Request getMyOrdingNum() {
            // Sends the config id under userId, loginId and doctorId with the token. There is no
            // userType or langType.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());

            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getOrderCountInfo"), "我服务的订单数", hashMap);

        }

        /**
         * 我的iDT诊所
         *
         * @return Request
         */
        public static Request getMyiDT() {
            // Sends the config id under userId and doctorId with the token, and nothing else.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/getCreateAndJoinList"), "我的iDT诊所", hashMap);
        }

        /**
         * 确认随访登记
         *
         * @return Request
         */
        public static Request endDiagnosis(String id, String taskId) {
            // Both ids are strings and go through unchanged. loginId and userId both hold the
            // config id.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("id", id);
            hashMap.put("taskId", taskId);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderUseRecord/endDiagnosis"), "结束订单", hashMap);

        }

        /**
         * 检查随访登记
         *
         * @return Request
         */
        public static Request checkCanEnding(String id) {
            // Sends only the record id with the identity fields. The logged copy omits the token.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("id", id);
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            Log.e("checkCanEnding", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderUseRecord/checkCanEnding"), "检查是否填写随访登记", hashMap);

        }

        /**
         * 获取厂家id
         *
         * @return Request
         */
        public static Request checkId(String code) {
            // Starts from USER's shared map and adds only the scanned code.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("code", code);
            Log.e("血糖参数", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("testStrip/checkTestStripCode"), "获取厂家id", hashMap);
        }

        /**
         * 用户提现细节
         *
         * @return
         */
        public static Request getTradeDetail(int page, int size, String startTime) {
            // The page argument is stored under pageSize and size under pageIndex, and startTime
            // is stored under endTime. Callers must pass values that match those keys, not the
            // parameter names.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("optId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);

            hashMap.put("pageSize", page);
            hashMap.put("pageIndex", size);
            hashMap.put("endTime", startTime);

            return Handler_Http.getJsonRequest(NetConfig.getUrl("tradeDetail/getPageAPP"), "获取收支明细", hashMap);

        }


        /**
         * 提现
         *
         * @return Request
         */
        public static Request applyWithdraw(int type, String number, String amount) {
            // amount is sent as the given string, with no parsing or range check. number becomes
            // receivablesAccount, and type passes through unchanged.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            hashMap.put("type", type);
            hashMap.put("amount", amount);
            hashMap.put("receivablesAccount", number);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("applyWithdrawals/uploadInfo"), "提现", hashMap);

        }

        /**
         * 绑定银行卡
         *
         * @param
         * @return Request
         */
        public static Request bandBankCard(BankCardBean bankCardBean) {
            // Only the bean's content and phone are read. Any other fields the bean carries are
            // not sent.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            hashMap.put("bankContent", bankCardBean.getContent());
            hashMap.put("phone", bankCardBean.getPhone());

            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderInfo/bandCard"), "绑定银行卡", hashMap);

        }

        /**
         * departId is sent under the hospitalId key, and paging values pass through unchanged.
         */
        public static Request getQuickConsultationList(long departId, int pageSize, int pageIndex) {
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("pageSize", pageSize);
            hashMap.put("hospitalId", departId);

            return Handler_Http.getJsonRequest(NetConfig.getUrl("quickConsultation/getPageApp"), "快诊服务列表", hashMap);
        }

        /**
         * Adds the order id to the shared map. The log line shows the map without its token.
         */
        public static Request getOrderDetail(String id) {
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            Log.d("httpconccccccc", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderInfo/getOrderDetail"), "查询订单详情", hashMap);
        }

        /**
         * 专家申请申请
         *
         * @param
         * @return Request
         */
        public static Request expertApply(String year, String article, String project, String prize, String certiUrl, String qualiUrl, int title) {
            // The experience years, article, project and prize texts and both certificate URLs are
            // sent as given. Only the title gets special handling, below.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);

            hashMap.put("workLife", year);
            hashMap.put("contentArticle", article);
            hashMap.put("contentProject", project);

            hashMap.put("contentPrize", prize);
            hashMap.put("certiUrl", certiUrl);
            hashMap.put("qualiUrl", qualiUrl);
            // A title of 0 leaves doctorTitleLevel out entirely. Any other value, negatives
            // included, is sent.
            if (title != 0) {
                hashMap.put("doctorTitleLevel", title);
            }

            return Handler_Http.getJsonRequest(NetConfig.getUrl("expertApply/uploadInfo"), "专家申请", hashMap);

        }

        /**
         * 申请最后提交的专家申请
         *
         * @return Request
         */
        public static Request getUpdateResource(String doctorId) {
            // doctorId is the argument string, while userId is the logged-in doctor's id.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("doctorId", doctorId);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("expertApply/getLastExpertApply"), "获得申请资料", hashMap);
        }

        /**
         * 查询医学影像检查报告信息
         *
         * @return Request
         */

        public static Request getVideoList(String memberId, String visitCardId) {
            // Asks for a single fixed page, index 0 with size 30; there is no paging argument, so
            // only that first page can be requested.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            hashMap.put("memberId", memberId);
            hashMap.put("visitCardId", visitCardId);
            hashMap.put("pageSize", 30);
            hashMap.put("pageIndex", 0);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("imageReport/getPageAPPForDoctor"), "获取影像检查报告列表", hashMap);
        }

        public static Request getSelfTestForDoc(String userId) {
            // The userId argument is the member whose tests are fetched and goes under memberId.
            // The userId key holds the logged-in doctor instead. The page is fixed at index 0 with
            // size 100.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            hashMap.put("memberId", userId);
            hashMap.put("pageSize", 100);
            hashMap.put("pageIndex", 0);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("paper/getSelfTestForDoc"), "获取用户的健康自测列表", hashMap);
        }

        /**
         * 根据id获取医生详情
         *
         * @return Request
         */
        public static Request getDoctorDetail(long id) {
            // isDetailInfo is fixed at 1. The id argument goes under doctorId.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("langType", 0);
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("isDetailInfo", 1);
            hashMap.put("doctorId", id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getDetail"), "根据id获取医生详情", hashMap);
        }

        /**
         * 新工作室服务首页,医院选项
         *
         * @return Request
         */
        public static Request getHospitalForSelect(int pageSize, int pageIndex, String city) {
            // Sends no token or user fields, only paging, show_status 2 and the optional city.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pageSize", pageSize);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("show_status", 2);
            // city_name is put when isBlank reports the city blank, or when the city does not
            // contain 全国. So 上海 is sent, 全国 is dropped, and a blank value is still sent.
            if (CustomTextUtils.isBlank(city) || !city.contains("全国")) {
                hashMap.put("city_name", city);
            }
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospital/getHospitalForSelect"), "获取医院列表-用于select选择", hashMap);

        }

        /**
         * Uses the same parameters and city rule as getHospitalForSelect; only the endpoint
         * differs.
         */
        public static Request getStudioHospitalList(int pageSize, int pageIndex, String city) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("pageSize", pageSize);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("show_status", 2);
            if (CustomTextUtils.isBlank(city) || !city.contains("全国")) {
                hashMap.put("city_name", city);
            }
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospital/getWdStudioHospital"), "获取医院列表-用于select选择", hashMap);
        }

        /**
         * 获取普通工作室搜索条件
         *
         * @return Request
         */
        public static Request getAllWdStudioCondition(String cityName, long hospitalId, long departmentId, long diseaseId) {
            // Starts from USER's shared map. cityName is always put, even when null.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            // A zero id becomes a null value: the key stays in the map but holds null. For
            // example, hospitalId 0 with departmentId 5 gives hospitalId=null and departmentId=5.
            // The ternary boxes the long to Long, which is what allows null.
            hashMap.put("hospitalId", hospitalId==0?null:hospitalId);
            hashMap.put("departmentId", departmentId==0?null:departmentId);
            hashMap.put("diseaseId", diseaseId==0?null:diseaseId);
            hashMap.put("cityName", cityName);
            Gson gson = new Gson();
            String jsonData = gson.toJson(hashMap);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getAllWdStudioCondition"), "获取随访服务医院，科室，病种列表-用于select选择", hashMap);
        }

        /**
         * 获取单次咨询搜索条件
         *
         * @return Request
         */
        public static Request getAllWdStudioConditionOneAsk(long hospitalId, long departmentId, long diseaseId) {
            // Carries no identity fields, only langType and the three filters, which follow the
            // same zero-to-null rule as getAllWdStudioCondition.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("langType", 0);
            hashMap.put("hospitalId", hospitalId==0?null:hospitalId);
            hashMap.put("departmentId", departmentId==0?null:departmentId);
            hashMap.put("diseaseId", diseaseId==0?null:diseaseId);
            Gson gson = new Gson();
            String jsonData = gson.toJson(hashMap);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getDoctorSearchCondition"), "单次咨询获取随访服务医院，科室，病种列表-用于select选择", hashMap);
        }

        /**
         * Unlike getAllWdStudioCondition, zero ids are sent here as 0 rather than null. cityName
         * is always put.
         */
        public static Request getAllStudioBeanListCity(String searchCondition, int pageIndex, int pageSize, long hospitalId, long departmentId, long diseaseId, String cityName) {
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            if (!TextUtils.isEmpty(searchCondition)) {
                hashMap.put("searchCondition", searchCondition);
            }
            // The shared map already holds userType 3, so this put leaves the value unchanged.
            hashMap.put("userType", 3);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("pageSize", pageSize);
            hashMap.put("hospitalId", hospitalId);
            hashMap.put("departmentId", departmentId);
            hashMap.put("diseaseId", diseaseId);
            // Coordinates are read from the stored location, and getLatLongit() is dereferenced
            // without a null check.
            hashMap.put("longitude", DoctorInfoConfig.instance().getLatLongit().longit);
            hashMap.put("latitude", DoctorInfoConfig.instance().getLatLongit().lat);
            hashMap.put("cityName", cityName);


            Gson gson = new Gson();
            Log.w("httpcon", gson.toJson(withoutToken(hashMap)));
            Log.w("tagtesthhh", gson.toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getAllWdStudio"), "getAllStudioBeanList", hashMap);
        }

        /**
         * 推荐医生列表
         *
         * @param doctorId
         * @param diseaseId
         * @return Request
         */
        public static Request getDoctorStudioByDisease(String doctorId, String diseaseId) {
            // USER's shared map has no doctorId, so the argument is added here rather than
            // replacing the logged-in id. The page is fixed at index 0 with size 30.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("doctorId", doctorId);
            hashMap.put("diseaseId", diseaseId);
            hashMap.put("pageIndex", 0);
            hashMap.put("pageSize", 30);
            Gson gson = new Gson();
            Log.w("httpcon", gson.toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getDoctorStudioByDisease"), "getOneConsultationList", hashMap);
        }

        /**
         * 根据用户选择的医生和医院获取到随访服务和问诊服务
         *
         * @return Request
         */
        public static Request getDoctorsAndServp(long diseaseIdString, long hospitalId, String doctorId, long servType) {
            // The servType argument is sent under the id key. The doctorId string is added to the
            // shared map as given.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("diseaseId", diseaseIdString);
            hashMap.put("hospitalId", hospitalId);
            hashMap.put("doctorId", doctorId);
            hashMap.put("id", servType);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getDoctorsAndServp"), "getDoctorsAndServp", hashMap);
        }

        /**
         * 热门科室
         *
         * @return Request
         */
        public static Request getHotDepartmentByServiceType(int i) {
            // The int argument is sent as serviceType.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("serviceType", i);

            return Handler_Http.getJsonRequest(NetConfig.getUrl("department/getHotDepartmentByServiceType"), "获取热门科室", hashMap);
        }

        /**
         * 热门疾病
         *
         * @return Request
         */
        public static Request getHotDiseaseList( ) {
            // Sends the shared map alone, with no filters.
            HashMap<String, Object> hashMap = USER.getDefaultMap();

            return Handler_Http.getJsonRequest(NetConfig.getUrl("hotDisease/getHotDiseaseList"), "获取热门病种", hashMap);
        }

        public static Request getUserPrescriptionPage(int page, String status, String patientId) {
            // The loginId and userId puts rewrite values the shared map already holds. doctorId is
            // a new key. Page size is fixed at 10, and status is sent as prescriptionType.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("pageIndex", page);
            hashMap.put("pageSize", 10);
            hashMap.put("prescriptionType", status);
            hashMap.put("memberId", patientId);
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            Log.e("jsonData", "getPageApp：" + new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("prescription/getDoctorPrescriptionPage"), "药品处方", hashMap);

        }

        /**
         * 用户列表
         *
         * @param doctorId
         * @param time
         * @param pageSize
         * @param page
         * @return
         */
        public static Request getPatientList(long doctorId, String time, int pageSize, int page) {
            // doctorId here is the argument, not the config id. time is sent unchanged as
            // medicalTimeStr.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("langType", 0);
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("pageSize", pageSize);
            hashMap.put("pageIndex", page);
            hashMap.put("doctorId", doctorId);
            hashMap.put("medicalTimeStr", time);

            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getPatient"), "获取病人列表", hashMap);

        }

        public static Request getServiceList() {
            // Always asks for the first page of 10 services.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("langType", 0);
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("pageSize", 10);
            hashMap.put("pageIndex", 0);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("serv/getPageAPP"), "我的服务列表", hashMap);

        }

        public static Request getServiceAsk(int page, String pack, List<Integer> servState) {
            // Uses the same endpoint as getSingleAsk. The only difference is the key for pack:
            // serviceType here, serviceTypes there. The servState list goes under ids, and page
            // size is fixed at 20.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("pageSize", 20);
            hashMap.put("pageIndex", page);
            hashMap.put("serviceType", pack);
            hashMap.put("ids", servState);
            Log.e("jsonData", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderInfo/getPageAPP"), "单次咨询", hashMap);

        }

        public static Request getSingleAsk(int page, String pack, List<Integer> servState) {
            // Differs from getServiceAsk only in sending pack under serviceTypes.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("pageSize", 20);
            hashMap.put("pageIndex", page);
            hashMap.put("serviceTypes", pack);
            hashMap.put("ids", servState);
            Log.e("jsonData", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderInfo/getPageAPP"), "单次咨询", hashMap);
        }

        public static Request getConfigByType() {
            // type is a fixed constant. Only the id, token and type are sent.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("type", 10000002);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("config/getConfigByType"), "视频地址", hashMap);
        }

        public static Request getCloseServMsg(int i) {
            // Sends no token, just doctorId and the servType int.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            hashMap.put("servType", i);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("servp/getCloseServMsg"), "获取关闭服务信息", hashMap);
        }

        public static Request getCount() {
            // Sends only the shared identity and type fields.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("wdStudio/getMsgNum"), "获取专家的工作室申请加入的记录条数", hashMap);

        }

        public static Request getBankCardList() {
            // Sends only the shared identity and type fields.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderInfo/getBankCard"), "获取医生绑定银行卡列表", hashMap);

        }

        public static Request deleteBankCard(BankCardBean item) {
            // Calls the same orderInfo/bandCard endpoint as bandBankCard, with the same label, but
            // sets bankContent to an empty string and sends the card's phone. The empty content is
            // the only thing that separates it from a bind.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            hashMap.put("bankContent", "");
            hashMap.put("phone", item.getPhone());
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderInfo/bandCard"), "绑定银行卡", hashMap);

        }

        public static Request deleteLocation(int id) {
            // Adds the address id, an int here, while addLocation takes its id as a string.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("user/deleteLocation"), "刪除地址", hashMap);
        }

        public static Request getOVERREAD(int rateDataId) {
            // Sends the same fields as getWAITREAD; the two differ only in endpoint. The config id
            // appears under userId, loginId and doctorId.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("rateDataId", rateDataId);
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            Log.e("jsonData", "getPageApp胎心已解讀报告："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("heartRateDataRecord/selectReadRateDataDetail"), "解读", hashMap);

        }

        public static Request getWAITREAD(int rateDataId) {
            // Sends the same fields as getOVERREAD, with a different endpoint.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("rateDataId", rateDataId);
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            Log.e("jsonData", "getPageApp胎心待解讀报告："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("heartRateDataRecord/selectNoReadRateDataDetail"), "解读", hashMap);

        }

        public static Request getQRCode(String qrcode) {
            // The qrcode argument goes under the qrCode key, alongside the three id keys and the
            // token.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("qrCode", qrcode);
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            Log.e("jsonData", "getPageApp胎心二维码参数："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("fetalHeartRateApp/scanningHeartRateReQRCode"), "解读", hashMap);

        }

        public static Request getREADOpinion(String string, List<Integer> rateDataIds) {
            // Sends one opinion for every id in the list. The list is placed as given, so an empty
            // list is sent empty.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("rateDataIds", rateDataIds);
            hashMap.put("opinion", string);
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            Log.e("jsonData", "getPageApp胎心解读意见："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("heartRateDataRecord/insertDoctorReadOpinion"), "解读", hashMap);

        }
        public static Request getScanLogin(String qrcode) {
            // The label passed to getJsonRequest has the scanned code appended, so it differs on
            // each call; code abc gives 扫码登录abc.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("code", qrcode);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/scanLogin"), "扫码登录"+qrcode, hashMap);
        }

        public static Request getADVERTISINGSPACE(int port, int positionParent, String hospitalId) {
            // positionParent goes under positionType, and hospitalId is a string here.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("port", port);
            hashMap.put("positionType", positionParent);
            hashMap.put("hospitalId", hospitalId);
            Log.e("jsonData", "广告位参数："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("advertisementManager/clientSearchAdvertisement"), "解读", hashMap);
        }

        public static Request getFOURHIGHWAIT(int id) {
            // Adds only the record id to the shared map.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            Log.e("jsonData", "四高待解读参数："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("fourHigh/selectNoReadInfo"), "解读", hashMap);
        }

        public static Request getFOURHIGHOVER(int id) {
            // Same fields as getFOURHIGHWAIT, with a different endpoint.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            Log.e("jsonData", "四高已经解读参数："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("fourHigh/selectReadInfo"), "解读", hashMap);
        }

        public static Request getSendRead(int id, String human03) {
            // The text argument is sent as readInfo alongside the record id.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            hashMap.put("readInfo", human03);
            Log.e("jsonData", "四高发送解读参数："+new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("fourHigh/addReadInfo"), "解读", hashMap);
        }

        /**
         * 详情查询（风险筛查，居家检测，健康自测）
         *
         * @return Request
         */
        public static Request healthCheckGetDetail(long id) {
            // Adds only the id to the shared map.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("healthCheck/getDetail"), "详情查询（风险筛查，居家检测，健康自测）", hashMap);
        }

        /**
         * 风险筛查列表查询
         *
         * @return Request
         */
        public static Request healthCheckGetPageApp(int type, long healthRiskTypeId, int pageIndex, int pageSize) {
            // All four arguments pass through unchanged, including a zero healthRiskTypeId.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("healthRiskTypeId", healthRiskTypeId);
            hashMap.put("type", type);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("pageSize", pageSize);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("healthCheck/getPageApp"), "风险筛查列表查询", hashMap);
        }

        /**
         * 附近网点
         *
         * @return Request
         */
        public static Request healthNearByHospital(int id) {
            // Sends pageSize 10 with no pageIndex key at all.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("pageSize", 10);
            hashMap.put("id", id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospitalGeo/getNearbyHospitals"), "详情查询（附近网点）", hashMap);
        }

        /**
         * 风险筛查类型查询列表
         *
         * @return Request
         */
        public static Request healthRiskTypeGetAllTypeList() {
            // Sends the shared map alone.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            return Handler_Http.getJsonRequest(NetConfig.getUrl("healthRiskType/getAllTypeList"), "风险筛查类型查询列表", hashMap);
        }

        /**
         * 合作医院列表查询
         *
         * @return Request
         */
        public static Request hospitalPkgGetMyHospital(long hospitalId) {
            // Asks for one fixed page, index 0 with size 100. hospitalId is sent even when 0.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("pageIndex", 0);
            hashMap.put("pageSize", 100);
            hashMap.put("hospitalId", hospitalId);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospitalPkg/getMyHospital"), "合作医院列表查询", hashMap);
        }

        /**
         * 检查医院查询列表
         *
         * @return Request
         */
        public static Request hospitalPkgOrderGetCheckOrgList(long id) {
            // Adds only the id. The log line shows the map without its token.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            Log.w("httpconPost", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospitalPkgOrder/getCheckOrgList"), "检查医院查询列表", hashMap);
        }

        /**
         * 我的績效
         *
         * @return Request
         */
        public static Request myAchieve() {
            // Hits the same endpoint as TAX.getMyAchieve, but builds its own identity fields
            // instead of taking a caller map.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("langType", 0);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/myAchieve"), "我的績效", hashMap);
        }

        /**
         * 查询健康100分包列表(APP使用)
         *
         * @return Request
         */
        public static Request physicalBusinessGetPageApp(long hospitalId, int pageIndex, int pageSize) {
            // All arguments pass through unchanged.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("hospitalId", hospitalId);
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("pageSize", pageSize);
            Log.w("httpcon", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("physicalBusiness/getPageApp"), "查询健康100分包列表(APP使用)", hashMap);
        }

        /**
         * 查询体检服务列表(APP使用)
         *
         * @return Request
         */
        public static Request physicalGetPageApp(long hospitalId, int pageIndex, int pageSize, int type) {
            // All arguments pass through unchanged, including type.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("pageIndex", pageIndex);
            hashMap.put("pageSize", pageSize);
            hashMap.put("type", type);
            hashMap.put("hospitalId", hospitalId);
            Log.w("httpcon", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("physical/getPageApp"), "查询体检服务列表(APP使用)", hashMap);
        }

        /**
         * 体检套餐详情
         *
         * @return Request
         */
        public static Request physicalGetPhysicalDetail(long id) {
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            // Replaces the client value doctor from the shared map with user. HashMap.put
            // overwrites, so only user is sent.
            hashMap.put("client", "user");
            Log.w("httpcon", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("physical/getPhysicalDetail"), "体检套餐详情", hashMap);
        }

        /**
         * 合作医院列表查询（带定位）
         *
         * @return Request
         */
        public static Request physicalHospital(long hospitalId) {
            // Starts from the location-aware map, so it needs a stored location. business is fixed
            // at the string 1.
            HashMap<String, Object> hashMap = USER.getLocationMap();
            hashMap.put("pageIndex", 0);
            hashMap.put("pageSize", 100);
            // A hospitalId of 0 leaves the key out, unlike quickConsultationHospital, which sends
            // 0.
            if (hospitalId != 0L) {
                hashMap.put("hospitalId", hospitalId);
            }
            hashMap.put("business", "1");
            LogUtils.e(new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("quickConsultationHospital/getPageApp"), "合作医院列表查询", hashMap);
        }

        /**
         * 查询健康100分包详情
         *
         * @return Request
         */
        public static Request physicalbusinessGethealthdetail(long hospitalId, long id) {
            // Like physicalGetPhysicalDetail, this overwrites client with user.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("id", id);
            hashMap.put("client", "user");
            hashMap.put("hospitalId", hospitalId);
            Log.w("httpcon", new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("physicalBusiness/getHealthDetail"), "查询健康100分包详情", hashMap);
        }

        /**
         * 快诊服务详情
         *
         * @return Request
         */
        public static Request quickConsultationDetail(long id) {
            // Overwrites client with user and adds the id.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("client", "user");
            hashMap.put("id", id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("quickConsultation/getDetail"), "快诊服务详情", hashMap);
        }

        /**
         * 快诊医生列表查询
         *
         * @return Request
         */
        public static Request quickConsultationDoctorList(long quickConsultationId, long hospitalId) {
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("client", "user");
            hashMap.put("quickConsultationId", quickConsultationId);
            hashMap.put("hospitalId", hospitalId);
            hashMap.put("pageIndex", 0);
            // A page size of 9999 on index 0 asks for the whole list in one page.
            hashMap.put("pageSize", 9999);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("quickConsultationDoctor/getPageApp"), "快诊医生列表查询", hashMap);
        }

        /**
         * 快诊合作医院列表查询
         *
         * @return Request
         */
        public static Request quickConsultationHospital(long hospitalId) {
            // Uses the same endpoint as physicalHospital but without location fields or business,
            // and always sends hospitalId, 0 included.
            HashMap<String, Object> hashMap = USER.getDefaultMap();
            hashMap.put("pageIndex", 0);
            hashMap.put("pageSize", 100);
            hashMap.put("hospitalId", hospitalId);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("quickConsultationHospital/getPageApp"), "合作医院列表查询", hashMap);
        }

        /**
         * 设置当前订单
         *
         * @return Request
         */
        public static Request setCurrentOrder(String doctorId, String id, String userId) {
            // userId comes from the argument rather than the config. Only the token is taken from
            // DoctorInfoConfig.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            hashMap.put("id", id);
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("doctorId", doctorId);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("orderInfo/setCurrentOrder"), "设置当前订单", hashMap);
        }

        /**
         * 设置服务，服务项以JSON数组字符串提交
         *
         * @return Request
         */
        public static Request setService(ServerBean serverBean) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("langType", 0);
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            HashMap<String, Object> servMap = new HashMap<>();
            // An id of -1 leaves id out of the service entry; any other id is sent.
            if (serverBean.getId() != -1) {
                servMap.put("id", serverBean.getId());
            }
            servMap.put("isOpen", serverBean.getIsOpen());
            servMap.put("remark", serverBean.getRemark());
            // servTime is omitted whenever isBlank reports it blank.
            if (!CustomTextUtils.isBlank(serverBean.getServTime())) {
                servMap.put("servTime", serverBean.getServTime());
            }
            servMap.put("servType", serverBean.getServType());
            // The single entry is wrapped in a list and serialized with fastjson, so jsonData is a
            // string holding a one-element JSON array rather than a nested object. Key order
            // inside follows the HashMap and is not fixed.
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(servMap);
            hashMap.put("jsonData", JSON.toJSONString(list));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("serv/uploadInfo"), "设置服务时间", hashMap);
        }

        /**
         * 合作医院列表查询（带定位，指定业务）
         *
         * @return Request
         */
        public static Request physicalHospital(long hospitalId, String business) {
            // Works like the single-argument physicalHospital, but business comes from the caller,
            // and a hospitalId of 0 is likewise left out.
            HashMap<String, Object> hashMap = USER.getLocationMap();
            hashMap.put("pageIndex", 0);
            hashMap.put("pageSize", 100);
            if (hospitalId != 0L) {
                hashMap.put("hospitalId", hospitalId);
            }
            hashMap.put("business", business);
            LogUtils.e(new Gson().toJson(withoutToken(hashMap)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("quickConsultationHospital/getPageApp"), "合作医院列表查询", hashMap);
        }
    }

    /**
     * Builders that mix the shared USER map with fully hand-built maps, plus one pass-through of a
     * caller map.
     */
    public static class NEW {

        public static Request submitReport(String winessImg, String describe, String clientType, String phone, String userId, String userAccount) {
            // The userId from the shared map is overwritten with the argument. phone goes under
            // remark, and clientType under contactWay.
            HashMap<String,Object> map = USER.getDefaultMap();
            map.put("userAccount", userAccount);
            map.put("imageUrl", winessImg);
            map.put("detailDescription", describe);
            map.put("contactWay", clientType);
            map.put("remark", phone);
            map.put("userId", userId);
            Log.e("submitReport",new Gson().toJson(withoutToken(map)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("reportInformation/submitReport"), " 提交举报接口", map);
        }

        public static Request getReasonList() {
            // Adds code report to the shared map, and logs under the same tag as submitReport.
            HashMap<String,Object> map = USER.getDefaultMap();
            map.put("code","report");
            Log.e("submitReport",new Gson().toJson(withoutToken(map)));
            return Handler_Http.getJsonRequest(NetConfig.getUrl("dictDetail/getDictDetailList"), " 投诉原因接口", map);
        }

        public static Request getReferralFindHospital(String key, int pageSize, int pageIndex) {
            // Uses loginId with no userId. Paging arrives size first, then index.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("loginId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("name", key);
            hashMap.put("pageSize",pageSize);
            hashMap.put("pageIndex",pageIndex);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospital/getReferralHospital"), "扫搜医院", hashMap);

        }

        public static Request setServTime(String servType, String workTime, String servTimes, String isOR) {
            // All four values are strings and are sent exactly as given.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("workTime",workTime);
            hashMap.put("servTimes",servTimes);
            hashMap.put("isOR",isOR);
            hashMap.put("servType",servType);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("serv/setServTime"), "修改 服务时间", hashMap);
        }

        /**
         * Adds nothing: the caller's map is sent as is, so it must already hold whatever identity
         * fields the endpoint needs.
         */
        public static Request checkLastOrder(HashMap<String,Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getLastOrderRecords"), "检查服务中的订单是否存在", hashMap);
        }

        public static Request getFindHospital(String key, int page, int size) {
            // The page and size arguments map to pageIndex and pageSize respectively. state is
            // fixed at 1.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("name", key);
            hashMap.put("pageSize",size);
            hashMap.put("pageIndex",page);
            hashMap.put("state",1);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("hospital/getFindHospital"), "扫搜医院", hashMap);
        }

        public static Request addLocation(String location, String name, String detailAddress, String phone, int type, String id) {
            // The id is a string and is put even when null. type becomes isDefault.
            HashMap<String, Object> map = USER.getDefaultMap();
            map.put("area", location);
            map.put("name", name);
            map.put("detail", detailAddress);
            map.put("telePhone", phone);
            map.put("isDefault", type);
            map.put("id", id);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("user/addLocation"), "添加收货地址", map);
        }

        public static Request getOrderInfoToMember(long userId, String id, int count) {
            // The userId argument goes under doctor_id, while id holds the config id. The id
            // argument goes under order_id, and count under loginCount.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("doctor_id",userId);
            hashMap.put("id", DoctorInfoConfig.instance().getId());
            hashMap.put("order_id", id);
            hashMap.put("loginCount", count);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getOrderInfoToMember"), "提醒医生去服务", hashMap);

        }

        public static Request getServTime(){
            // Passing null means the servType key is left out of the request.
            return getServTime(null);
        }
        public static Request getServTime(String servType){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("doctor_id", DoctorInfoConfig.instance().getId());
            // servType is sent only when non-null; an empty string is still sent.
            if(servType!=null)hashMap.put("servType",servType);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("serv/getServTime"), "查看 医生服务时间", hashMap);

        }

        public static Request setMySign(String doctorSign){
            // The config id is sent under both userId and id, with the signature string as given.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("id",DoctorInfoConfig.instance().getId());
            hashMap.put("doctorSign",doctorSign);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/setMySign"), "设置签名", hashMap);

        }
        public static Request getMySign(){
            // Sends the same identity keys as setMySign, without the signature.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("userType", 3);
            hashMap.put("id",DoctorInfoConfig.instance().getId());
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/getMySign"), "获取签名", hashMap);

        }
    }

    /**
     * 社区
     */
    public static class COMMUNITY {
        /**
         * Identifies the doctor with doctorId instead of userId.
         */
        public static Request communityIn(String hospitalId) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("hospitalId", hospitalId);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("community/echo"), "社区申请", hashMap);
        }

        public static Request submitCommunityApply(String hospitalId, String orgName, String headName, String headPhone, int isSelf) {
            // Adds the applicant fields as given. isSelf passes through as an int.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("doctorId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("hospitalId", hospitalId);
            hashMap.put("headName", headName);
            hashMap.put("headPhone", headPhone);
            hashMap.put("orgName", orgName);
            hashMap.put("isSelf", isSelf);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("community/uploadInfo"), "社区申请", hashMap);
        }
    }

    /**
     * 提现
     */
    public static class TAX extends NetConfig.TAX_URL {
        /**
         * The TAX builders, except getBankCardInfo, only pair an endpoint with the caller's map
         * and add no fields. Callers must therefore supply the id, token and any other keys
         * themselves.
         */
        public static Request applyWithdraw(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("withdrawAccount/applyWithdraw"), "申请提现", hashMap);
        }

        public static Request bindBankCard(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("withdrawAccount/bandAccount"), "绑定银行卡账户", hashMap);
        }

        public static Request checkIsAuthGd(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/gdAuditResult"), "检查是否签约高灯", hashMap);
        }

        public static Request getAccountList(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("withdrawAccount/getAccountList"), "获取绑定银行卡账户列表", hashMap);
        }

        /**
         * The only TAX builder that fills in identity fields itself. bankNum is sent as given.
         */
        public static Request getBankCardInfo(String bankNum) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userId", DoctorInfoConfig.instance().getId());
            hashMap.put("token", DoctorInfoConfig.instance().getToken());
            hashMap.put("langType", 0);
            hashMap.put("userType", 3);
            hashMap.put("bankNum", bankNum);
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctorInfo/getBankCardInfo"), "获取银行卡信息", hashMap);
        }

        /**
         * Same endpoint as DATA.myAchieve, but it sends the caller's map instead of building one.
         */
        public static Request getMyAchieve(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/myAchieve"), "提现细节", hashMap);
        }

        public static Request getNowWithDrawFee(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("applyWithdrawals/applyApplyWithdrawFee"), "提现费率", hashMap);
        }

        public static Request getTotalWithdraw(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("tradeDetail/getTotalWithdraw"), "提现过的总金额", hashMap);
        }

        /**
         * Whatever the caller's map holds is sent unchanged. No hashing happens here, unlike
         * USER.login.
         */
        public static Request setOrUpdateTxPwd(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("doctor/updateIdCardAndPassword"), "设置或更新提现密码", hashMap);
        }

        public static Request unBindBankCard(HashMap<String, Object> hashMap) {
            return Handler_Http.getJsonRequest(NetConfig.getUrl("withdrawAccount/unBandAccount"), "解绑银行卡账户", hashMap);
        }
    }
}
