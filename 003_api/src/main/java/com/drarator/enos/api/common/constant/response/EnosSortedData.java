/*
 * Item list body extended with the sorters that describe its order; the items are handed to the
 * EnosBasicData parent, which is typed on List<T>.
 */
package com.drarator.enos.api.common.constant.response;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @Classname EnosSortedData
 * @Description sorted Response body.
 */
@Getter
@Setter
@ToString
public class EnosSortedData<T> extends EnosBasicData<List<T>> {

    private static final long serialVersionUID = 130735451919558155L;

    /**
     * sortedBy
     */
    private List<Sorter> sortedBy;

    public EnosSortedData() {}

    /**
     * Package-private, so the page and scroll bodies in this package can set items and sorters
     * together through it.
     */
    EnosSortedData(List<Sorter> sortedBy, List<T> items) {
        super(items);
        this.sortedBy = sortedBy;
    }

    /**
     * Sets only the sorters and leaves the items in the parent unset.
     */
    public EnosSortedData(List<Sorter> sortedBy) {
        this.sortedBy = sortedBy;
    }
}
