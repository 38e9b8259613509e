/*
 * Common response that also carries string attachments in a per-instance HashMap. Its builder
 * overrides the instance factory so that the built object is this subtype.
 */
package com.drarator.enos.api.common.constant.response.extra;

import com.drarator.enos.api.common.constant.response.EnosCommonRsp;

import java.util.HashMap;
import java.util.Map;

public class EnosExtraCommonRsp<T> extends EnosCommonRsp<T> implements IEnosExtraRsp{
    private static final long serialVersionUID = 1631581822673922031L;
    /**
     * Returned directly by getAttachments, so callers can change it; a repeated key overwrites,
     * and an absent key reads back as null.
     */
    private final Map<String, String> attachments=new HashMap<>();

    public static <T> EnosExtraCommonRsp.Builder<T> builder() {
        return new EnosExtraCommonRsp.Builder<T>();
    }

    public Map<String, String> getAttachments() {
        return this.attachments;
    }

    @Override
    public void putAttachment(String key,String value){
        this.attachments.put(key,value);
    }

    @Override
    public String obtainAttachments(String key) {
        return this.attachments.get(key);
    }

    @Override
    public String toString() {
        return "EnosExtraCommonRsp(super=" + super.toString() + ")";
    }

    public static class Builder<T> extends EnosCommonRsp.Builder<T> {

        @Override
        protected EnosExtraCommonRsp<T> createRspInstance() {
            // The parent builder keeps no extra state needing copying, so a bare instance is
            // enough here.
            return new EnosExtraCommonRsp<T>();
        }
    }

 }
