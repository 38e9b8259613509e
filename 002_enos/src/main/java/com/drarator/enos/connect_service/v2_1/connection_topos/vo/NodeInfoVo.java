/*
 * Holds one topology node's details, including its last report and root connection times, leaf
 * flag and optional time zone; getters, setters, equality and string form come from Lombok.
 */
package com.drarator.enos.connect_service.v2_1.connection_topos.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.annotation.Nullable;

/**
 * Lombok names the accessors for the boolean isLeaf field isLeaf() and setLeaf(), not getIsLeaf().
 * The nullable fields assetId, info and timezone take part in equals and hashCode like the rest.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class NodeInfoVo {

    /**
     * 租户id
     */
    private String ou;

    /**
     * 根资产id
     */
    private String rootAssetId;

    /**
     * 异构网中唯一id
     */
    private String nodeId;

    /**
     * 节点路径, 由节点id组成
     */
    private String nodePath;

    /**
     * 物模型资产id
     */
    @Nullable
    private String assetId;

    /**
     * 节点名称，多语言形式
     */
    private StringI18n name;

    /**
     * 最后上报时间
     */
    private long reportTime;

    /**
     * 最后一次连接上根节点时间
     */
    private long lastConnectedTime;

    /**
     * 节点状态
     */
    private int state;

    /**
     * 节点扩展信息
     */
    @Nullable
    private String info;

    /**
     * 是否为叶子节点
     */
    private boolean isLeaf;

    /**
     * 时区
     */
    @Nullable
    private String timezone;
}
