package com.drarator.enos.component.commons.constant;

/**
 * 文件头部信息,记录文件处理流程中的各阶段数据
 *
 */
public class HeaderConstant {

	/**
	 * 文件路径
	 */
	public static final String FILE_PATH_NAME = "files";

	/**
	 * 是否有可忽略的异常
	 */
	public static final String IS_HAS_IGNORE_EXCEPTION = "IsHasIgnoreException";

	/**
	 * 是否异常
	 */
	public static final String IS_HAS_EXCEPTION = "IsHasException";

	/**
	 * 异常信息
	 */
	public static final String EXCEPTION_MESSAGE = "exceptionMessage";

	/**
	 * 忽略信息
	 */
	public static final String IGNORE_MESSAGE = "ignoreMessage";

	/**
	 * 短信发送结果
	 */
	public static final String SMS_RESULT = "smsResult";

	/**
	 * 短信发送错误信息
	 */
	public static final String SMS_ERROR = "smsError";

	/**
	 * 邮箱发送结果
	 */
	public static final String MAIL_RESULT = "mailResult";

	/**
	 * 邮箱发送错误信息
	 */
	public static final String MAIL_ERROR = "mailError";
	
	/**
	 * 处理结果
	 */
	public static final String EXECUTION_RESULT = "result";

}
