/*
 * Batch response type for task-cancel calls, parameterized with String.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;

public class CancelCommandTaskResponse extends EnosBatchRsp<String> {}
