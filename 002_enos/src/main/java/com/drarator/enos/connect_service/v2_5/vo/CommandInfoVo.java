/*
 * Serializable command description pairing a command type string with service-invocation and
 * measure-point-setting details, with Lombok-generated accessors and toString.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString
public class CommandInfoVo implements Serializable {
    private static final long serialVersionUID = -9087582579321796456L;

    private String commandType;
    private ServiceInvokeInfo serviceInvokeInfo;
    private MeasurepointSetInfo measurepointSetInfo;
}
