/*
 * Lombok builder-backed data holder for one file entry; its directory flag serializes to JSON as
 * isDir.
 */
package com.drarator.enos.component.commons.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class FileInfo {

    private String fileName;

    private long updatedTime;

    @JSONField(name = "isDir")
    private boolean isDir;

    private long size;

}
