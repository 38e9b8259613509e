package com.drarator.enos.orch_component.httpclient.custom.constant;

/**
 * DOWNLOAD is sent as GET, UPLOAD as POST.
 */
public enum HttpMethod {
    GET, POST, PUT, DELETE, DOWNLOAD, UPLOAD
}
