/*
 * Serializable pair of a certificate serial number and its integer status, used as the list
 * elements of the certificate response.
 */
package com.drarator.enos.connect_service.vo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

@Data
@ToString(callSuper = true)
public class CertificateStatus implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after the class is recompiled.
     */
    private static final long serialVersionUID = 4429650533784056621L;

    /**
     * cert serial number
     * 证书序列号
     */
    private String certSN;

    /**
     * certificate status
     * 证书状态
     */
    private int certStatus;
}
