// Stand-in for the orchestration host's shared interface ComponentExtension (the host is not part of this project).
package com.drarator.enos.orch.share;

/**
 * A component the host hands its resume extension to.
 */
public interface ComponentExtension {

    void setResumeExtension(ResumeBreakpointExtension resumeExtension);

    ResumeBreakpointExtension getResumeExtension();
}
