/*
 * Plain response envelope that adds no fields; its Builder only supplies createRspInstance, so the
 * inherited build() returns an EnosCommonRsp filled with the chained values.
 */
package com.drarator.enos.api.common.constant.response;

import lombok.ToString;

@ToString(callSuper = true)
public class EnosCommonRsp<T> extends AbstractEnosRsp<T> {

    private static final long serialVersionUID = 2122875870974670995L;


    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> extends AbstractBuilder<T> {

        @Override
        protected EnosCommonRsp<T> createRspInstance() {
            return new EnosCommonRsp<>();
        }
    }
}
