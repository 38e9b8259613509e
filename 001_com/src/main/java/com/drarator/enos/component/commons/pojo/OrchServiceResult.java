/*
 * Generic result envelope with a return code, a payload and messages. The static helpers return a
 * builder with the code already set, and success() treats a code of zero as success.
 */
package com.drarator.enos.component.commons.pojo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一消息格式
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class OrchServiceResult<T> {

    private int retCode;

    private T data;

    private String msg;

    private String subMsg;


    /**
     * Starts a builder whose return code is 0, the value that success() reports as success.
     */
    public static <T> OrchServiceResultBuilder wrapSuccess() {
        return wrapFail(0);
    }

    public static <T> OrchServiceResultBuilder wrapFail(int retCode) {
        OrchServiceResultBuilder<T> builder = builder();
        builder.retCode(retCode);
        return builder;
    }

    public static <T> OrchServiceResultBuilder wrapFail(int retCode, String msg) {
        OrchServiceResultBuilder<T> builder = builder();
        builder.retCode(retCode);
        builder.msg(msg);
        return builder;
    }

    public boolean success() {
        return retCode == 0;
    }



}
