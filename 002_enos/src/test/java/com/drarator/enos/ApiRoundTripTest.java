/*
 * Sends one request per service group through PoseidonClient to a local HTTP server started once
 * for the class, then checks both ends: what the server recorded and how the reply JSON was read
 * into the typed response. Each test first registers a canned reply for the method and path it
 * will hit, then executes the request, then calls arrived, which reads the last request the server
 * recorded. That order matters because the server and client are shared static state and only the
 * most recent request can be compared. Together the cases show which request fields travel in the
 * query string, which in the JSON body, and which defaults get filled in.
 */
package com.drarator.enos;

import com.alibaba.fastjson.JSON;
import com.drarator.enos.alert_service.v2_5.CreateAlertRuleRequest;
import com.drarator.enos.alert_service.v2_5.CreateAlertRuleResponse;
import com.drarator.enos.alert_service.vo.NewAlertRuleVO;
import com.drarator.enos.alert_service.vo.condition.AlertCondition;
import com.drarator.enos.alert_service.vo.condition.AlertTimeSeriesCondition;
import com.drarator.enos.api.common.constant.common.StringI18n;
import com.drarator.enos.api.common.constant.request.Pagination;
import com.drarator.enos.asset_service.v2_1.UpdateAssetRequest;
import com.drarator.enos.asset_service.v2_1.UpdateAssetResponse;
import com.drarator.enos.asset_service.vo.AssetUpdateVo;
import com.drarator.enos.asset_tree_service.v2_1.SearchAssetTreeRequest;
import com.drarator.enos.asset_tree_service.v2_1.SearchAssetTreeResponse;
import com.drarator.enos.asset_tree_service.v2_5.AssociateAssetNodeRequest;
import com.drarator.enos.asset_tree_service.v2_5.AssociateAssetNodeResponse;
import com.drarator.enos.asset_tree_service.vo.AssetCreateVo;
import com.drarator.enos.asset_tree_service.vo.I18nVo;
import com.drarator.enos.asset_tree_service.vo.TreeVo;
import com.drarator.enos.connect_service.v2_1.measurepoints.QueryLatestMeasurepointsRequest;
import com.drarator.enos.connect_service.v2_1.measurepoints.QueryLatestMeasurepointsResponse;
import com.drarator.enos.connect_service.vo.MeasurepointStatus;
import com.drarator.enos.device_provisioning_service.vo.PvsDeviceAllocateStatus;
import com.drarator.enos.event_service.v2_1.BatchCreateActiveAlertsRequest;
import com.drarator.enos.event_service.v2_1.BatchCreateActiveAlertsResponse;
import com.drarator.enos.event_service.vo.GenerateActiveAlert;
import com.drarator.enos.event_service.vo.GenerateSeverity;
import com.drarator.enos.logic_asset_service.v2_1.CreateLogicAssetRequest;
import com.drarator.enos.logic_asset_service.v2_1.CreateLogicAssetResponse;
import com.drarator.enos.model_service.v2_1.SearchThingModelResponse;
import com.drarator.enos.model_service.v2_2.SearchThingModelRequest;
import com.drarator.enos.stub.ApiServerStandIn;
import com.teldavik.apim.poseidon.PoseidonClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/** Each service group: a request sent through PoseidonClient, as the API server stand-in got it, and the typed reply. */
class ApiRoundTripTest {

    /**
     * Shared by every test, so each test's reply and recorded request replace what the previous
     * test left; the tests rely on running one at a time.
     */
    private static ApiServerStandIn server;
    private static PoseidonClient client;

    @BeforeAll
    static void start() throws IOException {
        // The client is built only after the server exists, because its address is read from the
        // server's baseUrl rather than fixed here.
        server = new ApiServerStandIn(0);
        client = new PoseidonClient(server.baseUrl());
    }

    @AfterAll
    static void stop() {
        // Runs once after all tests, so every test shares the one server.
        server.close();
    }

