// Stand-in for the orchestration host's shared interface ResumeBreakpointExtension (the host is not part of this project).
package com.drarator.enos.orch.share;

import com.drarator.enos.orch.share.data.Message;

/**
 * The host's resume-from-breakpoint service: a node registers its callback, persists a message it failed on,
 * and notifies the host when a message went through.
 */
public interface ResumeBreakpointExtension {

    void setResumeCallback(String nodeId, ResumeCallback callback);

    void notifyResume(String nodeId);

    void persistence(String nodeId, Message message);
}
