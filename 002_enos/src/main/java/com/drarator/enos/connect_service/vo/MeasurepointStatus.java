package com.drarator.enos.connect_service.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * The latest value of one measurepoint and when it was reported.
 */
@Data
public class MeasurepointStatus implements Serializable {

    private String id;

    private Long time;

    /**
     * Keeps the JSON type it was read with.
     */
    private Object value;
}
