package com.drarator.enos.api.common.constant.response.extra;

/**
 * Responses that carry extra string key/value attachments beside their data. BOOKMARK_ID is one
 * such key.
 */
public interface IEnosExtraRsp {
    /**
     * used to fit the situation of no page information
     */
    public static final String BOOKMARK_ID = "bookmarkId";

    /**
     * put a useful parameter.
     */
    void putAttachment(String key,String value);


    /**
     * Obtain an attachment for a specific situation
     * @param key the key for searching
     * @return the result for the search
     */
    String obtainAttachments(String key);
}
