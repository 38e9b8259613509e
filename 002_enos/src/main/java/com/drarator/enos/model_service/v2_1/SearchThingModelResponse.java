package com.drarator.enos.model_service.v2_1;

import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;

import java.util.Map;

/**
 * A page of thing models, each read as a map of its JSON fields.
 */
public class SearchThingModelResponse extends EnosPageRspV2<Map<String, Object>> {
}
