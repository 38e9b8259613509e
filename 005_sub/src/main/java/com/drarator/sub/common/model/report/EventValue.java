/*
 * Holds an event's type string and its output data as a raw, untyped Map, read and written through
 * plain accessors.
 */
package com.drarator.sub.common.model.report;

import java.util.Map;

public class EventValue {

    private Map outputData;

    private String type;

    public Map getOutputData() {
        return outputData;
    }

    public void setOutputData(Map outputData) {
        this.outputData = outputData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
