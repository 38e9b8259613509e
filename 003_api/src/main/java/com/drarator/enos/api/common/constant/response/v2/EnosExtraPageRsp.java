/*
 * Response holding one data value of any type, not a list, together with page metadata. The
 * builder either takes a ready pagination object or derives one from page numbers in
 * wrapSuccessByPage.
 */
package com.drarator.enos.api.common.constant.response.v2;

import com.drarator.enos.api.common.constant.request.Sorter;
import com.drarator.enos.api.common.constant.response.AbstractEnosRsp;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * "Extra" userful parameters
 *
 */
@ToString(callSuper = true)
public class EnosExtraPageRsp<T> extends AbstractEnosRsp<T>{
    private static final long serialVersionUID = 2122875870974670995L;
    @Getter
    @Setter
    private EnosPageDataV2 pagination;

    /**
     * Leaves pagination null.
     */
    public EnosExtraPageRsp(){

    }

    public EnosExtraPageRsp(EnosPageDataV2 pagination){
        super();
        this.pagination=pagination;
    }

    public static <T> Builder<T> builder(){
        return new Builder<T>();
    }

    public static class Builder<T> extends AbstractBuilder<T> {

        private EnosPageDataV2 pagination;

        public Builder<T> pagination(EnosPageDataV2 pagination){
            this.pagination=pagination;
            return this;
        }

        /**
         * Sets the default success message and code 0, then builds pagination by name. The
         * argument order is pageSize then pageNo, the reverse of EnosPageDataV2's four-argument
         * constructor.
         */
        public Builder<T> wrapSuccessByPage(T data,int pageSize, int pageNo,int totalSize,List<Sorter> sorted){
            super.data(data).msg(DEFAULT_SUCCESS_MSG).code(0);
            return pagination(EnosPageDataV2.builder().pageNo(pageNo).pageSize(pageSize).totalSize(totalSize).sortedBy(sorted).build());
        }

        @Override
        protected EnosExtraPageRsp<T> createRspInstance() {
            // Pagination set on the builder is passed in only here, when the instance is created.
            return new EnosExtraPageRsp<T>(this.pagination);
        }

    }
}
