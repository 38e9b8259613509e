package com.drarator.enos.connect_service.v2_1.multi_protocol.haystack.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The outcome for one updated point: the point and the asset of its equip.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PointUpdateResult implements Serializable {

    private String id;

    private String equipRef;

    private String assetId;
}
