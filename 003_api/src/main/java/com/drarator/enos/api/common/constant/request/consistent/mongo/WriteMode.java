/*
 * Serializable settings object with one flag for causally consistent writes, false unless changed
 * by the one-argument constructor or the setter.
 */
package com.drarator.enos.api.common.constant.request.consistent.mongo;

import java.io.Serializable;

public class WriteMode implements Serializable {

    /**
     * Boxed, so the constructor or setter may store null here as well as true or false.
     */
    Boolean causalConsistent = false;

    public WriteMode(Boolean causalConsistent) {
        this.causalConsistent = causalConsistent;
    }

    public WriteMode() {}

    public Boolean getCausalConsistent() {
        return causalConsistent;
    }

    public void setCausalConsistent(Boolean causalConsistent) {
        this.causalConsistent = causalConsistent;
    }
}
