/*
 * Checks the template helper and two utilities. One template reads the JSON body, a message header
 * and a date conversion at once. The other test checks a date round trip, the local file path
 * prefix and the file size limit.
 */
package com.drarator.enos.component.commons.util;

import org.apache.camel.Exchange;
import org.apache.camel.impl.DefaultCamelContext;
import org.apache.camel.support.DefaultExchange;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class VelocityUtilTest {

    @Test
    void evaluateRendersMsgMetadataAndDateUtil() {
        Exchange exchange = new DefaultExchange(new DefaultCamelContext());
        exchange.getIn().setBody("{\"name\":\"ann\",\"items\":[1,2]}");
        exchange.getIn().setHeader("user", "bob");

        // The body's name is ann and its items list has size 2, and the user header is bob. One
        // second past the epoch in UTC converts to 1000 milliseconds, giving ann/2/bob/1000.
        String out = VelocityUtil.evaluate("$msg.name/$msg.items.size()/$metadata.user/"
                + "$dateUtil.toTimestamp('1970-01-01 00:00:01 +0000', 'yyyy-MM-dd HH:mm:ss Z')", exchange);

        assertEquals("ann/2/bob/1000", out);
    }

    @Test
    void dateUtilAndFileHelperGiveTheirResults() throws Exception {
        DateUtil dates = DateUtil.getInstance();
        String pattern = "yyyy-MM-dd HH:mm:ss.SSS Z";
        // The pattern keeps milliseconds (.SSS), so 1234567 survives format and parse unchanged.
        assertEquals("1234567", dates.toTimestamp(dates.format(new java.util.Date(1234567L), pattern), pattern));

        assertEquals("../data/workflowfiles/a.txt", FileHelper.getLocalFilePath("a.txt"));
        // 104857599 is one byte under 104857600, which is 100 × 1024 × 1024, so it passes; the
        // limit itself throws.
        FileHelper.checkFileSize(104857599L);
        Exception e = assertThrows(IllegalArgumentException.class, () -> FileHelper.checkFileSize(104857600L));
        assertEquals("file size is large than 104857600", e.getMessage());
    }
}
