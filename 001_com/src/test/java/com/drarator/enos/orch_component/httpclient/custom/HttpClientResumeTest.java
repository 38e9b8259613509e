/*
 * Checks how the HTTP client works with a resume extension set on its component. Creating the
 * route registers a callback under the endpoint's nodeId, and a successful call reports that node
 * as resumed. A failed call persists the message body and headers, and calling the registered
 * callback replays that message through the endpoint.
 */
package com.drarator.enos.orch_component.httpclient.custom;

import com.drarator.enos.orch.share.ResumeBreakpointExtension;
import com.drarator.enos.orch.share.ResumeCallback;
import com.drarator.enos.orch.share.data.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class HttpClientResumeTest {

    /** The host's part: records what the component reports. */
    static class HostExtension implements ResumeBreakpointExtension {
        final Map<String, ResumeCallback> callbacks = new HashMap<>();
        final List<String> resumed = new ArrayList<>();
        final Map<String, Message> persisted = new HashMap<>();

        public void setResumeCallback(String nodeId, ResumeCallback callback) { callbacks.put(nodeId, callback); }
        public void notifyResume(String nodeId) { resumed.add(nodeId); }
        public void persistence(String nodeId, Message message) { persisted.put(nodeId, message); }
    }

    @Test
    void reportsToResumeExtensionAndReplaysPersistedMessage() throws Exception {
        try (LoopbackHttp http = new LoopbackHttp()) {
            HostExtension host = new HostExtension();
            // The extension is set before the route is created, because the callback must already
            // be present right after route().
            http.camel.getComponent("http-client", HttpClientComponent.class).setResumeExtension(host);
            http.route("http-client:r?httpMethod=POST&bodyType=BODY&body=RAW(#{msg})&nodeId=node-1&serverUrl=RAW("
                    + http.url("/r") + ")");
            assertEquals(List.of("node-1"), List.copyOf(host.callbacks.keySet()));

            http.send("{\"id\":1}", Map.of());
            assertEquals(List.of("node-1"), host.resumed);

            // A 500 reply fails the exchange; the message is persisted, but node-1 is not reported
            // as resumed a second time.
            http.status = 500;
            assertThrows(IllegalStateException.class, () -> http.send("{\"id\":2}", Map.of("user", "ann")));
            Message saved = host.persisted.get("node-1");
            assertEquals("{\"id\":2}", saved.getMsg());
            assertEquals("ann", saved.getMetadata().get("user"));
            assertEquals(List.of("node-1"), host.resumed);

            http.status = 200;
            // Clearing body means the next assertion can pass only if the replay sent a new
            // request.
            http.body = null;
            // Replaying the saved message succeeds and reports node-1 a second time.
            host.callbacks.get("node-1").resume(saved);
            assertEquals("{\"id\":2}", http.body);
            assertEquals(List.of("node-1", "node-1"), host.resumed);
        }
    }
}
