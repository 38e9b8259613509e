package com.drarator.enos.api.common.constant.response.v2;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * The result for one item of a batch: its own code and msg, as in AbstractEnosRsp, and its data.
 */
@Getter
@Setter
@ToString
public class EnosBatchEachData<T> implements Serializable {

    private static final long serialVersionUID = -2889126452340003939L;

    /**
     * 0 means this item succeeded.
     */
    private int code;

    private String msg;

    private T data;
}
