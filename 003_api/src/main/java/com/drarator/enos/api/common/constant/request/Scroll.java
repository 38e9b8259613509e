package com.drarator.enos.api.common.constant.request;

import lombok.Data;

import java.io.Serializable;

/**
 * Scroll position of a scroll search: the scrollId of the previous reply (null to start) and the
 * maximum time, set by the caller, the scroll is kept open.
 */
@Data
public class Scroll implements Serializable {

    private static final long serialVersionUID = -3301869024791584513L;

    private String scrollId;

    private Long maxScrollTime;
}