    /**
     * Asserts on the last request the server recorded. Method and path are compared as one string,
     * such as "POST /asset-service/v2.1/assets", so a mismatch shows both. The query must equal
     * the map exactly, so an extra or missing parameter fails. Both bodies are parsed into JSON
     * objects before comparing, so key order and spacing do not matter.
     */
    private static void arrived(String path, Map<String, String> query, String body) {
        ApiServerStandIn.Received r = server.lastReceived();
        assertEquals("POST " + path, r.getMethod() + " " + r.getPath());
        assertEquals(query, r.getQuery());
        assertEquals(JSON.parseObject(body), JSON.parseObject(r.getBody()));
    }

    @Test
    void alertRuleCreate() {
        // The reply is registered before execute, since the request is answered from it; its data
        // field is what getData returns below.
        server.reply("POST", "/alert-service/v2.5/alert-rules", "{\"code\":0,\"msg\":\"OK\",\"data\":\"rule-1\"}");
        CreateAlertRuleRequest req = new CreateAlertRuleRequest();
        req.setOrgId("o1");
        AlertCondition condition = AlertCondition.builder()
                .alertTimeSeriesCondition(AlertTimeSeriesCondition.builder().windowType("SLIDING").build()).build();
        req.setAlertRule(NewAlertRuleVO.builder().ruleId("rule-1").severityId("high").isEnabled(true).condition(condition).build());
        CreateAlertRuleResponse rsp = client.execute(req, CreateAlertRuleResponse.class);
        // The expected body holds operator EQ and value 0 although only windowType was set, so
        // those values come from the condition builder's defaults. orgId and the action travel in
        // the query, not the body.
        arrived("/alert-service/v2.5/alert-rules", Map.of("action", "create", "orgId", "o1"),
                "{\"alertRule\":{\"ruleId\":\"rule-1\",\"severityId\":\"high\",\"isEnabled\":true,\"condition\":"
                + "{\"alertTimeSeriesCondition\":{\"windowType\":\"SLIDING\",\"operator\":\"EQ\",\"value\":0}}}}");
        assertEquals("rule-1", rsp.getData());
    }

    @Test
    void eventActiveAlertsBatchCreate() {
        // Each batch item carries its own code, msg and data, while successSize and totalSize sit
        // beside data at the top level of the reply.
        server.reply("POST", "/event-service/v2.1/active-alerts",
                "{\"code\":0,\"msg\":\"OK\",\"data\":[{\"code\":0,\"msg\":\"OK\",\"data\":\"e1\"}],\"successSize\":1,\"totalSize\":1}");
        StringI18n desc = new StringI18n();
        desc.setDefaultValue("High");
        GenerateSeverity severity = new GenerateSeverity();
        severity.setSeverityId("high");
        severity.setSeverityDesc(desc);
        GenerateActiveAlert alert = new GenerateActiveAlert();
        alert.setAssetId("a1");
        alert.setOccurTime(1700000000000L);
        alert.setSeverity(severity);
        BatchCreateActiveAlertsRequest req = new BatchCreateActiveAlertsRequest();
        req.setOrgId("o1");
        req.setActiveAlertList(List.of(alert));
        BatchCreateActiveAlertsResponse rsp = client.execute(req, BatchCreateActiveAlertsResponse.class);
        // Here the body repeats action batchCreate besides the query. severityDesc carries an
        // empty i18nValue object because StringI18n starts with an empty map rather than null.
        arrived("/event-service/v2.1/active-alerts", Map.of("action", "batchCreate", "orgId", "o1"), "{\"action\":\"batchCreate\","
                + "\"activeAlertList\":[{\"assetId\":\"a1\",\"occurTime\":1700000000000,\"severity\":{\"severityId\":\"high\","
                + "\"severityDesc\":{\"defaultValue\":\"High\",\"i18nValue\":{}}}}]}");
        assertEquals(1, rsp.getSuccessSize());
        assertEquals(1, rsp.getTotalSize());
    }

