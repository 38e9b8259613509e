package com.drarator.enos.api.common.constant.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Classname Sorter
 * @Description one sort key: the field to sort by and its order
 */
@Getter
@Setter
@ToString
public class Sorter implements Serializable {

    private static final long serialVersionUID = 2746490851562077648L;

    /**
     * field
     */
    private String field;

    /**
     * order, e.g. ASC or DESC
     */
    private String order;
}
