/*
 * Lists three actions, delete, rename and nothing, each carrying code and description strings
 * equal to its name.
 */
package com.drarator.enos.component.commons.pojo;

public enum PostAction {

    delete("delete", "delete"),
    rename("rename", "rename"),
    nothing("nothing", "nothing");

    private final String code;

    private final String desc;

    PostAction(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
