package com.drarator.enos.connect_service.v2_1.connection_topos.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.annotation.Nullable;

/**
 * One node of a device path, with only what names it.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class SimpleNodeInfoVo {

    /**
     * 异构网中唯一id
     */
    private String nodeId;

    /**
     * 物模型资产id
     */
    @Nullable
    private String assetId;

    /**
     * 节点名称，多语言形式
     */
    private StringI18n name;
}
