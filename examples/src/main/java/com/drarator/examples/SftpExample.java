/*
 * Runs one SftpOperations session from login data on the command line. It connects, lists
 * remoteDir, uploads a temp file there, then downloads each path returned by uploadFile and prints
 * its content. The paths from downloadFile are read as local files, and disconnect runs in finally
 * even when a step throws.
 */
package com.drarator.examples;

import com.drarator.enos.component.commons.operations.SftpOperations;
import com.drarator.enos.component.commons.pojo.FileInfo;
import com.drarator.enos.component.commons.pojo.LoginInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** Lists a remote folder, uploads a file into it and downloads it back. Args: host port user password remoteDir */
public class SftpExample {

    public static void main(String[] args) throws Exception {
        if (args.length < 5) {
            System.err.println("usage: SftpExample host port user password remoteDir");
            // Exits before any argument is parsed, so fewer than five args never reach
            // Integer.parseInt.
            System.exit(1);
        }
        LoginInfo loginInfo = LoginInfo.builder().host(args[0]).port(Integer.parseInt(args[1]))
                .username(args[2]).password(args[3]).build();
        // Normalises remoteDir to end in a slash, so "in" and "in/" give the same value.
        String remoteDir = args[4].endsWith("/") ? args[4] : args[4] + "/";
        SftpOperations sftp = new SftpOperations(loginInfo);
        sftp.connect();
        System.out.println("connected to " + args[0] + ":" + args[1] + " as " + args[2]);
        try {
            System.out.println("list " + remoteDir + ":");
            for (FileInfo file : sftp.listFiles(remoteDir)) {
                System.out.println("  " + (file.isDir() ? "d " : "- ") + file.getFileName() + " " + file.getSize() + " bytes, mtime " + file.getUpdatedTime());
            }
            Path local = Files.createTempFile("sftp-example-", ".txt");
            Files.writeString(local, "hello from SftpExample\n");
            // uploadFile takes a list of local paths and returns the remote paths, the first of
            // which is downloaded below.
            List<String> uploaded = sftp.uploadFile(remoteDir, List.of(local.toString()));
            System.out.println("uploaded " + local + " -> " + uploaded);
            for (String path : sftp.downloadFile(uploaded.get(0))) {
                System.out.println("downloaded -> " + path + ": " + Files.readString(Path.of(path)).trim());
            }
            // Only the local temp file is deleted here.
            Files.delete(local);
        } finally {
            sftp.disconnect();
            System.out.println("disconnected");
        }
    }
}
