/*
 * Serializable result wrapping one public commandId field, read directly because no getters or
 * setters are generated.
 */
package com.drarator.enos.connect_service.vo;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@NoArgsConstructor
@AllArgsConstructor
public class MeasurepointSetInfo implements Serializable {
    private static final long serialVersionUID = -5744234726161122482L;

    public String commandId;
}
