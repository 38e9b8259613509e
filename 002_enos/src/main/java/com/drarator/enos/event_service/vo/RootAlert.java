/*
 * Serializable pair of a tree id and a root alert id, with hand-written getters and setters
 * instead of Lombok, so equals and hashCode stay the Object identity versions.
 */
package com.drarator.enos.event_service.vo;

import java.io.Serializable;

public class RootAlert implements Serializable {
    private static final long serialVersionUID = -6300563569850336028L;

    private String treeId;
    private String rootAlertId;

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getRootAlertId() {
        return rootAlertId;
    }

    public void setRootAlertId(String rootAlertId) {
        this.rootAlertId = rootAlertId;
    }
}
