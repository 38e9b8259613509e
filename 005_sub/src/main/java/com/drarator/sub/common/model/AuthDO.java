/*
 * Credentials of one subscription, which HashUtil.signAuth hashes into the sign.
 */
package com.drarator.sub.common.model;

public record AuthDO(String subId, String accessKey, String secret) {
}
