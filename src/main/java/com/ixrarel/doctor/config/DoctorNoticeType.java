/*
 * Holds string codes for doctor notice categories as interface fields, so each one is implicitly
 * public static final and is read as DoctorNoticeType.NAME. They cover session events, review
 * approvals, prescription and dispute steps, pharmacist actions, service purchases and report or
 * consultation notices.
 */
package com.ixrarel.doctor.config;

public interface DoctorNoticeType {
    String DOCTOR_ADD_PATIENT = "doctor_type_is_add_member";//医生被添加伙伴
    String END_SESSION = "doctor_type_is_enddiagnosis";//结束会话

    String TYPE_IS_AUTH = "type_is_auth";//通知医生审核通过
    String TYPE_IS_EXPERT = "type_is_expert";//通知专家审核通过
    String TYPE_DOC_STUDIO = "type_doc_studio";//通知工作室审核通过


    /**
     * Prescription codes come in pairs or triples that differ by a suffix naming the recipient,
     * such as to_user, to_request or to_doctor, so code that matches must pick the exact variant.
     */
    String PRESCRIPTION_REQUEST = "prescription_request";//客户处方单争议申请
    String PRESCRIPTION_PAY = "prescription_pay";//处方单待付款订单
    String PRESCRIPTION_REVIEW_SUCCESS_TO_USER = "prescription_review_success_to_user";//处方单审核通过处方单待购药
    String PRESCRIPTION_REVIEW_SUCCESS_TO_REQUEST = "prescription_review_success_to_request";//客户处方单争议申请审核通过
    String PRESCRIPTION_REVIEW_SUCCESS_TO_DOCTOR = "prescription_review_success_to_doctor";//医生处方单审核通过

    String PRESCRIPTION_REJECT="prescription_reject";//处方单审核未通过
    String PRESCRIPTION_REJECT_TO_REQUEST = "prescription_reject_to_request";//客户处方单争议申请审核驳回
    String PRESCRIPTION_PAY_SUCCESS = "prescription_pay_success";//支付成功
    String PRESCRIPTION_FINISH_TO_DOCTOR = "prescription_finish_to_doctor";//处方单完成通知医生
    String PRESCRIPTION_FINISH_TO_REQUEST = "prescription_finish_to_request";//预检报告争议完成通知申请人
    String PRESCRIPTION_FINISH_TO_PHARMACIST = "prescription_finish_to_pharmacist";//预检报告争议完成通知开方药师健康管家
    String PRESCRIPTION_DRUG_SEND_SUCCESS = "prescription_drug_send_success";//已发货通知患者
    String PRESCRIPTION_DRUG_SEND_SUCCESS_TO_DOCTOR = "prescription_drug_send_success_to_doctor";//已发货通知医生
    String PRESCRIPTION_PAY_DRUG_SUCCESS = "prescription_pay_drug_success";//已支付通知辅助药剂师

    String CHANGE_ORDER_CURRENT_MEMBER="change_order_current_member";//修改患者
    String PHARMACIST_CREATE = "pharmacist_create";//药师处方单创建
    String PHARMACIST_PRICE="pharmacist_price";//药师处方单定价
    String PHARMACIST_REVIEW = "pharmacist_review";//药师处方单审核

    String DELETE_MEMBER_LABEL_TO_DOCTOR = "delete_member_label_to_doctor";//客户删除标签通知医生

    String ACTIVITY_BEFORE_APPOINTMENT_NOTIFY_TO_DOCTOR = "activity_before_appointment_notify_to_doctor";//预约前通知
    String BUY_SINGLE_NOTIFY_DOCTOR = "buy_single_notify_doctor";//购买单向通知医生
    String BUY_SERVICE_PACKAGE_NOTIFY_DOCTOR = "buy_service_package_notify_doctor";//购买服务通知医生

    /**
     * The value does not simply repeat the constant name: it begins with measure_. Code that
     * matches on the string must use this value.
     */
    String REPORT_ANALYSE_DOCTOR = "measure_report_analyse_doctor";//报告首次解读通知医生
    /**
     * The value, consultation_organizer_message, shares no words with the name MDT_TO_PAY.
     */
    String MDT_TO_PAY = "consultation_organizer_message"; //MDT待支付

    String ONE_CONSULTATION_NOTIFY_DOCTOR = "one_consultation_notify_doctor"; //一次会诊通知医生
    String FREE_INTERPRETATION_NOTIFY_DOCTOR = "free_interpretation_notify_doctor"; //免费解读报告通知医生
}
