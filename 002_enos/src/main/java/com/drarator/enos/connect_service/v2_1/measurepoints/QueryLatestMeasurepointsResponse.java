/*
 * Turns the raw data of a successful latest-measurepoint query into a list of MeasurepointStatus
 * objects. getData() is overridden to return that converted list, so both accessors give the same
 * result and both throw when success() is false.
 */
package com.drarator.enos.connect_service.v2_1.measurepoints;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarator.enos.api.common.constant.response.EnosCommonRsp;
import com.drarator.enos.connect_service.vo.MeasurepointStatus;

import java.util.ArrayList;
import java.util.List;

public class QueryLatestMeasurepointsResponse extends EnosCommonRsp<Object> {
    private static final long serialVersionUID = 4938865341223254943L;

    @Override
    public Object getData() {
        return getMeasurepoints();
    }

    public List<MeasurepointStatus> getMeasurepoints() {
        if (!success()) {
            throw new RuntimeException("response has error: " + getMsg());
        }

        List<MeasurepointStatus> measurepoints = new ArrayList<>();
        // This reads super.getData() because this class's own getData() calls back into this
        // method, and an unqualified call would recurse without end.
        JSONArray array = (JSONArray) super.getData();
        for (Object obj: array) {
            JSONObject jsonObj = (JSONObject)obj;
            MeasurepointStatus status = new MeasurepointStatus();
            status.setId(jsonObj.getString("id"));
            status.setTime(jsonObj.getLong("time"));
            // The value is copied as the raw parsed object, with no type conversion.
            status.setValue(jsonObj.get("value"));
            measurepoints.add(status);
        }
        return measurepoints;
    }
}
