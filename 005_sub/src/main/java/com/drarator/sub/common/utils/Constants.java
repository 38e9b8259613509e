package com.drarator.sub.common.utils;

import io.netty.util.AttributeKey;

public class Constants {

    /**
     * Set from the AuthRsp: true when the server accepted the auth, false when it refused it.
     */
    public static final AttributeKey<Boolean> AUTHORIZED_CHANNEL = AttributeKey.valueOf("authorizedChannel");
}
