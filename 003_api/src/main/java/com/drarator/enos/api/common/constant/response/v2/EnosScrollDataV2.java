/*
 * Token-based scroll metadata: a page token, page size and more-data flag on top of the parent's
 * sort order. Lombok @Data adds accessors, and equality includes the parent's fields.
 */
package com.drarator.enos.api.common.constant.response.v2;

import com.drarator.enos.api.common.constant.request.Sorter;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class EnosScrollDataV2 extends EnosSortedDataV2 {

    private static final long serialVersionUID = -589032144526201462L;

    private String pageToken;
    private int pageSize;
    /**
     * Boxed, so it stays null under the no-arg constructor, while the short constructors set it to
     * true.
     */
    private Boolean hasMore;

    @Builder
    public EnosScrollDataV2(List<Sorter> sortedBy,String pageToken, int pageSize, Boolean hasMore) {
        super(sortedBy);
        this.pageToken = pageToken;
        this.pageSize = pageSize;
        this.hasMore = hasMore;
    }

    public EnosScrollDataV2(String pageToken, int pageSize) {
        // Delegates with no sort order and hasMore set to true.
        this(null,pageToken, pageSize, true);
    }

    public EnosScrollDataV2(List<Sorter> sortedBy, String pageToken, int pageSize) {
        this(sortedBy,pageToken, pageSize, true);
    }

    public EnosScrollDataV2() {
        super();
    }

    public static EnosScrollDataV2Builder builder(){
        return new EnosScrollDataV2Builder();
    }
}
