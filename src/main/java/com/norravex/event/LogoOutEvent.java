/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package com.norravex.event;

/**
 * 退出登录
 */
public class LogoOutEvent {

	public LogoOutEvent() {
		super();
	}
}
