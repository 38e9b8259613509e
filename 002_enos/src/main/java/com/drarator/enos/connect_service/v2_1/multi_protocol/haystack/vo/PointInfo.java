package com.drarator.enos.connect_service.v2_1.multi_protocol.haystack.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

/**
 * A Haystack point, referring to the equip it belongs to.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PointInfo implements Serializable {

    @NonNull
    private String id;

    private String equipRef;
}
