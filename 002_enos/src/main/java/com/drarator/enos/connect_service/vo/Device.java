/*
 * Serializable value object for one device: its organisation, asset and model links, product data,
 * names, credentials, timezone, attribute and tag maps, and status with activation, online,
 * offline and last-report times. Lombok generates every accessor and the object methods, so the
 * class carries no logic of its own.
 */
package com.drarator.enos.connect_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class Device implements Serializable {
    /**
     * Java serialization compares this id on read, so changing it makes previously serialized
     * Device instances unreadable.
     */
    private static final long serialVersionUID = 8289431333428601675L;

    /* 组织id */
    private String orgId;
    /* 资产id */
    private String assetId;
    /* 模型id */
    private String modelId;
    /* 模型id路径 */
    private String modelIdPath;
    /* 产品key */
    private String productKey;
    /* 产品名称 */
    private StringI18n productName;
    /*产品类型*/
    private String productType;
    /* 产品数据格式 */
    private String dataFormat;
    /* 设备id */
    private String deviceKey;
    /* 设备名称 */
    private StringI18n deviceName;
    /* 设备密钥 */
    private String deviceSecret;
    /* 设备session key */
    private String sessionKey;
    /* 设备描述 */
    private String deviceDesc;
    /* 设备时区 */
    private String timezone;
    /* 设备模型属性 */
    private Map<String, Object> deviceAttributes;
    /* 设备标签 */
    private Map<String, String> deviceTags;
    /* 所属镜像 */
    private String mirrorSource;
    /* 固件版本 */
    private String firmwareVersion;
    /* 设备创建时间 */
    private Long createTime;
    /* 设备状态 */
    private String status;
    /* 设备激活时间 */
    private Long activeTime;
    /* 最新上线时间 */
    private Long lastOnlineTime;
    /* 最新下线时间 */
    private Long lastOfflineTime;
    /* 最新物模型点位数据上报时间 */
    private Long measurepointLastUpdate;
    /* 最新事件数据上报时间 */
    private Long eventLastUpdate;
    /* 最新属性数据上报时间 */
    private Long attributeLastUpdate;
    /* 最新命令数据上报时间 */
    private Long featureLastUpdate;
}
