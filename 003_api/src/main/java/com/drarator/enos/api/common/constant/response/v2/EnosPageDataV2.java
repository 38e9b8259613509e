/*
 * Page metadata: page number, page size and total size, on top of the sort order held by the
 * parent. It can be built by constructor or by a named-step builder. The constructors take their
 * int arguments in different orders, so the builder is the one form where each number is named.
 */
package com.drarator.enos.api.common.constant.response.v2;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@ToString
public class EnosPageDataV2 extends EnosSortedDataV2 {

    private static final long serialVersionUID = -1561467521723555211L;

    @Getter
    @Setter
    private int pageNo;
    @Getter
    @Setter
    private int pageSize;
    @Getter
    @Setter
    private int totalSize;

    public EnosPageDataV2() {
        super();
    }

    private EnosPageDataV2(EnosPageDataBuilder builder) {
        // The sort order goes through the parent's setter, so a builder with no sortedBy call
        // passes null.
        this.setSortedBy(builder.sortedBy);
        this.pageSize = builder.pageSize;
        this.pageNo = builder.pageNo;
        this.totalSize = builder.totalSize;
    }

    /**
     * Order is size, number, total: new EnosPageDataV2(20, 3, 100) means 20 per page, page 3, 100
     * in total; this form does not set sortedBy.
     */
    public EnosPageDataV2(int pageSize,int pageNo,int totalSize) {
        this.pageSize=pageSize;
        this.pageNo=pageNo;
        this.totalSize=totalSize;
    }

    /**
     * Unlike the three-int form, pageNo comes before pageSize here: (sorters, 3, 20, 100) means
     * page 3 with 20 per page.
     */
    public EnosPageDataV2(List<Sorter> sortedBy,int pageNo, int pageSize,int totalSize) {
        super(sortedBy);
        this.pageSize=pageSize;
        this.pageNo=pageNo;
        this.totalSize=totalSize;
    }

    public static EnosPageDataBuilder builder() {
        return new EnosPageDataBuilder();
    }

    @ToString
    public static final class EnosPageDataBuilder {
        private List<Sorter> sortedBy;
        private int pageNo;
        private int pageSize;
        private int totalSize;

        /**
         * Private, so builder() is the only way to get one.
         */
        private EnosPageDataBuilder() {
        }

        public EnosPageDataBuilder sortedBy(List<Sorter> sortedBy) {
            this.sortedBy = sortedBy;
            return this;
        }

        public EnosPageDataBuilder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public EnosPageDataBuilder pageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public EnosPageDataBuilder totalSize(int totalSize) {
            this.totalSize = totalSize;
            return this;
        }

        /**
         * Any int never set is passed on as 0.
         */
        public EnosPageDataV2 build() {
            return new EnosPageDataV2(this);
        }
    }
}
