/*
 * Builds a create call for an alert rule. It sends POST to the v2.4 alert-rules path, with
 * action=create and orgId in the query and the AlertRule in the body.
 */
package com.drarator.enos.alert_service.v2_4;

import com.teldavik.apim.poseidon.request.PoseidonRequest;
import com.drarator.enos.alert_service.vo.AlertRule;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.Map;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CreateAlertRuleRequest extends PoseidonRequest {

  private AlertRule alertRule;

  private String orgId;

  public Map<String, Object> queryParams() {
    Map<String, Object> params = new HashMap<>();
    params.put("action", "create");
    // orgId goes in even when it is null, because HashMap takes null values, so the key is always
    // present.
    params.put("orgId", orgId);
    return params;
  }

  @Override
  public Map<String, Object> bodyParams() {
    Map<String, Object> params = new HashMap<>();

    // When alertRule is null, the body map comes back empty rather than holding a null entry.
    if (alertRule != null) {
      params.put("alertRule", alertRule);
    }

    return params;
  }

  public String baseUri() {
    return "/alert-service/v2.4/alert-rules";
  }

  public String method() {
    return "POST";
  }
}
