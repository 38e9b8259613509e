package com.drarator.sub.common.model.report;

import lombok.Data;

/**
 * One report as delivered by a report subscription (the JSON value of a message).
 */
@Data
public class Report {

    private String topic;

    private String assetId;

    private Long time;

    private EventValue value;
}
