/*
 * Holds one read option, whether a read is causally consistent. The no-argument constructor leaves
 * it false, while the constructor and setter take a Boolean and so accept null.
 */
package com.drarator.enos.api.common.constant.request.consistent.mongo;

import java.io.Serializable;

public class ReadMode implements Serializable {

    Boolean causalConsistent = false;

    public ReadMode(Boolean causalConsistent) {
        this.causalConsistent = causalConsistent;
    }

    public ReadMode() {}

    public Boolean getCausalConsistent() {
        return causalConsistent;
    }

    public void setCausalConsistent(Boolean causalConsistent) {
        this.causalConsistent = causalConsistent;
    }
}
