/*
 * Batch response with success and total counts that also carries free-form string attachments,
 * such as a bookmark id, in a per-instance HashMap. Its builder reuses the parent builder's
 * instance creation to pick up the counts, then moves them onto an attachment-capable instance.
 */
package com.drarator.enos.api.common.constant.response.extra;

import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;

import java.util.HashMap;
import java.util.Map;

/**
 * "Extra" userful parameters
 *
 */
public class EnosExtraBatchRsp<T> extends EnosBatchRsp<T> implements IEnosExtraRsp{
    private static final long serialVersionUID = 1631581822673922031L;
    /**
     * Live map handed out by getAttachments; a put on a key already present overwrites its value,
     * and obtainAttachments returns null for keys never put.
     */
    private final Map<String, String> attachments=new HashMap<>();

    public static <T> EnosExtraBatchRsp.Builder<T> builder() {
        return new EnosExtraBatchRsp.Builder<T>();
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
        return "EnosExtraBatchRsp(super=" + super.toString() + ")";
    }

    public static class Builder<T> extends EnosBatchRsp.Builder<T> {
        @Override
        protected EnosExtraBatchRsp<T> createRspInstance() {
            // The parent builder is the only holder of the counts, so its instance is built just
            // to read them and is then dropped; without these copies the result would report 0 and
            // 0.
            EnosBatchRsp<T> sizes = super.createRspInstance();
            EnosExtraBatchRsp<T> rsp = new EnosExtraBatchRsp<T>();
            rsp.setSuccessSize(sizes.getSuccessSize());
            rsp.setTotalSize(sizes.getTotalSize());
            return rsp;
        }
    }

}
