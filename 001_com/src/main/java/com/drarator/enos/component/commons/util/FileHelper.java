/*
 * Reads a configurable file-size limit from a system property and builds file paths under a
 * workflow files directory located one level above the working directory.
 */
package com.drarator.enos.component.commons.util;

import com.google.common.base.Preconditions;

import java.nio.file.Path;
import java.nio.file.Paths;

public class FileHelper {


    public static final String LION_KEY_PREFIX = "iot-orch-service.";

    private static final String LOCAL_PATH = "data/workflowfiles";

    public static int getFileSize() {
        // Uses the built-in default when the property is unset; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(System.getProperty(LION_KEY_PREFIX + "file.size.byte", "104857600"));
    }

    public static void checkFileSize(long size) {
        // The comparison is strict, so a size equal to the limit is also rejected with
        // IllegalArgumentException.
        Preconditions.checkArgument(size < getFileSize(), "file size is large than " + getFileSize());
    }

    public static String getLocalFilePath(String filename) {
        Path path = Paths.get("../" + LOCAL_PATH, filename);
        return path.toString();
    }
}