    @Test
    void assetUpdateFailureCarriesMessage() {
        // A non-zero code and no data field. The client still returns a response object instead of
        // throwing, which the asserts below rely on.
        server.reply("POST", "/asset-service/v2.1/assets", "{\"code\":17404,\"msg\":\"asset a1 not found\"}");
        AssetUpdateVo asset = new AssetUpdateVo();
        asset.setAssetId("a1");
        asset.setTimezone("+08:00");
        UpdateAssetRequest req = new UpdateAssetRequest();
        req.setOrgId("o1");
        req.setAsset(asset);
        // The patch-update constant reaches the server as updateMode=patchUpdate in the query, not
        // in the body.
        req.setUpdateMode(UpdateAssetRequest.UPDATE_MODE_PATCH_UPDATE);
        // No response class is passed here; the client yields an UpdateAssetResponse from the
        // request alone.
        UpdateAssetResponse rsp = client.execute(req);
        arrived("/asset-service/v2.1/assets", Map.of("action", "update", "orgId", "o1", "updateMode", "patchUpdate"),
                "{\"asset\":{\"assetId\":\"a1\",\"timezone\":\"+08:00\"}}");
        // success() reads false for the non-zero code, and the server's msg is passed through
        // unchanged.
        assertFalse(rsp.success());
        assertEquals("asset a1 not found", rsp.getMsg());
    }

    @Test
    void assetTreeSearch() {
        server.reply("POST", "/asset-tree-service/v2.1/asset-trees", "{\"code\":0,\"msg\":\"OK\",\"data\":[{\"treeId\":\"t1\","
                + "\"name\":{\"defaultValue\":\"Plant\",\"i18nValue\":{\"zh_CN\":\"P\"}},\"asset\":{\"assetId\":\"a1\",\"modelId\":\"m1\"}}],"
                + "\"pagination\":{\"pageNo\":1,\"pageSize\":10,\"totalSize\":1}}");
        SearchAssetTreeRequest req = new SearchAssetTreeRequest();
        req.setOrgId("o1");
        req.setExpression("treeId = 't1'");
        // Only pageNo and pageSize are set; no totalSize goes out in the body.
        req.setPagination(Pagination.builder().pageNo(1).pageSize(10).build());
        SearchAssetTreeResponse rsp = client.execute(req, SearchAssetTreeResponse.class);
        // The request's pagination carries just the two set values, while totalSize arrives in the
        // reply's pagination.
        arrived("/asset-tree-service/v2.1/asset-trees", Map.of("action", "search", "orgId", "o1"),
                "{\"expression\":\"treeId = 't1'\",\"pagination\":{\"pageNo\":1,\"pageSize\":10}}");
        TreeVo tree = rsp.getData().get(0);
        // Reading the zh_CN entry checks that the nested i18nValue map was filled from the reply,
        // not only defaultValue.
        assertEquals("P", tree.getName().getI18nValue().get("zh_CN"));
        assertEquals("m1", tree.getAsset().getModelId());
        assertEquals(1, rsp.getPagination().getTotalSize());
    }

    @Test
    void assetNodeAssociate() {
        server.reply("POST", "/asset-tree-service/v2.5/asset-nodes", "{\"code\":0,\"msg\":\"OK\",\"data\":\"a2\"}");
        AssociateAssetNodeRequest req = new AssociateAssetNodeRequest();
        req.setOrgId("o1");
        req.setTreeId("t1");
        req.setParentAssetId("a1");
        req.setAssetId("a2");
        AssociateAssetNodeResponse rsp = client.execute(req, AssociateAssetNodeResponse.class);
        // Every identifier of the association travels in the query, which leaves the body an empty
        // object.
        arrived("/asset-tree-service/v2.5/asset-nodes", Map.of("action", "associateAsset", "orgId", "o1", "treeId", "t1",
                "parentAssetId", "a1", "assetId", "a2"), "{}");
        assertEquals("a2", rsp.getData());
    }

