/*
 * Holds one page of asset paths, each stored as a list of assetIds, together with a map from
 * assetId to asset details. It can expand the paths into lists of detail objects.
 */
package com.drarator.enos.asset_tree_service.vo;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@EqualsAndHashCode
@ToString
@Getter
@AllArgsConstructor
public final class AssetPathListVo implements Serializable {

    /**
     * 分页信息
     */
    private final PageVo pagination;

    /**
     * 节点路径列表，由资产assetId组成
     */
    private final List<List<String>> assetPathes;

    /**
     * 资产列表，key为assetId， value为AssetVo
     */
    private final Map<String, AssetVo> assets;

    /**
     * Swaps each id in each path for its map entry and keeps the order of paths and of positions
     * within them. An id missing from assets becomes a null element: [a, x] with only a mapped
     * gives [A, null].
     */
    public List<List<AssetVo>> getDetailedAssetPathes() {
        List<List<AssetVo>> result = new ArrayList<>();
        for (List<String> inner : assetPathes) {
            List<AssetVo> innerList = new ArrayList<>();
            for (String assetId : inner) {
                innerList.add(assets.get(assetId));
            }
            result.add(innerList);
        }
        return result;
    }

}
