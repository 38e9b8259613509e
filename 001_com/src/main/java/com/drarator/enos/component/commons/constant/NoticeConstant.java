/*
 * String keys for notice data: SMS and mail delivery details, plus upper-case keys for detail,
 * event, organization, user and time fields.
 */
package com.drarator.enos.component.commons.constant;

public class NoticeConstant {

	/**
	 * 短信发送详情
	 */
	public static final String SMS_DETAIL = "smsDetail";

	/**
	 * 邮箱发送详情
	 */
	public static final String MAIL_DETAIL = "mailDetail";

	public static final String DETAIL = "DETAIL";
	public static final String EVENT = "EVENT";
	public static final String ORGANIZATION = "ORGANIZATION";
	public static final String USER = "USER";
	public static final String TIME = "TIME";
}
