/*
 * Common response for job creation, parameterized with String.
 */
package com.drarator.enos.connect_service.v2_5.command;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

public class CreateCommandJobResponse extends EnosCommonRsp<String> {}
