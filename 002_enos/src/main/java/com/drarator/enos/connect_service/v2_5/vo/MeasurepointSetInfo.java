package com.drarator.enos.connect_service.v2_5.vo;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MeasurepointSetInfo implements Serializable {
    /**
     * Measurepoint id to the value to set. Every value must itself be Serializable.
     */
    private Map<String, Object> measurepoints;
}
