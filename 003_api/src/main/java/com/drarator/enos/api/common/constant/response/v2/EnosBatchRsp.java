/*
 * Batch response whose data is a list of per-item results, plus how many items succeeded out of
 * the total. The builder collects both counts and passes them to the constructor when the instance
 * is created.
 */
package com.drarator.enos.api.common.constant.response.v2;

import com.drarator.enos.api.common.constant.response.AbstractEnosRsp;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@ToString(callSuper = true)
public class EnosBatchRsp<T> extends AbstractEnosRsp<List<EnosBatchEachData<T>>> {
    public static final String BATCH_ALL_FAILURE="batch all failure";

    private static final long serialVersionUID = 2122875870974670995L;

    @Getter
    @Setter
    private int successSize;
    @Getter
    @Setter
    private int totalSize;

    /**
     * Both counts start at 0 here.
     */
    public EnosBatchRsp() {
        super();
    }

    public EnosBatchRsp(int successSize,int totalSize) {
      this.successSize=successSize;
      this.totalSize=totalSize;
    }

    public static class Builder<T> extends AbstractBuilder<List<EnosBatchEachData<T>>> {
        /**
         * Both count fields default to 0 when their setters are never called before the instance
         * is created.
         */
        private int successSize;
        private int totalSize;
        public Builder<T> successSize(int successSize){
            this.successSize=successSize;
            return this;
        }

        public Builder<T> totalSize(int totalSize){
            this.totalSize=totalSize;
            return this;
        }
        @Override
        protected EnosBatchRsp<T> createRspInstance() {
            // Counts are handed over only at creation, so setting them on the builder afterwards
            // does not change an instance already made.
            return new EnosBatchRsp<T>(successSize,totalSize);
        }
    }

    public static <T> EnosBatchRsp.Builder<T> builder() {
        return new Builder<T>();
    }
}
