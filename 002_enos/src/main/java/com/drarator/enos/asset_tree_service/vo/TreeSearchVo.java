package com.drarator.enos.asset_tree_service.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p> Description: 资产树搜索条件
 */
@Data
public class TreeSearchVo implements Serializable {

    /**
     * (可选)资产树
     */
    private List<String> treeIds;
    /**
     * (可选)资产树名称模糊匹配
     */
    private I18nSearchVo nameLike;
}
