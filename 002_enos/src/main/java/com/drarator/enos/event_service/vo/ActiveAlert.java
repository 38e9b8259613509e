package com.drarator.enos.event_service.vo;

/**
 * 告警实例
 */
public class ActiveAlert extends BaseAlert {
}
