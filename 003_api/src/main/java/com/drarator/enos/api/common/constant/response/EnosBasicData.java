/*
 * Wraps a response payload under the single key items. T may be a list or one object, and the
 * no-argument constructor leaves items null.
 */
package com.drarator.enos.api.common.constant.response;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Classname EnosBasicData
 * @Description basic Response body holding the items.
 */
@Getter
@Setter
@ToString
public class EnosBasicData<T> implements Serializable {

    private static final long serialVersionUID = -1370216877132111050L;

    /**
     * items
     */
    private T items;

    public EnosBasicData() {}

    public EnosBasicData(T items) {
        this.items = items;
    }
}
