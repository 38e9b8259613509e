// Stand-in for the orchestration host's shared data class Message (the host is not part of this project).
package com.drarator.enos.orch.share.data;

import java.util.Map;

import lombok.Data;

/**
 * A message a node persists for the host: the body and its metadata (headers).
 */
@Data
public class Message {

    private String msg;

    private Map<String, Object> metadata;
}
