/*
 * Tests SftpOperations against an in-process Apache SSHD server on a free local port. The server's
 * virtual file system is rooted in a temporary folder, so tests write remote files straight to
 * disk and check the results there. The server accepts user with password secret, or a generated
 * RSA key, and its host key is pinned through the known-hosts system property. Each test connects
 * a fresh password session and uses a random tag prefix, because downloads land in the fixed
 * LOCAL_FILE_DIR, which is cleaned of tagged names afterwards.
 */
package com.drarator.enos.component.commons.operations;

import com.drarator.enos.component.commons.pojo.FileInfo;
import com.drarator.enos.component.commons.pojo.LoginInfo;
import com.drarator.enos.component.commons.pojo.PostAction;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.KeyPair;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.config.keys.AuthorizedKeysAuthenticator;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SftpOperationsTest {

    @TempDir
    static Path tmp;

    static SshServer server;

    /**
     * This server-side folder is what SFTP clients see as /, through the virtual file system.
     */
    static Path root;

    static Path key;

    static Path knownHosts;

    SftpOperations ops;

    /** every name a test puts in the fixed LOCAL_FILE_DIR starts with this, so it can be removed after */
    String tag;

    @BeforeAll
    static void startServer() throws Exception {
        root = Files.createDirectories(tmp.resolve("root"));
        key = tmp.resolve("id_rsa");
        // The private key is encrypted with the passphrase keypass, which the key-login test
        // passes as keyPassword.
        KeyPair pair = KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048);
        pair.writePrivateKey(key.toString(), "keypass".getBytes());
        pair.writePublicKey(tmp.resolve("authorized_keys").toString(), "test");
        pair.dispose();
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // Port 0 lets the OS pick a free port, and getPort reads the chosen port back after start.
        server.setPort(0);
        // The host key is generated for this run, so known_hosts can only be written after start,
        // from the server's own key.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> "user".equals(user) && "secret".equals(password));
        server.setPublickeyAuthenticator(new AuthorizedKeysAuthenticator(tmp.resolve("authorized_keys")));
        server.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root));
        server.start();
        // The entry uses the [host]:port form that known-hosts files use for a non-default port.
        knownHosts = Files.writeString(tmp.resolve("known_hosts"), "[127.0.0.1]:" + server.getPort() + " "
                + PublicKeyEntry.toString(server.getKeyPairProvider().loadKeys(null).iterator().next().getPublic()) + "\n");
        // The property is set before any test connects, and the host-key test swaps it between
        // connects.
        System.setProperty(SftpOperations.KNOWN_HOSTS_PROPERTY, knownHosts.toString());
    }

    @AfterAll
    static void stopServer() throws Exception {
        server.stop(true);
        // Clearing the property keeps it from leaking into other test classes that run in the same
        // JVM.
        System.clearProperty(SftpOperations.KNOWN_HOSTS_PROPERTY);
    }

    @BeforeEach
    void connect() {
        // The tag is a t followed by eight hex characters of a random UUID, so names from
        // different tests do not collide.
        tag = "t" + UUID.randomUUID().toString().substring(0, 8);
        ops = new SftpOperations(login("secret", null, null));
        ops.connect();
    }

    @AfterEach
    void disconnect() {
        ops.disconnect();
        // listFiles returns null when the folder is missing, and the loop treats that as empty.
        File[] local = new File(SftpOperations.LOCAL_FILE_DIR).listFiles((dir, name) -> name.startsWith(tag));
        for (File file : local == null ? new File[0] : local) {
            file.delete();
        }
    }

    static LoginInfo login(String password, String keyFilePath, String keyPassword) {
        // The host is padded with spaces, which connect has to cope with for every test to pass.
        return LoginInfo.builder().host(" 127.0.0.1 ").port(server.getPort()).username("user")
                .password(password).keyFilePath(keyFilePath).keyPassword(keyPassword).build();
    }

    Path remote(String path, String content) throws Exception {
        Path file = root.resolve(path);
        Files.createDirectories(file.getParent());
        // Writes straight into the server's folder, bypassing SFTP, to set up remote files.
        return Files.writeString(file, content);
    }

    static String local(String name) throws Exception {
        return Files.readString(Path.of(SftpOperations.LOCAL_FILE_DIR, name));
    }

    @Test
    void connectsWithKeyAndRefusesWrongPasswordOrUnknownHost() {
        // The password is null, so this login can only succeed with the key file and its
        // passphrase.
        SftpOperations byKey = new SftpOperations(login(null, key.toString(), "keypass"));
        byKey.connect();
        byKey.listFiles("/");
        byKey.disconnect();

        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new SftpOperations(login("wrong", null, null)).connect());
        assertTrue(e.getMessage().startsWith("connect to server failed : "), e.getMessage());

        // Pointing at a file that does not exist leaves no known host, so the server's key must be
        // rejected.
        System.setProperty(SftpOperations.KNOWN_HOSTS_PROPERTY, tmp.resolve("no_known_hosts").toString());
        try {
            e = assertThrows(RuntimeException.class, () -> new SftpOperations(login("secret", null, null)).connect());
            assertTrue(e.getMessage().startsWith("connect to server failed : reject HostKey"), e.getMessage());
        } finally {
            // The property is restored even on failure, since later tests connect using it.
            System.setProperty(SftpOperations.KNOWN_HOSTS_PROPERTY, knownHosts.toString());
        }
    }

    @Test
    void listFilesSkipsDotEntries() throws Exception {
        // The file holds 5 bytes, which the size check below expects.
        Path file = remote(tag + "/a.txt", "hello");
        Files.createDirectories(root.resolve(tag + "/sub"));

        Map<String, FileInfo> list = ops.listFiles("/" + tag).stream()
                .collect(Collectors.toMap(FileInfo::getFileName, f -> f));

        // Only the two real entries come back, without . or .. entries.
        assertEquals(Set.of("a.txt", "sub"), list.keySet());
        assertEquals(5, list.get("a.txt").getSize());
        assertFalse(list.get("a.txt").isDir());
        assertTrue(list.get("sub").isDir());
        // The updated time is in whole seconds, so the file's modification time in ms is divided
        // by 1000.
        assertEquals(Files.getLastModifiedTime(file).toMillis() / 1000, list.get("a.txt").getUpdatedTime());
    }

    @Test
    void downloadsFileGlobAndFolderThenAppliesPostAction() throws Exception {
        remote("d/" + tag + "-keep.txt", "keep");
        remote("d/" + tag + "-ren.txt", "ren");
        remote("d/" + tag + "-1.log", "one");
        remote("d/" + tag + "-2.log", "two");
        remote(tag + "/" + tag + "-in.txt", "in");

        // A single file yields one local path under LOCAL_FILE_DIR, and PostAction.nothing leaves
        // the remote file in place.
        assertEquals(List.of(SftpOperations.LOCAL_FILE_DIR + "/" + tag + "-keep.txt"),
                ops.downloadFile("/d/" + tag + "-keep.txt", PostAction.nothing));
        assertEquals("keep", local(tag + "-keep.txt"));
        assertTrue(Files.exists(root.resolve("d/" + tag + "-keep.txt")));

        // The glob matches only the two .log files, and delete removes both from the server after
        // the download.
        assertEquals(2, ops.downloadFile("/d/" + tag + "-*.log", PostAction.delete).size());
        assertEquals("one", local(tag + "-1.log"));
        assertEquals("two", local(tag + "-2.log"));
        assertFalse(Files.exists(root.resolve("d/" + tag + "-1.log")));
        assertFalse(Files.exists(root.resolve("d/" + tag + "-2.log")));

        // rename takes the new name as an extra argument, and the file stays in the same remote
        // folder while the local copy keeps the old name.
        ops.downloadFile("/d/" + tag + "-ren.txt", PostAction.rename, tag + "-done.txt");
        assertEquals("ren", local(tag + "-ren.txt"));
        assertFalse(Files.exists(root.resolve("d/" + tag + "-ren.txt")));
        assertEquals("ren", Files.readString(root.resolve("d/" + tag + "-done.txt")));

        // A folder path downloads each file in it, here the single tagged file.
        assertEquals(List.of(SftpOperations.LOCAL_FILE_DIR + "/" + tag + "-in.txt"), ops.downloadFile("/" + tag));
        assertEquals("in", local(tag + "-in.txt"));
    }

    @Test
    void uploadsSeveralFilesIntoNewFolderAndOneToBareName() throws Exception {
        Path a = Files.writeString(tmp.resolve("a.txt"), "A");
        Path b = Files.writeString(tmp.resolve("b.txt"), "B");

        // The trailing slash names a folder that does not exist yet, and both files go into it
        // under their local names.
        List<String> paths = ops.uploadFile("/" + tag + "/new/", List.of(a.toString(), b.toString()));

        assertEquals(2, paths.size());
        assertEquals("A", Files.readString(root.resolve(tag + "/new/a.txt")));
        assertEquals("B", Files.readString(root.resolve(tag + "/new/b.txt")));
        // The returned paths are remote, so cutting at the last slash gives the folder, which
        // lists exactly the two files.
        assertEquals(2, ops.listFiles(paths.get(0).substring(0, paths.get(0).lastIndexOf('/'))).size());

        // A bare name with no slash is stored relative to the login folder, the server root here,
        // and returned as given.
        assertEquals(List.of(tag + "-bare.txt"), ops.uploadFile(tag + "-bare.txt", List.of(a.toString())));
        assertEquals("A", Files.readString(root.resolve(tag + "-bare.txt")));
    }

    @Test
    void renamesAndDeletes() throws Exception {
        remote(tag + "/old.txt", "x");

        // The new name has no slash, so the file stays in the folder of the old one.
        ops.renameFile("/" + tag + "/old.txt", "new.txt");
        assertFalse(Files.exists(root.resolve(tag + "/old.txt")));
        assertEquals("x", Files.readString(root.resolve(tag + "/new.txt")));

        ops.deleteFile("/" + tag + "/new.txt");
        assertFalse(Files.exists(root.resolve(tag + "/new.txt")));

        remote(tag + "-bare.txt", "y");
        // Relative names resolve from the login folder, so both files sit at the server root.
        ops.renameFile(tag + "-bare.txt", tag + "-moved.txt");
        assertEquals("y", Files.readString(root.resolve(tag + "-moved.txt")));
    }
}
