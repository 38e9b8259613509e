/*
 * Response envelope whose payload is an EnosPageData; its Builder adds wrapSuccessByPage, which
 * builds the page body and marks the response as successful in one call.
 */
package com.drarator.enos.api.common.constant.response;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.ToString;

import java.util.List;

@ToString(callSuper = true)
public class EnosPageRsp<T> extends AbstractEnosRsp<EnosPageData<T>> {

    private static final long serialVersionUID = -5066102065382202993L;

    public static <T> Builder<T> builder() {
        return new Builder<T>();
    }

    public static class Builder<T> extends AbstractBuilder<EnosPageData<T>> {

        /**
         * The parameters take pageSize before pageNo, the reverse of the order used by the
         * EnosPageData constructor.
         */
        public Builder<T> wrapSuccessByPage(List<T> list, int pageSize, int pageNo, int totalRecord, List<Sorter> sorted) {
            // Sets msg to "OK" and code to 0, so success() is true on the built response.
            super.data(EnosPageData.<T>builder().pageSize(pageSize).pageNo(pageNo).totalRecord(totalRecord).sortedBy(sorted).items(list).build()).msg(DEFAULT_SUCCESS_MSG).code(0);
            return this;
        }

        @Override
        protected EnosPageRsp<T> createRspInstance() {
           return new EnosPageRsp<T>();
        }
    }
}
