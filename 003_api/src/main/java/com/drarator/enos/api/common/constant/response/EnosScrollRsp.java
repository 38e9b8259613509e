/*
 * Response envelope whose payload is an EnosScrollData; its Builder adds wrapSuccessByScroll,
 * which builds the scroll body and marks the response as successful in one call.
 */
package com.drarator.enos.api.common.constant.response;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.ToString;

import java.util.List;

@ToString(callSuper = true)
public class EnosScrollRsp<T> extends AbstractEnosRsp<EnosScrollData<T>> {

    private static final long serialVersionUID = 5465845171311647301L;

    public static <T> Builder<T> builder() {
        return new Builder<T>();
    }

    public static class Builder<T> extends AbstractBuilder<EnosScrollData<T>> {

        public Builder<T> wrapSuccessByScroll(List<T> list, int pageSize, String pageToken, List<Sorter> sorted) {
            // Sets msg to "OK" and code to 0, so success() is true on the built response; the
            // token is stored as passed in.
            super.data(EnosScrollData.<T>builder().pageSize(pageSize).pageToken(pageToken).sortedBy(sorted).items(list).build()).msg(DEFAULT_SUCCESS_MSG).code(0);
            return this;
        }

        @Override
        protected EnosScrollRsp<T> createRspInstance() {
           return new EnosScrollRsp<T>();
        }
    }
}