    @Test
    void logicAssetCreate() {
        server.reply("POST", "/asset-service/v2.1/logical-assets", "{\"code\":0,\"msg\":\"OK\",\"data\":\"la1\"}");
        I18nVo name = new I18nVo();
        name.setDefaultValue("Line 1");
        AssetCreateVo asset = new AssetCreateVo();
        asset.setModelId("m1");
        asset.setName(name);
        CreateLogicAssetRequest req = new CreateLogicAssetRequest();
        req.setOrgId("o1");
        req.setAsset(asset);
        CreateLogicAssetResponse rsp = client.execute(req, CreateLogicAssetResponse.class);
        // The asset given to setAsset is sent under the key assetInstance. Its name carries an
        // empty i18nValue because no translation was set.
        arrived("/asset-service/v2.1/logical-assets", Map.of("action", "create", "orgId", "o1"),
                "{\"assetInstance\":{\"modelId\":\"m1\",\"name\":{\"defaultValue\":\"Line 1\",\"i18nValue\":{}}}}");
        assertEquals("la1", rsp.getData());
    }

    @Test
    void connectLatestMeasurepoints() {
        server.reply("POST", "/connect-service/v2.1/measurepoints", "{\"code\":0,\"msg\":\"OK\",\"data\":["
                + "{\"id\":\"temp\",\"time\":1700000000000,\"value\":21},{\"id\":\"state\",\"time\":1700000000001,\"value\":\"on\"}]}");
        QueryLatestMeasurepointsRequest req = new QueryLatestMeasurepointsRequest();
        req.setOrgId("o1");
        req.setAssetId("a1");
        req.setMeasurepointIds(List.of("temp", "state"));
        QueryLatestMeasurepointsResponse rsp = client.execute(req, QueryLatestMeasurepointsResponse.class);
        // assetId goes in the query, while the list of measurepoint ids goes in the body.
        arrived("/connect-service/v2.1/measurepoints", Map.of("action", "queryLatest", "orgId", "o1", "assetId", "a1"),
                "{\"measurepointIds\":[\"temp\",\"state\"]}");
        List<MeasurepointStatus> points = rsp.getMeasurepoints();
        // value keeps whatever type the JSON had: 21 is read back as an Integer, which is why it
        // equals the int literal, and "on" is read back as a String.
        assertEquals(21, points.get(0).getValue());
        assertEquals(1700000000001L, points.get(1).getTime());
        assertEquals("on", points.get(1).getValue());
    }

    @Test
    void modelSearch() {
        server.reply("POST", "/model-service/v2.2/thing-models", "{\"code\":0,\"msg\":\"OK\",\"data\":[{\"modelId\":\"m1\"}],"
                + "\"pagination\":{\"pageNo\":1,\"pageSize\":10,\"totalSize\":1}}");
        SearchThingModelRequest req = new SearchThingModelRequest();
        req.setOrgId("o1");
        req.setExpression("modelId = 'm1'");
        // The request class comes from v2_2 and the page type from v2_1. execute supplies the
        // response type without a class argument, and the path hits v2.2.
        SearchThingModelResponse rsp = client.execute(req);
        arrived("/model-service/v2.2/thing-models", Map.of("action", "search", "orgId", "o1"), "{\"expression\":\"modelId = 'm1'\"}");
        // Each model is read as a plain map, so fields are looked up by their JSON key.
        assertEquals("m1", rsp.getData().get(0).get("modelId"));
        assertEquals(1, rsp.getPagination().getTotalSize());
    }

    /**
     * Checks only which fields the ALLOCATED expression references, not its operators or values.
     */
    @Test
    void allocatedQueryLeavesOutFailedDevices() {
        // fromDevice reports an allocated device with an error message as FAILED
        assertEquals(Set.of("allocateErrorMsg", "status.currentStatus"), PvsDeviceAllocateStatus.ALLOCATED.toExpression().getFields());
    }
}
