/*
 * Callback that receives each message the subscriber client delivers from a pulled batch.
 */
package com.drarator.sub.client.internal;

import com.drarator.sub.common.generated.SubProto;

public interface MessageListener {

    void onMessage(SubProto.Message message);

}
