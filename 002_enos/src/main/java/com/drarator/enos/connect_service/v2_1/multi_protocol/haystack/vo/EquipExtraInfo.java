/*
 * Serializable haystack equipment record that carries its site reference, model type and the bound
 * asset and device credentials. It has no no-args constructor, only the builder and the all-args
 * constructor.
 */
package com.drarator.enos.connect_service.v2_1.multi_protocol.haystack.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class EquipExtraInfo implements Serializable {

    private static final long serialVersionUID = 4722237769125975309L;

    private String id;

    private String siteRef;

    private String modelType;

    private String assetId;

    private String productKey;

    private String deviceKey;

    private String deviceSecret;

}
