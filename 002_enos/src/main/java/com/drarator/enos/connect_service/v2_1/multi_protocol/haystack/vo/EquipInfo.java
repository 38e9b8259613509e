/*
 * Serializable haystack equipment descriptor holding an id, a site reference and a model type.
 */
package com.drarator.enos.connect_service.v2_1.multi_protocol.haystack.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.NonNull;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EquipInfo implements Serializable {

    private static final long serialVersionUID = -9107119342965145238L;

    @NonNull
    private String id;

    private String siteRef;

    @NonNull
    private String modelType;
}
