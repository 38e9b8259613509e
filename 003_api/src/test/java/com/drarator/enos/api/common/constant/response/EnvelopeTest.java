/*
 * Serialises each response envelope with one shared Jackson mapper and compares the exact JSON
 * text, so property order and the writing of nulls are checked too. One test builds every envelope
 * kind through its builder helpers. A second covers the extra batch builder with its attachments
 * map. A third traces how EnosErrorCode fills its message templates from arguments, defaults,
 * appended text and replaced templates.
 */
package com.drarator.enos.api.common.constant.response;

import com.drarator.enos.api.common.constant.request.Sorter;
import com.drarator.enos.api.common.constant.response.error.constant.EnosErrorCode;
import com.drarator.enos.api.common.constant.response.extra.EnosExtraBatchRsp;
import com.drarator.enos.api.common.constant.response.extra.EnosExtraCommonRsp;
import com.drarator.enos.api.common.constant.response.extra.IEnosExtraRsp;
import com.drarator.enos.api.common.constant.response.v2.EnosBatchEachData;
import com.drarator.enos.api.common.constant.response.v2.EnosBatchRsp;
import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Response envelopes serialize with the fields their builders set; error codes fill templates.
 */
class EnvelopeTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * One sorter is shared by every paged and scrolled case. singletonList fixes the size at one,
     * but the Sorter inside stays mutable, which the static block relies on.
     */
    private static final List<Sorter> SORTED = Collections.singletonList(new Sorter());

    static {
        // Filled once at class load, so every expected sortedBy shows field name with order ASC.
        SORTED.get(0).setField("name");
        SORTED.get(0).setOrder("ASC");
    }

    /**
     * Declared to throw Exception so Jackson's checked exception fails the test directly.
     */
    private static String json(Object o) throws Exception {
        return MAPPER.writeValueAsString(o);
    }

    @Test
    void buildersSerializeTheFieldsTheySet() throws Exception {
        // Calling wrapFailed after data keeps the data, so a failed envelope still carries d. The
        // code comes from NOT_FOUND.
        EnosCommonRsp<String> common = EnosCommonRsp.<String>builder().data("d").wrapFailed(EnosErrorCode.NOT_FOUND.getCode(), "Not Found: x").build();
        // requestId is written as null rather than dropped, so the mapper includes null
        // properties.
        assertEquals("{\"code\":404,\"msg\":\"Not Found: x\",\"requestId\":null,\"data\":\"d\"}", json(common));

        // The arguments are items, page size 10, page number 2, total 12 and sorters, as pageSize,
        // pageNo and totalRecord in the expected JSON show.
        EnosPageRsp<String> page = EnosPageRsp.<String>builder().wrapSuccessByPage(Arrays.asList("a", "b"), 10, 2, 12, SORTED).build();
        assertEquals("{\"code\":0,\"msg\":\"OK\",\"requestId\":null,\"data\":{\"items\":[\"a\",\"b\"],\"sortedBy\":[{\"field\":\"name\","
                + "\"order\":\"ASC\"}],\"pageNo\":2,\"pageSize\":10,\"totalRecord\":12}}", json(page));

        // The V2 page puts the items straight into data and moves the paging details into
        // pagination, with totalSize in place of totalRecord.
        EnosPageRspV2<String> pageV2 = EnosPageRspV2.<String>builder().wrapSuccessByPage(Arrays.asList("a"), 10, 1, 1, SORTED).build();
        assertEquals("{\"code\":0,\"msg\":\"OK\",\"requestId\":null,\"data\":[\"a\"],\"pagination\":{\"sortedBy\":[{\"field\":\"name\","
                + "\"order\":\"ASC\"}],\"pageNo\":1,\"pageSize\":10,\"totalSize\":1}}", json(pageV2));

        // Scroll paging has no page number or total: 5 becomes pageSize and tok becomes pageToken.
        EnosScrollRsp<String> scroll = EnosScrollRsp.<String>builder().wrapSuccessByScroll(Arrays.asList("a"), 5, "tok", SORTED).build();
        assertEquals("{\"code\":0,\"msg\":\"OK\",\"requestId\":null,\"data\":{\"items\":[\"a\"],\"sortedBy\":[{\"field\":\"name\","
                + "\"order\":\"ASC\"}],\"pageToken\":\"tok\",\"pageSize\":5}}", json(scroll));

        // The item's code serialises as 0 although none is set, and items carry no requestId.
        EnosBatchEachData<String> item = new EnosBatchEachData<>();
        item.setMsg("OK");
        item.setData("a");
        List<EnosBatchEachData<String>> each = Collections.singletonList(item);
        // successSize and totalSize are given separately (1 of 2) and are not derived from the
        // one-item data list.
        EnosBatchRsp<String> batch = EnosBatchRsp.<String>builder().successSize(1).totalSize(2).data(each).wrapSuccess().build();
        assertEquals("{\"code\":0,\"msg\":\"OK\",\"requestId\":null,\"data\":[{\"code\":0,\"msg\":\"OK\",\"data\":\"a\"}],"
                + "\"successSize\":1,\"totalSize\":2}", json(batch));

        EnosExtraCommonRsp<String> extra = EnosExtraCommonRsp.<String>builder().data("d").wrapSuccess().build();
        // The attachment is added to the built object, not the builder, and appears under the
        // BOOKMARK_ID key.
        extra.putAttachment(IEnosExtraRsp.BOOKMARK_ID, "b1");
        assertEquals("{\"code\":0,\"msg\":\"OK\",\"requestId\":null,\"data\":\"d\",\"attachments\":{\"" + IEnosExtraRsp.BOOKMARK_ID
                + "\":\"b1\"}}", json(extra));
    }

    @Test
    void extraBatchBuilderKeepsSuccessAndTotalSize() throws Exception {
        // No data is set, so data is written as null, while attachments is written as an empty
        // object rather than null.
        EnosExtraBatchRsp<String> rsp = EnosExtraBatchRsp.<String>builder().successSize(1).totalSize(2).wrapSuccess().build();
        assertEquals("{\"code\":0,\"msg\":\"OK\",\"requestId\":null,\"data\":null,\"successSize\":1,\"totalSize\":2,\"attachments\":{}}",
                json(rsp));
    }

    @Test
    void errorCodesFillTheirTemplates() {
        // One argument fills the template, so id gives Invalid Argument id. With no argument the
        // next line shows the default param.
        assertEquals("Invalid Argument id", EnosErrorCode.INVALID_ARGUMENT.getMsg("id"));
        assertEquals("Invalid Argument param", EnosErrorCode.INVALID_ARGUMENT.getMsg());
        // The expected text shows a as the base argument, then a colon, then the extra text with
        // ${x} filled by b.
        assertEquals("Invalid Argument a:bad b", EnosErrorCode.INVALID_ARGUMENT.addMsg("bad ${x}", "a", "b").getMsg());
        // paramMissing names the parameter twice: in the base message and in the id is missing
        // text after the colon.
        assertEquals("Invalid Argument id:id is missing", EnosErrorCode.INVALID_ARGUMENT.paramMissing("id").getMsg());
        // Replacing the template keeps code 400. x fills ${a}, and ${b}, with no argument left for
        // it, comes out as its bare name b.
        EnosErrorCode replaced = EnosErrorCode.INVALID_ARGUMENT.replaceMsg("${a} and ${b}", "x");
        assertEquals(400, replaced.getCode());
        assertEquals("x and b", replaced.getMsg());
    }
}
