/*
 * Event object that pairs an int code in EventConfig with an untyped payload in o, plus an
 * optional string. The constructor sets the code and the payload, while str is set only later
 * through setStr. Receivers must cast o themselves, because its type depends on the code.
 */
package com.norravex.event;

/**
 * 事件通知
 */
public class NotifyEvent {
	public Object o;

	/**
	 * Candidate values for EventConfig, in two groups (9990 to 9992 and 1212 to 1223). Nothing
	 * here checks that EventConfig is one of them.
	 */
	public static final int ORDER_NUM = 9991;
	public static final int REFRESH_ORDER = 9990; // 推送有新订单的时候
	public static final int WORK_ROOM_NOTYFY = 9992;

	public static final int ON_LINE_MSG = 1212; // 上下线
	public static final int PERFECT_INFO_MSG = 1213; // 完善信息
	public static final int APPOINT_TIME_MSG = 1214; // 预约时间添加
	public static final int INTERROGATION_END_MSG = 1215; // 结束本次问诊

	public static final int APPOINT_TIME_SHOW = 1216; // 预约时间显示
	public static final int INTERROGATION_END_SHOW = 1217; // 重复结束本次问诊界面
	public static final int GET_LASTORDER = 1218; // 重复获取订单问诊界面

	public static final int REPORT = 1221; // 提交化验单
	public static final int SENDCHUFANG = 1222; // 开处方
	public static final int CHUFANGList = 1223;
	public String str;
	public int EventConfig;

	public Object getO() {
		return o;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public NotifyEvent(int EventConfig, Object data) {
		super();
		this.EventConfig = EventConfig;
		this.o = data;
	}

}
