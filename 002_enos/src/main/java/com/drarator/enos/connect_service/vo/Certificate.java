/*
 * Serializable holder of certificate data; Lombok @Data generates accessors, equals, hashCode and
 * toString, and toString also includes the superclass output.
 */
package com.drarator.enos.connect_service.vo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString(callSuper = true)
public class Certificate implements Serializable {
    private static final long serialVersionUID = 4429650533784056621L;
    private String certChainURL;
    public String caCert;
    private String cert;
    private String certSN;
    private String issueAuthority;
}
