/*
 * Page-style response body that adds a page number, a page size and a total record count to the
 * sorted item list. The counts are primitive ints that default to 0. The builder gathers five
 * values and build() passes them to the five-argument constructor. That constructor hands the
 * sorters and items to EnosSortedData and keeps the three counts here.
 */
package com.drarator.enos.api.common.constant.response;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Classname EnosPageData
 * @Description Pagination Response body.
 */
@Getter
@Setter
@ToString
public class EnosPageData<T> extends EnosSortedData<T> {

    private static final long serialVersionUID = -1561467521723555211L;

    //-------------------------------------------------- Pagination parameter --------------------------------------------------
    /**
     * pageNo
     */
    private int pageNo;

    /**
     * pageSize
     */
    private int pageSize;

    /**
     * totalRecord
     */
    private int totalRecord;


    public EnosPageData() {}

    /**
     * The sorters and items go to EnosSortedData, which passes the items on to the EnosBasicData
     * constructor.
     */
    public EnosPageData(List<Sorter> sortedBy, int pageNo, int pageSize, int totalRecord, List<T> items) {
        super(sortedBy, items);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.totalRecord = totalRecord;
    }

    public static <T> EnosPageDataBuilder<T> builder() {
        return new EnosPageDataBuilder<>();
    }

    @ToString
    public static class EnosPageDataBuilder<T> {

        private List<Sorter> sortedBy;
        private int pageNo;
        private int pageSize;
        private int totalRecord;
        private List<T> items;

        /**
         * Package-private, so code outside this package gets a builder only through
         * EnosPageData.builder().
         */
        EnosPageDataBuilder() {}

        public EnosPageDataBuilder<T> sortedBy(List<Sorter> sortedBy) {
            this.sortedBy = sortedBy;
            return this;
        }

        public EnosPageDataBuilder<T> pageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public EnosPageDataBuilder<T> pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Stored as given and not counted from the items, so a page holding 10 items can report
         * 250 total records.
         */
        public EnosPageDataBuilder<T> totalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
            return this;
        }

        public EnosPageDataBuilder<T> items(List<T> items) {
            this.items = items;
            return this;
        }

        /**
         * Lists that were never set arrive as null and counts that were never set arrive as 0.
         */
        public EnosPageData<T> build() {
            return new EnosPageData<>(this.sortedBy, pageNo, pageSize, totalRecord, items);
        }
    }
}
