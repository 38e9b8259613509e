package com.drarator.enos.api.common.constant.response.v2;

import com.drarator.enos.api.common.constant.response.AbstractEnosRsp;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * List data with scroll information: the scroll counterpart of EnosPageRspV2.
 */
@ToString(callSuper = true)
public class EnosScrollRspV2<T> extends AbstractEnosRsp<List<T>> {

    private static final long serialVersionUID = -4406437946418290375L;

    @Getter
    @Setter
    private EnosScrollDataV2 pagination;
}
