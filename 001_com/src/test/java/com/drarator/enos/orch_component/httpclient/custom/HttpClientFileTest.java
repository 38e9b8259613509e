/*
 * Chains a download and an upload in one route. The first endpoint fetches a file into a path
 * built from the message, and the second posts that file as multipart form data. The test checks
 * the file on disk, the files header that lists saved paths as a JSON array, and the parts the
 * server received.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.apache.camel.Exchange;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpClientFileTest {

    @Test
    void downloadWritesFileNamedInHeaderFilesAndUploadSendsIt() throws Exception {
        Path dir = Files.createTempDirectory(Path.of("/var/tmp"), "http-client");
        // The endpoint gets the folder without its leading /var, for example /tmp/http-client123
        // for /var/tmp/http-client123. The assertions still expect the file inside dir, so the
        // component is expected to place filePath under /var.
        String relative = dir.toString().substring("/var".length());
        try (LoopbackHttp http = new LoopbackHttp()) {
            http.reply = "file content".getBytes(StandardCharsets.UTF_8);
            http.route("http-client:down?httpMethod=DOWNLOAD&serverUrl=RAW(" + http.url("/file") + ")"
                            + "&filePath=RAW(" + relative + "/#{msg.name})",
                    "http-client:up?httpMethod=UPLOAD&serverUrl=RAW(" + http.url("/upload") + ")&body=RAW({\"kind\":\"report\"})");

            Exchange out = http.send("{\"name\":\"report.txt\"}", Map.of());

            Path file = dir.resolve("report.txt");
            assertEquals("file content", Files.readString(file));
            assertEquals("[\"" + file + "\"]", out.getIn().getHeader("files"));
            assertEquals("POST", http.method);
            assertTrue(http.headers.getFirst("Content-Type").startsWith("multipart/form-data"));
            // The uploaded file arrives as a form part named file, carrying the name it was saved
            // under.
            assertTrue(http.body.contains("name=\"file\"; filename=\"report.txt\""), http.body);
            assertTrue(http.body.contains("file content"));
            // The upload endpoint's body JSON arrives as an extra form field named kind.
            assertTrue(http.body.contains("name=\"kind\"") && http.body.contains("report"));
        } finally {
            // deleteIfExists is used because a failure before the download leaves no file; the
            // folder must be empty for Files.delete to succeed.
            Files.deleteIfExists(dir.resolve("report.txt"));
            Files.delete(dir);
        }
    }
}
