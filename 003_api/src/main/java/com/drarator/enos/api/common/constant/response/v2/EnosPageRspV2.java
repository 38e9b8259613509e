/*
 * Paged list response: data is a list plus page metadata. Instances come from the builder or the
 * public no-arg constructor. The builder either takes a pagination object or builds one from page
 * numbers in wrapSuccessByPage, and hands it to the private constructor when the instance is
 * created.
 */
package com.drarator.enos.api.common.constant.response.v2;

import com.drarator.enos.api.common.constant.request.Sorter;
import com.drarator.enos.api.common.constant.response.AbstractEnosRsp;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

public class EnosPageRspV2<T> extends AbstractEnosRsp<List<T>> {

    private static final long serialVersionUID = 3586248457743803742L;
    @Getter
    @Setter
    private EnosPageDataV2 pagination;

    public EnosPageRspV2() {
        super();
    }

    /**
     * Private, so pagination is only attached through the builder.
     */
    private EnosPageRspV2(EnosPageDataV2 pagination) {
        super();
        this.pagination = pagination;
    }

    public static <T> Builder<T> builder() {
        return new Builder<T>();
    }

    @Override
    public String toString() {
        return "EnosPageRsp(super=" + super.toString() + ", pagination=" + getPagination() + ")";
    }

    /**
     * Private constructor and final class, so builder() is the only entry point.
     */
    public static final class Builder<T> extends AbstractBuilder<List<T>> {
        private EnosPageDataV2 pagination;

        private Builder() {
        }

        /**
         * Sets the list, default success message and code 0; pagination is built by name, so the
         * (pageSize, pageNo) argument order here cannot swap the two values.
         */
        public Builder<T> wrapSuccessByPage(List<T> list, int pageSize, int pageNo, int totalSize, List<Sorter> sorted) {
            super.data(list).msg(DEFAULT_SUCCESS_MSG).code(0);
            return pagination(EnosPageDataV2.builder().pageNo(pageNo).pageSize(pageSize).totalSize(totalSize).sortedBy(sorted).build());
        }

        public Builder<T> pagination(EnosPageDataV2 pagination) {
            this.pagination = pagination;
            return this;
        }

        @Override
        protected EnosPageRspV2<T> createRspInstance() {
            // Passes the last pagination set; it is null if neither pagination nor
            // wrapSuccessByPage was called.
            return new EnosPageRspV2<T>(this.pagination);
        }
    }
}
