/*
 * Paged v2.5 rule search result whose items are AlertRuleVO, not NewAlertRuleVO.
 */
package com.drarator.enos.alert_service.v2_5;

import com.drarator.enos.alert_service.vo.AlertRuleVO;
import com.drarator.enos.api.common.constant.response.v2.EnosPageRspV2;

public class SearchAlertRuleResponse extends EnosPageRspV2<AlertRuleVO> {

  /**
   * The value equals the one in the v2.4 search response.
   */
  private static final long serialVersionUID = 4515683514522047194L;
}
