package com.drarator.enos.api.common.constant.response;

/**
 * wrapFailed copies both values as given, so an implementation returning code 0 makes success()
 * true.
 */
public interface IErrorResponseInfo {
    /**
     * error code
     * 
     * @return errorCode
     */
    int getCode();

    /**
     * error msg
     * 
     * @return errorMsg
     */
    String getMsg();
}
