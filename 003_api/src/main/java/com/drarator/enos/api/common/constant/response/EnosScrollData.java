/*
 * Scroll-style response body that adds a page token string and a page size to the sorted item
 * list, with no page number or total count. The builder gathers four values and build() passes
 * them to the four-argument constructor, which sends the sorters and items up to EnosSortedData.
 */
package com.drarator.enos.api.common.constant.response;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Classname EnosScrollData
 * @Description Scroll Response body.
 */
@Getter
@Setter
@ToString
public class EnosScrollData<T> extends EnosSortedData<T> {


    private static final long serialVersionUID = -589032144526201462L;
    //-------------------------------------------------- Pagination parameter --------------------------------------------------

    /**
     * pageToken
     */
    private String pageToken;

    /**
     * pageSize
     */
    private int pageSize;


    public EnosScrollData() {}

    /**
     * The sorters and items go to EnosSortedData; only the token and the page size are kept in
     * this class.
     */
    public EnosScrollData(List<Sorter> sortedBy, String pageToken, int pageSize, List<T> items) {
        super(sortedBy, items);
        this.pageToken = pageToken;
        this.pageSize = pageSize;
    }

    public static <T> EnosScrollDataBuilder<T> builder(){
        return new EnosScrollDataBuilder<>();
    }

    @ToString
    public static class EnosScrollDataBuilder <T> {

        private int pageSize;
        private List<Sorter> sortedBy;
        private String pageToken;
        private List<T> items;

        /**
         * Package-private, so code outside this package gets a builder only through
         * EnosScrollData.builder().
         */
        EnosScrollDataBuilder() {}

        public EnosScrollDataBuilder<T> pageSize(int pageSize){
            this.pageSize = pageSize;
            return this;
        }

        public EnosScrollDataBuilder<T> sortedBy(List<Sorter> sortedBy){
            this.sortedBy = sortedBy;
            return this;
        }

        public EnosScrollDataBuilder<T> pageToken(String pageToken){
            this.pageToken = pageToken;
            return this;
        }

        public EnosScrollDataBuilder<T> items(List<T> items){
            this.items = items;
            return this;
        }

        /**
         * A token or list never set on the builder arrives as null, and a page size never set
         * arrives as 0.
         */
        public EnosScrollData<T> build(){
            return new EnosScrollData<>(this.sortedBy, this.pageToken, this.pageSize, this.items);
        }
    }
}
