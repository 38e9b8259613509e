/*
 * Builds connect-service requests without sending them and checks what each one reports: HTTP
 * method, base URI, query parameters and, for some, body parameters. The cases show that unset
 * parameters are absent from the query map, not present as null. orgId and identifiers go to the
 * query, while payload fields go to the body. Nested policy builders fill defaults for fields the
 * caller left unset.
 */
package com.drarator.enos.connect_service;

import com.drarator.enos.connect_service.v2_1.cert.RenewCertificateRequest;
import com.drarator.enos.connect_service.v2_1.ota.job.StopJobRequest;
import com.drarator.enos.connect_service.v2_1.ota.job.task.CancelTaskRequest;
import com.drarator.enos.connect_service.v2_4.device.req.GetDeviceRequest;
import com.drarator.enos.connect_service.v2_4.device_topo.req.SearchSubDeviceRequest;
import com.drarator.enos.connect_service.v2_5.command.CreateCommandJobRequest;
import com.drarator.enos.connect_service.v2_5.command.DeleteCommandJobRequest;
import com.drarator.enos.connect_service.v2_5.command.GetCommandJobRequest;
import com.drarator.enos.connect_service.v2_5.device.req.CreateDeviceRequest;
import com.drarator.enos.connect_service.v2_5.vo.RetryPolicy;
import com.drarator.enos.connect_service.v2_5.vo.TimeoutPolicy;
import com.teldavik.apim.poseidon.request.PoseidonRequest;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RequestBaseTest {

    /**
     * Each assertion uses the request's class name as its failure message, so a failure names the
     * request that was wrong when several share one test.
     */
    private static void check(PoseidonRequest r, String method, String uri, Map<String, Object> query) {
        assertEquals(method, r.method(), r.getClass().getName());
        assertEquals(uri, r.baseUri(), r.getClass().getName());
        assertEquals(query, r.queryParams(), r.getClass().getName());
    }

    @Test
    void basesGiveMethodUriAndQuery() {
        GetDeviceRequest get = new GetDeviceRequest();
        get.setOrgId("o1");
        get.setAssetId("a1");
        check(get, "GET", "/connect-service/v2.4/devices", Map.of("action", "get", "orgId", "o1", "assetId", "a1"));

        SearchSubDeviceRequest sub = new SearchSubDeviceRequest();
        // Nothing is set, so only the action is left in the query.
        check(sub, "POST", "/connect-service/v2.4/device-topos", Map.of("action", "searchSubDevice"));

        CreateDeviceRequest create = new CreateDeviceRequest();
        create.setOrgId("o1");
        create.setProductKey("pk");
        check(create, "POST", "/connect-service/v2.5/devices", Map.of("action", "create", "orgId", "o1"));
        // productKey appears only in the body, and orgId only in the query.
        assertEquals(Map.of("productKey", "pk"), create.bodyParams());

        GetCommandJobRequest getJob = new GetCommandJobRequest();
        getJob.setOrgId("o1");
        getJob.setJobId("j1");
        check(getJob, "GET", "/connect-service/v2.5/commands", Map.of("action", "getJob", "orgId", "o1", "jobId", "j1"));
        DeleteCommandJobRequest delJob = new DeleteCommandJobRequest();
        delJob.setJobId("j1");
        // No orgId is set, so the query has no orgId key at all.
        check(delJob, "POST", "/connect-service/v2.5/commands", Map.of("action", "deleteJob", "jobId", "j1"));
        CreateCommandJobRequest createJob = new CreateCommandJobRequest();
        createJob.setTimeoutPolicy(TimeoutPolicy.builder().ttlTimeoutInSeconds(60L).build());
        createJob.setRetryPolicy(RetryPolicy.builder().enableRetry(true).build());
        check(createJob, "POST", "/connect-service/v2.5/commands", Map.of("action", "createJob"));
        // The builders fill unset fields: a TimeoutPolicy with ttl 60 equals new
        // TimeoutPolicy(30L, 60L), and a RetryPolicy with only enableRetry set equals new
        // RetryPolicy(true, 300, 3). This map comparison depends on both policy types comparing by
        // value.
        assertEquals(Map.of("timeoutPolicy", new TimeoutPolicy(30L, 60L), "retryPolicy", new RetryPolicy(true, 300, 3)),
                createJob.bodyParams());

        StopJobRequest stop = new StopJobRequest();
        stop.setOrgId("o1");
        check(stop, "POST", "/connect-service/v2.1/ota-jobs", Map.of("action", "stop", "orgId", "o1"));
        CancelTaskRequest cancel = new CancelTaskRequest();
        check(cancel, "POST", "/connect-service/v2.1/ota-jobs", Map.of("action", "cancelTask"));

        // The constructor argument 7 ends up in the body as certSn, beside csr.
        RenewCertificateRequest renew = new RenewCertificateRequest(7);
        renew.setCsr("csr");
        check(renew, "POST", "/connect-service/v2.1/certificates", Map.of("action", "renew"));
        assertEquals(Map.of("csr", "csr", "certSn", 7), renew.bodyParams());
    }
}
