/*
 * Lists the event kinds the doctor side can raise as BaseEvent values, and each constant can carry
 * one untyped payload through getData and setData.
 */
package com.norravex.common;

import com.norravex.base.eventbus.BaseEvent;

/**
 * Doctor-side events. Enum constants are single shared instances, so setData stores the payload on
 * the constant until the next setData.
 */
public enum DoctorInfoEvent implements BaseEvent {
    ADD_BUY_PTIENT,
    ADD_NO_BUY_PTIENT,
    ADD_PATIENT_OK,
    ADD_VIP,
    ANALYSER_CASE_REFRESH,
    BINDWXPAY,
    BUY_SERVICE_PACKAGE_NOTIFY_DOCTOR,
    BUY_SINGLE_NOTIFY_DOCTOR,
    CANCEL_CHECK,
    CHANGEINQUIR,
    CHAT_NOTIFY,
    CLEAR_BUY,
    CLEAR_NO_BUY,
    CLEAR_VIP,
    DELETE_BUY_PTIENT,
    DELETE_DOCTOR_USER_TAG,
    DELETE_NO_BUY_PTIENT,
    DELETE_VIP,
    DEVICE_HOME_HANDLE_UNREGIST,
    DOCTOR_AUTH,
    EDIT_PATIENT_INFO,
    ENDASK,
    END_SESSION,
    FREE_INTERPRETATION_NOTIFY_DOCTOR,
    FULL_CHECK,
    GET_COMMUNITY_HOSPITAL_ALL_DOCTOR_LIST,
    GET_COMMUNITY_HOSPITAL_ALL_DOCTOR_MAMAGER,
    HAVE_APPLY_COUNT,
    MDT_PAY_SUCCESS,
    MSG_COUNT_CHANGED,
    NOTICE_ADD_PATIENT,
    NOTICE_BLUETOOTH_DISCONNECT,
    NOTICE_TO_PAY,
    NOTICE_TO_PAY_SUCCESS,
    NOTICE_UPDATE_MINE_UI,
    ONE_CONSULTATION_NOTIFY_DOCTOR,
    PATIENT_APPLY_PRE,
    PRESCRIPTION_PAY_DRUG_SUCCESS,
    PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST,
    PRESCRIPTION_UPDATE,
    PRODUCT_KNOWLEDGE_REFRESH,
    REFRESH,
    REFRESH_KF_MSG,
    REFRESH_MINE_FRAGMENT,
    REFRESH_PRESCRIPTION,
    REFRESH_SYSTEM_MSG,
    REPORT_ANALYSE_DOCTOR,
    SEND_ANALYSER_REPORT_OPINION,
    SEND_CUSTOMER_MSG,
    TOPIC_DETAIL_REFRESH,
    TOPIC_REFRESH,
    WECHATLOGIN,
    WECHATTX;

    /**
     * This field is not volatile and is not guarded by a lock, so a later setData on the same
     * constant overwrites a payload that an earlier receiver has not yet read.
     */
    private Object data;

    @Override
    public Object getData() {
        // Returns null until setData is first called on this constant, and the receiver must cast
        // the result to whatever type the sender stored.
        return data;
    }

    @Override
    public DoctorInfoEvent setData(Object data) {
        this.data = data;
        return this;
    }
}
