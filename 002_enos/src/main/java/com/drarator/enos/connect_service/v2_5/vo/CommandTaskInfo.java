/*
 * Serializable record of one task, holding its ids, status, command, result, creation and update
 * timestamps, and automatic and manual retry counts; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.drarator.enos.connect_service.v2_5.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommandTaskInfo implements Serializable {
   private static final long serialVersionUID = 4733615986470152139L;
   private String taskId;
   private String orgId;
   private String assetId;
   private String productKey;
   private String deviceKey;
   private String jobId;
   private String status;
   private CommandInfoVo commandInfo;
   private TaskResult taskResult;
   private Long createTimestamp;
   private Long updateTimestamp;
   private Integer autoRetryCount;
   private Integer manualRetryCount;
}
