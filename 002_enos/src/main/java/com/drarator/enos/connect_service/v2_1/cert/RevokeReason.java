package com.drarator.enos.connect_service.v2_1.cert;

/**
 * revocation reasons
 */
public interface RevokeReason {
    /**
     * no reason specified
     */
    Integer UNSPECIFIED = 0;

    /**
     * private key has been compromised or destroyed
     */
    Integer KEY_COMPROMISE = 1;

    /**
     * affiliation with CA has changed
     */
    Integer AFFILIATION_CHANGED = 3;

    /**
     * certificate has been superseded and is no longer valid
     */
    Integer SUPERSEDED = 4;

    /**
     * certificate is no longer needed but has not been compromised
     */
    Integer CESSATION_OF_OPERATION = 5;

    /**
     * certificate is on hold
     */
    Integer CERTIFICATE_HOLD = 6;

    /**
     * certificate's privileges have been withdrawn
     */
    Integer PRIVILEGE_WITHDRAWN = 9;
}
