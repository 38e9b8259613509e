// Stand-in for the orchestration host's shared callback type of ResumeBreakpointExtension (the host is not part of this project).
package com.drarator.enos.orch.share;

import com.drarator.enos.orch.share.data.Message;

/**
 * Called by the host to replay a persisted message through the node that registered it.
 */
public interface ResumeCallback {

    void resume(Message message) throws Exception;
}
