/*
 * Sets up the server with canned JSON replies keyed by HTTP method and path. It then sends three
 * requests of different services through one PoseidonClient. After each call, show reads the
 * server's record of the last request and prints its method, path, query, content type and body
 * next to the response fields. The calls run one after another, so lastReceived belongs to the
 * call just made. With "fail", the alert request goes out without a metricId and the reply is set
 * to code 99400, showing how a non-zero code appears in the response.
 */
package com.drarator.examples;

import com.drarator.enos.alert_service.v2_1.CreateAlertRequest;
import com.drarator.enos.alert_service.v2_1.CreateAlertResponse;
import com.drarator.enos.alert_service.vo.AlertVo;
import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.api.common.constant.response.AbstractEnosRsp;
import com.drarator.enos.connect_service.v2_1.device.GetDeviceRequest;
import com.drarator.enos.connect_service.v2_1.device.GetDeviceResponse;
import com.drarator.enos.connect_service.v2_4.device.req.SearchDeviceRequest;
import com.drarator.enos.connect_service.v2_4.device.resp.SearchDeviceResponse;
import com.drarator.enos.stub.ApiServerStandIn;
import com.teldavik.apim.poseidon.PoseidonClient;

/**
 * Starts the API server stand-in on a free loopback port, configures its replies and sends three
 * requests of different services through PoseidonClient, printing what the server received and the
 * typed response of each call. Arg "fail": the alert service answers with a non-zero code.
 */
public class EnosApiExample {

    public static void main(String[] args) throws Exception {
        boolean fail = args.length > 0 && "fail".equals(args[0]);
        // Port 0 lets the server take a free port. Try-with-resources closes it after the three
        // calls, even if one of them throws.
        try (ApiServerStandIn server = new ApiServerStandIn(0)) {
            System.out.println("API server stand-in at " + server.baseUrl());
            // This reply carries a data array plus a top-level pagination block, which the
            // response exposes through getPagination.
            server.reply("POST", "/connect-service/v2.4/devices", "{\"code\":0,\"msg\":\"OK\",\"data\":[{\"deviceKey\":\"meter01\","
                    + "\"deviceName\":{\"defaultValue\":\"Meter 1\"},\"status\":\"online\"},{\"deviceKey\":\"meter02\",\"status\":\"offline\"}],"
                    + "\"pagination\":{\"pageNo\":1,\"pageSize\":10,\"totalSize\":2}}");
            // Unlike the search reply, this data is a single device object rather than an array.
            server.reply("GET", "/connect-service/v2.1/devices", "{\"code\":0,\"msg\":\"OK\",\"data\":{\"orgId\":\"o15\","
                    + "\"assetId\":\"a1\",\"productKey\":\"pk1\",\"deviceKey\":\"meter01\",\"timezone\":\"+08:00\",\"createTime\":1700000000000}}");
            // Same path, two possible replies: success gives the new alert id as data, and failure
            // gives a 99400 code with a message and no data.
            server.reply("POST", "/alert-service/v2.1/alerts", fail
                    ? "{\"code\":99400,\"msg\":\"alertVo.metricId must not be empty\"}"
                    : "{\"code\":0,\"msg\":\"OK\",\"data\":\"alert-20240101-1\"}");
            // One client built on the server's base URL serves every request below.
            PoseidonClient client = new PoseidonClient(server.baseUrl());

            SearchDeviceRequest search = new SearchDeviceRequest();
            search.setOrgId("o15");
            search.setExpression("productKey = 'pk1'");
            // Page 1 of size 10 matches the pagination the canned search reply reports.
            search.setPagination(Pagination.builder().pageNo(1).pageSize(10).build());
            SearchDeviceResponse found = client.execute(search, SearchDeviceResponse.class);
            show(server, found);
            System.out.println("     pagination=" + found.getPagination());

            GetDeviceRequest get = new GetDeviceRequest();
            get.setOrgId("o15");
            get.setAssetId("a1");
            show(server, client.execute(get, GetDeviceResponse.class));

            CreateAlertRequest create = new CreateAlertRequest();
            create.setOrgId("o15");
            AlertVo alert = new AlertVo();
            alert.setInstanceId("a1");
            // A null metricId in fail mode is the case the failing reply's message describes.
            alert.setMetricId(fail ? null : "temperature");
            alert.setValue("93.5");
            alert.setOccurTime(1700000100000L);
            create.setAlertVo(alert);
            show(server, client.execute(create, CreateAlertResponse.class));
        }
    }

    private static void show(ApiServerStandIn server, AbstractEnosRsp<?> rsp) {
        // Read after execute has returned, so it describes the request of that call.
        ApiServerStandIn.Received r = server.lastReceived();
        System.out.println(r.getMethod() + " " + r.getPath() + " query=" + r.getQuery()
                + " content-type=" + r.getHeaders().get("content-type") + " body=" + r.getBody());
        // getData prints the payload as the response class parsed it: a device list, one device or
        // the alert id.
        System.out.println("  -> " + rsp.getClass().getSimpleName() + " success=" + rsp.success() + " code=" + rsp.getCode()
                + " msg=" + rsp.getMsg() + " data=" + rsp.getData());
    }
}
