/*
 * Common response for job deletion, parameterized with String payload type.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class DeleteCommandJobResponse extends EnosCommonRsp<String> {}
