/*
 * Serializable record of one certificate's details and status; Lombok generates its accessors,
 * equality and toString.
 */
package com.drarator.enos.connect_service.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class CertificateInfo implements Serializable {
    private static final long serialVersionUID = 4429650533784056621L;
    private String certSN;
    private String cert;
    private int certStatus;
    private String issuer;
    private String subject;
    private long signDate;
    private long effetiveDate;
    private long expireDate;
    private String revoker;
    private String revokerReason;
    /**
     * For this boolean, Lombok generates isEnosCert() and setEnosCert().
     */
    public boolean isEnosCert;
    public String issueAuthority;
}
