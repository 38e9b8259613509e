/*
 * Request-side paging settings: a page size, a page number and a list of sorters. The fields are
 * boxed Integers, so an unset value stays null rather than becoming zero. An instance can be made
 * through the three-argument constructor, through the setters, or through the nested builder,
 * whose build() passes its collected values straight to that constructor.
 */
package com.drarator.enos.api.common.constant.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@ToString
public class Pagination implements Serializable {

    private static final long serialVersionUID = 3494069312061038010L;

    private Integer pageSize;

    private Integer pageNo;

    private List<Sorter> sorters;

    public Pagination(Integer pageSize, Integer pageNo, List<Sorter> sorters) {
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.sorters = sorters;
    }

    public Pagination() {}

    public static PaginationBuilder builder() {
        return new PaginationBuilder();
    }

    @ToString
    public static class PaginationBuilder {

        private Integer pageSize;

        private Integer pageNo;

        private List<Sorter> sorters;

        /**
         * Package-private, so code outside this package gets a builder only through
         * Pagination.builder().
         */
        PaginationBuilder() {}

        public PaginationBuilder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PaginationBuilder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        /**
         * The list is stored by reference, so later changes to the caller's list show in the built
         * Pagination.
         */
        public PaginationBuilder sorters(List<Sorter> sorters) {
            this.sorters = sorters;
            return this;
        }

        /**
         * Any value never set on the builder reaches the new Pagination as null.
         */
        public Pagination build() {
            return new Pagination(pageSize, pageNo, sorters);
        }
    }
}
