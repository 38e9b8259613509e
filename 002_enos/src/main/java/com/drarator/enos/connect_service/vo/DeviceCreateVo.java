/*
 * Mutable input naming the device to create by product, key, name, description, timezone,
 * attributes and tags.
 */
package com.drarator.enos.connect_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Map;

/**
 * Lombok adds both constructors; the all-args one takes the fields in declaration order, so
 * reordering fields changes its parameter order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DeviceCreateVo {
    /* 产品key */
    private String productKey;
    /* 设备模型属性 */
    private Map<String, Object> deviceAttributes;
    /* 设备id */
    private String deviceKey;
    /* 时区 */
    private String timezone;
    /* 设备名称 */
    private StringI18n deviceName;
    /* 设备描述 */
    private String deviceDesc;
    /* 设备标签 */
    private Map<String, String> deviceTags;
}
