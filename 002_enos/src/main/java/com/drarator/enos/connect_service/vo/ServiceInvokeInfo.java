/*
 * Serializable pair of a command identifier and an untyped output, accessed as public fields.
 */
package com.drarator.enos.connect_service.vo;

import java.io.Serializable;

public class ServiceInvokeInfo implements Serializable {

    private static final long serialVersionUID = -3230230628664204934L;

    public String commandId;

    public Object outputData;
}
