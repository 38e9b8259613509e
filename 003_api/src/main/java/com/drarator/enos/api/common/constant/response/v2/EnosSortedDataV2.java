/*
 * Carries only the sort keys of a reply; value equality covers sortedBy alone.
 */
package com.drarator.enos.api.common.constant.response.v2;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Sort order of a page or scroll response, without the items.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class EnosSortedDataV2 implements Serializable {

    private static final long serialVersionUID = 8668139584886303933L;

    /**
     * equals compares these lists element by element, but Sorter defines no equals, so two lists
     * match only when they hold the same Sorter instances.
     */
    private List<Sorter> sortedBy;

    public EnosSortedDataV2() {}

    public EnosSortedDataV2(List<Sorter> sortedBy) {
        this.sortedBy = sortedBy;
    }
}
