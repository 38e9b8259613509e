package com.drarator.enos.orch_component.httpclient.custom.util;

import com.alibaba.fastjson.JSON;
import com.drarator.enos.component.commons.constant.HeaderConstant;

import java.util.ArrayList;
import java.util.List;

import org.apache.camel.Exchange;

public class ExchangeUtil {

    /**
     * Keeps the file path in header "files" as a JSON array text.
     *
     * @param replace true: the path replaces the files already there; false: it is added to them
     */
    public static void updateHeader(String filePath, Exchange exchange, boolean replace) {
        List<String> files = new ArrayList<>();
        String old = exchange.getIn().getHeader(HeaderConstant.FILE_PATH_NAME, String.class);
        if (!replace && old != null) {
            files.addAll(JSON.parseArray(old, String.class));
        }
        files.add(filePath);
        exchange.getIn().setHeader(HeaderConstant.FILE_PATH_NAME, JSON.toJSONString(files));
    }
}
