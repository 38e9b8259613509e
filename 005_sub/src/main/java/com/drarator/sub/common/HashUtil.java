package com.drarator.sub.common;

import com.drarator.sub.common.model.AuthDO;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public class HashUtil {

    /**
     * Sign of an AuthReq: hex SHA-256 of accessKey, subId and secret, so the secret itself is never
     * sent. The server computes the same from the secret it holds for accessKey.
     */
    public static String signAuth(AuthDO authDO) {
        return Hashing.sha256()
                .hashString(authDO.accessKey() + authDO.subId() + authDO.secret(), StandardCharsets.UTF_8)
                .toString();
    }
}
