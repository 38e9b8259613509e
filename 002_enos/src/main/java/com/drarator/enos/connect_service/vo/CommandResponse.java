/*
 * Serializable record of a command's identifiers, timing, state, and input and output data; Lombok
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.drarator.enos.connect_service.vo;

import com.drarator.enos.api.common.constant.common.StringI18n;
import lombok.Data;

import java.io.Serializable;

@Data
public class CommandResponse implements Serializable {

    private static final long serialVersionUID = -8213887640118115361L;
    private String commandId;
    private String orgId;
    private String productKey;
    private String deviceKey;
    private String assetId;
    private long createTime;
    private String createLocaltime;
    private int commandType;
    private StringI18n commandName;
    private int timeout;
    private int pendingTtl;
    private int state;
    private String tslIdentifier;
    /**
     * These fields are typed Object, so any value fits, but serializing an instance succeeds only
     * if the stored values are serializable too.
     */
    private Object inputData;
    private Object outputData;
}
