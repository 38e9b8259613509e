/*
 * Serializable holder for one time value in milliseconds plus a flag telling whether it is UTC;
 * Lombok generates its getters, setters and toString.
 */
package com.drarator.enos.api.common.constant.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * @Classname EnosTime
 * @Description represent the time
 */
@Getter
@Setter
@ToString
public class EnosTime implements Serializable {

    private static final long serialVersionUID = 3003988383059639235L;

    /**
     * time milliseconds
     */
    private long milliseconds;

    /**
     * time isUtc,default true
     */
    private boolean isUtc = true;

    /**
     * Leaves milliseconds at 0 and the UTC flag at its field default of true.
     */
    public EnosTime() {

    }

    public EnosTime(long milliseconds, boolean isUtc) {
        this.milliseconds = milliseconds;
        this.isUtc = isUtc;
    }
}
