/*
 * Names one asset for a batch associate request, either by its assetId or by a productKey and
 * deviceKey pair. Each constructor fills one form and sets the other fields to null.
 */
package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class AssetIdentifierVo implements Serializable{

    private String assetId;

    private String productKey;

    private String deviceKey;

    public AssetIdentifierVo(String assetId) {
        this.assetId = assetId;
        this.productKey = null;
        this.deviceKey = null;
    }

    public AssetIdentifierVo(String productKey, String deviceKey) {
        this.assetId = null;
        this.productKey = productKey;
        this.deviceKey = deviceKey;
    }
}
