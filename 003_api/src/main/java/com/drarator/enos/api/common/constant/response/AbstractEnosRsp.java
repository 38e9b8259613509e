/*
 * Generic response envelope with an integer status code, a message, a request id and a typed
 * payload, where code 0 means success. Each subclass nests a builder extending AbstractBuilder:
 * the caller chains code, msg, data or a wrap helper, then build() asks the subclass for an empty
 * instance and copies the collected fields into it.
 */
package com.drarator.enos.api.common.constant.response;

import com.drarator.enos.api.common.constant.response.error.constant.EnosErrorCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Classname AbstractEnosRsp
 * @Description the basic rsp of all the enos rsp wrapper
 */
@Getter
@Setter
@ToString
public class AbstractEnosRsp<T> implements Serializable {

    private static final long serialVersionUID = 1631581822673922031L;

    public static final String DEFAULT_SUCCESS_MSG = "OK";

    private int code = 0;

    /**
     * msg
     */
    private String msg;

    /**
     * requestId
     */
    private String requestId;

    /**
     * data
     */
    private T data;

    public AbstractEnosRsp() {}

    public AbstractEnosRsp(int code, String msg, String requestId, T data) {
        this.code = code;
        this.msg = msg;
        this.requestId = requestId;
        this.data = data;
    }

    /**
     * True only when code is exactly 0; the no-argument constructor leaves code at 0, so a new
     * response reports success until the code is changed.
     */
    public boolean success() {
        return code == 0;
    }

    public abstract static class AbstractBuilder<T> {

        private int code;
        private String msg;
        private T data;
        private String requestId;


        public AbstractBuilder<T> code(int code) {
            this.code = code;
            return this;
        }

        public AbstractBuilder<T> msg(String msg) {
            this.msg = msg;
            return this;
        }

        public AbstractBuilder<T> data(T data) {
            this.data = data;
            return this;
        }

        public AbstractBuilder<T> wrapSuccess() {
            return this.msg(EnosErrorCode.SUCCESS.getMsg()).code(EnosErrorCode.SUCCESS.getCode());
        }

        public AbstractBuilder<T> wrapFailed(IErrorResponseInfo error) {
            return this.code(error.getCode()).msg(error.getMsg());
        }

        public AbstractBuilder<T> wrapFailed(int code, String msg) {
            return this.code(code).msg(msg);
        }

        /**
         * Joins the error message and extMsg with a colon and a space: a msg of "Bad param" and
         * extMsg "id" give "Bad param: id".
         */
        public AbstractBuilder<T> wrapFailed(IErrorResponseInfo error, String extMsg) {
            return this.code(error.getCode()).msg(error.getMsg() + ": " + extMsg);
        }

        /**
         * Each concrete builder returns a new empty response of its own type here; build() depends
         * on it to choose the class it returns.
         */
        protected abstract <E extends AbstractEnosRsp<T>> E createRspInstance();

        /**
         * Writes the private fields directly, which is possible only because this builder is
         * nested inside AbstractEnosRsp; the result type E comes from the caller's target type.
         */
        public <E extends AbstractEnosRsp<T>> E build() {
            E ret = createRspInstance();
            AbstractEnosRsp<T> rsp = ret;
            rsp.data = this.data;
            rsp.code = this.code;
            rsp.msg = this.msg;
            rsp.requestId = this.requestId;
            return ret;
        }

    }
}
