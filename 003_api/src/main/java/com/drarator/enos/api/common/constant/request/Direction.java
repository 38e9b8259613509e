/*
 * Two-value enum naming a direction, forward or backward, with no behaviour attached.
 */
package com.drarator.enos.api.common.constant.request;

public enum Direction {

    FORWARD, BACKWARD;

}
